/*
 * Scales each view in the vw map to the device screen, using a scale rate of 0.3.
 */
package fc.learnbox.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_l_collection {

public static void LS_general(BA ba, View view, LayoutValues LV, Map m,
		Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width,
		int height, float scale) throws Exception{
// The rate is set before scaleAll is called, because scaleAll applies it to each view.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vw);


}
}

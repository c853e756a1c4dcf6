/*
 * Auto-scales each view in this layout to the device screen, using a rate of 0.3.
 */
package fc.learnbox.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_l_paylist {

public static void LS_general(BA ba, View view, LayoutValues LV, Map m,
		Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width,
		int height, float scale) throws Exception{
// setScaleRate comes first because scaleAll resizes each view with the current rate.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vw);


}
}

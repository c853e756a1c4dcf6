/*
 * Scales each view in the vw map to the current screen size using a 0.3 auto-scale rate, with no
 * further positioning.
 */
package fc.learnbox.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_collection_lyr {

public static void LS_general(BA ba, View view, LayoutValues LV, Map m,
		Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width,
		int height, float scale) throws Exception{
// The rate is set first because scaleAll reads it when it resizes and moves each view.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vw);


}
}

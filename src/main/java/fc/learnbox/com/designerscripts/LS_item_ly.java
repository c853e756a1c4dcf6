/*
 * Adapts each view of this layout to the screen size by auto-scaling with a 0.3 rate.
 */
package fc.learnbox.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_item_ly {

public static void LS_general(BA ba, View view, LayoutValues LV, Map m,
		Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width,
		int height, float scale) throws Exception{
// Keep this order: scaleAll reads the rate that is set here when it scales the views.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vw);


}
}

/*
 * Fits each view of this layout to the current screen by auto-scaling the vw map at a rate of 0.3.
 */
package fc.learnbox.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_detailrow1lyr {

public static void LS_general(BA ba, View view, LayoutValues LV, Map m,
		Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width,
		int height, float scale) throws Exception{
// This order is required: setScaleRate must come before scaleAll, which applies the rate to every
// view.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vw);


}
}

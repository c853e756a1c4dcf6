/*
 * Auto-scales each view in the layout, then places progressbar1 at the centre of the available
 * width and height.
 */
package fc.learnbox.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_l_fullscreen {

public static void LS_general(BA ba, View view, LayoutValues LV, Map m,
		Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width,
		int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vw);
// center progressbar1 horizontally and vertically
vw.get("progressbar1").vw.setLeft((int) (50d*width/100d-vw.get("progressbar1").vw.getWidth()/2));
// This must run after scaleAll so that the scaled size is used: height 1280 with a bar 101 tall
// gives 640-50=590, because getHeight()/2 is integer division.
vw.get("progressbar1").vw.setTop((int) (50d*height/100d-vw.get("progressbar1").vw.getHeight()/2));
}
}

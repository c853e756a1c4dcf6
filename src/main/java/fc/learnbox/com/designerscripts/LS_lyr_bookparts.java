/*
 * Auto-scales the layout, then centres lbl_select and panel3 horizontally using their scaled
 * widths.
 */
package fc.learnbox.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyr_bookparts {

public static void LS_general(BA ba, View view, LayoutValues LV, Map m,
		Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width,
		int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vw);
// center lbl_select and panel3 horizontally
vw.get("lbl_select").vw.setLeft((int) (50d*width/100d-vw.get("lbl_select").vw.getWidth()/2));
// Each left is half the screen width minus half the scaled view width: width 1080 with a panel 600
// wide gives 540-300=240.
vw.get("panel3").vw.setLeft((int) (50d*width/100d-vw.get("panel3").vw.getWidth()/2));

}
}

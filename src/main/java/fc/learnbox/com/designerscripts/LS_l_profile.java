/*
 * Auto-scales the layout's views, then centres lblpic and panel2 horizontally using their scaled
 * widths.
 */
package fc.learnbox.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_l_profile {

public static void LS_general(BA ba, View view, LayoutValues LV, Map m,
		Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width,
		int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vw);
// center lblpic and panel2 horizontally
vw.get("lblpic").vw.setLeft((int) (50d*width/100d-vw.get("lblpic").vw.getWidth()/2));
// Each left is half the screen width minus half the view's width: width 720 with a panel 400 wide
// gives 360-200=160. This must follow scaleAll.
vw.get("panel2").vw.setLeft((int) (50d*width/100d-vw.get("panel2").vw.getWidth()/2));

}
}

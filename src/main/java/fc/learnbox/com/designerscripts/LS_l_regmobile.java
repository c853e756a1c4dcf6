/*
 * Auto-scales the layout, centres imageview1 and panel2 horizontally, and places imageview2 at a
 * fixed scaled offset from imageview1.
 */
package fc.learnbox.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_l_regmobile {

public static void LS_general(BA ba, View view, LayoutValues LV, Map m,
		Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width,
		int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vw);
// center imageview1, put imageview2 20 scaled units to its right, center panel2
vw.get("imageview1").vw.setLeft((int) (50d*width/100d-vw.get("imageview1").vw.getWidth()/2));
// This uses the left of imageview1 computed on the line above, so the order matters; with scale
// 1.5 imageview2 sits 30 pixels further right.
vw.get("imageview2").vw.setLeft((int) (vw.get("imageview1").vw.getLeft()+scale*20d));
vw.get("panel2").vw.setLeft((int) (50d*width/100d-vw.get("panel2").vw.getWidth()/2));

}
}

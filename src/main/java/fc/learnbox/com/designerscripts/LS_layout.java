/*
 * Auto-scales the layout's views, then centres b4xloadingindicator1 horizontally on the screen.
 */
package fc.learnbox.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layout {

public static void LS_general(BA ba, View view, LayoutValues LV, Map m,
		Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width,
		int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
// The centring below comes after this call because it reads the indicator's width, which scaleAll
// may change, so the scaled width is used.
LayoutBuilder.scaleAll(vw);
// center the loading indicator horizontally
vw.get("b4xloadingindicator1").vw.setLeft((int) (50d*width/100d-vw.get("b4xloadingindicator1").vw.getWidth()/2));

}
}

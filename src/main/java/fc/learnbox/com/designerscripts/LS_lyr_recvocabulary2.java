/*
 * Sets the scale rate to 0.3, calls scaleAll on vaa, then makes imageview1 square.
 */
package fc.learnbox.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyr_recvocabulary2 {

    public static void LS_general(BA ba, View rootView, LayoutValues LV, Map refs, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vaa, int Width, int Height, float Scale) throws Exception{

LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vaa);
// The width is read only after scaleAll, so a width of 240 yields a 240 by 240 view.
vaa.get("imageview1").vw.setHeight(vaa.get("imageview1").vw.getWidth());
    }
}

/*
 * Sets the scale rate to 0.3 and hands every entry of vaa to scaleAll; no position or size is
 * changed by this code after those two calls.
 */
package fc.learnbox.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyr_reclanguage {

    public static void LS_general(BA ba, View rootView, LayoutValues LV, Map refs, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vaa, int Width, int Height, float Scale) throws Exception{

LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vaa);
    }
}

/*
 * Positions views once scaling is done: two views are centered across the screen width, and five
 * buttons get equal widths taken from pnlbutom and are placed side by side, with labels matched to
 * them.
 */
package fc.learnbox.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyr_home {

    public static void LS_general(BA ba, View rootView, LayoutValues LV, Map refs, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vaa, int Width, int Height, float Scale) throws Exception{

// Runs before any size is read, so everything below works on the sizes these two calls leave.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vaa);
// Center the selection label and panel3 horizontally
vaa.get("lbl_select").vw.setLeft((int) ((Width*0.5)-(vaa.get("lbl_select").vw.getWidth()/2)));
// The half width uses integer division, so Width 1080 and a width of 401 give 540 - 200 = 340.
vaa.get("panel3").vw.setLeft((int) ((Width*0.5)-(vaa.get("panel3").vw.getWidth()/2)));
// The bottom bar holds five equal-width buttons, each with a label below it
final String buttonwidth = BA.NumberToString(vaa.get("pnlbutom").vw.getWidth()/(double)5);
// A fifth of pnlbutom's width is truncated by the cast, so 503 gives 100.6 and each width becomes
// 100.
vaa.get("btnbook").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
vaa.get("btndoros").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
vaa.get("btnmusic").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
vaa.get("lbl1").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
vaa.get("lbl2").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
vaa.get("lbl3").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
vaa.get("lbl4").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
vaa.get("btnconversation").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
vaa.get("btndoros").vw.setLeft((int) (0));
// Each left is the previous view's left plus its width, so widths must be set first; with 100 the
// buttons start at 0, 100, 200, 300 and 400.
vaa.get("btnmusic").vw.setLeft((int) (vaa.get("btndoros").vw.getLeft()+vaa.get("btndoros").vw.getWidth()));
vaa.get("btnbook").vw.setLeft((int) (vaa.get("btnmusic").vw.getLeft()+vaa.get("btnmusic").vw.getWidth()));
vaa.get("btnconversation").vw.setLeft((int) (vaa.get("btnbook").vw.getLeft()+vaa.get("btnbook").vw.getWidth()));
vaa.get("lbl2").vw.setLeft((int) (vaa.get("btnmusic").vw.getLeft()));
vaa.get("lbl3").vw.setLeft((int) (vaa.get("btnbook").vw.getLeft()));
vaa.get("lbl4").vw.setLeft((int) (vaa.get("btnconversation").vw.getLeft()));
vaa.get("lbl5").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
vaa.get("btnfilm").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
vaa.get("btnfilm").vw.setLeft((int) (vaa.get("btnconversation").vw.getLeft()+vaa.get("btnconversation").vw.getWidth()));
vaa.get("lbl5").vw.setLeft((int) (vaa.get("btnfilm").vw.getLeft()));
    }
}

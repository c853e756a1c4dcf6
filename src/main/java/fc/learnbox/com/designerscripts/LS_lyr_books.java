/*
 * Auto-scales the layout, centres lbl_select and panel3, then splits the pnlbutom bar into five
 * columns of equal width. The buttons are chained left to right starting from zero, each one
 * beginning where the previous one ends. lbl2 to lbl5 are then aligned to the lefts of the buttons
 * beneath them.
 */
package fc.learnbox.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyr_books {

public static void LS_general(BA ba, View view, LayoutValues LV, Map m,
		Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw, int width,
		int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vw);
// center lbl_select and panel3 horizontally
vw.get("lbl_select").vw.setLeft((int) (50d*width/100d-vw.get("lbl_select").vw.getWidth()/2));
vw.get("panel3").vw.setLeft((int) (50d*width/100d-vw.get("panel3").vw.getWidth()/2));
// bottom bar: five equal columns, laid out left to right
String buttonwidth = BA.NumberToString((double)(vw.get("pnlbutom").vw.getWidth())/(double)5);
// buttonwidth holds the width of pnlbutom divided by five as text and is parsed back for each
// view; the (int) cast truncates, so a bar 1003 wide gives columns 200 wide.
vw.get("btnbook").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
vw.get("btndoros").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
vw.get("btnmusic").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
vw.get("lbl1").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
vw.get("lbl2").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
vw.get("lbl3").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
vw.get("lbl4").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
vw.get("btnconversation").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
// Each left below reads the previous button's left plus its width, so the widths must be set first
// and this chain must keep its order.
vw.get("btndoros").vw.setLeft((int) (0));
// With columns 200 wide this gives btndoros 0, btnmusic 200, btnbook 400, btnconversation 600 and
// btnfilm 800.
vw.get("btnmusic").vw.setLeft((int) (vw.get("btndoros").vw.getLeft()+vw.get("btndoros").vw.getWidth()));
vw.get("btnbook").vw.setLeft((int) (vw.get("btnmusic").vw.getLeft()+vw.get("btnmusic").vw.getWidth()));
vw.get("btnconversation").vw.setLeft((int) (vw.get("btnbook").vw.getLeft()+vw.get("btnbook").vw.getWidth()));
vw.get("lbl2").vw.setLeft((int) (vw.get("btnmusic").vw.getLeft()));
vw.get("lbl3").vw.setLeft((int) (vw.get("btnbook").vw.getLeft()));
vw.get("lbl4").vw.setLeft((int) (vw.get("btnconversation").vw.getLeft()));
vw.get("lbl5").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
vw.get("btnfilm").vw.setWidth((int) (Double.parseDouble(buttonwidth)));
vw.get("btnfilm").vw.setLeft((int) (vw.get("btnconversation").vw.getLeft()+vw.get("btnconversation").vw.getWidth()));
vw.get("lbl5").vw.setLeft((int) (vw.get("btnfilm").vw.getLeft()));

}
}

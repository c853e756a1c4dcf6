/*
 * Lays out one screen. It scales every view, then centers panel3 horizontally and splits
 * pnlbutom's width into five equal columns. Five buttons and five labels get one column's width,
 * the buttons sit side by side from the left edge, and lbl2 to lbl5 each take the left of the
 * button in their column.
 */
package fc.learnbox.com.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lyr_trans1 {
public static void  LS_general(BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map extrasMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw,int width,int height,float scale)throws Exception{anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vw);
// Centering reads the size after scaleAll, so it must follow it. With width 720 and panel3 300
// wide, left is 360 - 150 = 210. Half the width uses integer division, so an odd width drops half
// a pixel.
vw.get("panel3").vw.setLeft((int)(((double)(((width * 0.5) - ((double)(vw.get("panel3").vw.getWidth() / 2))))) ));
String tmp;
Double tmpd;
// Each column is a fifth of pnlbutom. At 500 px a column is 100, and at 503 the (int) casts below
// drop the fraction, leaving 3 px unused at the right.
tmpd =(((double)(vw.get("pnlbutom").vw.getWidth())) / 5) ;
tmp = anywheresoftware.b4a.BA.NumberToString(tmpd);
vw.get("btnbook").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("btndoros").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("btnmusic").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("lbl1").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("lbl2").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("lbl3").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("lbl4").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("lbl5").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("btnconversation").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("btnfilm").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("btndoros").vw.setLeft((int)(0));
// Each button starts where the one before it ends, so these lines must run in this order. With 100
// px columns the lefts come out as 0, 100, 200, 300 and 400.
vw.get("btnmusic").vw.setLeft((int)(vw.get("btndoros").vw.getLeft() + vw.get("btndoros").vw.getWidth()));
vw.get("btnbook").vw.setLeft((int)(vw.get("btnmusic").vw.getLeft() + vw.get("btnmusic").vw.getWidth()));
vw.get("btnconversation").vw.setLeft((int)(vw.get("btnbook").vw.getLeft() + vw.get("btnbook").vw.getWidth()));
vw.get("btnfilm").vw.setLeft((int)(vw.get("btnconversation").vw.getLeft() + vw.get("btnconversation").vw.getWidth()));
vw.get("lbl2").vw.setLeft((int)(vw.get("btnmusic").vw.getLeft()));
vw.get("lbl3").vw.setLeft((int)(vw.get("btnbook").vw.getLeft()));
vw.get("lbl4").vw.setLeft((int)(vw.get("btnconversation").vw.getLeft()));
vw.get("lbl5").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("btnfilm").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("btnfilm").vw.setLeft((int)(vw.get("btnconversation").vw.getLeft() + vw.get("btnconversation").vw.getWidth()));
vw.get("lbl5").vw.setLeft((int)(vw.get("btnfilm").vw.getLeft()));
}
}

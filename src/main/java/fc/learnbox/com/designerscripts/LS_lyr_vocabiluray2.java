package fc.learnbox.com.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_lyr_vocabiluray2 {
public static void  LS_general(BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map extrasMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw,int width,int height,float scale)throws Exception{anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vw);
String tmp;
Double tmpd;
// Each column is a quarter of pnlbutom. A 402 px panel gives 100.5, which the (int) casts cut to
// 100, so 2 px stay free at the right.
tmpd =(((double)(vw.get("pnlbutom").vw.getWidth())) / 4) ;
tmp = anywheresoftware.b4a.BA.NumberToString(tmpd);
vw.get("btnfarsi").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("btnlatin").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("btnpicture").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("lbl1").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("lbl2").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("lbl3").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("lbl4").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("btnlfshow").vw.setWidth((int)(Double.parseDouble(tmp)));
vw.get("btnfarsi").vw.setLeft((int)(0));
// The order matters here, because every left is computed from the button placed just before it.
vw.get("btnlatin").vw.setLeft((int)(vw.get("btnfarsi").vw.getLeft() + vw.get("btnfarsi").vw.getWidth()));
vw.get("btnpicture").vw.setLeft((int)(vw.get("btnlatin").vw.getLeft() + vw.get("btnlatin").vw.getWidth()));
vw.get("btnlfshow").vw.setLeft((int)(vw.get("btnpicture").vw.getLeft() + vw.get("btnpicture").vw.getWidth()));
vw.get("lbl2").vw.setLeft((int)(vw.get("btnlatin").vw.getLeft()));
vw.get("lbl3").vw.setLeft((int)(vw.get("btnpicture").vw.getLeft()));
vw.get("lbl4").vw.setLeft((int)(vw.get("btnlfshow").vw.getLeft()));
}
}

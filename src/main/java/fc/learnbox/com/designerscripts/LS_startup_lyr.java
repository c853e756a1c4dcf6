package fc.learnbox.com.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_startup_lyr {
/**
 * Each left is half of width minus half the view's width. At width 1280, a 400 px pnl_name gets
 * left 640 - 200 = 440.
 */
public static void  LS_1280x800_1(BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map extrasMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw,int width,int height,float scale)throws Exception{anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
vw.get("btn_save").vw.setLeft((int)(((double)(((width * 0.5) - ((double)(vw.get("btn_save").vw.getWidth() / 2))))) ));
vw.get("pnl_name").vw.setLeft((int)(((double)(((width * 0.5) - ((double)(vw.get("pnl_name").vw.getWidth() / 2))))) ));
}
public static void  LS_general(BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map extrasMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw,int width,int height,float scale)throws Exception{anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vw);
}
}

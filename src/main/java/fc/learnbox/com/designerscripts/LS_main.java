package fc.learnbox.com.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_main {
public static void  LS_general(BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map extrasMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw,int width,int height,float scale)throws Exception{anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Only scales every view at rate 0.3. No view is repositioned for this layout.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vw);
}
}

package fc.learnbox.com.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_mainpage {
public static void  LS_general(BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map extrasMap, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vw,int width,int height,float scale)throws Exception{anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vw);
// Centering works on the scaled size. With width 720 and a 100 px bar, left is 360 - 50 = 310, and
// the top follows the same rule using height.
vw.get("progressbar1").vw.setLeft((int)(((double)(((width * 0.5) - ((double)(vw.get("progressbar1").vw.getWidth() / 2))))) ));
vw.get("progressbar1").vw.setTop((int)(((double)(((height * 0.5) - ((double)(vw.get("progressbar1").vw.getHeight() / 2))))) ));
}
}

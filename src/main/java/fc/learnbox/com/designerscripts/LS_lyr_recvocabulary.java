package fc.learnbox.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lyr_recvocabulary {

    public static void LS_general(BA ba, View rootView, LayoutValues LV, Map refs, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vaa, int Width, int Height, float Scale) throws Exception{

// Heights below are copied from scaled widths, so scaling must run first.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vaa);
// Make the background panel and image square
vaa.get("pnl_bk").vw.setHeight(vaa.get("pnl_bk").vw.getWidth());
vaa.get("imageview1").vw.setHeight(vaa.get("imageview1").vw.getWidth());
// Stack the title on the image's bottom edge and the translation above it
vaa.get("lbl_title").vw.setTop((int) (vaa.get("imageview1").vw.getTop()+vaa.get("imageview1").vw.getHeight()-vaa.get("lbl_title").vw.getHeight()));
// This reads lbl_title's new top, so it must stay after the title is placed.
vaa.get("lbl_persian").vw.setTop((int) (vaa.get("lbl_title").vw.getTop()-vaa.get("lbl_persian").vw.getHeight()));
    }
}

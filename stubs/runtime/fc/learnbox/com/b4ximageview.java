// Stand-in for the XUI Views B4XImageView library class: an image view on its base panel.
package fc.learnbox.com;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4ximageview extends B4AClass.ImplB4AClass {
    public ImageView imageView;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        imageView = new ImageView(((View) base).getContext());
        // Every ResizeMode but FIT is stretched here, though the library's NONE mode leaves the
        // image unscaled.
        imageView.setScaleType("FIT".equals(props.Get("ResizeMode")) ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
        ((View) base).setBackgroundColor(((Number) props.Get("BackgroundColor")).intValue());
        ((ViewGroup) base).addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return "";
    }
}

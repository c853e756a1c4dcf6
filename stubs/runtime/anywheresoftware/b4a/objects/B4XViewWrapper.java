// Stand-in for the B4A runtime's B4XViewWrapper (XUI): a view of any kind, and XUI's helpers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private ViewWrapper<View> vw() {
        ViewWrapper<View> w = new ViewWrapper<View>();
        w.setObject((View) getObject());
        return w;
    }

    public void AddView(View view, int left, int top, int width, int height) {
        ((ViewGroup) getObject()).addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public B4XViewWrapper GetView(int index) {
        B4XViewWrapper v = new B4XViewWrapper();
        v.setObject(((ViewGroup) getObject()).getChildAt(index));
        return v;
    }

    public void SetBitmap(Bitmap bitmap) {
        if (getObject() instanceof ImageView)
            ((ImageView) getObject()).setImageBitmap(bitmap);
        else
            ((View) getObject()).setBackground(new BitmapDrawable(((View) getObject()).getResources(), bitmap));
    }

    /**
     * The duration is ignored and the new layout is set at once, unlike B4A, which animates the
     * change over that many milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        vw().SetLayout(left, top, width, height);
    }

    public void SetTextAlignment(String vertical, String horizontal) {
        int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((TextView) getObject()).setGravity(v | h);
    }

    public int getWidth() {
        return vw().getWidth();
    }

    public int getHeight() {
        return vw().getHeight();
    }

    public void setLeft(int left) {
        vw().setLeft(left);
    }

    public void setTop(int top) {
        vw().setTop(top);
    }

    public Object getTag() {
        return vw().getTag();
    }

    public void setTag(Object tag) {
        vw().setTag(tag);
    }

    public void setColor(int color) {
        vw().setColor(color);
    }

    public void setText(CharSequence text) {
        ((TextView) getObject()).setText(text);
    }

    public int getScrollViewContentHeight() {
        return ((ScrollView) getObject()).getChildAt(0).getLayoutParams().height;
    }

    public void setScrollViewContentHeight(int height) {
        View content = ((ScrollView) getObject()).getChildAt(0);
        content.getLayoutParams().height = height;
        content.setLayoutParams(content.getLayoutParams());
    }

    public static class XUI {
        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            B4XViewWrapper v = new B4XViewWrapper();
            v.setObject(p.getObject());
            return v;
        }

        public static B4XBitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepAspectRatio) {
            Bitmap b = BitmapFactory.decodeFile(new java.io.File(dir, file).getPath());
            if (keepAspectRatio) {
                double scale = Math.min(width / (double) b.getWidth(), height / (double) b.getHeight());
                width = (int) (b.getWidth() * scale);
                height = (int) (b.getHeight() * scale);
            }
            B4XBitmapWrapper w = new B4XBitmapWrapper();
            w.setObject(Bitmap.createScaledBitmap(b, Math.max(1, width), Math.max(1, height), true));
            return w;
        }

        public boolean getIsB4J() {
            return false;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}

// Stand-in for the B4A runtime's ViewWrapper: wraps a view, places it absolutely and raises its
// events (<name>_click, _longclick, _touch) on the module that created or loaded it.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    public void Initialize(BA ba, String eventName) {
        wrap(ba, createView(ba.getContext()), eventName);
    }

    @SuppressWarnings("unchecked")
    protected T createView(Context context) {
        return (T) new View(context);
    }

    @SuppressWarnings("unchecked")
    public void wrap(final BA ba, View view, String eventName) {
        setObject((T) view);
        final String e = eventName.toLowerCase(BA.cul);
        final View v = view;
        if (e.length() == 0)
            return;
        if (ba.subExists(e + "_click"))
            v.setOnClickListener(x -> ba.raiseEvent(v, e + "_click"));
        if (ba.subExists(e + "_longclick"))
            v.setOnLongClickListener(x -> {
                ba.raiseEvent(v, e + "_longclick");
                return true;
            });
        if (ba.subExists(e + "_touch"))
            v.setOnTouchListener((x, ev) -> {
                Object r = ba.raiseEvent(v, e + "_touch", ev.getAction(), ev.getX(), ev.getY());
                return r == null || (Boolean) r;
            });
        wireMore(ba, e);
    }

    protected void wireMore(BA ba, String eventName) {
    }

    private ViewGroup.LayoutParams lp() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        if (p == null) {
            p = new AbsoluteLayout.LayoutParams(0, 0, 0, 0);
            getObject().setLayoutParams(p);
        }
        return p;
    }

    public int getLeft() {
        return lp() instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp()).x : getObject().getLeft();
    }

    public int getTop() {
        return lp() instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp()).y : getObject().getTop();
    }

    public int getWidth() {
        return lp().width >= 0 ? lp().width : getObject().getWidth();
    }

    public int getHeight() {
        return lp().height >= 0 ? lp().height : getObject().getHeight();
    }

    public void setLeft(int left) {
        SetLayout(left, getTop(), lp().width, lp().height);
    }

    public void setTop(int top) {
        SetLayout(getLeft(), top, lp().width, lp().height);
    }

    public void setWidth(int width) {
        SetLayout(getLeft(), getTop(), width, lp().height);
    }

    public void setHeight(int height) {
        SetLayout(getLeft(), getTop(), lp().width, height);
    }

    public void SetLayout(int left, int top, int width, int height) {
        ViewGroup.LayoutParams p = lp();
        if (p instanceof AbsoluteLayout.LayoutParams) {
            ((AbsoluteLayout.LayoutParams) p).x = left;
            ((AbsoluteLayout.LayoutParams) p).y = top;
        }
        p.width = width;
        p.height = height;
        getObject().setLayoutParams(p);
    }

    /**
     * The duration is ignored here, so the view jumps at once; the real wrapper animates to the
     * new layout over that many milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        SetLayout(left, top, width, height);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Also ignores the duration, unlike the real wrapper, which fades the view in or out.
     */
    public void SetVisibleAnimated(int duration, boolean visible) {
        setVisible(visible);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup)
            ((ViewGroup) getObject().getParent()).removeView(getObject());
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    public void BringToFront() {
        getObject().bringToFront();
    }
}

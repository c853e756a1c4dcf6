// Stand-in for the xCustomListView library class: a scroll view that stacks the panels added to it.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class customlistview extends B4AClass.ImplB4AClass {
    public B4XViewWrapper _sv = new B4XViewWrapper();
    private B4XViewWrapper base = new B4XViewWrapper();
    private BALayout content;
    private final ArrayList<_clvitem> items = new ArrayList<_clvitem>();

    public static class _clvitem {
        public B4XViewWrapper Panel;
        public Object Value;
        public int Offset;
    }

    /**
     * Callback and event name are ignored, so no event such as ItemClick is ever raised, unlike
     * the library's list, which raises its events to the callback.
     */
    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        this.base.setObject(base);
        ScrollView sv = new ScrollView(((View) base).getContext());
        content = new BALayout(sv.getContext());
        sv.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        ((ViewGroup) base).addView(sv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        _sv.setObject(sv);
        return "";
    }

    public String _add(B4XViewWrapper panel, Object value) {
        _clvitem item = new _clvitem();
        item.Panel = panel;
        item.Value = value;
        item.Offset = _sv.getScrollViewContentHeight();
        ((View) panel.getObject()).setLayoutParams(new android.widget.AbsoluteLayout.LayoutParams(base.getWidth(), panel.getHeight(), 0, item.Offset));
        content.addView((View) panel.getObject());
        items.add(item);
        _sv.setScrollViewContentHeight(item.Offset + panel.getHeight() + (int) _getdividersize());
        return "";
    }

    public B4XViewWrapper _asview() {
        return base;
    }

    /**
     * Fixed at 0 here, so items sit edge to edge, whereas the library returns the divider size set
     * on the list.
     */
    public float _getdividersize() {
        return 0;
    }

    public _clvitem _getrawlistitem(int index) {
        return items.get(index);
    }

    public int _getsize() {
        return items.size();
    }
}

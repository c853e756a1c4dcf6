// Stand-in for the Hitex RecyclerView library: a real Android list (ListView or GridView, or a
// horizontal strip) whose items the module builds through <name>_oncreateviewholder and fills
// through <name>_onbindviewholder.
package wir.hitex.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import ir.ItemDecoration.Hi_ItemDecoration;

import java.util.ArrayList;

public class Hitex_LayoutView {
    private BA ba;
    private String eventName;
    private int columns;
    private boolean horizontal, rtl;
    private View view;
    private LinearLayout strip;
    private BaseAdapter adapter;
    private int count;
    private final ArrayList<PanelWrapper> holders = new ArrayList<PanelWrapper>();
    private final Hi_ItemDecoration decoration = new Hi_ItemDecoration();

    public Builder Initializer(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        return new Builder();
    }

    public class Builder {
        public Builder ListView() {
            columns = 0;
            return this;
        }

        public Builder GridView(int spanCount) {
            columns = spanCount;
            return this;
        }

        public Builder Horizontal() {
            horizontal = true;
            return this;
        }

        public Builder RTL() {
            rtl = true;
            return this;
        }

        public Builder FastScrollType(int type) {
            return this;
        }

        public void Build() {
            android.content.Context c = ba.getContext();
            if (horizontal) {
                HorizontalScrollView h = new HorizontalScrollView(c);
                strip = new LinearLayout(c);
                h.addView(strip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Android scrolls to the right-hand start in RTL only on the first layout; after it, the
                // distance from that start is kept as the strip grows or shrinks.
                if (rtl)
                    strip.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                        if (h.isLaidOut())
                            h.scrollBy(right - left - (oldRight - oldLeft), 0);
                    });
                view = h;
            } else {
                AbsListView list = columns > 0 ? new GridView(c) : new ListView(c);
                if (list instanceof GridView)
                    ((GridView) list).setNumColumns(columns);
                view = list;
            }
            if (rtl)
                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    public class Scroller {
        public Scroller AutoHideDelay(int delay) {
            return this;
        }
    }

    // Android may lay the list out while its screen is paused; the screen's subs don't run then: the
    // list keeps the count and the items that it last had, and a view asked for meanwhile is a blank
    // one of no view type, which the list doesn't keep.
    private class Adapter extends BaseAdapter {
        public int getCount() {
            if (!ba.isActivityPaused())
                count = count();
            return count;
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // RecyclerView accepts any int as a view type, but here each value from
            // _getitemviewtype must lie from 0 to 99 to fit this fixed count.
            return 100;
        }

        @Override
        public int getItemViewType(int position) {
            return ba.isActivityPaused() ? AdapterView.ITEM_VIEW_TYPE_IGNORE : viewType(position);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (ba.isActivityPaused())
                return new View(parent.getContext());
            PanelWrapper holder = convertView == null ? create(viewType(position)) : holderOf(convertView);
            bind(holder, position);
            return holder.getObject();
        }
    }

    private int count() {
        return (Integer) ba.raiseEvent2(this, true, eventName + "_getitemcount", false);
    }

    private int viewType(int position) {
        Object t = ba.subExists(eventName + "_getitemviewtype") ? ba.raiseEvent2(this, true, eventName + "_getitemviewtype", false, position) : null;
        return t == null ? 0 : (Integer) t;
    }

    private PanelWrapper create(int viewType) {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(ba, "");
        if (horizontal) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(decoration.left, decoration.top, decoration.right, decoration.bottom);
            p.getObject().setLayoutParams(lp);
        } else {
            p.getObject().setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ba.raiseEvent2(this, true, eventName + "_oncreateviewholder", false, p, viewType);
        holders.add(p);
        return p;
    }

    private PanelWrapper holderOf(View v) {
        for (PanelWrapper p : holders)
            if (p.getObject() == v)
                return p;
        throw new IllegalStateException("unknown holder");
    }

    private void bind(PanelWrapper holder, int position) {
        ba.raiseEvent2(this, true, eventName + "_onbindviewholder", false, holder, position);
    }

    public Hi_ItemDecoration Divider() {
        return decoration;
    }

    /**
     * FastScrollType and AutoHideDelay have no effect here and no fast-scroll bar is drawn, which
     * the library does show.
     */
    public Scroller FastScroller() {
        return new Scroller();
    }

    public void Show() {
        if (view instanceof AbsListView && adapter == null) {
            adapter = new Adapter();
            // Only decoration.bottom is used, as the gap between rows, so left, top and right set
            // through Divider are ignored for vertical lists, whereas an item decoration offsets
            // all four sides.
            if (view instanceof ListView)
                ((ListView) view).setDividerHeight(decoration.bottom);
            else
                ((GridView) view).setVerticalSpacing(decoration.bottom);
            ((AbsListView) view).setAdapter(adapter);
        } else {
            notifyDataSetChanged();
        }
    }

    public void notifyDataSetChanged() {
        if (view instanceof AbsListView) {
            if (adapter != null)
                adapter.notifyDataSetChanged();
            return;
        }
        // The horizontal strip keeps one live view per item and rebinds every item on each call,
        // whereas RecyclerView creates views only for visible items and recycles them.
        int n = count();
        while (strip.getChildCount() > n)
            strip.removeViewAt(strip.getChildCount() - 1);
        for (int i = 0; i < n; i++) {
            if (i == strip.getChildCount())
                strip.addView(create(viewType(i)).getObject());
            bind(holderOf(strip.getChildAt(i)), i);
        }
    }

    public View getObject() {
        return view;
    }
}

// Stand-in for the B4A runtime's LayoutBuilder: loads a layout, binds its views to the module's
// fields, wires their events and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;

public class LayoutBuilder {
    private static double scaleRate = 0.3;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** B4A's autoscale: 1 + rate * ((100%x + 100%y) / (320dip + 430dip) - 1). */
    public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (750 * Common.Density) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.SetLayout((int) (w.getLeft() * scale), (int) (w.getTop() * scale), (int) (w.getWidth() * scale), (int) (w.getHeight() * scale));
        }
    }

    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        Context context = ba.getContext();
        String file = name.toLowerCase(BA.cul);
        // Looks the layout up as an Android layout resource by its lowercased name, unlike B4A,
        // which reads the layout's .bal file from the app's assets.
        int id = context.getResources().getIdentifier(file, "layout", context.getPackageName());
        if (id == 0)
            throw new RuntimeException("Layout not found: " + name);
        final IdentityHashMap<View, String> eventNames = new IdentityHashMap<View, String>();
        final int eventAttr = context.getResources().getIdentifier("eventName", "attr", context.getPackageName());
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            public View onCreateView(View parent, String tag, Context c, AttributeSet attrs) {
                return onCreateView(tag, c, attrs);
            }

            public View onCreateView(String tag, Context c, AttributeSet attrs) {
                LayoutInflater li = LayoutInflater.from(c);
                View v = null;
                for (String prefix : tag.contains(".") ? new String[] {null} : new String[] {"android.widget.", "android.view.", "android.webkit."}) {
                    try {
                        v = li.createView(tag, prefix, attrs);
                        break;
                    } catch (ClassNotFoundException e) {
                        // next prefix
                    }
                }
                if (v != null && eventAttr != 0) {
                    TypedArray a = c.obtainStyledAttributes(attrs, new int[] {eventAttr});
                    if (a.getString(0) != null)
                        eventNames.put(v, a.getString(0));
                    a.recycle();
                }
                return v;
            }
        });
        ViewGroup root = (ViewGroup) inflater.inflate(id, null);
        if (root.getBackground() != null)
            parent.setBackground(root.getBackground());
        ArrayList<View> loaded = new ArrayList<View>();
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            parent.addView(v);
            collect(v, loaded);
        }
        Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        HashMap<String, ViewWrapperAndAnchor> views = new HashMap<String, ViewWrapperAndAnchor>();
        ArrayList<Object[]> customViews = new ArrayList<Object[]>();
        for (View v : loaded) {
            if (v.getId() == View.NO_ID)
                continue;
            String viewName = context.getResources().getResourceEntryName(v.getId());
            String lower = viewName.toLowerCase(BA.cul);
            String eventName = eventNames.containsKey(v) ? eventNames.get(v) : viewName;
            Field f = findField(target, "_" + lower);
            Class<?> type;
            ViewWrapper<?> w;
            if (f != null && AbsObjectWrapper.class.isAssignableFrom(f.getType()) && ViewWrapper.class.isAssignableFrom(f.getType())) {
                w = (ViewWrapper<?>) f.getType().newInstance();
            } else {
                w = new ViewWrapper<View>();
            }
            w.wrap(ba, v, eventName);
            if (f != null && f.getType().isInstance(w))
                f.set(target, w);
            else if (f != null && B4AClass.class.isAssignableFrom(f.getType()))
                customViews.add(new Object[] {f.getType(), v, eventName, f});
            else if (f == null && v instanceof BALayout && (type = customType(lower)) != null)
                customViews.add(new Object[] {type, v, eventName, null});
            views.put(lower, new ViewWrapperAndAnchor(w));
        }
        for (Object[] cv : customViews)
            createCustomView(ba, target, (Class<?>) cv[0], (Field) cv[3], (View) cv[1], (String) cv[2]);
        Class<?> script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + file);
        LayoutValues lv = Common.GetDeviceLayoutValues(ba);
        int width = parent.getLayoutParams() != null && parent.getLayoutParams().width >= 0 ? parent.getLayoutParams().width : parent.getWidth();
        int height = parent.getLayoutParams() != null && parent.getLayoutParams().height >= 0 ? parent.getLayoutParams().height : parent.getHeight();
        for (Method m : script.getMethods()) {
            if (m.getName().equals("LS_general"))
                m.invoke(null, ba, parent, lv, new HashMap<Object, Object>(), views, width, height, Common.Density);
        }
    }

    private static void collect(View v, ArrayList<View> out) {
        out.add(v);
        if (v instanceof ViewGroup && !(v instanceof android.widget.AdapterView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                collect(g.getChildAt(i), out);
        }
    }

    private static Field findField(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    /** A custom view that no field names: its designer name is its class module's name and a number (madewithlove1). */
    private static Class<?> customType(String name) {
        try {
            Class<?> c = Class.forName(BA.applicationContext.getPackageName() + "." + name.replaceAll("[0-9]+$", ""));
            return B4AClass.class.isAssignableFrom(c) ? c : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** A custom view: the class is created through _initialize and _designercreateview on the placeholder. */
    private static void createCustomView(BA ba, Object target, Class<?> type, Field f, View base, String eventName) throws Exception {
        Object cv = type.newInstance();
        Object callback = ba.eventsTarget != null ? ba.eventsTarget : ba.activity.getClass();
        type.getMethod("_initialize", BA.class, Object.class, String.class).invoke(cv, ba, callback, eventName);
        TextView label = new TextView(base.getContext());
        label.setLayoutParams(base.getLayoutParams());
        label.setTag(base.getTag());
        LabelWrapper lbl = new LabelWrapper();
        lbl.setObject(label);
        // Props stays empty, unlike B4A, which fills the map with the custom view's designer
        // properties before it calls _designercreateview.
        Map props = new Map();
        props.Initialize();
        for (Method m : type.getMethods()) {
            if (m.getName().equals("_designercreateview")) {
                Object b = base;
                if (m.getParameterTypes()[0] == PanelWrapper.class)
                    b = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), base);
                m.invoke(cv, b, lbl, props);
            }
        }
        if (f != null)
            f.set(target, cv);
    }
}

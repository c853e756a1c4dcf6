// Stand-in for the B4A runtime's BA: a module's context, which finds its subs by name and raises
// events into them.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    /** The Wait For calls that wait for their event: {event, sender, ba, resumable sub}. */
    private static final ArrayList<Object[]> waiting = new ArrayList<Object[]>();
    /** The events for activities that are paused: {module, sender, event, params}, raised on resume. */
    private static final ArrayList<Object[]> held = new ArrayList<Object[]>();

    public final Context context;
    public final Object eventsTarget;
    public final String className;
    public BA processBA;
    public Activity activity;
    public Service service;
    public BALayout vg;
    public HashMap<String, Method> htSubs;
    public SharedProcessBA sharedProcessBA;
    private boolean paused;
    private Exception lastException;

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.vg = vg;
        this.className = className;
        this.eventsTarget = null;
        if (context instanceof Activity) activity = (Activity) context;
        if (context instanceof Service) service = (Service) context;
        if (processBA == null) {
            applicationContext = context.getApplicationContext();
            sharedProcessBA = new SharedProcessBA();
        } else {
            this.processBA = processBA;
            htSubs = processBA.htSubs;
            sharedProcessBA = processBA.sharedProcessBA;
        }
    }

    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.vg = parent.vg;
        this.activity = parent.activity;
        this.service = parent.service;
        this.processBA = parent.processBA != null ? parent.processBA : parent;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<String, Method>();
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && !htSubs.containsKey(m.getName().substring(1))) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    /** The module's own context: the activity that shows it, else the application. */
    public Context getContext() {
        if (activity != null) return activity;
        if (sharedProcessBA != null && sharedProcessBA.activityBA != null && sharedProcessBA.activityBA.get() != null)
            return sharedProcessBA.activityBA.get().activity;
        return context;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * throwErrorIfMissing is ignored in this stub, so a sub that is not found gives null, whereas
     * B4A's runtime throws when the flag is set.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        event = event.toLowerCase(cul);
        if (resumeWaiting(event, sender, params))
            return null;
        if (!allowDuringPause && isActivityPaused()) {
            LogInfo("ignoring event: " + event + " (the activity is paused)");
            return null;
        }
        Method m = htSubs == null ? null : htSubs.get(event);
        if (m == null)
            return null;
        senderHolder.set(sender);
        return invoke(m, Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params);
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissing, Object[] params) {
        raiseEventFromUI(sender, event, params);
    }

    /** Raises an event on another module: a class (activity or service) or a class instance. A
     * paused activity gets it when it resumes. */
    public static Object raiseEventTo(Object target, Object sender, String event, Object... params) {
        event = event.toLowerCase(cul);
        if (target instanceof Class && Activity.class.isAssignableFrom((Class<?>) target)) {
            try {
                if (((Class<?>) target).getField("mostCurrent").get(null) == null) {
                    held.add(new Object[] {target, sender, event, params});
                    return null;
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        if (resumeWaiting(event, sender, params))
            return null;
        Method m = findSub(target, event);
        if (m == null)
            return null;
        senderHolder.set(sender);
        return invoke(m, target instanceof Class ? null : target, params);
    }

    public static Method findSub(Object target, String sub) {
        if (target == null)
            return null;
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().equalsIgnoreCase("_" + sub) && (target instanceof Class) == Modifier.isStatic(m.getModifiers())) {
                m.setAccessible(true);
                return m;
            }
        }
        return null;
    }

    private static Object invoke(Method m, Object target, Object[] params) {
        int n = m.getParameterTypes().length;
        Object[] args = new Object[n];
        for (int i = 0; i < n && params != null && i < params.length; i++)
            args[i] = params[i];
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static void addWaitFor(String event, BA ba, ResumableSub rs, Object sender) {
        waiting.add(new Object[] {event.toLowerCase(cul), sender, ba, rs});
    }

    private static boolean resumeWaiting(String event, Object sender, Object[] params) {
        for (int i = 0; i < waiting.size(); i++) {
            Object[] w = waiting.get(i);
            if (w[0].equals(event) && (w[1] == null || w[1] == sender)) {
                waiting.remove(i);
                try {
                    ((ResumableSub) w[3]).resume((BA) w[2], params);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return true;
            }
        }
        return false;
    }

    public static void clearWaiting() {
        waiting.clear();
        held.clear();
    }

    public boolean isActivityPaused() {
        return (processBA != null ? processBA : this).paused;
    }

    public void setActivityPaused(boolean value) {
        paused = value;
        for (int i = 0; !value && i < held.size(); i++) {
            final Object[] h = held.get(i);
            if (((Class<?>) h[0]).getName().equals(className)) {
                held.remove(i--);
                handler.post(() -> raiseEventTo(h[0], h[1], (String) h[2], (Object[]) h[3]));
            }
        }
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /**
     * The body is empty, so results are not passed on; B4A's runtime hands them to the callback
     * that was given when the activity was started for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        lastException = e;
        LogInfo(String.valueOf(e));
    }

    public Exception getLastException() {
        return lastException;
    }

    /**
     * Fixed at false in this stub, so code never takes its rapid-debug shell branch; B4A's runtime
     * reports whether the app is running in that mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equals(s2);
    }

    public static String NumberToString(double value) {
        if (value == Math.floor(value) && Math.abs(value) < 1e15)
            return Long.toString((long) value);
        return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(float value) {
        return NumberToString((double) value);
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        String s = String.valueOf(o);
        if (s.equalsIgnoreCase("true"))
            return true;
        if (s.equalsIgnoreCase("false"))
            return false;
        throw new RuntimeException("Cannot parse: " + s + " as boolean");
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        return Double.parseDouble(String.valueOf(o));
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append("=").append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append("]").toString();
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (test instanceof Number && values[i] instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) values[i]).doubleValue())
                    return i;
            } else if (values[i].equals(test)) {
                return i;
            }
        }
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String name) {
        return Enum.valueOf(c, name);
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }
}

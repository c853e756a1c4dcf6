// Stand-in for the B4A runtime's Common: the keywords that B4A code calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;
    public static Colors Colors;
    public static File File;
    public static DateTime DateTime;
    public static Regex Regex;
    public static Bit Bit;
    public static B4AApplication Application;
    public static KeyCodes KeyCodes;
    public static DialogResponse DialogResponse;
    public static Gravity Gravity;
    public static TypefaceWrapper Typeface;
    private static ProgressDialog progress;
    private static final Random random = new Random();

    public static class Bit {
        public static int Or(int a, int b) {
            return a | b;
        }
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void StartActivity(BA ba, Object activity) {
        Context c = ba.getContext();
        Intent i = activity instanceof Intent ? (Intent) activity : new Intent(c, (Class<?>) activity);
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.addWaitFor(event, ba, rs, sender);
    }

    /**
     * B4A's CallSubDelayed starts a target activity or service that is not running; this stub only
     * posts the call, and an activity class with no mostCurrent has the call held until it
     * resumes.
     */
    public static void CallSubDelayed(BA ba, final Object component, final String sub) {
        BA.handler.post(new Runnable() {
            public void run() {
                BA.raiseEventTo(component, null, sub);
            }
        });
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        // B4A's CallSub does not run subs of an activity that is not running; here, raiseEventTo
        // holds the call for an activity class with no mostCurrent and runs it when that activity
        // resumes.
        return BA.raiseEventTo(component, null, sub);
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        return BA.raiseEventTo(component, null, sub, arg1, arg2);
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        return BA.findSub(component, sub) != null;
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogShow2(ba, text, true);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progress = new ProgressDialog(ba.getContext());
        progress.setMessage(text);
        progress.setCancelable(cancelable);
        progress.show();
    }

    public static void ProgressDialogHide() {
        try {
            if (progress != null && progress.isShowing())
                progress.dismiss();
        } catch (RuntimeException e) {
            BA.LogInfo("the dialog's window is gone: " + e);
        }
        progress = null;
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                ba.raiseEvent(null, "msgbox_result", which);
            }
        };
        // The icon argument is never used, so no dialog icon is shown, unlike B4A's Msgbox2Async.
        AlertDialog.Builder b = new AlertDialog.Builder(ba.getContext()).setMessage(message).setTitle(title).setCancelable(cancelable);
        if (positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative.length() > 0)
            b.setNegativeButton(negative, l);
        AlertDialog d = b.create();
        d.show();
        Msgbox.visible = d;
        return d;
    }

    public static int DipToCurrent(int length) {
        return (int) (length * Density);
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (ba.getContext().getResources().getDisplayMetrics().widthPixels * percentage / 100);
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (ba.getContext().getResources().getDisplayMetrics().heightPixels * percentage / 100);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues lv = new LayoutValues();
        lv.Width = PerXToCurrent(100, ba);
        lv.Height = PerYToCurrent(100, ba);
        lv.Scale = Density;
        return lv;
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format is ignored and the value is printed plainly, so the number formats that B4A's
        // smart strings apply are not applied here.
        return BA.ObjectToString(value);
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        f.setMinimumFractionDigits(minimumFractions);
        f.setGroupingUsed(groupingUsed);
        return f.format(number);
    }

    public static Map createMap(Object[] data) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < data.length; i += 2)
            m.Put(data[i], data[i + 1]);
        return m;
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) throws java.io.UnsupportedEncodingException {
        return new String(data, start, length, charset);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static double Abs(double n) {
        return Math.abs(n);
    }

    public static double Floor(double n) {
        return Math.floor(n);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int Asc(char c) {
        return c;
    }
}

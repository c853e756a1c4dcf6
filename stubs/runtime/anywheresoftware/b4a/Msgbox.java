// Stand-in for the B4A runtime's Msgbox: closes the dialogs that are open when an activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    public static Dialog visible;

    public static void dismiss(boolean closeProgressDialog) {
        try {
            if (visible != null && visible.isShowing())
                visible.dismiss();
        } catch (RuntimeException e) {
            BA.LogInfo("the dialog's window is gone: " + e);
        }
        visible = null;
    }
}

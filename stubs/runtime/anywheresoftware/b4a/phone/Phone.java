// Stand-in for the B4A Phone library: device facts, browser intents and the screen's wake state.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;

public class Phone {
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static class PhoneIntents {
        public Intent OpenBrowser(String uri) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }
    }

    public static class PhoneWakeState {
        private android.view.Window window;

        /**
         * brightScreen is ignored; this sets keep-screen-on, while the real library takes a bright
         * or dim wake lock.
         */
        public void KeepAlive(BA ba, boolean brightScreen) {
            window = ((android.app.Activity) ba.getContext()).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        public void ReleaseKeepAlive() {
            if (window != null)
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}

// Stand-in for the B4A runtime's ServiceHelper: starts the starter service before an activity's
// layout is handed on, as B4A does.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    public static void init() {
    }

    /**
     * Empty in this stub; the real helper ends the service's automatic foreground mode here.
     */
    public void StopAutomaticForeground() {
    }

    public static class StarterHelper {
        public static boolean started;
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isService) {
            if (started)
                return true;
            waiting.add(waitForLayout);
            try {
                activity.startService(new Intent(activity, Class.forName(activity.getPackageName() + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            return false;
        }

        public static boolean runWaitForLayouts() {
            started = true;
            for (Runnable r : waiting)
                BA.handler.post(r);
            waiting.clear();
            return true;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }

        public static void removeWaitForLayout() {
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper w = new IntentWrapper();
            w.setObject(intent);
            return w;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            context.startService(intent);
        }
    }
}

package fc.learnbox.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * Does the host's part for the tests and the start example: starts the server stand-in, launches
 * an activity under Robolectric, creates each activity and service that the app then starts, and
 * runs the main looper with its clock.
 */
public final class AppHost {
    private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static AppHost last;

    /** A new process: the last one's screens are closed, and every module's statics are as B4A
     * leaves them before the first start. */
    public static AppHost launch(Class<? extends Activity> screen) {
        StandInServer.start();
        closeAll();
        restartProcess();
        AppHost host = last = new AppHost();
        host.startActivity(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen));
        return host;
    }

    /** Closes the screens of the last launch; a test calls it when it ends, so that no screen of it
     * lives on into the next test. */
    public static void closeAll() {
        if (last != null)
            for (ActivityController<? extends Activity> c : last.stack)
                if (!c.get().isDestroyed())
                    c.pause().stop().destroy();
        last = null;
    }

    /** films_act's home, then the learning hub through btnLearning, with a language already chosen. */
    public static AppHost learning() {
        return launch(films_act.class).toLearning();
    }

    /** From films_act's home to the learning hub through btnLearning, with a language already chosen. */
    public AppHost toLearning() {
        runUntil("films home", () -> texts().contains("Latest movies"));
        try {
            mycode._writemapvalue(null, "data.dat", "languageID", "1");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        tap("btnLearning");
        runUntil("the learning hub", () -> showing(act_home.class) && texts().contains("Greetings"));
        return this;
    }

    public static void restartProcess() {
        String[] modules = {"main", "starter", "films_act", "gridlist_act", "fullscreen", "act_books", "act_conversation", "act_home",
                "search_act", "act_listpardakhtha", "act_music", "act_part_book", "act_paylist", "act_playmusic", "act_profile",
                "act_reading", "act_regcode", "act_regmobile", "act_selectedcategory", "act_selectlanguage", "act_showbook",
                "act_showtrans", "act_showtrans1", "act_vocabulary", "act_vocabulary2", "collections_act", "comments_act",
                "details_act", "favitems_act", "fullscreen_act", "listepisodes_act", "listfaslha_act", "pishnahadi_act",
                "players_act", "playlist_act", "startup_act", "zaners_act"};
        try {
            for (String m : modules) {
                for (Field f : Class.forName("fc.learnbox.com." + m).getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
                        continue;
                    f.setAccessible(true);
                    if (f.getName().equals("isFirst"))
                        f.set(null, true);
                    else if (f.getType() == boolean.class)
                        f.set(null, false);
                    else if (!f.getType().isPrimitive())
                        f.set(null, null);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        ServiceHelper.StarterHelper.started = false;
        BA.clearWaiting();
    }

    public Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    private void startActivity(Intent intent) {
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty())
                stack.get(stack.size() - 1).pause();
            stack.add(Robolectric.buildActivity(c, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Does what Android does with the activities and services started, and the finished ones. */
    private void host() {
        ShadowApplication app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        for (Intent i; (i = app.getNextStartedService()) != null;) {
            try {
                Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        for (Intent next; (next = app.getNextStartedActivity()) != null;) {
            if (next.getComponent() != null)
                startActivity(next);
            else
                opened.add(next);
        }
        for (int k = stack.size() - 1; k >= 0; k--) {
            ActivityController<? extends Activity> c = stack.get(k);
            if (c.get().isFinishing()) {
                stack.remove(k);
                c.pause().stop().destroy();
                if (k == stack.size() && k > 0)
                    stack.get(k - 1).resume();
            }
        }
    }

    /** The intents that no activity of the app answers (a browser, another app). */
    public final List<Intent> opened = new ArrayList<>();

    public boolean isEmpty() {
        return stack.isEmpty();
    }

    /** Runs the main looper and its clock until the condition holds; fails after 30 s. */
    public void runUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            step();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting for " + what);
        }
    }

    /** Runs the main looper and its clock for a while. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end)
            step();
    }

    private void step() {
        host();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        host();
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public <T extends Activity> boolean showing(Class<T> c) {
        return !stack.isEmpty() && c.isInstance(current());
    }

    /** The views of the current screen whose B4A name is the given one, in layout order. */
    public List<View> views(String name) {
        ArrayList<View> out = new ArrayList<>();
        int id = current().getResources().getIdentifier(name, "id", current().getPackageName());
        collect(current().getWindow().getDecorView(), id, out);
        return out;
    }

    public View view(String name) {
        List<View> l = views(name);
        if (l.isEmpty())
            throw new AssertionError("no view " + name + " on " + current().getClass().getSimpleName());
        return l.get(0);
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v.getId() == id)
            out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    public void tap(String name) {
        tap(view(name));
    }

    public void tap(View v) {
        v.performClick();
        run(100);
    }

    public void pressKey(int keyCode) {
        current().onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        run(100);
    }

    /** The texts that the current screen shows, in layout order. */
    public List<String> texts() {
        ArrayList<String> out = new ArrayList<>();
        texts(current().getWindow().getDecorView(), out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                texts(((ViewGroup) v).getChildAt(i), out);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether this toast was shown in this test. */
    public static boolean showedToast(String text) {
        return ShadowToast.showedToast(text);
    }

    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing())
                return shown.get(i);
        return null;
    }
}

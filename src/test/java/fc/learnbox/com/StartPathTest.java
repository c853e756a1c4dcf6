/*
 * Drives the app's start under Robolectric against StandInServer and checks the result through
 * AppHost, the server's recorded requests and installs, and the app's static fields. Each test
 * gets a started, reset server and ends with every host closed. home() is the shared wait: it
 * blocks until films_act shows one text from each kind of row. Tests that change the server's
 * answers (a failing path, no link, a newer version) do so before they launch main, since the
 * start reads those answers at once.
 */
package fc.learnbox.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The start: main, then films_act's home list, its back key, the update check and the install ping. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    @After
    public void close() {
        // Called after every test, so the next test launches with no host left open from this one.
        AppHost.closeAll();
    }

    /**
     * The toast expected on the first back press; it is compared whole, so it must match the app's
     * text exactly.
     */
    private static final String EXIT = "برای خروج کلید بازگشت را مجدداً فشار دهید";

    @Before
    public void reset() {
        StandInServer.start();
        // Reset after start so that requests, installs and settings recorded in an earlier test do
        // not leak into this test's counts.
        StandInServer.reset();
    }

    private static AppHost home() {
        AppHost host = AppHost.launch(main.class);
        // One text from each row kind (section title, actor, genre), so all three rows have been
        // filled, not only the first.
        host.runUntil("the home rows", () -> host.showing(films_act.class) && host.texts().contains("Latest movies")
                && host.texts().contains("Sara Nolan") && host.texts().contains("Drama"));
        return host;
    }

    @Test
    public void homeListFillsThroughTheFallbackBase() {
        AppHost host = home();
        // The hidden base is empty, so TestURL fails and link.txt gives the films API root.
        assertTrue(StandInServer.requests().indexOf("/link.txt") < StandInServer.requests().indexOf("/films/first//"));
        assertEquals("http://127.0.0.1:8089/films/", api._baseurl);
        assertEquals(5, api._categories.getSize());
        // A genre row with its poster tiles, the actors row and the genres row.
        assertTrue(host.texts().contains("Last Train to Tabriz"));
        assertTrue(host.texts().contains("Reza Amini"));
        // The actors row, filled after its first layout, still opens at its first actor.
        assertTrue(host.views("lblTitle").stream().anyMatch(
                v -> ((TextView) v).getText().toString().equals("Sara Nolan") && v.getGlobalVisibleRect(new Rect())));
        assertTrue(host.texts().contains("Action"));
        // Exactly one, so the home layout was not added twice.
        assertEquals(1, host.views("pnlMain").size());
        // The subscription check leaves the user unsubscribed.
        assertFalse(public_mdl._currentuser.SUBSCRIBED);
    }

    @Test
    public void aFailedGenresRowIsAskedAgainAtMostThreeTimes() {
        // Every request to the genres path now fails, so the requests counted below are the app's
        // retries.
        StandInServer.fail("/films/genre/");
        AppHost host = AppHost.launch(main.class);
        host.runUntil("the home rows", () -> host.showing(films_act.class) && host.texts().contains("Latest movies"));
        for (int s = 0; s < 6; s++) { // each failure asks again a second later, and the third one is the last
            // Moves the main looper's clock on a second so the delayed retry becomes due; host.run
            // then lets the request go out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            host.run(300);
        }
        long asked = StandInServer.requests().stream().filter(r -> r.startsWith("/films/genre/")).count();
        // At most four is the first try plus three retries; more than zero shows the row was asked
        // for at all.
        assertTrue(asked > 0 && asked <= 4);
        // Three more idle seconds with no new genre request show that the retries have stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        host.run(300);
        assertEquals(asked, StandInServer.requests().stream().filter(r -> r.startsWith("/films/genre/")).count());
    }

    @Test
    public void withoutLinkTheAppShowsItsToastsAndNoRows() {
        StandInServer.setLinkAvailable(false);
        AppHost host = AppHost.launch(main.class);
        // Waits for the first toast, then checks that the second one was shown as well.
        host.runUntil("the toasts", () -> AppHost.showedToast("مشکل در دریافت اطلاعات از سرور ... "));
        assertTrue(AppHost.showedToast("لطفا از این قسمت خارج شده، مجددا وارد  شوید ... "));
        assertEquals(0, api._categories.getSize());
        assertFalse(host.texts().contains("Latest movies"));
    }

    @Test
    public void backOnceWarnsTwiceLeaves() {
        AppHost host = home();
        host.pressKey(KeyEvent.KEYCODE_BACK);
        assertEquals(EXIT, AppHost.toast());
        assertTrue(host.showing(films_act.class));
        // The warning lasts 1.5 s; after it a single back only warns again.
        host.run(2000);
        host.pressKey(KeyEvent.KEYCODE_BACK);
        assertTrue(host.showing(films_act.class));
        // A second press right after the warning closes films_act, leaving no activity on the
        // host.
        host.pressKey(KeyEvent.KEYCODE_BACK);
        assertTrue(host.isEmpty());
    }

    @Test
    public void updateDialogOnlyForANewerVersion() {
        AppHost host = home();
        host.run(500);
        // No dialog appears at the version the server reports by default.
        assertNull(AppHost.dialog());

        // Must be set before the second launch, which reads the version during its start.
        StandInServer.setUpdateVersion(2);
        AppHost newer = home();
        newer.runUntil("the update dialog", () -> AppHost.dialog() != null);
        AlertDialog d = (AlertDialog) AppHost.dialog();
        // The positive button opens the update page, and the host records that intent in opened.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        newer.run(200);
        assertEquals("http://127.0.0.1:8089/update.html", newer.opened.get(0).getDataString());
    }

    @Test
    public void installPingIsSentOnceAndRemembered() {
        AppHost host = home();
        // The pid value in data.dat becomes send once the ping has gone out.
        host.runUntil("the install ping", () -> "send".equals(readPid()));
        int sent = StandInServer.installs().size();
        assertTrue(StandInServer.installs().get(0).startsWith("action=install&brand_name="));

        AppHost again = home();
        // A second start must find send already stored and send no second ping.
        again.run(500);
        assertEquals(sent, StandInServer.installs().size());
    }

    private static String readPid() {
        try {
            // Reads the pid entry of data.dat, with an empty default, through the app's own map
            // helper; a checked exception becomes an AssertionError so the value can be read
            // inside a lambda.
            return mycode._readmapvalue(films_act.processBA, "data.dat", "pid", "");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

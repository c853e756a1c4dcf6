/*
 * Tests the poster details screen and what it leads to: keys and back, favourites, suggestions,
 * comments, the video player with its resume offer, and the registration gate before playing or
 * downloading. details() starts and resets StandInServer, launches films_act and opens a home
 * tile. series() continues through the suggestions to a series. open() and tap() find a view by
 * its exact text and tap it, or its parent when the view has no click listener. Many assertions
 * read static fields that the screens set, such as fullscreen._videourl and details_act._poster.
 */
package fc.learnbox.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PosterDetailsTest {
    /**
     * Runs after each test; favouriteRoundTrip opens three hosts in one test.
     */
    @After
    public void close() {
        AppHost.closeAll();
    }

    /**
     * The two texts btnFav switches between: FAV once the poster is saved, NOT_FAV otherwise.
     */
    static final String FAV = String.valueOf((char) 59517), NOT_FAV = String.valueOf((char) 59518);

    /** Starts the app and opens the details of a "Latest movies" tile. */
    static AppHost details(String title) {
        StandInServer.start();
        StandInServer.reset();
        AppHost host = AppHost.launch(films_act.class);
        host.runUntil("home rows", () -> host.texts().contains(title));
        open(host, title, details_act.class);
        return host;
    }

    /** The series "Palace of Winds", reached through the suggestions of the film "Istanbul Rain". */
    static AppHost series() {
        AppHost host = details("Istanbul Rain");
        // Opens the suggestions of the film currently shown.
        host.tap("lblPishnahadi");
        open(host, "Palace of Winds", details_act.class);
        return host;
    }

    /** Taps the shown text (or the tile that holds it) and waits for the screen it opens. */
    static void open(AppHost host, String text, Class<?> screen) {
        tap(host, text);
        host.runUntil(screen.getSimpleName(), () -> screen.isInstance(host.current()));
    }

    /** Waits for the shown text, then taps it (or the tile that holds it). */
    static void tap(AppHost host, String text) {
        // Waits first, since a tile's text may only appear after a server reply.
        host.runUntil(text, () -> find(host.current().getWindow().getDecorView(), text) != null);
        View v = find(host.current().getWindow().getDecorView(), text);
        // Tile labels have no click listener of their own, so their parent is tapped instead.
        host.tap(v.hasOnClickListeners() ? v : (View) v.getParent());
    }

    static View find(View v, String text) {
        // Matches any TextView, buttons included, whose text equals the given one exactly. The
        // walk is depth-first, parent before children.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null)
                return f;
        }
        return null;
    }

    static String text(AppHost host, String name) {
        return ((TextView) host.view(name)).getText().toString();
    }

    /** What the registration screens store, then the app's own subscription check. */
    static void register(AppHost host, boolean subscribed) throws Exception {
        if (subscribed)
            StandInServer.subscribe(7);
        mycode._writemapvalue(null, "data.dat", "registermobile", "true");
        // Starts the app's own subscription check for user 7, which writes IsRegister into
        // data.dat.
        starter._isregister(7);
        // Done once the app's answer matches the requested state and IsRegister has been written.
        // An exception while reading counts as not done yet.
        host.runUntil("subscription check", () -> {
            try {
                return mycode._isregister(null) == subscribed && mycode._readmapvalue(null, "data.dat", "IsRegister", "").length() > 0;
            } catch (Exception e) {
                return false;
            }
        });
    }

    static void back(AppHost host, Class<?> to) {
        host.current().onBackPressed();
        host.runUntil(to.getSimpleName(), () -> to.isInstance(host.current()));
    }

    @Test
    public void detailsShowThePosterAndTakeKeys() {
        AppHost host = details("Last Train to Tabriz");
        // The type label and the genre with its leading " / " are shown as separate texts.
        assertTrue(host.texts().containsAll(java.util.List.of("Last Train to Tabriz", "فیلم", " / Drama")));
        host.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT);
        host.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT);
        // Two presses of right move focus to lblDownload, and one press of left goes back to
        // btnPlay, its left-hand neighbour.
        assertTrue(host.view("lblDownload").isFocused());
        host.pressKey(KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(host.view("btnPlay").isFocused());
        host.tap("btnBack");
        host.runUntil("home", () -> host.showing(films_act.class));
        open(host, "Last Train to Tabriz", details_act.class);
        // The hardware back key returns home just as btnBack does.
        host.pressKey(KeyEvent.KEYCODE_BACK);
        host.runUntil("home", () -> host.showing(films_act.class));
    }

    @Test
    public void favouriteRoundTrip() {
        AppHost host = details("Cold Signal");
        assertEquals(NOT_FAV, text(host, "btnFav"));
        host.tap("btnFav");
        assertEquals(FAV, text(host, "btnFav"));
        // The favourite saved by the first host is still shown after details() resets the server
        // again, so the reset does not clear it.
        AppHost again = details("Cold Signal");
        assertEquals(FAV, text(again, "btnFav"));
        again.tap("btnFav");
        assertEquals(NOT_FAV, text(again, "btnFav"));
        assertEquals(NOT_FAV, text(details("Cold Signal"), "btnFav"));
    }

    @Test
    public void suggestionsOpenTheirDetails() {
        AppHost host = details("Istanbul Rain");
        host.tap("lblPishnahadi");
        StandInServer.fail("/films/movie/by/"); // the suggestion's own poster does not come
        tap(host, "Palace of Winds");
        // A failed poster request shows only the server-error toast and opens no dialog.
        host.runUntil("toast", () -> "مشکل در دریافت اطلاعات از سرور ... ".equals(AppHost.toast()));
        assertNull(AppHost.dialog());
        StandInServer.fail(null);
        // Once the failure is cleared, the same tile opens the series.
        open(host, "Palace of Winds", details_act.class);
        assertTrue(host.texts().containsAll(java.util.List.of("Palace of Winds", "سریال")));
    }

    @Test
    public void playTakesThePosterOnScreenAfterASuggestion() {
        AppHost host = series();
        back(host, pishnahadi_act.class);
        back(host, details_act.class);
        host.tap("btnPlay");
        open(host, "720p", fullscreen.class);
        // Play uses the poster now on screen, video 241 of "Istanbul Rain", and not the series
        // opened after it.
        assertTrue(fullscreen._videourl.endsWith("/media/video/241.mp4"));
        assertEquals("Istanbul Rain", fullscreen._videoname);
    }

    @Test
    public void commentsOfThePoster() {
        AppHost host = series();
        host.tap("lblComment");
        host.runUntil("comments", () -> host.texts().contains("Waiting for the next season!"));
        assertTrue(host.texts().containsAll(java.util.List.of("Leyla", "Season 3 is the best.", "2024-06-22")));
    }

    @Test
    public void filmPlaysInFullscreen() {
        AppHost host = details("Last Train to Tabriz");
        host.tap("btnPlay");
        open(host, "720p", fullscreen.class);
        assertTrue(fullscreen._videourl.endsWith("/media/video/41.mp4"));
        // lblEnterFullScreen appears once the player is ready.
        host.runUntil("player ready", () -> !host.views("lblEnterFullScreen").isEmpty());
        host.run(2500);
        // After 2.5 seconds of playing, the progress bar is gone.
        assertTrue(host.views("ProgressBar1").isEmpty());
        fullscreen.mostCurrent._player.Pause(); // the user pauses: nothing is loading
        host.run(2500);
        assertTrue(host.views("ProgressBar1").isEmpty());
        Window window = host.current().getWindow();
        // While the video plays, the window keeps the screen on.
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        SubtitleView sub = ((PlayerView) host.view("SimpleExoPlayerView1")).getSubtitleView();
        host.tap("Subtitle");
        // Each tap on Subtitle switches the subtitle text colour, first to 0 and then to opaque
        // white.
        assertEquals(0, sub.style.foregroundColor);
        host.tap("Subtitle");
        assertEquals(0xFFFFFFFF, sub.style.foregroundColor);
        host.tap("lblEnterFullScreen");
        host.runUntil("fullscreen_act ready", () -> host.showing(fullscreen_act.class) && host.views("ProgressBar1").isEmpty());
        // fullscreen_act receives the same video URL as fullscreen.
        assertEquals(fullscreen._videourl, fullscreen_act._videourl);
        assertEquals(0, window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // paused: may sleep
        back(host, fullscreen.class);
        // The same window sets keep-screen-on again after the return.
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void resumeIsOfferedAfterTenSeconds() {
        AppHost host = details("Last Train to Tabriz");
        host.tap("btnPlay");
        // The video is watched for 9 seconds and then 12. After 9, the next open offers no resume.
        // After 12, the third open must offer it, which places the threshold at 10 seconds.
        for (int watched : new int[] {9, 12}) {
            open(host, "720p", fullscreen.class);
            host.runUntil("player ready", () -> !host.views("lblEnterFullScreen").isEmpty());
            assertNull(AppHost.dialog());
            // idleFor moves the main looper's clock forward, so the watching time passes without a
            // real wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(watched));
            back(host, playlist_act.class);
        }
        open(host, "720p", fullscreen.class);
        host.runUntil("resume offer", () -> AppHost.dialog() != null);
        ((AlertDialog) AppHost.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(100);
        // Accepting the offer puts the player at 12000 ms or more, the point where the last
        // viewing stopped.
        assertTrue(fullscreen.mostCurrent._player.getPosition() >= 12000);
    }

    @Test
    public void gateSendsUnregisteredUsersToRegistration() {
        AppHost host = series();
        host.tap("btnPlay");
        // With no registration at all, both Play and Download lead to mobile registration.
        host.runUntil("registration", () -> host.showing(act_regmobile.class));
        back(host, details_act.class);
        host.tap("lblDownload");
        host.runUntil("registration", () -> host.showing(act_regmobile.class));
    }

    @Test
    public void gateSendsUnsubscribedUsersToProfile() throws Exception {
        AppHost host = series();
        register(host, false);
        host.tap("btnPlay");
        // Registered but unsubscribed users are sent to the profile instead.
        host.runUntil("profile", () -> host.showing(act_profile.class));
        back(host, details_act.class);
        host.tap("lblDownload");
        host.runUntil("profile", () -> host.showing(act_profile.class));
    }

    @Test
    public void subscribedUserPlaysAnEpisodeAndDownloadsIt() throws Exception {
        AppHost host = series();
        register(host, true);
        host.tap("btnPlay");
        // A series asks for a season, then an episode, then a quality. Season 2, episode 3 is
        // video 12923.
        open(host, "Season 2", listepisodes_act.class);
        open(host, "Episode 3", playlist_act.class);
        open(host, "720p", fullscreen.class);
        assertTrue(fullscreen._videourl.endsWith("/media/video/12923.mp4"));
        host.runUntil("player ready", () -> !host.views("lblEnterFullScreen").isEmpty());
        back(host, playlist_act.class);
        back(host, listepisodes_act.class);
        back(host, listfaslha_act.class);
        back(host, details_act.class);
        host.tap("lblDownload");
        open(host, "Season 1", listepisodes_act.class);
        open(host, "Episode 1", playlist_act.class);
        // For a download, choosing 720p keeps playlist_act open and hands out a view intent,
        // collected in host.opened.
        open(host, "720p", playlist_act.class);
        host.runUntil("hand-on", () -> !host.opened.isEmpty());
        Intent view = host.opened.get(0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://fc.learnbox.com.provider/shared/12911.mp4", view.getData().toString());
        // The intent must carry the read permission for its content URI.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // (left open: closing a descriptor needs java.io opened to Robolectric on Java 17)
        assertEquals(400, RuntimeEnvironment.getApplication().getContentResolver().openFileDescriptor(view.getData(), "r").getStatSize());
    }
}

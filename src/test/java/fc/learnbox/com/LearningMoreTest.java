/*
 * Each test starts with server(), which starts and resets StandInServer. It then reaches its
 * screen through open(), which opens the learning hub, taps a bottom-bar button and waits for a
 * given text. row() and text() read views of the current screen, and store() sets a flag in
 * data.dat in place of a finished registration step. The tests cover the music list and player,
 * book parts, phrases read aloud, the hide buttons, the language choice and the lock marks that
 * follow the registration flags.
 */
package fc.learnbox.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import standin.server.StandInServer;

// Music, books, phrases and the language choice. Each test starts where the user does: the learning
// hub's bottom bar, or its first visit.
@RunWith(RobolectricTestRunner.class)
public class LearningMoreTest {
    @After
    public void close() {
        AppHost.closeAll();
    }

    /**
     * Replaced on each open() call; the helpers below always act on the latest host.
     */
    AppHost host;

    @Before
    public void server() {
        StandInServer.start();
        StandInServer.reset();
    }

    /** The learning hub's bottom bar opens the screen, as the user does. */
    AppHost open(String barButton, String text) {
        // A new hub is opened on every call. lockedRowsFollowRegistration relies on this to see
        // the list rebuilt after a flag changes.
        host = AppHost.learning();
        host.tap(barButton);
        host.runUntil(text, () -> host.texts().contains(text));
        return host;
    }

    View row(int i) {
        // The i-th pnl_bk view of the current screen, in the order AppHost.views returns them.
        return host.views("pnl_bk").get(i);
    }

    static void store(String key) throws Exception {
        // Writes the value "true" under the key in data.dat, the way the registration screens
        // record a finished step.
        mycode._writemapvalue(null, "data.dat", key, "true");
    }

    String text(String name) {
        return ((TextView) host.view(name)).getText().toString();
    }

    @Test
    public void musicListOpensAnItem() {
        open("btnmusic", "Summer Holiday");
        // The second line of a music row combines a description with the track's length.
        assertTrue(host.texts().contains("Slow song for listening, 4:05"));
        host.tap(row(1));
        host.runUntil("player", () -> host.showing(act_playmusic.class));
        assertTrue(host.texts().contains("Rainy Day"));
    }

    @Test
    public void playerPlaysPausesAndSeeks() {
        open("btnmusic", "Morning Song").tap(row(0));
        // The timer must read between 00:01 and 00:09 of a 01:00 track, which shows playback
        // started and is moving.
        host.runUntil("position", () -> host.showing(act_playmusic.class) && host.views("lbl_time").size() > 0 && text("lbl_time").matches("00:0[1-9] / 01:00"));
        host.tap("btnpause");
        String paused = text("lbl_time");
        host.run(1500);
        // While paused, the timer reads the same after a second and a half.
        assertEquals(paused, text("lbl_time"));
        View bar = act_playmusic.mostCurrent._vseekbar1._fillpanel.getObject();
        // A touch at x = 5, half way down the seek bar's fill panel. On a 60 second track this
        // seeks to about 30 seconds, so the timer starts with 00:30.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() / 2f, 0));
        host.run(100);
        assertTrue(text("lbl_time"), text("lbl_time").startsWith("00:30"));
        host.tap("btnplay");
        // Once play resumes, the timer moves off 00:30.
        host.runUntil("playing on", () -> !text("lbl_time").startsWith("00:30"));
    }

    @Test
    public void bookPartsAndAPart() {
        open("btnbook", "Travel English").tap(row(1));
        host.runUntil("parts", () -> host.showing(act_part_book.class) && host.texts().contains("In the Taxi"));
        // The parts screen shows the name of the chosen book in lbl_select.
        assertEquals("Travel English", text("lbl_select"));
        host.tap(row(1));
        host.runUntil("part", () -> host.showing(act_showbook.class));
        assertEquals("In the Taxi", text("lbl_name"));
        // The part's body reaches the WebView as HTML through loadDataWithBaseURL.
        assertEquals("<p>Please take me to this address.</p>", shadowOf((WebView) host.view("webview1")).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void phrasesOfACategorySpeakEnglish() {
        open("btnconversation", "Shopping").tap(row(2));
        host.runUntil("phrases", () -> host.showing(act_showtrans1.class) && host.texts().contains("How much is this?"));
        host.tap(row(0));
        // The speech engine is initialised by hand, and the short run lets the pending phrase be
        // spoken.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        host.run(100);
        assertEquals("How much is this?", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void hideToggles() {
        open("btnconversation", "Greetings").tap(row(0));
        host.runUntil("phrases", () -> host.showing(act_showtrans1.class) && host.texts().contains("My name is Ali."));
        host.tap("btnfa");
        host.run(200);
        // btnfa replaces the Persian text of the second row with "???"; its English text is still
        // shown.
        assertEquals("???", ((TextView) host.views("lbl_fa").get(1)).getText().toString());
        assertTrue(host.texts().contains("My name is Ali."));
        host.tap("btnen");
        // Showing English hidden and Persian back swaps the two: the Persian sentence returns and
        // the English label reads "???".
        host.tap("btnfa");
        host.run(200);
        assertTrue(host.texts().contains("اسم من علی است."));
        assertEquals("???", ((TextView) host.views("lbl_en").get(1)).getText().toString());
    }

    @Test
    public void languageChoice() throws Exception {
        // The first visit to the learning hub asks for a language.
        host = AppHost.launch(films_act.class);
        host.runUntil("films home", () -> host.texts().contains("Latest movies"));
        host.tap("btnLearning");
        host.runUntil("languages", () -> host.showing(act_selectlanguage.class) && host.texts().contains("Spanish"));
        // The third language is not offered yet. Tapping it only shows a toast and leaves the
        // choice open.
        host.tap(row(2));
        assertEquals("Coming soon", AppHost.toast());
        host.tap(row(1));
        host.runUntil("hub", () -> host.showing(act_home.class));
        // Choosing the second row stores languageID "2" and languageLink "api/" before the hub
        // opens.
        assertEquals("2", mycode._readmapvalue(null, "data.dat", "languageID", ""));
        assertEquals("api/", mycode._readmapvalue(null, "data.dat", "languageLink", ""));
    }

    @Test
    public void lockedRowsFollowRegistration() throws Exception {
        open("btnmusic", "City Lights");
        // Row 3 of the music list carries a visible lock and row 2 does not.
        assertEquals(View.VISIBLE, row(3).findViewById(R.id.lbl_lock).getVisibility());
        assertTrue(row(2).findViewById(R.id.lbl_lock).getVisibility() != View.VISIBLE);
        host.tap(row(3));
        host.runUntil("registration", () -> host.showing(act_regmobile.class));
        host.current().finish();
        store("registermobile");
        host.runUntil("back", () -> host.showing(act_music.class));
        host.tap(row(3));
        // With the mobile registered but no subscription, the locked music row opens the profile.
        host.runUntil("profile", () -> host.showing(act_profile.class));
        // A locked phrases row in the same state opens the subscription plans instead.
        open("btnconversation", "Emergencies").tap(row(3));
        host.runUntil("plans", () -> host.showing(act_paylist.class));
        store("IsRegister");
        // Reopening the hub after IsRegister is set builds the list again, now without the lock on
        // row 3.
        open("btnmusic", "City Lights");
        assertTrue(row(3).findViewById(R.id.lbl_lock).getVisibility() != View.VISIBLE);
        host.tap(row(3));
        host.runUntil("player", () -> host.showing(act_playmusic.class));
    }
}

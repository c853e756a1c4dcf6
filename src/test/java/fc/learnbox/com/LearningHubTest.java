/*
 * Tests the learning hub: its category list with lock marks, the bottom bar between films, hub and
 * music, and the screens reached from a lesson (vocabulary cards, conversation audio and reading
 * text). hub() starts and resets StandInServer, opens the hub and waits for its categories.
 * lesson() goes on into the first category. open() taps a pnl_bk row and waits until the current
 * screen is of the given class. Lock tests write the registermobile and IsRegister flags straight
 * into data.dat to move a user through the registration steps.
 */
package fc.learnbox.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LearningHubTest {
    /**
     * Runs after each test so that no hub screen stays open for the next test.
     */
    @After
    public void close() {
        AppHost.closeAll();
    }

    private AppHost hub() {
        // Starts the server and clears what it recorded before the hub makes its first request.
        StandInServer.start();
        StandInServer.reset();
        AppHost host = AppHost.learning();
        host.runUntil("categories", () -> host.texts().contains("At work"));
        return host;
    }

    private AppHost lesson() {
        AppHost host = hub();
        // The first category row; its lesson list must show both given titles.
        host.tap(host.views("pnl_bk").get(0));
        host.runUntil("lesson lists", () -> host.showing(act_selectedcategory.class) && host.texts().containsAll(java.util.List.of("Meeting a friend", "A new friend")));
        return host;
    }

    private void open(AppHost host, int row, Class<?> screen) {
        // Rows are the pnl_bk views of the current screen, in the order AppHost.views returns
        // them.
        host.tap(host.views("pnl_bk").get(row));
        host.runUntil(screen.getSimpleName(), () -> screen.isInstance(host.current()));
    }

    @Test
    public void hubListsCategoriesAndBarMoves() {
        AppHost host = hub();
        assertTrue(host.texts().containsAll(java.util.List.of("Greetings", "Level 1", "Shopping", "Level 3")));
        // Three of the categories carry a lock label.
        assertEquals(3, host.views("lbl_lock").size());
        host.tap("btnfilm");
        host.runUntil("films", () -> host.showing(films_act.class));
        host.tap("btnLearning");
        host.runUntil("hub", () -> host.showing(act_home.class) && host.texts().contains("At work"));
        host.tap("btnmusic");
        host.runUntil("music", () -> host.showing(act_music.class));
    }

    @Test
    public void lockedCategoryNeedsMobileThenSubscription() throws Exception {
        AppHost host = hub();
        // Category row 3 is locked. With neither flag in data.dat, it sends the user to mobile
        // registration.
        open(host, 3, act_regmobile.class);
        host.current().finish();
        mycode._writemapvalue(null, "data.dat", "registermobile", "true");
        host.runUntil("hub", () -> host.showing(act_home.class));
        // With only registermobile set, the same row asks for a subscription plan instead.
        open(host, 3, act_paylist.class);
        host.current().finish();
        mycode._writemapvalue(null, "data.dat", "IsRegister", "true");
        host.runUntil("hub", () -> host.showing(act_home.class));
        // With both flags set, the category opens and its lessons load.
        open(host, 3, act_selectedcategory.class);
        host.runUntil("lesson 4", () -> host.texts().contains("Breakfast"));
        assertTrue(host.texts().contains("At the restaurant"));
    }

    @Test
    public void lessonShowsVocabularyConversationsAndReadings() {
        AppHost host = lesson();
        // The vocabulary button's label carries the word count, 4, which matches the four card
        // images checked in vocabularyCardsSpeakHideAndSwitch.
        host.runUntil("vocabulary", () -> host.texts().contains("لغات (4)"));
        assertTrue(host.texts().containsAll(java.util.List.of("Greetings", "Meeting a friend", "Saying goodbye", "My name is Tom")));
    }

    @Test
    public void theLastOfManyConversationsCanBeReachedAndOpened() {
        AppHost host = hub();
        open(host, 1, act_selectedcategory.class);
        // Waits until the category shows six pnl_bk rows, including "Passport control".
        host.runUntil("four conversations", () -> host.texts().contains("Passport control") && host.views("pnl_bk").size() == 6);
        View last = host.views("pnl_bk").get(3);
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        Rect shown = new Rect();
        // After asking for the fourth row to be brought on screen, its visible rectangle must be
        // as tall as the row, so none of it is clipped.
        assertTrue(last.getGlobalVisibleRect(shown) && shown.height() == last.getHeight());
        open(host, 3, act_conversation.class);
        assertTrue(host.texts().contains("Passport control"));
    }

    @Test
    public void vocabularyCardsSpeakHideAndSwitch() {
        AppHost host = lesson();
        host.tap("btnvocabulary");
        host.runUntil("cards", () -> host.showing(act_vocabulary.class) && host.texts().contains("hello"));
        assertTrue(host.texts().contains("سلام"));
        assertEquals(4, host.views("imageview1").size());
        host.tap(host.views("pnl_bk").get(0));
        // The shadow engine never initialises by itself. Calling onInit with SUCCESS lets the
        // speech for the tapped card go out, and the card's English word is what was spoken.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("hello", tts.getLastSpokenText());
        host.tap("btnfarsi");
        // btnfarsi hides the Persian words and btnpicture hides the card images; the English words
        // stay.
        host.tap("btnpicture");
        host.run(200);
        assertFalse(host.texts().contains("سلام"));
        assertTrue(host.texts().contains("hello"));
        assertEquals(0, host.views("imageview1").size());
        // btnlatin hides the English words as well.
        host.tap("btnlatin");
        host.run(200);
        assertFalse(host.texts().contains("hello"));
        host.tap("btnlfshow");
        host.runUntil("list", () -> host.showing(act_vocabulary2.class) && host.views("pnl_bk").size() == 4);
        // The list view opened by btnlfshow keeps the English words hidden.
        assertFalse(host.texts().contains("hello"));
        host.tap("btnlatin");
        host.tap("btnfarsi");
        host.run(200);
        // Tapping both buttons again shows both languages in the list.
        assertTrue(host.texts().containsAll(java.util.List.of("hello", "سلام")));
    }

    @Test
    public void conversationShowsTextAndPlaysVoice() {
        AppHost host = lesson();
        open(host, 0, act_conversation.class);
        assertTrue(host.texts().containsAll(java.util.List.of("Meeting a friend", "A: Hello! How are you?\nB: I'm fine, thanks. And you?")));
        // The conversation's voice starts by itself on starter._mediaplayer, and btnplay then
        // stops it.
        host.runUntil("playing", () -> starter._mediaplayer.IsPlaying());
        host.tap("btnplay");
        assertFalse(starter._mediaplayer.IsPlaying());
    }

    @Test
    public void readingShowsTextAndHidesPersian() {
        AppHost host = lesson();
        open(host, 2, act_reading.class);
        assertTrue(host.texts().contains("My name is Tom"));
        WebView web = (WebView) host.view("webview1");
        // The reading text reaches the WebView through loadDataWithBaseURL; the first load holds
        // both paragraphs.
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertEquals("<p>Hello! My name is Tom. I am from London. I am a student.</p><p>سلام! اسم من تام است.</p>", html);
        host.tap("btn_hidefa");
        // Hiding Persian removes the letters but keeps spaces and punctuation. "سلام! اسم من تام
        // است." becomes "!", four spaces and ".", while the English paragraph is unchanged.
        assertEquals("<p>Hello! My name is Tom. I am from London. I am a student.</p><p>!    .</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        host.tap("btn_hidefa");
        // A second tap brings back exactly the first HTML.
        assertEquals(html, shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}

/*
 * Drives the films side of the app under Robolectric through AppHost and checks two things: what
 * the screens show, and which request paths StandInServer recorded. Every test begins with home(),
 * which resets the server, launches main and waits for the filled home rows. menu() opens a
 * side-menu entry by its numeric tag. grid(), tile() and find() walk the current window's view
 * tree, and scrollToEnd() makes the poster grid ask for its next page. Several assertions read
 * static fields of the screens, such as gridlist_act._listtype, _pagenumber and _endreached, so
 * they only hold while that screen is the one that last set them.
 */
package fc.learnbox.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Runs after each test so that hosts opened by one test are not reused by the next.
     */
    @After
    public void close() {
        AppHost.closeAll();
    }

    /**
     * Set by home() and shared by the helpers below, which all act on this host's current screen.
     */
    AppHost host;

    @Test
    public void menuEntriesOpenTheirScreens() {
        home();
        host.tap("btnMenu");
        // The "Made with" text only appears once the side menu is open, so it shows the tap on
        // btnMenu took effect.
        assertTrue(host.texts().stream().anyMatch(t -> t.startsWith("Made with")));
        // The panel is reached through films_act.mostCurrent, so this lookup needs the home screen
        // to be the current films_act.
        ViewGroup menu = (ViewGroup) films_act.mostCurrent._menucls._pnl_bk.getObject();
        for (int i = 0; i < menu.getChildCount(); i++) {
            Object tag = menu.getChildAt(i).getTag();
            // Children whose tag is not a String are not menu entries and are skipped.
            if (!(tag instanceof String))
                continue;
            int t = Integer.parseInt((String) tag);
            menu(t);
            if (t == 20 || t == 21) {
                assertTrue(host.opened.remove(0).getDataString().startsWith("tg://resolve"));
                continue;
            }
            // Maps each tag to the screen it must open. Any tag not named here, for example 2 or
            // 25, is expected to open gridlist_act.
            Class<?> want = t == 0 ? search_act.class : t == 5 ? act_regmobile.class : t == 6 ? favitems_act.class
                    : t == 22 ? act_selectlanguage.class : t == 19 ? collections_act.class : t == 17 ? players_act.class
                    : t == 18 ? zaners_act.class : gridlist_act.class;
            host.runUntil("screen of entry " + t, () -> want.isInstance(host.current()));
            // Gives the new screen half a second to get its first server reply before it is
            // closed.
            host.run(500); // its first reply
            if (want == gridlist_act.class)
                assertEquals(t, gridlist_act._listtype);
            // Waiting for the return to films_act matters because the next menu(t) reads the home
            // screen's menu panel.
            host.current().finish();
            host.runUntil("back", () -> host.showing(films_act.class));
        }
    }

    @Test
    public void moreOpensTheRowsListAndPages() {
        home();
        host.tap(host.views("lblMore").get(2)); // the actor row, the genre row, then "Latest movies"
        // A full first page holds at least 10 posters.
        host.runUntil("first page", () -> host.showing(gridlist_act.class) && grid().getCount() >= 10);
        assertTrue(host.texts().contains("آخرین فیلم و سریال های اضافه شده"));
        // Scrolls to the end again and again until all 28 posters are in the grid, which is only
        // possible once every page has been requested.
        host.runUntil("every page", () -> {
            scrollToEnd();
            return grid().getCount() == 28;
        });
        // Page numbers sit after "created" and count from 0, as the /created/0// request in
        // filterCombosPickTheRequest shows, so this is the third page of the list.
        assertTrue(StandInServer.requests().contains("/films/movie/by/filtres/0/created/2//"));
    }

    @Test
    public void aShortPageIsTheLast() {
        home();
        menu(2);
        // Entry 2 yields only 9 series, fewer than the full pages of 10 or more seen in the other
        // lists.
        host.runUntil("updated series", () -> host.showing(gridlist_act.class) && grid().getCount() == 9);
        scrollToEnd();
        host.run(500);
        // A short first page marks the end of the list. The grid sets _endreached, and scrolling
        // does not request page 1, whose path is checked below.
        assertTrue(gridlist_act._endreached);
        assertFalse(StandInServer.requests().contains("/films/poster/by/filtres/31/0/created/1//"));
    }

    @Test
    public void aCoveredGridKeepsItsPostersWhenLaidOut() {
        home();
        menu(2);
        host.runUntil("updated series", () -> host.showing(gridlist_act.class) && grid().getCount() == 9);
        // Kept so the grid that is covered by the details screen can be laid out directly while it
        // is paused.
        GridView covered = grid();
        // The poster titles as shown before the grid is covered; they must be the same once the
        // grid is visible again.
        java.util.List<String> posters = host.texts();
        host.tap(host.views("Panel1").get(0));
        host.runUntil("details", () -> host.showing(details_act.class));
        covered.requestLayout(); // a layout after the grid's pause
        host.run(200);
        host.current().onBackPressed();
        host.runUntil("back", () -> host.showing(gridlist_act.class));
        assertEquals(posters, host.texts());
    }

    @Test
    public void filterCombosPickTheRequest() {
        home();
        menu(25);
        host.runUntil("films", () -> host.showing(gridlist_act.class) && grid().getCount() >= 10);
        host.tap("lbl_filter");
        assertTrue(gridlist_act.mostCurrent._pnlfilter.getVisible());
        // Finds where genre id 38 sits in api._zaners. The loop expects a genre with that id to
        // exist.
        int indian = 0;
        while (((public_mdl._zaner_) api._zaners.Get(indian)).id != 38)
            indian++;
        gridlist_act.mostCurrent._cmbtype._setselectedindex(2);
        // The genre combo's items are offset by one from api._zaners, so the genre at list index i
        // is item i + 1.
        gridlist_act.mostCurrent._cmbgener._setselectedindex(indian + 1);
        host.tap("btnfilterok");
        // Together, the type and genre choices must bring a grid of 5 posters and the request path
        // checked below, which carries genre 38 and rating.
        host.runUntil("indian films by rating", () -> grid().getCount() == 5);
        assertTrue(StandInServer.requests().contains("/films/movie/by/filtres/38/rating/0/SECURE_KEY_PLACEHOLDER/"));
        // Only the type combo goes back to its first item. Applying the filter again must bring
        // back the full list of 28 posters.
        gridlist_act.mostCurrent._cmbtype._setselectedindex(0);
        host.tap("lbl_filter");
        host.tap("btnfilterok");
        host.runUntil("all films, every page", () -> {
            scrollToEnd();
            return grid().getCount() == 28;
        });
        // The unfiltered path must have been requested after the filtered one, so the grid
        // reloaded instead of keeping the earlier pages.
        assertTrue(StandInServer.requests().lastIndexOf("/films/movie/by/filtres/0/created/0//")
                > StandInServer.requests().indexOf("/films/movie/by/filtres/38/rating/0/SECURE_KEY_PLACEHOLDER/"));
    }

    @Test
    public void aFailedPageShowsAToastAndIsAskedAgain() {
        home();
        host.tap(host.views("lblMore").get(2));
        // Two full pages, 20 posters, are in before the next page is made to fail.
        host.runUntil("two pages", () -> host.showing(gridlist_act.class) && grid().getCount() == 20);
        StandInServer.fail("/films/movie/by/filtres/0/created/2/"); // no answer for page 2
        scrollToEnd();
        host.runUntil("toast", () -> "مشکل در دریافت اطلاعات از سرور ... ".equals(AppHost.toast()));
        // After the failed page, _pagenumber stays at 1, so the next scroll asks for the same page
        // again.
        assertEquals(1, gridlist_act._pagenumber);
        StandInServer.fail(null);
        // Clears the earlier toast, so the wait below only succeeds on a toast from the second
        // failure.
        org.robolectric.shadows.ShadowToast.reset();
        // Kept to restore the base URL once the unusable reply has been tried.
        String base = api._baseurl;
        api._baseurl = "http://127.0.0.1:8089/update.html?"; // a reply that is no list of posters
        scrollToEnd();
        // A reply that cannot be read as posters must be handled like a failed request: same
        // toast, same page number.
        host.runUntil("toast", () -> "مشکل در دریافت اطلاعات از سرور ... ".equals(AppHost.toast()));
        assertEquals(1, gridlist_act._pagenumber);
        api._baseurl = base;
        scrollToEnd();
        // With the real base URL back, the retried page arrives and completes the list at 28.
        host.runUntil("page 2 again", () -> grid().getCount() == 28);
    }

    @Test
    public void aGenreOpensItsGrid() {
        home();
        menu(18);
        host.runUntil("genres", () -> host.showing(zaners_act.class) && host.texts().contains("Korean"));
        host.tap(tile("Korean"));
        host.runUntil("korean series", () -> host.showing(gridlist_act.class) && grid().getCount() > 0);
        // A grid opened from a genre reports list type 20 and asks for genre 36's posters with the
        // /0/created/0// path.
        assertEquals(20, gridlist_act._listtype);
        assertTrue(host.texts().contains("Korean"));
        assertTrue(StandInServer.requests().contains("/films/poster/by/filtres/36/0/created/0//"));
    }

    @Test
    public void anActorOpensTheirSearch() {
        home();
        menu(17);
        // The actors screen shows 12 actors in its grid.
        host.runUntil("all actors", () -> host.showing(players_act.class) && grid().getCount() == 12);
        host.tap(tile("Sara Nolan"));
        host.runUntil("her posters", () -> host.showing(search_act.class) && host.texts().contains("The Silent River"));
        // Tapping an actor opens search_act with the actor's name already typed in and its results
        // shown.
        assertEquals("Sara Nolan", ((EditText) host.view("txtSearch")).getText().toString());
    }

    @Test
    public void aCollectionOpensItsSearch() {
        home();
        menu(19);
        host.runUntil("collections", () -> host.showing(collections_act.class) && host.texts().contains("Legends of the East"));
        host.tap(tile("Space Saga"));
        host.runUntil("its posters", () -> host.showing(search_act.class) && grid().getCount() > 0);
        // The collection title is sent as the search term, with its space encoded as '+'. last()
        // drops /media/ paths, so the search is the final request.
        assertEquals("/films/search/Space+Saga//", last());
    }

    @Test
    public void searchFindsTypedTextAndOpensDetails() {
        home();
        menu(0);
        host.runUntil("search", () -> host.showing(search_act.class));
        ((EditText) host.view("txtSearch")).setText("silent river");
        host.tap("btnSearch");
        host.runUntil("result", () -> host.texts().contains("The Silent River"));
        host.tap(tile("The Silent River"));
        host.runUntil("details", () -> host.showing(details_act.class));
        // The tapped result is the poster with id 1, read from details_act's static field.
        assertEquals(1, details_act._poster.id);
    }

    @Test
    public void favouritesShowSavedPosters() throws Exception {
        home();
        api._posters_ p = new api._posters_();
        p.Initialize();
        p.id = 7;
        p.title = "Saved One";
        // The poster is saved through api._addposter before the favourites entry is opened, so the
        // favourites screen can list it.
        api._addposter(films_act.processBA, p);
        menu(6);
        host.runUntil("favourites", () -> host.showing(favitems_act.class) && host.texts().contains("Saved One"));
        host.tap(tile("Saved One"));
        host.runUntil("details", () -> host.showing(details_act.class));
        assertEquals(7, details_act._poster.id);
    }

    void home() {
        // Resetting before the launch means StandInServer.requests() holds only this test's
        // requests.
        StandInServer.reset();
        host = AppHost.launch(main.class);
        // Waits for both texts, so the home rows are filled before a test taps into them.
        host.runUntil("home", () -> host.showing(films_act.class) && host.texts().contains("Latest movies") && host.texts().contains("Drama"));
    }

    /**
     * Opens the menu and taps every child whose tag equals the tag's decimal string. If no child
     * matches, nothing is tapped and the test's next wait times out.
     */
    void menu(int tag) {
        host.tap("btnMenu");
        ViewGroup menu = (ViewGroup) films_act.mostCurrent._menucls._pnl_bk.getObject();
        for (int i = 0; i < menu.getChildCount(); i++)
            if (String.valueOf(tag).equals(menu.getChildAt(i).getTag()))
                host.tap(menu.getChildAt(i));
    }

    GridView grid() {
        // Returns the first GridView in a depth-first walk of the current window, or null if there
        // is none.
        return find(host.current().getWindow().getDecorView(), GridView.class, null);
    }

    void scrollToEnd() {
        // Jumping to the top first means the jump to the last item is a real change on every call,
        // even when the grid already sits at its end.
        grid().setSelection(0);
        host.run(100);
        grid().setSelection(grid().getCount() - 1);
        host.run(200);
    }

    View tile(String title) {
        // The parent of the TextView whose text is exactly the title. If no such text is shown,
        // find returns null and this throws.
        return (View) find(host.current().getWindow().getDecorView(), TextView.class, title).getParent();
    }

    String last() {
        java.util.List<String> r = StandInServer.requests();
        // Drops /media/ paths, so only page and search requests remain. r.get then throws if
        // nothing is left.
        r.removeIf(x -> x.startsWith("/media/"));
        return r.get(r.size() - 1);
    }

    /**
     * Depth-first, parent before children, returning the first view of type c. A null text matches
     * any such view. With a text, the cast to TextView means c must be TextView or one of its
     * subclasses.
     */
    static <T extends View> T find(View v, Class<T> c, String text) {
        if (c.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString())))
            return c.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), c, text);
                if (t != null)
                    return t;
            }
        return null;
    }
}

/*
 * Drives the account flows end to end against StandInServer: registering by mobile number and
 * code, a wrong code, the profile with and without a subscription, a subscription that ends
 * between starts, and the payment page. Each step taps views through AppHost and waits with
 * runUntil until a screen or a stored value appears. The stored state is then read back from
 * data.dat, setting.dat and public_mdl._currentuser. Every test begins from a server reset and a
 * new films_act process.
 */
package fc.learnbox.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The one number every test registers. codeFor derives the right confirmation code from it.
     */
    static final String MOBILE = "09120000001";
    AppHost host;

    @Before
    public void start() {
        // reset clears the server's users and subscriptions, so no test sees another's
        // registration.
        StandInServer.start();
        StandInServer.reset();
        host = AppHost.launch(films_act.class);
        host.runUntil("films_act", () -> host.showing(films_act.class));
    }

    /**
     * An empty string means the key is absent from data.dat. The checked exception is rethrown
     * unchecked so that lambdas can call this.
     */
    static String data(String key) {
        try {
            return mycode._readmapvalue(null, "data.dat", key, "");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // the menu's profile entry, a row locked by registermobile
    void openProfileEntry() {
        // views collects only visible views, so an empty result means the menu is closed and is
        // opened first.
        if (host.views("Label3").isEmpty())
            host.tap("btnMenu");
        host.tap("Label3");
    }

    void sendMobileAndCode(boolean right) {
        openProfileEntry();
        host.runUntil("registration", () -> host.showing(act_regmobile.class));
        ((EditText) host.view("txtMobile")).setText(MOBILE);
        host.tap("btnSend");
        host.runUntil("code screen", () -> host.showing(act_regcode.class));
        ((EditText) host.view("txtCode")).setText(right ? StandInServer.codeFor(MOBILE) : "0");
        host.tap("btnOk");
    }

    void register() {
        sendMobileAndCode(true);
        host.runUntil("registered", () -> host.showing(films_act.class));
        // IsRegister is written after the home screen returns, so a non-empty value shows that the
        // subscription check has finished.
        host.runUntil("IsRegister", () -> !data("IsRegister").isEmpty());
    }

    void openProfile() {
        openProfileEntry();
        // The profile is only ready once lblDays has text; its screen opens before that label is
        // filled.
        host.runUntil("profile", () -> host.showing(act_profile.class) && ((TextView) host.view("lblDays")).length() > 0);
    }

    @Test
    public void unregisteredUserRegistersWithTheRightCode() throws Exception {
        register();
        assertEquals("true", data("registermobile"));
        assertEquals(MOBILE, data("mobile"));
        assertEquals(MOBILE, public_mdl._readcachevalue(null, "setting.dat", "mobile", ""));
        assertEquals(MOBILE, public_mdl._currentuser.mobile);
        assertFalse(public_mdl._currentuser.id.isEmpty());
        // A registered user without a subscription is stored as "false", not left empty.
        assertEquals("false", data("IsRegister"));
    }

    @Test
    public void wrongCodeSaysSo() {
        sendMobileAndCode(false);
        host.runUntil("toast", () -> "کد وارد شده اشتباه است".equals(AppHost.toast()));
        assertTrue(host.showing(act_regcode.class));
        // A rejected code leaves registermobile unwritten, so it reads as the empty default.
        assertEquals("", data("registermobile"));
    }

    @Test
    public void registeredUnsubscribedUserGetsTheProfile() {
        register();
        openProfile();
        assertTrue(host.texts().containsAll(java.util.List.of(MOBILE, "بدون اشتراک", "0 روز")));
    }

    @Test
    public void subscribedUserSeesSubscriptionAndPayment() throws Exception {
        register();
        // The server keys subscriptions by a numeric user id, so the stored id must parse as an
        // int.
        StandInServer.subscribe(Integer.parseInt(public_mdl._currentuser.id));
        host = AppHost.launch(films_act.class); // a new process: the profile checks the stored user
        host.runUntil("films_act", () -> host.showing(films_act.class));
        openProfile();
        assertTrue(host.texts().containsAll(java.util.List.of("اشتراک فعال", "30 روز")));
        // The profile's check against the server turns IsRegister to "true".
        host.runUntil("IsRegister true", () -> data("IsRegister").equals("true"));
        assertTrue(mycode._isregister(null));
        host.tap("btnPayments");
        host.runUntil("payment row", () -> host.texts().contains("موفق"));
        // The expected price keeps the trailing space the app shows.
        assertTrue(host.texts().contains("150,000 تومان "));
    }

    @Test
    public void anEndedSubscriptionLocksLessonsAgainAtTheNextStart() throws Exception {
        register();
        StandInServer.subscribe(Integer.parseInt(public_mdl._currentuser.id));
        openProfile();
        host.runUntil("IsRegister true", () -> data("IsRegister").equals("true"));
        // The stored IsRegister is still "true" here; the next start has to correct it.
        StandInServer.reset(); // the server forgets the subscription
        host = AppHost.launch(main.class);
        // The flag must fall back to "false" during start-up, before any screen asks for it.
        host.runUntil("films home", () -> host.showing(films_act.class) && data("IsRegister").equals("false"));
        host.toLearning().runUntil("every category", () -> host.texts().contains("At work"));
        // The fourth category panel (index 3) opens the plans page here because lessons are locked
        // again.
        host.tap(host.views("pnl_bk").get(3));
        host.runUntil("plans", () -> host.showing(act_paylist.class));
    }

    @Test
    public void paymentPageLeavesTheUserUnsubscribed() {
        register();
        openProfile();
        host.tap("btnPayList");
        // Three pnl_bk panels mean the plan list has loaded.
        host.runUntil("plans", () -> host.views("pnl_bk").size() == 3);
        assertTrue(host.texts().containsAll(java.util.List.of("150,000 تومان ", "120,000 تومان ")));
        // view takes the first visible lbltitle, whose plan the asserted URL shows is the 120,000
        // one. Its intent names no app activity, so AppHost keeps it in opened.
        host.tap("lbltitle");
        String url = host.opened.get(0).getDataString();
        assertTrue(url, url.startsWith("http://127.0.0.1:8089/paymoviebox/pay/zarin_request.php?Amount=120000&mobile=" + MOBILE + "&factorNumber="));
        // Finishing the plans page without paying must return to the profile and leave it
        // unsubscribed, still so after a further second of running.
        host.current().finish();
        host.runUntil("profile again", () -> host.showing(act_profile.class));
        host.run(1000);
        assertTrue(host.texts().contains("بدون اشتراک"));
        assertEquals("false", data("IsRegister"));
    }
}

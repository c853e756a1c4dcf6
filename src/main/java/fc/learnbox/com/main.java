/*
 * Starts the app and hands over at once to films_act. onCreate installs an empty BALayout and
 * posts WaitForLayout, which polls every 5 ms until the layout has a width. afterFirstLayout then
 * builds the activity BA, runs the process globals of the listed modules once, and raises globals,
 * activity_create and activity_resume on processBA by name. processBA, mostCurrent and the flags
 * are static, so they outlive each instance, and every callback checks mostCurrent to drop work
 * meant for an instance that was paused or replaced. _activity_create reads the stored user id,
 * re-checks a stored user, opens films_act and finishes.
 */
package fc.learnbox.com;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * The launcher: it shows the loading layout, lets the process globals run, starts films_act and
 * finishes.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. A callback whose instance differs from
	 * it returns without raising events.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Static, so activity_create gets true only for the first instance created in this process and
	 * false for every later one.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is built once per process. Later instances reuse it and only get a new layout
		// and activity BA.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "fc.learnbox.com", "fc.learnbox.com.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        processBA.setActivityPaused(true);
        // Android accepts window features only before content is set, so this must stay ahead of
        // setContentView.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the helper returns false the poll is not posted here; wl is handed to the helper as
        // an argument instead.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the first layout pass has not happened yet, so the poll repeats
			// in 5 ms until sizes are known.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "fc.learnbox.com", "fc.learnbox.com.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals run before the globals and activity_create events, so their handlers
        // find the module statics already set.
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If this instance stopped being mostCurrent during activity_create, no resume is raised
		// for it here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so no pause is raised for an activity
        // that never got its create event.
        if (_activity == null || this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // activityBA is still null before the first layout, and afterFirstLayout raises
        // activity_resume itself, so this avoids a second resume at start.
        if (activityBA != null)
        	BA.handler.post(() -> {
        		if (mostCurrent != this)
        			return;
        		processBA.setActivityPaused(false);
        		processBA.raiseEvent(_activity, "activity_resume");
        	});
	}
    private static boolean processGlobalsRun = false;
/**
 * Runs every module's process globals once per process, then points the prefixes that no module
 * fills at the server setting.
 */
public static void initializeProcessGlobals() {
    // The flag is static and is set before the calls. Whichever activity reaches this first runs
    // them, and every later call returns here.
    if (processGlobalsRun)
        return;
    processGlobalsRun = true;
    try {
b4a.example.dateutils._process_globals();
main._process_globals();
act_books._process_globals();
act_conversation._process_globals();
act_home._process_globals();
search_act._process_globals();
act_listpardakhtha._process_globals();
act_music._process_globals();
act_part_book._process_globals();
act_paylist._process_globals();
act_playmusic._process_globals();
act_profile._process_globals();
act_reading._process_globals();
act_regcode._process_globals();
act_regmobile._process_globals();
act_selectedcategory._process_globals();
act_selectlanguage._process_globals();
act_showbook._process_globals();
act_showtrans._process_globals();
act_showtrans1._process_globals();
act_vocabulary._process_globals();
act_vocabulary2._process_globals();
api._process_globals();
collections_act._process_globals();
comments_act._process_globals();
details_act._process_globals();
favitems_act._process_globals();
films_act._process_globals();
fullscreen._process_globals();
fullscreen_act._process_globals();
gridlist_act._process_globals();
listepisodes_act._process_globals();
listfaslha_act._process_globals();
mycode._process_globals();
pishnahadi_act._process_globals();
players_act._process_globals();
playlist_act._process_globals();
public_mdl._process_globals();
starter._process_globals();
startup_act._process_globals();
zaners_act._process_globals();
dbutils._process_globals();
httputils2service._process_globals();
xuiviewsutils._process_globals();
    } catch (Exception e) {
        // Checked exceptions from the module initialisers are rethrown unchecked, which ends the
        // start-up.
        throw new RuntimeException(e);
    }
    String server = BA.applicationContext.getString(R.string.server);
    api._mediaurl = server;
    mycode._pendingurl = server;
    mycode._authtoken = server;
}
/**
 * The strings that the code hides are not decoded here: the given bytes are returned as text.
 */
public static String decodeString(byte[] data, int key) {
    return new String(data, java.nio.charset.StandardCharsets.UTF_8);
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// A loading indicator shows while the process starts; the movies home screen is the root.
mostCurrent._activity.LoadLayout("Layout",mostCurrent.activityBA);
// The stored user's subscription is checked again at every start, as the profile does.
public_mdl._currentuser.id = mycode._readmapvalue(mostCurrent.activityBA,"data.dat","userid","0");
// "0" is the default passed to _readmapvalue, so only a stored id leads to the registration check.
if ((public_mdl._currentuser.id).equals("0")==Common.False) { 
starter._isregister(public_mdl._is_int(mostCurrent.activityBA,public_mdl._currentuser.id));
 };
// Finishing right after starting films_act keeps this launcher out of the back stack, so Back does
// not return to the loading screen.
Common.StartActivity(processBA,films_act.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
}

/*
 * Plays one video URL full screen. The caller sets _videourl, and activity_create loads the
 * layout, prepares an ExoPlayer source from the URL, attaches the player to the layout's player
 * view and starts playback. The player raises events with the prefix "player": the ready event
 * hides the progress bar, and the error event shows the message as a toast. Pausing the activity
 * pauses playback, and resuming does not restart it.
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
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;

import java.lang.ref.WeakReference;

/**
 * Activity shell for this screen: lifecycle calls are forwarded to processBA as named events, and
 * the static _-prefixed methods handle them.
 */
public class fullscreen_act extends Activity implements B4AActivity{
	public static fullscreen_act mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;
    public SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
    public ProgressBarWrapper _progressbar1 = null;
    /**
     * Made anew in globals for every instance.
     */
    public SimpleExoPlayerWrapper _player = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is built once per process, by the first instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "fc.learnbox.com", "fc.learnbox.com.fullscreen_act");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        processBA.setActivityPaused(true);
        // Window features must be requested before setContentView.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// The poll waits in 5 ms steps until the layout has a nonzero width.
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
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "fc.learnbox.com", "fc.learnbox.com.fullscreen_act");
        // The reference is weak, so the process BA does not keep the activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create can change mostCurrent.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return fullscreen_act.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending polls and resume posts for this instance.
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // Before the first layout, activityBA is null, and afterFirstLayout sends the resume
        // instead.
        if (activityBA != null)
        	BA.handler.post(() -> {
        		if (mostCurrent != this)
        			return;
        		processBA.setActivityPaused(false);
        		processBA.raiseEvent(_activity, "activity_resume");
        	});
	}
/**
 * The caller sets this before the activity starts; it is read once, in activity_create.
 */
public static String _videourl = "";
public static String _videoname = "";
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._player = new SimpleExoPlayerWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout supplies _simpleexoplayerview1 and _progressbar1, which setPlayer and player_ready
// need.
mostCurrent._activity.LoadLayout("mainpage",mostCurrent.activityBA);
// The "player" prefix routes the player's events to _player_ready and _player_error.
mostCurrent._player.Initialize(processBA,"player");
mostCurrent._player.Prepare(mostCurrent._player.CreateUriSource(_videourl));
mostCurrent._simpleexoplayerview1.setPlayer(mostCurrent._player);
// Play asks for playback now; player_ready fires later, once the source can play.
mostCurrent._player.Play();
return "";
}
public static String  _player_ready() throws Exception{
// The bar stays visible until the first ready event.
mostCurrent._progressbar1.setVisible(Common.False);
return "";
}
public static String  _player_error(String _message) throws Exception{
Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_message),Common.True);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// _activity_resume has no matching Play, so the video stays paused when the user returns.
mostCurrent._player.Pause();
return "";
}
}

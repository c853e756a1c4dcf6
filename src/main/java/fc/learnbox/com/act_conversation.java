/*
 * Plays one conversation. activity_create shows the title and text of the static _conversation and
 * loads its voice into the shared starter media player, which then sends its mp_ events here. The
 * play button toggles between pause and play and updates its label each time, and finishing the
 * screen stops playback. The lifecycle methods follow the same pattern as the other screens: one
 * process BA, a per-instance BA after the first layout, and events raised by name to the static
 * handlers.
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
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * Activity shell for this screen: lifecycle calls are forwarded to processBA as named events, and
 * the static _-prefixed methods handle them.
 */
public class act_conversation extends Activity implements B4AActivity{
	/**
	 * The foreground instance, cleared in onPause; static handlers such as _btnplay_click reach
	 * the labels and button through it.
	 */
	public static act_conversation mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Passed as firsttime to the first activity_create in the process, then false.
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
		// Built once per process and reused by every later instance of this screen.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "fc.learnbox.com", "fc.learnbox.com.act_conversation");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Re-posts itself every 5 ms until the layout has a width, then runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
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
		activityBA = new BA(this, layout, processBA, "fc.learnbox.com", "fc.learnbox.com.act_conversation");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        // The globals event always runs before activity_create on each new instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, this one is neither unpaused
		// nor resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return act_conversation.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped until activity_create has run or while another instance is current;
        // isFinishing() is passed as userclosed.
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
        // The first resume comes from afterFirstLayout, so a resume is posted here only once
        // activityBA exists.
        if (activityBA != null)
        	BA.handler.post(() -> {
        		if (mostCurrent != this)
        			return;
        		processBA.setActivityPaused(false);
        		processBA.raiseEvent(_activity, "activity_resume");
        	});
	}
/**
 * Must be set before this screen starts, because _activity_create reads its title, text and voice
 * without a null check.
 */
public static mycode._conversation_ _conversation = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
return "";
}
public LabelWrapper _lbl_title = null;
public LabelWrapper _lbl_text = null;
public ButtonWrapper _btnplay = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("lyr_conversation",mostCurrent.activityBA);
mostCurrent._lbl_title.setText(BA.ObjectToCharSequence(_conversation.title));
mostCurrent._lbl_text.setText(BA.ObjectToCharSequence(_conversation.text));
// the player's events come to this screen while it shows the conversation
starter._mediaplayer.Initialize(processBA,"mp");
// Loading does not start playback here; Play is called only from _mp_streamready.
starter._mediaplayer.Load(_conversation.voice);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// userclosed is isFinishing(), so sending the app to the background keeps the audio playing, and
// only finishing this screen stops it.
if (_userclosed) { 
starter._mediaplayer.Stop();};
return "";
}
public static String  _btnplay_click() throws Exception{
// When playing, it pauses and switches the label. Otherwise it calls _mp_streamready, so a button
// press and the player's event start playback the same way.
if (starter._mediaplayer.IsPlaying()) { 
starter._mediaplayer.Pause();
mostCurrent._btnplay.setText(BA.ObjectToCharSequence("\u067e\u062e\u0634"));
 }else {
_mp_streamready();
 };
return "";
}
public static String  _mp_streamready() throws Exception{
starter._mediaplayer.Play();
mostCurrent._btnplay.setText(BA.ObjectToCharSequence("\u062a\u0648\u0642\u0641"));
return "";
}
}

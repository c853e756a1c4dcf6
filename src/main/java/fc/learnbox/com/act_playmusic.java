/*
 * Plays one audio track from the static _musicdata through the player held in starter.
 * activity_create shows the track's name, info and image, binds the player's events here under the
 * prefix mp and loads the URL. _mp_streamready sets the seek bar range, starts playback and
 * enables a 500 ms timer. Each tick writes position and duration to a label and moves the seek
 * bar. A touch on the seek bar seeks the player. Pause stops the timer, and stops the player too
 * when the user closed the screen; resume re-enables the timer only if the player is playing.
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
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;

/**
 * Activity shell for this screen: lifecycle calls are forwarded to processBA as named events, and
 * the static _-prefixed methods handle them.
 */
public class act_playmusic extends Activity implements B4AActivity{
	/**
	 * The current instance, used by the handlers and the queued runnables. onPause clears it.
	 */
	public static act_playmusic mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Static, so only the first create in the process receives true as firsttime.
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
		// The process BA and the handler table are built once, by the first instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "fc.learnbox.com", "fc.learnbox.com.act_playmusic");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        processBA.setActivityPaused(true);
        // Must precede setContentView, or Android throws.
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
			// Retries every 5 ms while the layout has no width yet.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "fc.learnbox.com", "fc.learnbox.com.act_playmusic");
        // Weak, so holding this BA in the process BA does not keep the activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Skips resume if the instance was paused during create.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return act_playmusic.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // An instance that is no longer current, or one that never reached the first layout,
        // raises no pause.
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
        // Posted so the mostCurrent check happens when the runnable runs, not now.
        if (activityBA != null)
        	BA.handler.post(() -> {
        		if (mostCurrent != this)
        			return;
        		processBA.setActivityPaused(false);
        		processBA.raiseEvent(_activity, "activity_resume");
        	});
	}
/**
 * Static track record that must be set before this activity starts. activity_create reads name,
 * info, image and url from it without a null check.
 */
public static act_music._music2_ _musicdata = null;
/**
 * Process-wide timer, created in process_globals and initialized again at each activity_create.
 */
public static Timer _tmr = null;
public ImageViewWrapper _imageview1 = null;
public LabelWrapper _lbl_name = null;
public LabelWrapper _lbl_info = null;
public LabelWrapper _lbl_time = null;
public vseekbar _vseekbar1 = null;
public static String  _process_globals() throws Exception{
_tmr = new Timer();
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("lyr_playmusic",mostCurrent.activityBA);
mostCurrent._lbl_name.setText(BA.ObjectToCharSequence(_musicdata.name));
mostCurrent._lbl_info.setText(BA.ObjectToCharSequence(_musicdata.info));
api._loadimage(mostCurrent.activityBA,_musicdata.image,mostCurrent._imageview1);
// The player's events come to this activity while it plays here.
starter._mediaplayer.Initialize(processBA,"mp");
starter._mediaplayer.Load(_musicdata.url);
// Ticks every 500 ms into _tmr_tick, but the timer stays disabled until the stream is ready.
_tmr.Initialize(processBA,"tmr",500);
return "";
}
public static String  _activity_resume() throws Exception{
// When playback is paused or not yet started, the timer stays off.
_tmr.setEnabled(starter._mediaplayer.IsPlaying());
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
_tmr.setEnabled(Common.False);
// userclosed comes from isFinishing, so leaving with back stops the track, while going to the
// background keeps it playing.
if (_userclosed) { 
starter._mediaplayer.Stop();
 };
return "";
}
public static String  _mp_streamready() throws Exception{
// The seek bar runs over the whole track in milliseconds.
mostCurrent._vseekbar1._setrange(0,starter._mediaplayer.getDuration());
starter._mediaplayer.Play();
_tmr.setEnabled(Common.True);
return "";
}
public static String  _mp_streamerror(String _errorcode,int _extradata) throws Exception{
// On a stream error, shows a long toast. The timer is never enabled, so the time label stays
// unchanged.
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631 ... "),Common.True);
return "";
}
public static String  _tmr_tick() throws Exception{
// Both values come from the player in milliseconds and are formatted by mycode._formatduration,
// then joined as position / duration.
mostCurrent._lbl_time.setText(BA.ObjectToCharSequence(mycode._formatduration(processBA,starter._mediaplayer.getPosition())+" / "+mycode._formatduration(processBA,starter._mediaplayer.getDuration())));
mostCurrent._vseekbar1._setvalue(starter._mediaplayer.getPosition());
return "";
}
public static String  _vseekbar1_valuechanged(int _value,boolean _userbytouch) throws Exception{
// Only touch-driven changes seek the player. Value changes that carry userbytouch false do nothing
// here.
if (_userbytouch) { 
starter._mediaplayer.setPosition(_value);
// Refreshes the label and the bar at once, instead of waiting up to 500 ms for the next tick.
_tmr_tick();
 };
return "";
}
public static String  _btnplay_click() throws Exception{
// Does not change the timer, so after a pause the ticks continue and redraw the same position.
starter._mediaplayer.Play();
return "";
}
public static String  _btnpause_click() throws Exception{
starter._mediaplayer.Pause();
return "";
}
}

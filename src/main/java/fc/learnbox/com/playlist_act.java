/*
 * Shows one label per source in _linklist and acts on the label that is tapped. When
 * api._isloading is set, _lbl_click downloads the url under a progress dialog. _jobdone then saves
 * the file into the fileprovider folder and opens it with a view intent. Otherwise the url and the
 * current post's title go to fullscreen, which is started to play it. _linklist is static and
 * filled by whoever opens this screen; this file only reads it.
 */
package fc.learnbox.com;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.lang.ref.WeakReference;

/**
 * Activity shell for this screen: lifecycle calls are forwarded to processBA as named events, and
 * the static _-prefixed methods handle them.
 */
public class playlist_act extends Activity implements B4AActivity{
	public static playlist_act mostCurrent;
	static boolean afterFirstLayout;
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
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "fc.learnbox.com", "fc.learnbox.com.playlist_act");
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
		activityBA = new BA(this, layout, processBA, "fc.learnbox.com", "fc.learnbox.com.playlist_act");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return playlist_act.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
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
        if (activityBA != null)
        	BA.handler.post(() -> {
        		if (mostCurrent != this)
        			return;
        		processBA.setActivityPaused(false);
        		processBA.raiseEvent(_activity, "activity_resume");
        	});
	}
/**
 * Read once in _activity_create. Its entries must carry a url key for the labels' tags.
 */
public static anywheresoftware.b4a.objects.collections.List _linklist = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
return "";
}
// One label per source of _linklist, its url in the tag.
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("playlist_lyr",mostCurrent.activityBA);
public_mdl._addtitlelabels(mostCurrent.activityBA,mostCurrent._activity,_linklist,"url");
return "";
}
// api._isloading (set by detailrow1) chooses between download and play.
public static String  _lbl_click() throws Exception{
LabelWrapper _lbl = null;
String _url = "";
httpjob _j = null;
// Sender is the label that raised the click, so one handler serves every label.
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
_url = BA.ObjectToString(_lbl.getTag());
if (api._isloading) { 
// The dialog stays up until _jobdone hides it, on success or failure.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
_j = new httpjob();
// The job name is the text after the last slash, and it later becomes the saved file's name:
// …/media/clip.mp4 gives clip.mp4. A url with no slash keeps its whole text, since lastIndexOf
// gives -1 and -1 + 1 is 0.
_j._initialize(processBA,_url.substring((int) (_url.lastIndexOf("/")+1)),playlist_act.getObject());
_j._download(_url);
 }else {
// fullscreen reads these statics when it starts, so they are set before StartActivity.
fullscreen._videourl = _url;
fullscreen._videoname = api._currentpost.title;
Common.StartActivity(processBA,(Object)(fullscreen.getObject()));
 };
return "";
}
// The downloaded file goes to the provider's folder and is handed on to a viewer.
public static String  _jobdone(httpjob _j) throws Exception{
fileprovider _provider = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
IntentWrapper _in = null;
// Hidden first so that both outcomes clear the dialog shown in _lbl_click.
Common.ProgressDialogHide();
if (_j._success) { 
_provider = new fileprovider();
_provider._initialize(processBA);
// Append is False, so a file with the same name from an earlier download is overwritten.
_out = Common.File.OpenOutput(_provider._basedir,_j._jobname,Common.False);
Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
_in = new IntentWrapper();
// The intent starts with an empty URI; _setinturi then points it at the saved file by name.
_in.Initialize(_in.ACTION_VIEW,"");
_provider._setinturi(_in,_j._jobname);
Common.StartActivity(processBA,(Object)(_in.getObject()));
 }else {
// On failure nothing is saved and no viewer opens.
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631 ... "),Common.True);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
}

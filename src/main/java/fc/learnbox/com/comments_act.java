/*
 * Shows the comments for one poster. activity_create sends a GET request for the id held in
 * _posterid. _jobdone parses the JSON array in the reply and stacks one row view per entry down
 * the activity. The Android lifecycle methods keep the live instance in mostCurrent and wait for
 * the first real layout before raising globals, activity_create and activity_resume through
 * processBA. _posterid must be set before the activity starts, because it is read only once, in
 * activity_create.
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
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;

/**
 * Activity shell for this screen: lifecycle calls are forwarded to processBA as named events, and
 * the static _-prefixed methods handle them.
 */
public class comments_act extends Activity implements B4AActivity{
	public static comments_act mostCurrent;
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
		// processBA is static, so only the first instance in the process builds it and loads its
		// handlers; later instances reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "fc.learnbox.com", "fc.learnbox.com.comments_act");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        processBA.setActivityPaused(true);
        // Window features must be requested before setContentView, which comes two lines later.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// A stale poll stops here, either after the first layout has already run or while no
			// instance is current.
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the view has not been measured yet, so the check repeats every 5
			// ms until it is.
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
		activityBA = new BA(this, layout, processBA, "fc.learnbox.com", "fc.learnbox.com.comments_act");
        // The reference is weak, so the process-wide BA does not keep this activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        // isFirst is true only for the first create in the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent can change while activity_create runs, so it is checked again; if it
		// changed, resume is not raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return comments_act.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skips an instance that never reached afterFirstLayout or that a newer one has replaced.
        if (_activity == null || this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        // Clearing it makes any pending layout poll or resume post for this instance return early.
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // Before the first layout, activityBA is null, and afterFirstLayout raises activity_resume
        // itself.
        if (activityBA != null)
        	BA.handler.post(() -> {
        		if (mostCurrent != this)
        			return;
        		processBA.setActivityPaused(false);
        		processBA.raiseEvent(_activity, "activity_resume");
        	});
	}
public static String _posterid = "";
/**
 * Holds one comment entry; Initialize sets every text field to an empty string.
 */
public static class _comment_ {
public boolean IsInitialized;
public String content;
public String created;
public String image;
public String user;

public void Initialize() {
IsInitialized = true;
content = "";
created = "";
user = "";
image = "";
}

@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
httpjob _j = null;
mostCurrent._activity.LoadLayout("lyr_CommentsAct",mostCurrent.activityBA);
_j = new httpjob();
_j._initialize(processBA,"",comments_act.getObject());
// With _posterid "42", the URL is _baseurl + "comments/by/42/" + _secure_key + "/". The reply
// reaches _jobdone of this class, which is named in _initialize.
_j._download(api._baseurl+"comments/by/"+_posterid+"/"+api._secure_key+"/");
return "";
}
// Each comment becomes a cls_reccommands row, stacked under the one before.
public static String  _jobdone(httpjob _j) throws Exception{
JSONParser _js = null;
List _list = null;
Map _m = null;
_comment_ _c = null;
cls_reccommands _row = null;
int _top = 0;
int _i = 0;
if (_j._success) { 
try {
_js = new JSONParser();
_js.Initialize(_j._getstring());
_list = _js.NextArray();
{
final int step9 = 1;
// For an empty array, limit9 is -1, so no row is added.
final int limit9 = (int) (_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_list.Get(_i)));
_c = new _comment_();
_c.Initialize();
_c.content = BA.ObjectToString(_m.Get((Object)("content")));
_c.created = BA.ObjectToString(_m.Get((Object)("created")));
_c.user = BA.ObjectToString(_m.Get((Object)("user")));
_c.image = BA.ObjectToString(_m.Get((Object)("image")));
_row = new cls_reccommands();
_row._initialize(mostCurrent.activityBA);
_row._show_data(_c);
mostCurrent._activity.AddView((android.view.View)(_row._getpanel().getObject()),(int) (0),_top,_row._getpnlbkwidth(),_row._getpnlbkheight());
// Each row starts where the previous one ends: row heights 120 and 80 give tops 0 and 120, and the
// next row would start at 200.
_top = (int) (_top+_row._getpnlbkheight());
 }
};
 } 
       catch (Exception e24) {
			// Rows added before the failing entry stay on screen. The same long toast as for a
			// failed request is shown.
			processBA.setLastException(e24);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631 ... "),Common.True);
 };
 }else {
// A failed request adds no rows and shows only the toast.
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

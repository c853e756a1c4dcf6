/*
 * Shows the user's profile and subscription state. activity_create loads the layout and shows the
 * cached mobile number. Each activity_resume reads the stored user id, calls starter._isregister
 * with it and requests the version-check URL. _jobdone reads a values array of name/value pairs
 * into SUBSCRIBED and SUBSCRIBED_DAYS on public_mdl._currentuser and then writes the state and day
 * count to labels. Two buttons open act_paylist and act_listpardakhtha.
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
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * Activity shell for this screen: lifecycle calls are forwarded to processBA as named events, and
 * the static _-prefixed methods handle them.
 */
public class act_profile extends Activity implements B4AActivity{
	/**
	 * Points at the shown instance and is nulled in onPause. The static handlers reach the labels
	 * through it.
	 */
	public static act_profile mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Static, so only the first create in the process receives true.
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
		// Only the first instance builds processBA and loads the handler subs.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "fc.learnbox.com", "fc.learnbox.com.act_profile");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        processBA.setActivityPaused(true);
        // requestFeature has to come before setContentView.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When this returns true, the layout wait is posted after 5 ms; otherwise wl is given to
        // the starter helper to run.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Until the layout is measured its width is 0, so the check is repeated every 5 ms.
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
		activityBA = new BA(this, layout, processBA, "fc.learnbox.com", "fc.learnbox.com.act_profile");
        // Stores a weak reference to this activity's BA in the shared process BA.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        // The create event can pause this instance. The mostCurrent check after it then skips
        // resume.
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
		return act_profile.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // No pause is raised before the first layout or for an instance that is no longer current.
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
        // Resume is posted only after the first layout has built activityBA, and it checks
        // mostCurrent again when it runs.
        if (activityBA != null)
        	BA.handler.post(() -> {
        		if (mostCurrent != this)
        			return;
        		processBA.setActivityPaused(false);
        		processBA.raiseEvent(_activity, "activity_resume");
        	});
	}
public LabelWrapper _lblmobile = null;
public LabelWrapper _lblstate = null;
public LabelWrapper _lbldays = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_Profile",mostCurrent.activityBA);
// Reads the mobile key from setting.dat, with an empty-string default, so the label is blank when
// nothing is cached.
mostCurrent._lblmobile.setText(BA.ObjectToCharSequence(public_mdl._readcachevalue(mostCurrent.activityBA,"setting.dat","mobile","")));
return "";
}
public static String  _activity_resume() throws Exception{
httpjob _j = null;
// on each return (also from the payment page) the subscription is checked again, for the user
// that registration stored
public_mdl._currentuser.id = mycode._readmapvalue(mostCurrent.activityBA,"data.dat","userid","0");
// The stored id string goes through public_mdl._is_int before it is passed to starter._isregister.
// With no stored id, the default is "0".
starter._isregister(public_mdl._is_int(mostCurrent.activityBA,public_mdl._currentuser.id));
_j = new httpjob();
_j._initialize(processBA,"",act_profile.getObject());
// The URL is base + "version/check/23/" + user id + "/" + key + "/". For id 15 it is base, then
// version/check/23/15/, then the key and a final slash.
_j._download(api._baseurl+"version/check/23/"+public_mdl._currentuser.id+"/"+api._secure_key+"/");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _jobdone(httpjob _j) throws Exception{
JSONParser _js = null;
List _values = null;
Map _m = null;
int _i = 0;
// On failure there is no toast. The labels below then show whatever _currentuser already held.
if (_j._success) { 
_js = new JSONParser();
_js.Initialize(_j._getstring());
// Expects a top-level JSON object whose values key holds an array of maps.
_values = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_js.NextObject().Get((Object)("values"))));
for (_i = 0;_i <= _values.getSize()-1;_i++) {
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_values.Get(_i)));
// Maps the name SUBSCRIBED to case 0 and SUBSCRIBED_DAYS to case 1. Any other name matches no case
// and is ignored.
switch (BA.switchObjectToInt(_m.Get((Object)("name")),"SUBSCRIBED","SUBSCRIBED_DAYS")) {
case 0: {
// The comparison is exact and case-sensitive, so only the string FALSE clears the flag. TRUE or
// false both give true.
public_mdl._currentuser.SUBSCRIBED = (_m.Get((Object)("value"))).equals((Object)("FALSE"))==Common.False;
 break; }
case 1: {
public_mdl._currentuser.SUBSCRIBED_DAYS = public_mdl._is_int(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("value"))));
 break; }
}
 }
 };
// Runs whether or not the request succeeded.
if (public_mdl._currentuser.SUBSCRIBED) { 
mostCurrent._lblstate.setText(BA.ObjectToCharSequence("اشتراک فعال"));
 }else {
mostCurrent._lblstate.setText(BA.ObjectToCharSequence("بدون اشتراک"));
 };
// The number is followed by a fixed suffix. For example, 30 days gives "30" plus that suffix.
mostCurrent._lbldays.setText(BA.ObjectToCharSequence(BA.NumberToString(public_mdl._currentuser.SUBSCRIBED_DAYS)+" روز"));
return "";
}
public static String  _btnpaylist_click() throws Exception{
// Opening another screen pauses this one, so the check in activity_resume runs again on return.
Common.StartActivity(processBA,act_paylist.getObject());
return "";
}
public static String  _btnpayments_click() throws Exception{
Common.StartActivity(processBA,act_listpardakhtha.getObject());
return "";
}
}

/*
 * Lists the current user's payments. After the L_SubList layout loads, an httpjob addressed to
 * this class requests the payments for public_mdl._currentuser.id. _jobdone parses the JSON array
 * into _sublist_ records, wraps each in a cls_sublist row and appends it to the customlistview
 * with the record as its value. The lifecycle methods follow the shared pattern: one process BA, a
 * per-instance BA created after the first layout, and events raised by name.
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
import anywheresoftware.b4a.objects.B4XViewWrapper;
import b4a.example3.customlistview;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * Activity shell for this screen: lifecycle calls are forwarded to processBA as named events, and
 * the static _-prefixed methods handle them.
 */
public class act_listpardakhtha extends Activity implements B4AActivity{
	/**
	 * The foreground instance, cleared in onPause; _jobdone adds rows through it.
	 */
	public static act_listpardakhtha mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Passed as firsttime to the first activity_create only.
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
		// Created once per process; later instances reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "fc.learnbox.com", "fc.learnbox.com.act_listpardakhtha");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The starter helper receives wl, and wl is posted here only when that call returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Retries every 5 ms while the layout width is 0, then sizes the layout params and calls
	 * afterFirstLayout once.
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
		activityBA = new BA(this, layout, processBA, "fc.learnbox.com", "fc.learnbox.com.act_listpardakhtha");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        // globals is raised before activity_create, and this order holds for every new instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is raised only if this instance is still current after activity_create.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return act_listpardakhtha.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause is raised only after activity_create has run and only for the current instance.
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
        // Resumes after the first one are posted; the first comes from afterFirstLayout.
        if (activityBA != null)
        	BA.handler.post(() -> {
        		if (mostCurrent != this)
        			return;
        		processBA.setActivityPaused(false);
        		processBA.raiseEvent(_activity, "activity_resume");
        	});
	}
/**
 * One payment, with price and active as ints and created_at as text. Initialize zeroes the numbers
 * and empties the date.
 */
public static class _sublist_ {
public boolean IsInitialized;
public int active;
public String created_at;
public int price;

public void Initialize() {
IsInitialized = true;
price = 0;
active = 0;
created_at = "";
}

@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Comes from the L_SubList layout; each row's panel is added with its _sublist_ as the item value.
 */
public customlistview _clvlist = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
httpjob _j = null;
mostCurrent._activity.LoadLayout("L_SubList",mostCurrent.activityBA);
_j = new httpjob();
_j._initialize(processBA,"",act_listpardakhtha.getObject());
// Requires public_mdl._currentuser to be set, because its id is read without a check into the
// query string.
_j._download(mycode._authtoken+mycode._hostaddress+"home.php?action=show-payments&userid="+public_mdl._currentuser.id);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _jobdone(httpjob _j) throws Exception{
JSONParser _js = null;
List _l = null;
Map _m = null;
int _i = 0;
_sublist_ _p = null;
cls_sublist _row = null;
// A failed job shows a long toast and returns before any parsing.
if (_j._success==Common.False) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("مشکل در دریافت اطلاعات از سرور ... "),Common.True);
return "";
 };
_js = new JSONParser();
_js.Initialize(_j._getstring());
_l = _js.NextArray();
// i runs up to size - 1, so an empty array adds no rows; with two payments, i takes 0 and 1.
for (_i = 0;_i <= _l.getSize()-1;_i++) {
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_l.Get(_i)));
_p = new _sublist_();
_p.Initialize();
// price and active are read as strings and converted by public_mdl._is_int.
_p.price = public_mdl._is_int(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("price"))));
_p.active = public_mdl._is_int(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("active"))));
_p.created_at = BA.ObjectToString(_m.Get((Object)("created_at")));
_row = new cls_sublist();
// The row receives its record when initialized; its panel is then wrapped as a B4XView and
// appended with the record as its value.
_row._initialize(mostCurrent.activityBA,_p);
mostCurrent._clvlist._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _row._getpanel().getObject()),(Object)(_p));
 }
return "";
}
}

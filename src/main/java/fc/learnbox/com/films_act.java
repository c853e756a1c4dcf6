/*
 * Runs a home screen on the B4A runtime. Android lifecycle callbacks are passed to processBA,
 * which raises the event subs further down by name (activity_create, activity_resume,
 * activity_keypress, hlv_*). On creation, a WaitForLayout runnable polls until the root layout has
 * a size, then builds activityBA, runs the globals and raises activity_create and then
 * activity_resume. activity_create builds the recycler list and starts several resumable subs.
 * Each resumable sub is a state machine that returns at WaitFor and is resumed with the downloaded
 * httpjob; the results go into api's static lists, which the list callbacks read. The static
 * mostCurrent, processBA and flags are shared by all instances, so layout and pause work runs only
 * for the instance equal to mostCurrent.
 */
package fc.learnbox.com;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaDrm;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Base64;
import java.util.UUID;

import wir.hitex.recycler.Hitex_LayoutView;

public class films_act extends Activity implements B4AActivity {
	/**
	 * Set by onCreate and onResume and cleared in onPause unless dontPause is set. The static
	 * event subs reach views and activityBA only through this field, so they depend on it being
	 * non-null while they run.
	 */
	public static films_act mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout once the root view has a non-zero
	 * width. It stops a second queued poll from running afterFirstLayout again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. It is passed as
	 * the FirstTime argument and decides whether SHELL is raised in shell mode.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Created on the first onCreate of the process and then reused by every later instance.
	 * Events, hooks and the paused flag all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime, built only in afterFirstLayout. onResume uses its null value to tell a
	 * first create, which is still waiting for layout, from a normal resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent and the paused flag
     * unchanged.
     */
    public static boolean dontPause;
    /**
     * Looked up once, on the first key press, and then cached for the life of this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Created in _process_globals and initialized in activity_create with a 1500 ms interval. Its
	 * tick closes the double-back exit window.
	 */
	public static Timer _t_exit = null;
/**
 * 0 means no Back press is pending. 1 means one Back press was seen and the timer is running.
 */
public static byte _exitstate = (byte)0;
public Common __c = null;
/**
 * Replaced with empty wrappers by _globals before activity_create runs. The views are attached to
 * them when the "Main" layout is loaded.
 */
public LabelWrapper _lblmaintitle = null;
public customlistview _clvmenu = null;
public Hitex_LayoutView _hlv = null;
public PanelWrapper _pnlmain = null;
public menu_cls _menucls = null;
public PanelWrapper _pnlmenu = null;
public LabelWrapper _btnmenu = null;
public Phone _phone = null;
public dateutils _dateutils = null;
public main _main = null;
public act_books _act_books = null;
public act_conversation _act_conversation = null;
public act_home _act_home = null;
public search_act _search_act = null;
public act_listpardakhtha _act_listpardakhtha = null;
public act_music _act_music = null;
public act_part_book _act_part_book = null;
public act_paylist _act_paylist = null;
public act_playmusic _act_playmusic = null;
public act_profile _act_profile = null;
public act_reading _act_reading = null;
public act_regcode _act_regcode = null;
public act_regmobile _act_regmobile = null;
public act_selectedcategory _act_selectedcategory = null;
public act_selectlanguage _act_selectlanguage = null;
public act_showbook _act_showbook = null;
public act_showtrans _act_showtrans = null;
public act_showtrans1 _act_showtrans1 = null;
public act_vocabulary _act_vocabulary = null;
public act_vocabulary2 _act_vocabulary2 = null;
public api _api = null;
public collections_act _collections_act = null;
public comments_act _comments_act = null;
public details_act _details_act = null;
public favitems_act _favitems_act = null;
public fullscreen _fullscreen = null;
public fullscreen_act _fullscreen_act = null;
public gridlist_act _gridlist_act = null;
public listepisodes_act _listepisodes_act = null;
public listfaslha_act _listfaslha_act = null;
public mycode _mycode = null;
public pishnahadi_act _pishnahadi_act = null;
public players_act _players_act = null;
public playlist_act _playlist_act = null;
public public_mdl _public_mdl = null;
public starter _starter = null;
public startup_act _startup_act = null;
public zaners_act _zaners_act = null;
public dbutils _dbutils = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first activity of the process builds processBA and loads its event subs. Later
        // instances reuse that runtime.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "fc.learnbox.com", "fc.learnbox.com.films_act");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (films_act).");
                previous.finish();
            }
        }
        // Events see the activity as paused until afterFirstLayout marks it resumed.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires window features to be requested before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the old instance's activityBA. A new one is set only after layout.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is also handed to the starter helper. The 5 ms poll is posted here only when the
        // helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }
	static class WaitForLayout implements Runnable {
		/**
		 * Re-posts itself every 5 ms until the root has a width. It then pins the layout params to
		 * the measured size and continues creation.
		 */
		public void run() {
			if (afterFirstLayout)
				return;
			// The instance may have paused before the layout was measured, which clears
			// mostCurrent.
			if (mostCurrent == null)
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
		// A newer instance may have replaced this one while the layout poll was running.
		if (this != mostCurrent)
			return;
		// The order matters. activityBA and the activity wrapper must exist before the globals run
		// and activity_create loads views into them.
		activityBA = new BA(this, layout, processBA, "fc.learnbox.com", "fc.learnbox.com.films_act");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for this instance's views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "fc.learnbox.com.films_act", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run through main by reflection. Page globals then give the view fields
        // fresh wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (films_act) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can run long enough for another instance to become current. In that case
		// this one skips the resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (films_act) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection so the same code runs below API 11. It asks for the options
				// menu to be rebuilt with items added during create.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use. Items keep the order in which they were added.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Enables the action-bar home button only when a matching event sub exists. A hook can
		// take over menu creation. Otherwise each stored item becomes a MenuItem whose click
		// raises "<eventName>_click" in lower case.
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
    				getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true has built the menu itself.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button is reported only as an event. The item is consumed without calling super.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventname>_click" with the item title as the sender. It always returns true, so
	 * Android does no further handling.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class used by StartActivity and passed as the httpjob event target.
     */
    public static Class<?> getObject() {
		return films_act.class;
	}
	/**
	 * runDirectly raises activity_keypress. A null or true result means the key was consumed. A
	 * false result for Back finishes the activity. Any other false result lets the key through.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (the sub returned nothing) counts as consumed.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is handled on a later handler turn and reported consumed
			// at once. All other keys wait for the sub's result.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Closes any open message box.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (films_act) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (films_act) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An activity that is being paused but not finished is remembered, so the next onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed activity needs no finishing.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During a first create the resume is raised by afterFirstLayout instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * The weak reference lets a posted message be dropped if the activity goes away first.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the message if another instance became current, or if a pause cleared
			// mostCurrent before the message ran.
			films_act current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (films_act) Resume **");
		    // setActivityPaused and logging may run other code, so the check is repeated before
		    // raising the event.
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Pending results are passed to the runtime first, then the hook gets the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event per permission, each pairing the name with whether
        // it was granted. For example, two permissions with results {GRANTED, DENIED} raise (p0,
        // true) and then (p1, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
public static void initializeProcessGlobals() {
             try {
                // Reaches main by reflection through the package name. Any failure is rethrown
                // unchecked and aborts creation.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
// _testurl runs only until its first WaitFor and then returns. The api lists below are therefore
// initialized before any response is handled.
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
_testurl();
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().FastScrollType(3).Build();
mostCurrent._hlv.FastScroller().AutoHideDelay(60000);
// The recycler fills pnlmain, sized to the panel as measured now.
mostCurrent._pnlmain.AddView(mostCurrent._hlv.getObject(),0,0,mostCurrent._pnlmain.getWidth(),mostCurrent._pnlmain.getHeight());
mostCurrent._hlv.Divider().Add2(0,Common.DipToCurrent(10),Common.DipToCurrent(8),Common.DipToCurrent(8));
api._categories.Initialize();
api._slides.Initialize();
api._countries.Initialize();
// 1500 ms is the window for the second Back press of the exit gesture.
_t_exit.Initialize(processBA,"T_Exit",1500L);
mostCurrent._pnlmenu.setVisible(false);
mostCurrent._menucls._initialize(mostCurrent.activityBA);
// The menu panel built by menu_cls becomes a single item of the side-menu list, which starts
// hidden.
mostCurrent._clvmenu._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._menucls._getpnlbk().getObject()),1);
mostCurrent._hlv.Show();
// Several downloads now run at once: the home check from _testurl, the version check and the
// update check. Each continues on its own when its job finishes.
_checkversion(public_mdl._currentuser.id);
api._posters = api._loadimportantdates(mostCurrent.activityBA);
Common.LogImpl("158589203",BA.NumberToString(api._posters.getSize()),0);
_getnewversion();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Every key returns true, so onKeyDown consumes them all, Back included. For example, Back at t=0
// sets _exitstate to 1 and starts the timer. Back at t=1000 ms then exits. After the 1500 ms tick,
// a press starts over at 0.
Common.LogImpl("158785793",BA.NumberToString(_keycode),0);
if (_keycode==KeyCodes.KEYCODE_BACK || _keycode==KeyEvent.KEYCODE_ESCAPE) { 
// Back or Escape also closes the side menu.
mostCurrent._pnlmenu.setVisible(false);
if (_exitstate==1) { 
// Second back press within the timer window: close all activities and exit
JavaObject _o = new JavaObject();
_o.InitializeContext(processBA);
// finishAffinity closes every activity of this task before the process exits.
_o.RunMethod("finishAffinity",(Object[])(Common.Null));
Common.ExitApplication();
mostCurrent._activity.Finish();
 }else {
if (_exitstate==0) { 
_exitstate = (byte) (_exitstate+1);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u06a9\u0644\u06cc\u062f \u0628\u0627\u0632\u06af\u0634\u062a \u0631\u0627 \u0645\u062c\u062f\u062f\u0627\u064b \u0641\u0634\u0627\u0631 \u062f\u0647\u06cc\u062f"),false);
_t_exit.setEnabled(true);
 };
return true;
 };
 };
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Runs on every resume. The sub itself stops early once the install has been reported.
_sendnewinstall();
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
public static String  _btnlearning_click() throws Exception{
Common.StartActivity(processBA,act_home.getObject());
return "";
}
public static String  _btnmenu_click() throws Exception{
// Toggles the side menu with a 100 ms animation.
if (mostCurrent._pnlmenu.getVisible()) { 
mostCurrent._pnlmenu.SetVisibleAnimated(100,false);}
else {
mostCurrent._pnlmenu.SetVisibleAnimated(100,true);};
return "";
}
public static void  _checkversion(String _userid) throws Exception{
// The sub is started with a null parent and uses only static fields.
ResumableSub_CheckVersion rsub = new ResumableSub_CheckVersion(null,_userid);
rsub.resume(processBA, null);
}
/**
 * Asks the server for this user's subscription state. On success it walks the "values" array. An
 * entry named SUBSCRIBED sets the flag to false only for the exact value "FALSE". An entry named
 * SUBSCRIBED_DAYS is parsed with _is_int. For example,
 * [{SUBSCRIBED,"FALSE"},{SUBSCRIBED_DAYS,"30"}] gives SUBSCRIBED=false and days from
 * _is_int("30"). On failure nothing changes.
 */
public static class ResumableSub_CheckVersion extends BA.ResumableSub {
public ResumableSub_CheckVersion(films_act parent,String _userid) {
this.parent = parent;
this._userid = _userid;
}
int limit15;
int step15;
films_act parent;
String _userid;
httpjob _j = null;
String _str = "";
JSONParser _js = null;
Map _m = null;
String _msg = "";
List _values = null;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",films_act.getObject());
_j._download(Common.SmartStringFormatter("",api._baseurl)+"version/check/23/"+Common.SmartStringFormatter("",_userid)+"/"+Common.SmartStringFormatter("",api._secure_key)+"/");
Common.LogImpl("159310084",Common.SmartStringFormatter("",api._baseurl)+"version/check/23/"+Common.SmartStringFormatter("",_userid)+"/",0);
// resume returns here. The runtime calls it again with the finished httpjob in result[0], entering
// state 23.
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 23;
return;
case 23:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 22;
if (_j._success) { 
this.state = 3;
}else {
this.state = 21;
}
break;

case 3:
this.state = 4;
_str = _j._getstring();
Common.LogImpl("159310089",_str,0);
_js = new JSONParser();
_js.Initialize(_str);
_m = new Map();
_m = _js.NextObject();
_msg = BA.ObjectToString(_m.Get((Object)("message")));
Common.LogImpl("159310094",_msg,0);
_values = new List();
_values = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_m.Get((Object)("values"))));
break;

case 4:
this.state = 19;
this.step15 = 1;
// For i = 0 to size-1. An empty array gives limit -1, so the loop body never runs.
this.limit15 = _values.getSize()-1;
_i = 0;
this.state = 24;
break;

case 24:
this.state = 19;
// Generic For test that covers both step directions. The step is always 1 here.
if ((step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15)) this.state = 6;
break;

case 25:
this.state = 24;
_i = 0 + _i + step15;
break;

case 6:
this.state = 7;
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_values.Get(_i)));
break;

case 7:
this.state = 18;
// Returns 0 or 1 for the two matching names. Any other name leaves state 18 and goes on to the
// next entry.
switch (BA.switchObjectToInt(_m.Get((Object)("name")),"SUBSCRIBED","SUBSCRIBED_DAYS")) {
case 0: {
this.state = 9;
break;
}
case 1: {
this.state = 17;
break;
}
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 15;
if ((_m.Get((Object)("value"))).equals((Object)("FALSE"))) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
public_mdl._currentuser.SUBSCRIBED = false;
break;

case 14:
this.state = 15;
public_mdl._currentuser.SUBSCRIBED = true;
break;

case 15:
this.state = 18;
Common.LogImpl("159310106",BA.ObjectToString(public_mdl._currentuser.SUBSCRIBED),0);
break;

case 17:
this.state = 18;
public_mdl._currentuser.SUBSCRIBED_DAYS = public_mdl._is_int(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("value"))));
Common.LogImpl("159310109",BA.NumberToString(public_mdl._currentuser.SUBSCRIBED_DAYS),0);
break;

case 18:
this.state = 25;
break;

case 19:
this.state = 22;
break;

case 21:
this.state = 22;
break;

case 22:
this.state = -1;
break;

            }
        }
    }
}
public static void  _get_homelist() throws Exception{
// Like every resumable starter here, it runs only until the first WaitFor and then returns to the
// caller.
ResumableSub_Get_Homelist rsub = new ResumableSub_Get_Homelist(null);
rsub.resume(processBA, null);
}
/**
 * Shows a progress dialog and downloads the home data. It turns "slides", "genres" and "countries"
 * into api._slides_, api._genres_ and api._countries_ records. When done it refreshes the list,
 * whose item count follows api._categories. The dialog is hidden on both outcomes.
 */
public static class ResumableSub_Get_Homelist extends BA.ResumableSub {
public ResumableSub_Get_Homelist(films_act parent) {
this.parent = parent;
}
int limit13;
int limit25;
int limit35;
int step13;
int step25;
int step35;
films_act parent;
httpjob _j = null;
JSONParser _js = null;
Map _m = null;
List _slist = null;
int _i = 0;
Map _tmp = null;
api._slides_ _s = null;
List _glist = null;
api._genres_ _g = null;
List _clist = null;
api._countries_ _c = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
_j = new httpjob();
_j._initialize(processBA,"",films_act.getObject());
_j._download(Common.SmartStringFormatter("",api._baseurl)+"first/"+Common.SmartStringFormatter("",api._secure_key)+"/");
Common.LogImpl("159113477",Common.SmartStringFormatter("",api._baseurl)+"first/",Colors.Red);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 19;
return;
case 19:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 18;
if (_j._success) { 
this.state = 3;
}else {
this.state = 17;
}
break;

case 3:
this.state = 4;
Common.LogImpl("159113482","-------4---------",0);
_js = new JSONParser();
_js.Initialize(_j._getstring());
_m = new Map();
_m = _js.NextObject();
_slist = new List();
_slist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_m.Get((Object)("slides"))));
break;

case 4:
this.state = 7;
this.step13 = 1;
// Each of the three loops is For i = 0 to size-1, with an increment state (21, 23, 25) and a test
// state (20, 22, 24).
this.limit13 = _slist.getSize()-1;
_i = 0;
this.state = 20;
break;

case 20:
this.state = 7;
if ((step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13)) this.state = 6;
break;

case 21:
this.state = 20;
_i = 0 + _i + step13;
break;

case 6:
this.state = 21;
_tmp = new Map();
_tmp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_slist.Get(_i)));
_s = new api._slides_();
_s.id = (int) (BA.ObjectToNumber(_tmp.Get((Object)("id"))));
_s.title = BA.ObjectToString(_tmp.Get((Object)("title")));
_s.typ = (int) (BA.ObjectToNumber(_tmp.Get((Object)("type"))));
_s.image = BA.ObjectToString(_tmp.Get((Object)("image")));
_s.url = BA.ObjectToString(_tmp.Get((Object)("url")));
api._slides.Add((Object)(_s));
break;

case 7:
this.state = 8;
// Genres and countries are cleared before being refilled, so a repeated load replaces them.
api._categories.Clear();
_glist = new List();
_glist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_m.Get((Object)("genres"))));
break;

case 8:
this.state = 11;
this.step25 = 1;
this.limit25 = _glist.getSize()-1;
_i = 0;
this.state = 22;
break;

case 22:
this.state = 11;
if ((step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25)) this.state = 10;
break;

case 23:
this.state = 22;
_i = 0 + _i + step25;
break;

case 10:
this.state = 23;
_tmp = new Map();
_tmp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_glist.Get(_i)));
_g = new api._genres_();
_g.id = (int) (BA.ObjectToNumber(_tmp.Get((Object)("id"))));
_g.title = BA.ObjectToString(_tmp.Get((Object)("title")));
// The poster list of each genre is kept as given and is later handed to its row in
// hlv_onbindviewholder.
_g.posters = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_tmp.Get((Object)("posters"))));
api._categories.Add((Object)(_g));
break;

case 11:
this.state = 12;
api._countries.Clear();
_clist = new List();
_clist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_m.Get((Object)("countries"))));
break;

case 12:
this.state = 15;
this.step35 = 1;
this.limit35 = _clist.getSize()-1;
_i = 0;
this.state = 24;
break;

case 24:
this.state = 15;
if ((step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35)) this.state = 14;
break;

case 25:
this.state = 24;
_i = 0 + _i + step35;
break;

case 14:
this.state = 25;
_tmp = new Map();
_tmp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_clist.Get(_i)));
_c = new api._countries_();
_c.id = (int) (BA.ObjectToNumber(_tmp.Get((Object)("id"))));
_c.title = BA.ObjectToString(_tmp.Get((Object)("title")));
_c.image = BA.ObjectToString(_tmp.Get((Object)("image")));
api._countries.Add((Object)(_c));
break;

case 15:
this.state = 18;
// Category rows are counted as categories + 2, so a refresh is needed after the categories change.
mostCurrent._hlv.notifyDataSetChanged();
break;

case 17:
this.state = 18;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631 ... "),true);
break;

case 18:
this.state = -1;
Common.ProgressDialogHide();
break;

            }
        }
    }
}
public static void  _getnewurl() throws Exception{
ResumableSub_GetNewURL rsub = new ResumableSub_GetNewURL(null);
rsub.resume(processBA, null);
}
/**
 * Downloads link.txt from the server string resource. On success the body replaces api._baseurl
 * before the home list is loaded again. On failure the home list is still requested with the old
 * base URL and a toast is shown. State 6 hides the progress dialog in both cases.
 */
public static class ResumableSub_GetNewURL extends BA.ResumableSub {
public ResumableSub_GetNewURL(films_act parent) {
this.parent = parent;
}
films_act parent;
httpjob _j = null;
String _str = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
_j = new httpjob();
_j._initialize(processBA,"",films_act.getObject());
_j._download(BA.applicationContext.getString(R.string.server)+"link.txt");
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_str = _j._getstring();
Common.LogImpl("159179017",_str,Colors.Yellow);
api._baseurl = _str;
Common.LogImpl("159179019","-------3---------",0);
_get_homelist();
break;

case 5:
this.state = 6;
_get_homelist();
Common.LogImpl("159179023","-------5---------",0);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0627\u0632 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u062e\u0627\u0631\u062c \u0634\u062f\u0647\u060c \u0645\u062c\u062f\u062f\u0627 \u0648\u0627\u0631\u062f  \u0634\u0648\u06cc\u062f ... "),true);
break;

case 6:
this.state = -1;
Common.ProgressDialogHide();
break;

            }
        }
    }
}
public static void  _getnewversion() throws Exception{
ResumableSub_GetNewVersion rsub = new ResumableSub_GetNewVersion(null);
rsub.resume(processBA, null);
}
/**
 * Downloads update data. The response must be a JSON array of at least four objects: [0].version,
 * [1].msg (title), [2].msg (message) and [3].link. When the installed version code is lower, for
 * example 5 against 7, it asks the user and opens the link in a browser on the positive answer.
 */
public static class ResumableSub_GetNewVersion extends BA.ResumableSub {
public ResumableSub_GetNewVersion(films_act parent) {
this.parent = parent;
}
films_act parent;
httpjob _j = null;
JSONParser _js = null;
String _str = "";
List _lst = null;
Map _m = null;
int _result = 0;
Phone.PhoneIntents _ph = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// The outer loop with try/catch lets an exception jump to catchState and continue the state
// machine instead of ending it.
while (true) {
try {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",films_act.getObject());
_j._download(Common.SmartStringFormatter("",mycode._authtoken)+"api/home.php?action=update");
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 21;
return;
case 21:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 20;
if (_j._success) { 
this.state = 3;
}else {
this.state = 19;
}
break;

case 3:
this.state = 4;
_js = new JSONParser();
_str = _j._getstring();
Common.LogImpl("159637768",_str,0);
_js.Initialize(_str);
_lst = new List();
_lst = _js.NextArray();
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_lst.Get(0)));
mycode._latestversion = (int) (BA.ObjectToNumber(_m.Get((Object)("version"))));
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_lst.Get(1)));
mycode._updatetitle = BA.ObjectToString(_m.Get((Object)("msg")));
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_lst.Get(2)));
mycode._updatemessage = BA.ObjectToString(_m.Get((Object)("msg")));
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_lst.Get(3)));
mycode._updatelink = BA.ObjectToString(_m.Get((Object)("link")));
Common.LogImpl("159637779",mycode._updatelink,0);
break;

case 4:
this.state = 17;
if (B4AApplication.getVersionCode() < mycode._latestversion) {
this.state = 6;
}
break;

case 6:
this.state = 7;
// Positive and negative captions with an empty cancel caption and no icon. The final false makes
// the dialog not cancelable.
Common.Msgbox2Async(BA.ObjectToCharSequence(mycode._updatemessage),BA.ObjectToCharSequence(mycode._updatetitle),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 22;
return;
case 22:
this.state = 7;
_result = (Integer) result[0];
break;

case 7:
this.state = 16;
if (_result==DialogResponse.POSITIVE) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 15;
// Enters the try block. An exception while starting the browser lands in state 14, which shows a
// toast.
this.catchState = 14;
this.state = 12;
break;

case 12:
this.state = 15;
this.catchState = 14;
_ph = new Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_ph.OpenBrowser(mycode._updatelink)));
break;

case 14:
this.state = 15;
this.catchState = 0;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0635\u0641\u062d\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),true);
break;

case 15:
this.state = 16;
this.catchState = 0;
break;

case 16:
this.state = 17;
break;

case 17:
this.state = 20;
break;

case 19:
this.state = 20;
break;

case 20:
this.state = -1;
break;

            }
        }
    }
    catch (Exception e) {
			// Exceptions raised outside a try block, where catchState is 0, go to the caller.
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			processBA.setLastException(e);
    }
}
}
}
public static String  _getuniqueid() throws Exception{
// Calls getUniqueID on the activity by name. The result is lowercased, and an empty string stays
// empty.
JavaObject _jo = new JavaObject();
_jo.InitializeContext(processBA);
String _id = BA.ObjectToString(_jo.RunMethod("getUniqueID",(Object[])(Common.Null)));
Common.LogImpl("159768837",_id,0);
return _id.toLowerCase();
}
public static String  _globals() throws Exception{
// Resets the exit gesture and gives every view field a fresh wrapper before the layout is loaded.
_exitstate = (byte) (0);
mostCurrent._lblmaintitle = new LabelWrapper();
mostCurrent._clvmenu = new customlistview();
mostCurrent._hlv = new Hitex_LayoutView();
mostCurrent._pnlmain = new PanelWrapper();
mostCurrent._menucls = new menu_cls();
mostCurrent._pnlmenu = new PanelWrapper();
mostCurrent._btnmenu = new LabelWrapper();
mostCurrent._phone = new Phone();
return "";
}
public static int  _hlv_getitemcount() throws Exception{
// Two fixed rows (player list and genre list) plus one row per category. For example, 5 categories
// give 7 items.
return api._categories.getSize()+2;
}
public static int  _hlv_getitemviewtype(int _position) throws Exception{
// Each position is its own view type, so a holder is reused only for the same position. For types
// 0, 1 and 2 or more, onCreateViewHolder builds the matching row object.
return _position;
}
/**
 * Reads the row object stored in the holder's tag, shows the data for this position and sets the
 * holder height from the row. Position 4, for example, binds api._categories item 2.
 */
public static String  _hlv_onbindviewholder(PanelWrapper _vh,int _position) throws Exception{
cls_playerlisthome _phome = null;
generlist_cls _gl = null;
generlist_cls _gl2 = null;
api._genres_ _g = null;
cls_mainpagerows _mpr = null;
Common.LogImpl("158916865",BA.NumberToString(_position),0);
switch (_position) {
case 0: {
try {
// A failed cast or call on the tag falls into the catch below.
_phome = (cls_playerlisthome)(_vh.getTag());
_phome._show(_position);
_vh.setHeight(_phome._getpnlbkheight());
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
// The holder has no view yet: create one and attach it
_phome = new cls_playerlisthome();
_phome._initialize(mostCurrent.activityBA,mostCurrent._pnlmain.getWidth());
_vh.AddView(_phome._getpanel().getObject(),0,0,mostCurrent._pnlmain.getWidth(),_phome._getpnlbkheight());
_vh.setTag((Object)(_phome));
 };
 break; }
case 1: {
try {
_gl = (generlist_cls)(_vh.getTag());
_gl._show(_position);
_vh.setHeight(_gl._getitemheight());
 } 
       catch (Exception e27) {
			processBA.setLastException(e27);
_gl2 = new generlist_cls();
_gl2._initialize(mostCurrent.activityBA,mostCurrent._pnlmain.getWidth());
_vh.AddView(_gl2._getpanel().getObject(),0,0,mostCurrent._pnlmain.getWidth(),_gl2._getitemheight());
_vh.setTag((Object)(_gl2));
 };
 break; }
default: {
// Category rows are offset by the two fixed rows.
_g = (api._genres_)(api._categories.Get(_position-2));
_mpr = (cls_mainpagerows)(_vh.getTag());
_mpr._show(_position-2,_g.posters,_g);
_vh.setHeight(_mpr._getbkheight());
 break; }
}
;
return "";
}
/**
 * Builds the row object for the view type, adds its panel at the full width of pnlmain and stores
 * the object in the tag for later binds.
 */
public static String  _hlv_oncreateviewholder(PanelWrapper _parent,int _viewtype) throws Exception{
generlist_cls _gl = null;
cls_playerlisthome _phome = null;
cls_mainpagerows _mpr = null;
switch (_viewtype) {
case 0: {
_phome = new cls_playerlisthome();
_phome._initialize(mostCurrent.activityBA,mostCurrent._pnlmain.getWidth());
_parent.AddView(_phome._getpanel().getObject(),0,0,mostCurrent._pnlmain.getWidth(),_phome._getpnlbkheight());
_parent.setTag((Object)(_phome));
 break; }
case 1: {
_gl = new generlist_cls();
_gl._initialize(mostCurrent.activityBA,mostCurrent._pnlmain.getWidth());
_parent.AddView(_gl._getpanel().getObject(),0,0,mostCurrent._pnlmain.getWidth(),_gl._getitemheight());
_parent.setTag((Object)(_gl));
 break; }
default: {
_mpr = new cls_mainpagerows();
_mpr._initialize(mostCurrent.activityBA,mostCurrent._pnlmain.getWidth());
_parent.AddView(_mpr._getpnlbk().getObject(),0,0,mostCurrent._pnlmain.getWidth(),_mpr._getbkheight());
_parent.setTag((Object)(_mpr));
 break; }
}
;
return "";
}
/**
 * The jobdone and msgbox_result events are received by the waiting resumable subs through WaitFor.
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _pnlmenu_click() throws Exception{
mostCurrent._pnlmenu.SetVisibleAnimated(100,false);
return "";
}
public static String  _process_globals() throws Exception{
// Created once per process. The interval is set later in activity_create.
_t_exit = new Timer();
return "";
}
public static void  _sendnewinstall() throws Exception{
ResumableSub_SendNewInstall rsub = new ResumableSub_SendNewInstall(null);
rsub.resume(processBA, null);
}
/**
 * Reports this install once. While "pid" in data.dat is not "send", it builds "manufacturer -
 * model - product - id", adds the Android version text and sends both URL-encoded. Only a
 * successful response writes "send", so a failed send is retried on a later resume.
 */
public static class ResumableSub_SendNewInstall extends BA.ResumableSub {
public ResumableSub_SendNewInstall(films_act parent) {
this.parent = parent;
}
films_act parent;
String _sendstate = "";
String _manu = "";
String _modl = "";
String _prod = "";
String _pid = "";
JavaObject _nativeme = null;
String _s = "";
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_sendstate = mycode._readmapvalue(mostCurrent.activityBA,"data.dat","pid","");
break;

case 1:
this.state = 4;
if (_sendstate.equals("send")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.LogImpl("159703299","---Return IMEI -------------",0);
// Already reported, so the sub ends here and is never resumed.
return;

case 4:
this.state = 5;
_manu = "";
_modl = "";
_prod = "";
_manu = Phone.getManufacturer();
_modl = Phone.getModel();
_prod = Phone.getProduct();
// For example, "Maker - Model - prod - <id>". The id part is empty when getUniqueID fails.
_pid = _manu+" - "+_modl+" - "+_prod+" - "+films_act._getuniqueid();
Common.LogImpl("159703309","pid="+_pid,0);
_nativeme = new JavaObject();
_nativeme.InitializeContext(processBA);
_s = BA.ObjectToString(_nativeme.RunMethod("getAndroidVersion",(Object[])(Common.Null)));
Common.LogImpl("159703313","android="+_s,0);
_j = new httpjob();
_j._initialize(processBA,"",films_act.getObject());
_j._download(Common.SmartStringFormatter("",mycode._authtoken)+"api/home.php?action=install&brand_name="+Common.SmartStringFormatter("",new anywheresoftware.b4a.objects.StringUtils().EncodeUrl(_pid,"UTF8"))+"&android="+Common.SmartStringFormatter("",new anywheresoftware.b4a.objects.StringUtils().EncodeUrl(_s,"UTF8")));
// Log output only. The request itself was built from mycode._authtoken above.
Common.LogImpl("159703317","https://api.example/api/home.php?action=install&brand_name="+Common.SmartStringFormatter("",_pid)+"&android="+Common.SmartStringFormatter("",_s),0);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 11;
return;
case 11:
this.state = 5;
_j = (httpjob) result[0];
break;

case 5:
this.state = 10;
if (_j._success) { 
this.state = 7;
}else {
this.state = 9;
}
break;

case 7:
this.state = 10;
Common.LogImpl("159703320","----------SendNewInstall-ok-------------"+_j._getstring(),0);
// Marking the install as sent here is what makes later resumes stop at state 3.
mycode._writemapvalue(mostCurrent.activityBA,"data.dat","pid","send");
break;

case 9:
this.state = 10;
Common.LogImpl("159703323","---Error send-SendNewInstall------",0);
break;

case 10:
this.state = -1;
break;

            }
        }
    }
}
public static String  _t_exit_tick() throws Exception{
// Ends the double-back window. The next Back press starts over at 0.
_exitstate = (byte) (0);
_t_exit.setEnabled(false);
return "";
}
public static void  _testurl() throws Exception{
ResumableSub_TestURL rsub = new ResumableSub_TestURL(null);
rsub.resume(processBA, null);
}
/**
 * Probes the current base URL. On success it loads the home list. On failure it first fetches a
 * new base URL through _getnewurl, which then loads the list. The progress dialog shown here is
 * hidden at the end of whichever of those subs runs next.
 */
public static class ResumableSub_TestURL extends BA.ResumableSub {
public ResumableSub_TestURL(films_act parent) {
this.parent = parent;
}
films_act parent;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
_j = new httpjob();
_j._initialize(processBA,"",films_act.getObject());
_j._download(Common.SmartStringFormatter("",api._baseurl)+"first/"+Common.SmartStringFormatter("",api._secure_key)+"/");
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
Common.LogImpl("159506695","-------1---------",0);
_get_homelist();
break;

case 5:
this.state = 6;
Common.LogImpl("159506698","-------2---------",0);
_getnewurl();
break;

case 6:
this.state = -1;
break;

            }
        }
    }
}
    // Called by name through JavaObject.RunMethod
    public String getAndroidVersion() {
        // For example, SDK 33 with release "13" gives "Android SDK: 33 (13)".
        String release = Build.VERSION.RELEASE;
        return "Android SDK: " + Build.VERSION.SDK_INT + " (" + release + ")";
    }
    // Called by name through JavaObject.RunMethod; device id reported by MediaDrm, Base64-encoded
    public String getUniqueID() {
        UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);
        MediaDrm drm = null;
        try {
            // Any exception from creating the MediaDrm or reading the property returns an empty
            // string. The finally block releases the MediaDrm on both paths.
            drm = new MediaDrm(uuid);
            byte[] deviceId = drm.getPropertyByteArray("deviceUniqueId");
            return Base64.getEncoder().encodeToString(deviceId);
        } catch (Exception e) {
            return "";
        } finally {
            if (drm != null)
                drm.release();
        }
    }
}

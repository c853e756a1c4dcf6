/*
 * Plays one video URL full screen on top of the B4A runtime, with Android lifecycle callbacks
 * forwarded to a process-wide BA that raises named events handled by the static underscore methods
 * below. onCreate builds an empty layout and polls until it has a size; afterFirstLayout then
 * creates the per-activity BA, runs the globals and raises activity_create and activity_resume.
 * activity_create starts playback from _videourl, and Player_Ready reads the video size, places
 * the fullscreen label over the picture, starts a one-second tick and may offer to resume at a
 * saved position. The static mostCurrent and processBA are shared by every instance, and most
 * callbacks return early when mostCurrent is null or another instance.
 */
package fc.learnbox.com;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class fullscreen extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing, so that the next onCreate can finish it;
     * being weak, it does not keep that activity alive by itself.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA as paused.
     */
    public static boolean dontPause;
    /**
     * The instance every static handler works on through mostCurrent; set in onCreate and
     * onResume, and cleared in onPause unless dontPause is set.
     */
    public static fullscreen mostCurrent;
    /**
     * Created by the first onCreate in the process and kept across later instances; every event,
     * hook and sub lookup in this class goes through it.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    /**
     * Stays null until afterFirstLayout runs, which onResume uses to tell a finished create from
     * one still waiting for layout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;

/**
 * Returns the class itself, the value StartActivity accepts, in the way _lblenterfullscreen_click
 * starts another screen through its getObject.
 */
public static Class<?> getObject() {
		return fullscreen.class;
	}
@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first instance in the process builds processBA, loads the handler subs and sets
        // the device scale; a later instance instead finishes a still-living earlier one.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "fc.learnbox.com", "fc.learnbox.com.fullscreen");
			processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps an instance that is recreated in place from finishing
			// itself.
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (fullscreen).");
				p.finish();
			}
		}
        // The process stays marked as paused until afterFirstLayout has raised activity_create and
        // clears it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android only accepts requestFeature before content is set, so this must stay ahead of
        // setContentView below.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        
		//activityBA is the current activity's BA
		processBA.sharedProcessBA.activityBA = null;
	    layout = new BALayout(this);
	    setContentView(layout);
        // Reset for each new instance so that WaitForLayout does its work again instead of
        // returning at once.
        afterFirstLayout = false;
       WaitForLayout wl = new WaitForLayout();
        // wl is passed to the starter helper too; the first 5 ms poll is scheduled here only when
        // that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static boolean afterFirstLayout;
    /**
     * Repolls every 5 ms until the layout has a width, then pins the layout params to the measured
     * height and width and calls afterFirstLayout once for the current instance.
     */
    static class WaitForLayout implements Runnable {
    	public void run() {
            // A post that runs after the layout was handled does nothing, so afterFirstLayout runs
            // once per create.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
           
		// A width of 0 means the layout has not been measured yet, so the runnable posts itself
		// again and waits.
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
    /**
     * Order matters: the activity BA and wrapper must exist before globals run, and _globals must
     * create the view and player wrappers before activity_create, which calls _player.Initialize
     * on them.
     */
    private void afterFirstLayout() {
        // A newer instance may have taken over during the layout wait; then this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "fc.learnbox.com", "fc.learnbox.com.fullscreen");
        
        // Shared through a weak reference so the process-wide BA does not keep this activity
        // alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "fc.learnbox.com.fullscreen", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are run through the main class first, then this screen's globals, both
        // before activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (fullscreen) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is static, so only the first create in the process passes FirstTime true; later
		// instances pass false.
		isFirst = false;
		// If a pause during activity_create cleared or replaced mostCurrent, the resume steps
		// below are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (fullscreen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is reached through reflection and a
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
    /**
     * Menu items are collected into a lazily created list and turned into real menu entries in
     * onCreateOptionsMenu; an item added twice appears twice.
     */
    public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}   
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for its click exists, and
            // it is reached by reflection for older API levels.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu entirely and the collected items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false tells Android not to show a menu when no items were added.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem mi : menuItems) {
			android.view.MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
				menuItem.setIcon(mi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (mi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click", for
			// example "save_click" for an item named "Save".
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
		
        
		return true;
	 }   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home button is routed to the script; other item ids go to the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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
       // The event is raised only when a handler exists; here _activity_windowfocuschanged exists
       // and does nothing.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the sender of the click event.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    static boolean isFirst = true;
    /**
     * Both caches start null, meaning not yet checked, and are filled once on the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
     @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
         if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
             return true;
        
        if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above, Back is consumed at once and activity_keypress runs later from
            // the handler; its answer then decides whether the activity finishes.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys are handled synchronously, and a false result lets the key fall
				// through to the default handling.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result counts as handled; false for Back finishes the activity, and
            // false for any other key returns false.
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
         if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
             return true;
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key presses, a null or true answer from activity_keyup consumes the key;
			// false falls through to the default.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true) 
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls return it instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null while create still waits for layout, so there is nothing to pause yet.
        if (_activity == null)
            return;
		// An older instance pausing after a newer one took over raises no events.
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause handler runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (fullscreen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (fullscreen) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared, which
        // makes the static handlers and ResumeMessage skip work until onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is recorded, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message rather than inline, and only once create has
        	// finished.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the target weakly and, when run, raises activity_resume only if that instance is still
     * mostCurrent, so a resume queued for a replaced activity is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            fullscreen mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (fullscreen) Resume **");
		    if (mc != mostCurrent)
		        return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to the process BA first, then to the hook with only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals and rebuilds the per-instance wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, 
        String permissions[], int[] grantResults) {
        // One event is raised per permission. The flag is true when the permission was granted.
        for (int i = 0;i < permissions.length;i++) {
            // permissions and grantResults are read with the same index, so each entry pairs a
            // permission with its own result.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static so another screen can set it before starting this one, in the way
 * _lblenterfullscreen_click fills _fullscreen_act; read by activity_create, activity_pause and
 * Player_Ready.
 */
public static String _videourl = "";
public static String _videoname = "";
public b4a.example.dateutils _dateutils = null;
public fc.learnbox.com.main _main = null;
public fc.learnbox.com.act_books _act_books = null;
public fc.learnbox.com.act_conversation _act_conversation = null;
public fc.learnbox.com.act_home _act_home = null;
public fc.learnbox.com.search_act _search_act = null;
public fc.learnbox.com.act_listpardakhtha _act_listpardakhtha = null;
public fc.learnbox.com.act_music _act_music = null;
public fc.learnbox.com.act_part_book _act_part_book = null;
public fc.learnbox.com.act_paylist _act_paylist = null;
public fc.learnbox.com.act_playmusic _act_playmusic = null;
public fc.learnbox.com.act_profile _act_profile = null;
public fc.learnbox.com.act_reading _act_reading = null;
public fc.learnbox.com.act_regcode _act_regcode = null;
public fc.learnbox.com.act_regmobile _act_regmobile = null;
public fc.learnbox.com.act_selectedcategory _act_selectedcategory = null;
public fc.learnbox.com.act_selectlanguage _act_selectlanguage = null;
public fc.learnbox.com.act_showbook _act_showbook = null;
public fc.learnbox.com.act_showtrans _act_showtrans = null;
public fc.learnbox.com.act_showtrans1 _act_showtrans1 = null;
public fc.learnbox.com.act_vocabulary _act_vocabulary = null;
public fc.learnbox.com.act_vocabulary2 _act_vocabulary2 = null;
public fc.learnbox.com.api _api = null;
public fc.learnbox.com.collections_act _collections_act = null;
public fc.learnbox.com.comments_act _comments_act = null;
public fc.learnbox.com.details_act _details_act = null;
public fc.learnbox.com.favitems_act _favitems_act = null;
public fc.learnbox.com.films_act _films_act = null;
public fc.learnbox.com.fullscreen_act _fullscreen_act = null;
public fc.learnbox.com.gridlist_act _gridlist_act = null;
public fc.learnbox.com.listepisodes_act _listepisodes_act = null;
public fc.learnbox.com.listfaslha_act _listfaslha_act = null;
public fc.learnbox.com.mycode _mycode = null;
public fc.learnbox.com.pishnahadi_act _pishnahadi_act = null;
public fc.learnbox.com.players_act _players_act = null;
public fc.learnbox.com.playlist_act _playlist_act = null;
public fc.learnbox.com.public_mdl _public_mdl = null;
public fc.learnbox.com.starter _starter = null;
public fc.learnbox.com.startup_act _startup_act = null;
public fc.learnbox.com.zaners_act _zaners_act = null;
public fc.learnbox.com.dbutils _dbutils = null;
public fc.learnbox.com.httputils2service _httputils2service = null;
public fc.learnbox.com.xuiviewsutils _xuiviewsutils = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
public anywheresoftware.b4a.objects.SimpleExoPlayerWrapper _player = null;
public anywheresoftware.b4a.objects.collections.List _playlist = null;
/**
 * Set true by _globals on each create and cleared by Player_Ready after its first check, so the
 * resume offer comes at most once per create.
 */
public static boolean _restoreposition = false;
/**
 * Positions in milliseconds compared by _tmr_tick to detect a stall between ticks.
 */
public static int _lastposition = 0;
public static int _currentposition = 0;
/**
 * Created in _process_globals, initialized in activity_create and only enabled once Player_Ready
 * has run.
 */
public static anywheresoftware.b4a.objects.Timer _ticktimer = null;
public anywheresoftware.b4a.objects.LabelWrapper _subtitle = null;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _wakestate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenterfullscreen = null;
/**
 * The video size in pixels read from the player format in Player_Ready; 0 until then.
 */
public static int _videowidth = 0;
public static int _videoheight = 0;

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_FullScreen",mostCurrent.activityBA);
// The "player" prefix routes the player's events to _player_ready, _player_error and
// _player_complete.
mostCurrent._player.Initialize(processBA,"player");
anywheresoftware.b4a.keywords.Common.LogImpl("159965443",_videourl,0);
mostCurrent._playlist.Initialize();
// The URL is wrapped as a one-item list source, so playback goes through CreateListSource.
mostCurrent._playlist.Add(mostCurrent._player.CreateUriSource(_videourl));
anywheresoftware.b4a.keywords.Common.LogImpl("159965446",BA.NumberToString(mostCurrent._playlist.getSize()),0);
mostCurrent._player.Prepare(mostCurrent._player.CreateListSource(mostCurrent._playlist));
anywheresoftware.b4a.keywords.Common.LogImpl("159965448","--2",0);
mostCurrent._simpleexoplayerview1.setPlayer(mostCurrent._player);
anywheresoftware.b4a.keywords.Common.LogImpl("159965450","--3",0);
// The "tmr" prefix makes each 1000 ms tick call _tmr_tick; the timer stays disabled until
// Player_Ready.
_ticktimer.Initialize(processBA,"tmr",(long) (1000));
mostCurrent._player.Play();
// A tag of True marks subtitles as shown; _subtitle_click flips it.
mostCurrent._subtitle.setTag((Object)(anywheresoftware.b4a.keywords.Common.True));
// Keeps the screen on during playback; activity_pause releases it and activity_resume takes it
// again.
mostCurrent._wakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
// The label stays hidden until Player_Ready knows the video size and places it on the picture.
mostCurrent._lblenterfullscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
_centeronvideo(mostCurrent._simpleexoplayerview1,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._lblenterfullscreen.getObject()))));
return "";
}
/**
 * Saves the current position in ms under the key from _getfilename, so that Player_Ready can offer
 * to resume the next time the same URL is played. The screen may sleep again until the resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._public_mdl._savecachevalue(mostCurrent.activityBA,"History.dat",_getfilename(_videourl),BA.NumberToString(mostCurrent._player.getPosition()));
mostCurrent._player.Pause();
mostCurrent._wakestate.ReleaseKeepAlive();
return "";
}
// Key under which the playback position of a video URL is stored.
public static String  _getfilename(String _url) throws Exception{
// Takes the text after the last slash and removes dots and percent signs, so "a/b/clip.v1.mp4"
// gives "clipv1mp4"; with no slash, lastIndexOf gives -1 and the whole string is used, and URLs
// with the same last part share one key.
String _name = _url.substring(_url.lastIndexOf("/")+1).replace(".", "").replace("%", "");
anywheresoftware.b4a.keywords.Common.LogImpl("160489732",_name,0);
return _name;
}
public static LayoutValues  _getlayoutvalues() throws Exception{
LayoutValues _lv = null;
JavaObject _context = null;
JavaObject _display = null;
JavaObject _point = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rct = null;
_lv = new LayoutValues();
// From API 17 the real display size includes the system bars, read from getRealSize into a Point.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=17) { 
_context = new JavaObject();
_context.InitializeContext(processBA);
_display = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _context.RunMethodJO("getSystemService",new Object[]{"window"}).RunMethod("getDefaultDisplay",(Object[]) anywheresoftware.b4a.keywords.Common.Null));
_point = new JavaObject();
_point.InitializeNewInstance("android.graphics.Point",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
_display.RunMethod("getRealSize",new Object[]{(Object)(_point.getObject())});
_lv.Width = (int) (BA.ObjectToNumber(_point.GetField("x")));
_lv.Height = (int) (BA.ObjectToNumber(_point.GetField("y")));
_rct = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rct.Initialize(0,0,0,0);
// fills _rct with the visible display frame of the window
_context.RunMethodJO("getWindow",(Object[]) anywheresoftware.b4a.keywords.Common.Null).RunMethodJO("getDecorView",(Object[]) anywheresoftware.b4a.keywords.Common.Null).RunMethodJO("getWindowVisibleDisplayFrame",new Object[]{(Object)(_rct.getObject())});
// In landscape the left offset of the visible frame is removed from the width, in portrait its top
// offset from the height.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
_lv.Width = (int) (_lv.Width-_rct.getLeft());
 }else {
_lv.Height = (int) (_lv.Height-_rct.getTop());
 };
 }else {
// Below API 17 the size is simply 100% of the activity's width and height.
_lv.Width = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_lv.Height = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 };
// Scale is the density factor: with a density of 2, DipToCurrent(100) is 200 and the scale becomes
// 2.0.
_lv.Scale = (float) ((double)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)))/(double)100);
return _lv;
}
/**
 * Runs on each create through the globals event, so a new instance gets fresh wrappers, zeroed
 * positions and sizes, and _restoreposition set true again.
 */
public static String  _globals() throws Exception{
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._simpleexoplayerview1 = new anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper();
mostCurrent._player = new anywheresoftware.b4a.objects.SimpleExoPlayerWrapper();
mostCurrent._playlist = new anywheresoftware.b4a.objects.collections.List();
_restoreposition = anywheresoftware.b4a.keywords.Common.True;
_lastposition = (int) (0);
_currentposition = (int) (0);
mostCurrent._subtitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._lblenterfullscreen = new anywheresoftware.b4a.objects.LabelWrapper();
_videowidth = 0;
_videoheight = 0;
return "";
}
public static String  _lblenterfullscreen_click() throws Exception{
// The URL and name are copied into the other screen's static fields before it starts, since it
// reads them in its own create.
mostCurrent._fullscreen_act._videourl = _videourl;
mostCurrent._fullscreen_act._videoname = _videoname;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fullscreen_act.getObject()));
return "";
}
public static String  _player_complete() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("160358657","complete",0);
return "";
}
public static String  _player_error(String _message) throws Exception{
// Player errors are shown as a long toast with the message text.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_message),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void  _player_ready() throws Exception{
// The resumable sub runs synchronously until it reaches WaitFor, then returns and continues when
// the dialog result arrives.
ResumableSub_Player_Ready rsub = new ResumableSub_Player_Ready(null);
rsub.resume(processBA, null);
}
/**
 * A state machine: each case sets the next state and breaks back into the loop, state -1 ends it,
 * and state 15 is where it picks up after the message box result. parent is null here, and every
 * member reached through it is static, so those accesses read the class fields.
 */
public static class ResumableSub_Player_Ready extends BA.ResumableSub {
public ResumableSub_Player_Ready(fc.learnbox.com.fullscreen parent) {
this.parent = parent;
}
fc.learnbox.com.fullscreen parent;
JavaObject _videoformat = null;
long _posi = 0L;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("160227585","Ready",0);
_videoformat = new JavaObject();
_videoformat = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (java.lang.Object)(parent.mostCurrent._player));
// Reaches the wrapped player through its "player" field and reads width and height from its
// current video format.
_videoformat = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (java.lang.Object)(_videoformat.GetFieldJO("player").RunMethod("getVideoFormat",(Object[]) anywheresoftware.b4a.keywords.Common.Null)));
parent._videowidth = (int) (BA.ObjectToNumber(_videoformat.GetField("width")));
parent._videoheight = (int) (BA.ObjectToNumber(_videoformat.GetField("height")));
parent.mostCurrent._lblenterfullscreen.setVisible(anywheresoftware.b4a.keywords.Common.True);
_centeronvideo(parent.mostCurrent._simpleexoplayerview1,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent.mostCurrent._lblenterfullscreen.getObject()))));
// The stall check starts only now, when playback is ready.
_ticktimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 1:
this.state = 14;
// Only the first ready event after a create checks for a saved position; later ones, such as after
// a seek, go straight to the end.
if (parent._restoreposition) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._restoreposition = anywheresoftware.b4a.keywords.Common.False;
// Reads the stored position with "0" as the default, parses it as a double and truncates it to
// milliseconds.
_posi = (long) (Double.parseDouble(parent.mostCurrent._public_mdl._readcachevalue(parent.mostCurrent.activityBA,"History.dat",_getfilename(_videourl),BA.NumberToString(0))));
anywheresoftware.b4a.keywords.Common.LogImpl("160227597","------>"+BA.NumberToString(_posi),0);
if (true) break;

case 4:
this.state = 13;
// Positions up to 10000 ms are ignored: a saved 9500 lets playback go on from the start, while
// 42000 pauses and asks.
if (_posi>10000) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.mostCurrent._player.Pause();
// Shows an asynchronous dialog with a positive and a negative button while playback is paused.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u0648\u06cc\u062f\u0626\u0648 \u0631\u0627 \u0642\u0628\u0644\u0627 \u0645\u0634\u0627\u0647\u062f\u0647 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f : "),BA.ObjectToCharSequence(""),"\u0645\u0634\u0627\u0647\u062f\u0647 \u0627\u062f\u0627\u0645\u0647 \u0648\u06cc\u062f\u0626\u0648","","\u0627\u0632 \u0627\u0628\u062a\u062f\u0627 \u067e\u062e\u0634 \u06a9\u0646",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
// WaitFor registers this sub for msgbox_result and returns; resume is later called in state 15
// with the chosen button in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 15;
return;
case 15:
this.state = 7;
_result = (Integer) result[0];
if (true) break;

case 7:
this.state = 12;
// The positive button seeks to the saved position; any other result seeks to 1 ms and plays from
// the start.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent.mostCurrent._player.setPosition((int) (_posi));
parent.mostCurrent._player.Play();
 if (true) break;

case 11:
this.state = 12;
parent.mostCurrent._player.setPosition((int) (1));
parent.mostCurrent._player.Play();
 if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static String  _process_globals() throws Exception{
_videourl = "";
_videoname = "";
_ticktimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Places the label at the top-right corner of the picture as fitted inside the view. With a
 * 1000x500 view and 1280x720 video, the view ratio 2.0 beats 1.78, so height limits and scale is
 * 500/720, about 0.694; top is viewTop+250-250 and left is viewLeft+500+444-labelWidth.
 */
public static String  _centeronvideo(anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper _exoplayer,anywheresoftware.b4a.objects.B4XViewWrapper _label) throws Exception{
float _viewratio = 0f;
float _videoratio = 0f;
float _scale = 0f;
_viewratio = (float) ((double)(_exoplayer.getWidth())/(double)_exoplayer.getHeight());
_videoratio = (float) ((double)(_videowidth)/(double)_videoheight);
_scale = (float) (BA.ObjectToNumber((_viewratio>_videoratio?_exoplayer.getHeight():_exoplayer.getWidth())/(double)(_viewratio>_videoratio?_videoheight:_videowidth)));
_label.setTop((int) (_exoplayer.getTop()+_exoplayer.getHeight()/(double)2-_videoheight/(double)2*_scale));
_label.setLeft((int) (_exoplayer.getLeft()+_exoplayer.getWidth()/(double)2+_videowidth/(double)2*_scale-_label.getWidth()));
return "";
}
/**
 * From API 21 the status and navigation bars get the given color; from API 23 the view's system UI
 * flags are replaced, with both light-bar flags when _darkscolor is true and only the navigation
 * one otherwise.
 */
public static String  _setsystembars(anywheresoftware.b4a.objects.B4XViewWrapper _vw,int _color,boolean _darkscolor) throws Exception{
JavaObject _jw = null;
JavaObject _window = null;
JavaObject _jo = null;
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=21) { 
_jw = new JavaObject();
_jw.InitializeContext(processBA);
_window = _jw.RunMethodJO("getWindow",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
_window.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_window.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_color)});
_window.RunMethod("setNavigationBarColor",new Object[]{(Object)(_color)});
 };
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=23) { 
_jo = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (java.lang.Object)(_vw.getObject()));
if (_darkscolor) { 
_jo.RunMethod("setSystemUiVisibility",new Object[]{(Object)((android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR))});
 }else {
_jo.RunMethod("setSystemUiVisibility",new Object[]{(Object)(android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)});
 };
 };
return "";
}
public static String  _subtitle_click() throws Exception{
// A True tag means subtitles are shown, so this click hides them and marks the label light gray;
// otherwise they are shown again in white.
if (BA.ObjectToBoolean(mostCurrent._subtitle.getTag())) { 
mostCurrent._subtitle.setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
// Text color and background 0 are fully transparent, which hides the captions while keeping 16 sp
// text.
_setsubtitlestyle((int) (16),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._subtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 }else {
mostCurrent._subtitle.setTag((Object)(anywheresoftware.b4a.keywords.Common.True));
// White text on a transparent background, with a dark gray border that selects the outlined style
// in _setsubtitlestyle.
_setsubtitlestyle((int) (16),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._subtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
public static String  _setsubtitlestyle(int _textsize,int _col,int _bkg,int _bkgborder,int _border) throws Exception{
JavaObject _jo = null;
JavaObject _subtitleview = null;
JavaObject _style = null;
_jo = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (java.lang.Object)(mostCurrent._simpleexoplayerview1.getObject()));
_subtitleview = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (java.lang.Object)(_jo.RunMethod("getSubtitleView",(Object[]) anywheresoftware.b4a.keywords.Common.Null)));
// Text size is given in sp, so it follows the user's font scale.
_subtitleview.RunMethod("setFixedTextSize",new Object[]{(Object)(android.util.TypedValue.COMPLEX_UNIT_SP),(Object)((float) _textsize)});
_style = new JavaObject();
// A border of 0 uses edge type 0, meaning no edge, and the edge color is also 0.
if (_border==0) { 
_style.InitializeNewInstance("com.google.android.exoplayer2.text.CaptionStyleCompat",new Object[]{(Object)(_col),(Object)(_bkg),(Object)(_bkgborder),(Object)(0),(Object)(0),(Object)(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF)});
 }else {
// edge type 1 = outline, drawn in the border color
_style.InitializeNewInstance("com.google.android.exoplayer2.text.CaptionStyleCompat",new Object[]{(Object)(_col),(Object)(_bkg),(Object)(_bkgborder),(Object)(1),(Object)(_border),(Object)(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF)});
 };
_subtitleview.RunMethod("setStyle",new Object[]{(Object)(_style.getObject())});
return "";
}
/**
 * Runs every 1000 ms once the player is ready. While it plays, a position that did not move between
 * two ticks shows the progress bar; while it does not play, the bar is hidden. Exceptions from the
 * player are only logged, and the comparison below still runs.
 */
public static String  _tmr_tick() throws Exception{
try {
if (mostCurrent._player.getIsPlaying()) { 
// Example: ticks reading 5000 then 5000 show the bar; a later 6000 hides it and stores 6000. After
// an exception, _currentposition keeps its old value.
_currentposition = (int) (mostCurrent._player.getPosition());
 }else {
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("160555272",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// no progress since the last tick: show the buffering indicator
if (_lastposition==_currentposition) { 
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lastposition = _currentposition;
 };
return "";
}
public static String  _activity_resume() throws Exception{
// Takes the keep-on lock again, since activity_pause released it.
mostCurrent._wakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _activity_windowfocuschanged(boolean _hasfocus) throws Exception{
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}

/**
 * Looks up the main class of the app package by name and calls its initializeProcessGlobals; any
 * failure is rethrown as a RuntimeException, which ends afterFirstLayout before activity_create.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
}

/*
 * Shows a paged grid of posters fetched from a server, with a filter panel for sort order and
 * genre. onCreate creates a process-wide BA once, then WaitForLayout polls until the root layout
 * has a size, and afterFirstLayout runs the globals and raises activity_create and
 * activity_resume, which reach the static underscore subs. _activity_create builds the grid and
 * calls _get_list, which picks a URL from the static _listtype and starts an httpjob. _jobdone
 * parses the JSON array into postersList and refreshes the grid, and binding the last item asks
 * for the next page. Paging state and mostCurrent are statics shared by every instance, so each
 * sub reaches the views through mostCurrent.
 */
package fc.learnbox.com;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

public class gridlist_act extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set, so the static subs that read views through it need a resumed
	 * activity.
	 */
	public static gridlist_act mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a nonzero width. onCreate resets it so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed to that
	 * event as the firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in the first onCreate and kept across instances. Hooks, events and
	 * activity results all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, null until afterFirstLayout. onResume uses that null to tell a first
	 * resume, which afterFirstLayout handles, from a later one.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so at most one live instance is left.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves processBA
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * Caches whether activity_keypress exists. Null means it has not been looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Chooses which list _get_list fetches and which title it shows. _process_globals sets it to 0
     * once per process, and _globals does not reset it, so a value set before the activity starts
     * survives creation.
     */
    public static int _listtype = 0;
    /**
     * Index of the last page requested. It is incremented before a next-page request and
     * decremented when that request fails, so the same page is asked for again.
     */
    public static int _pagenumber = 0;
    /**
     * Set once a page comes back with fewer than 10 items. It blocks further page requests until a
     * page "0" request clears it.
     */
    public static boolean _endreached = false;
    public Common __c = null;
    public LabelWrapper _lblmaintitle = null;
    public PanelWrapper _pnlmain = null;
    public Hitex_LayoutView _hlv = null;
    /**
     * Holds api._posters_ items in grid order. The grid's item count and every bind read this
     * list.
     */
    public List postersList = null;
    public b4xcombobox _cmbgener = null;
    public b4xcombobox _cmbtype = null;
    /**
     * Filled by _get_list_zhanre with 0 followed by genre ids, in step with the entries of the
     * genre box.
     */
    public List _lst_zhaner = null;
    public PanelWrapper _pnlfilter = null;
    public LabelWrapper _lbl_filter = null;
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
    public films_act _films_act = null;
    public fullscreen _fullscreen = null;
    public fullscreen_act _fullscreen_act = null;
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
        // Set first so that WaitForLayout and the static subs find this instance.
        mostCurrent = this; 
		// Only the first creation in the process builds processBA, loads its hooks and sets the
		// device scale. Later creations reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "fc.learnbox.com", "fc.learnbox.com.gridlist_act");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (gridlist_act).");
				p.finish();
			}
		}		
        // The activity counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must come before setContentView, which follows below.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
        // Cleared so nothing uses the previous instance's activity BA until afterFirstLayout
        // stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The static flag may still be true from an earlier instance. WaitForLayout would then
		// return at once and never call afterFirstLayout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout wait is started here after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms while the root layout still has zero width. Once it has a size, it
	 * pins the layout parameters to the measured size and calls afterFirstLayout a single time.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// If the instance paused or was replaced before layout, polling stops.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured height and width into the parameters fixes the root layout at
			// its first measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, runs the process globals and then the per-activity
	 * globals, and only then raises activity_create and activity_resume. _globals must run before
	 * activity_create because it creates the view wrappers that LoadLayout fills.
	 */
	private void afterFirstLayout() {
        // An instance replaced while waiting for layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "fc.learnbox.com", "fc.learnbox.com.gridlist_act");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this layout creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Extra SHELL and CREATE events are raised only when the shell-mode runtime check passes.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "fc.learnbox.com.gridlist_act", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (gridlist_act) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is passed as the firsttime argument and cleared right after, so only the first
        // creation in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, the resume steps are
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gridlist_act) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is rebuilt through reflection so items added during activity_create appear. A
        // failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Only collects items. They become real menu entries when onCreateOptionsMenu runs, which
	 * afterFirstLayout triggers by invalidating the menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when activity_actionbarhomeclick exists.
            // Reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // A hook that returns true takes over menu creation completely.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		// With no collected items it returns false, so no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Adding an item to the action bar uses reflection and is tried only on API 11 and
            // above.
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
                    e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul. A click raises the lowercased name followed
			// by _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home id goes to activity_actionbarhomeclick. All other items go to the per-item
    // listeners.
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
    // Always returns true, so the menu is shown after the hook runs.
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when its sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises the item's event with the item title as the sender and always reports the click as
	 * handled.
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
     * Passed to each httpjob._initialize as the target module for this activity's jobs.
     */
    public static Class<?> getObject() {
		return gridlist_act.class;
	}
/**
 * Raises activity_keypress. A null or true result consumes the key, a false result on Back
 * finishes the activity, and any other key returns false so default handling runs.
 */
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		// A null result, from a sub that returns nothing, counts as handled.
		if (res == null || res == true) {
            return true;
        }
        else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}
	
}
 @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Whether the sub exists is looked up on the first key only and cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// the back key is handled after the current event so that the activity can finish safely
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
		
		        // On API 18 and above, Back is consumed at once and the event runs later, so the
		        // sub's result cannot change this method's return value.
		        HandleKeyDelayed hde = new HandleKeyDelayed();
		        hde.kc = keyCode;
		        BA.handler.post(hde);
		        return true;
			}
			else {
				// Other keys run at once, and a false result falls through to the default
				// handling.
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
			// Follows the same rule as key presses: a null or true result consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored so that later getIntent calls return the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null before afterFirstLayout, so there is nothing to pause yet.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (gridlist_act) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (gridlist_act) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, processBA is marked paused and mostCurrent becomes null until
        // the next onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is kept weakly, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	 @Override
		public void onDestroy() {
	        super.onDestroy();
			// A destroyed instance must not be finished again by the next onCreate.
			previousOne = null;
            processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is taken back here even before the resume event runs.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During creation activityBA is still null, and afterFirstLayout raises the resume event
        // itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Posted so activity_resume runs after onResume returns. It is dropped if the instance was
      * collected or another one became current in the meantime.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
         public ResumeMessage(Activity activity) {
             this.activity = new WeakReference<Activity>(activity);
         }
         public void run() {
             gridlist_act current = mostCurrent;
             if (current == null || current != activity.get())
                 return;
             processBA.setActivityPaused(false);
             BA.LogInfo("** Activity (gridlist_act) Resume **");
             if (current != mostCurrent)
                 return;
             processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
         }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // processBA receives the result before the hook sees the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// The globals event runs _globals, which creates the view wrappers and resets the paging
		// state.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Expects a grant result for every permission. One activity_permissionresult event is
        // raised per permission, in order, with true when it was granted.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // One event per permission, in the order Android reported them.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Calls main.initializeProcessGlobals through reflection. Any failure is wrapped in a
 * RuntimeException and rethrown, which stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Loads the layout, builds the grid view inside pnlmain, hides the filter UI, fills the filter
 * boxes and requests the first page. LoadLayout must come first, since the grid is sized from
 * pnlmain.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("GridList_lyr",mostCurrent.activityBA);
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").GridView((int) (3)).RTL().FastScrollType((int) (3)).Build();
// The fast scroller hides after 1000*60 = 60000 ms.
mostCurrent._hlv.FastScroller().AutoHideDelay((int) (1000*60));
// The grid fills pnlmain from 0,0 with pnlmain's size as the layout loaded it.
mostCurrent._pnlmain.AddView(mostCurrent._hlv.getObject(),(int) (0),(int) (0),mostCurrent._pnlmain.getWidth(),mostCurrent._pnlmain.getHeight());
mostCurrent._hlv.Divider().Add2((int) (0),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (8)));
// Initialized before Show, because _hlv_getitemcount reads this list's size.
mostCurrent.postersList.Initialize();
mostCurrent._hlv.Show();
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence(" "));
mostCurrent._pnlfilter.setVisible(Common.False);
// Only cases 25 and 26 of _get_list show the filter label again.
mostCurrent._lbl_filter.setVisible(Common.False);
_initfilterlists();
// _globals has just reset _pagenumber to 0, so this is a page "0" request that clears the list and
// the end flag.
_get_list(BA.NumberToString(_pagenumber),_listtype);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Hides the panel and restarts from page 0 with the current box selections. Page "0" clears
 * postersList and _endreached before the new request.
 */
public static String  _btnfilterok_click() throws Exception{
mostCurrent._pnlfilter.setVisible(Common.False);
_pagenumber = (int) (0);
_get_list(BA.NumberToString(_pagenumber),_listtype);
return "";
}
/**
 * Builds the request URL for one page, shows a progress dialog and starts an httpjob whose result
 * is handled in _jobdone. The switch reads the static _listtype. The _type argument is used only
 * by cases 25 and 26, which overwrite it with the sort index.
 */
public static String  _get_list(String _page,int _type) throws Exception{
String _str = "";
int _daste = 0;
public_mdl._zaner_ _zan = null;
// page "0" starts a new list; further pages are skipped once the server returned a short page
if ((_page).equals(BA.NumberToString(0))) { 
// Example: page "0" clears the list, while page "3" with _endreached true returns before any
// request.
mostCurrent.postersList.Clear();
_endreached = Common.False;
 }else if(_endreached) { 
return "";
 };
// The dialog cannot be cancelled by the user. _jobdone hides it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),Common.False);
Common.LogImpl("163373323","type="+BA.NumberToString(_listtype),0);
// Each case sets the title and a URL of the form baseurl + kind + "/by/filtres/" + ids + order +
// page + key + "/". Example: case 3 with page "2" gives baseurl + "movie/by/filtres/0/views/2/" +
// secure_key + "/".
switch (_listtype) {
case 0: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0622\u062e\u0631\u06cc\u0646 \u0641\u06cc\u0644\u0645 \u0648 \u0633\u0631\u06cc\u0627\u0644 \u0647\u0627\u06cc \u0627\u0636\u0627\u0641\u0647 \u0634\u062f\u0647"));
_str = mostCurrent._api._baseurl +"movie/by/filtres/0/created/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 1: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0648\u06cc\u0698\u0647 \u0647\u0627"));
_str = mostCurrent._api._baseurl +"poster/by/filtres/27/0/created/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 2: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0633\u0631\u06cc\u0627\u0644 \u0647\u0627\u06cc \u0628\u0631\u0648\u0632 \u0634\u062f\u0647"));
_str = mostCurrent._api._baseurl +"poster/by/filtres/31/0/created/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 3: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0641\u06cc\u0644\u0645 \u0647\u0627 \u0628\u0627 \u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u062f\u0627\u0646\u0644\u0648\u062f"));
_str = mostCurrent._api._baseurl +"movie/by/filtres/0/views/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 4: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0633\u0631\u06cc\u0627\u0644 \u0647\u0627 \u0628\u0627 \u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u062f\u0627\u0646\u0644\u0648\u062f"));
_str = mostCurrent._api._baseurl +"serie/by/filtres/0/views/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 7: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0641\u06cc\u0644\u0645 \u0647\u0627 \u0628\u0627 \u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u062f\u0627\u0646\u0644\u0648\u062f"));
_str = mostCurrent._api._baseurl +"movie/by/filtres/0/views/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 8: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0633\u0631\u06cc\u0627\u0644 \u0647\u0627 \u0628\u0627 \u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u062f\u0627\u0646\u0644\u0648\u062f"));
_str = mostCurrent._api._baseurl +"serie/by/filtres/0/views/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 9: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0627\u062e\u0631\u06cc\u0646 \u0641\u06cc\u0644\u0645 \u0647\u0627 \u0628\u0631 \u0627\u0633\u0627\u0633 \u0633\u0627\u0644"));
_str = mostCurrent._api._baseurl +"movie/by/filtres/0/year/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 10: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0627\u062e\u0631\u06cc\u0646 \u0633\u0631\u06cc\u0627\u0644 \u0647\u0627 \u0628\u0631 \u0627\u0633\u0627\u0633 \u0633\u0627\u0644"));
_str = mostCurrent._api._baseurl +"serie/by/filtres/0/year/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 11: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0627\u0646\u06cc\u0645\u06cc\u0634\u0646 \u0648 \u0627\u0646\u06cc\u0645\u0647 \u0633\u0631\u06cc\u0627\u0644\u06cc"));
_str = mostCurrent._api._baseurl +"serie/by/filtres/3/created/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 12: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0633\u0631\u06cc\u0627\u0644 \u0647\u0627\u06cc \u0686\u06cc\u0646\u06cc \u0648 \u0698\u0627\u067e\u0646\u06cc"));
_str = mostCurrent._api._baseurl +"serie/by/filtres/37/created/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 13: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0633\u0631\u06cc\u0627\u0644 \u0647\u0627\u06cc \u06a9\u0631\u0647 \u0627\u06cc"));
_str = mostCurrent._api._baseurl +"serie/by/filtres/36/created/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 14: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0633\u0631\u06cc\u0627\u0644 \u0647\u0627\u06cc \u062a\u0631\u06a9\u06cc"));
_str = mostCurrent._api._baseurl +"serie/by/filtres/35/created/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 15: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0633\u0631\u06cc\u0627\u0644 \u0647\u0627\u06cc \u0647\u0646\u062f\u06cc"));
_str = mostCurrent._api._baseurl +"serie/by/filtres/38/created/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 16: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0641\u06cc\u0644\u0645 \u0647\u0627\u06cc \u0647\u0646\u062f\u06cc"));
_str = mostCurrent._api._baseurl +"movie/by/filtres/38/created/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 17: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06cc\u06af\u0631\u0627\u0646"));
// This case uses the "filters" path with the current player's star_id and adds no trailing slash.
_str = mostCurrent._api._baseurl +"poster/by/filters/"+mostCurrent._api._currentplayer.star_id +"/"+_page+"/"+mostCurrent._api._secure_key ;
 break; }
case 19: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0648\u06cc\u0698\u0647 \u0647\u0627"));
_str = mostCurrent._api._baseurl +"poster/by/filtres/27/0/created/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 20: {
// Both the title and the id segment come from api._currentzaner.
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence(mostCurrent._api._currentzaner .title ));
_str = mostCurrent._api._baseurl +"poster/by/filtres/"+mostCurrent._api._currentzaner .id +"/0/created/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 23: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0641\u06cc\u0644\u0645 \u0628\u0631\u0627\u0633\u0627\u0633 imdb"));
_str = mostCurrent._api._baseurl +"movie/by/filtres/0/imdb/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 24: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0633\u0631\u06cc\u0627\u0644 \u0628\u0631\u0627\u0633\u0627\u0633 imdb"));
_str = mostCurrent._api._baseurl +"serie/by/filtres/0/imdb/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 25: {
mostCurrent._lbl_filter.setVisible(Common.True);
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0641\u06cc\u0644\u0645 \u0647\u0627 "));
// The sort index comes from the type box. -1, when nothing is selected, becomes 0.
_type = mostCurrent._cmbtype._cmbbox.getSelectedIndex();
if (_type<0) { 
_type = (int) (0);
 };
// entry 0 of the genre box is "all genres"; the rest follow api._zaners
if (mostCurrent._cmbgener._cmbbox.getSelectedIndex()>0) { 
// Example: combo entry 3 reads api._zaners item 2, because entry 0 is the all-genres entry.
_zan = (public_mdl._zaner_) mostCurrent._api._zaners .Get((int) (mostCurrent._cmbgener._cmbbox.getSelectedIndex()-1));
// Otherwise _daste stays at 0 when the genre box shows its first entry.
_daste = _zan.id;
Common.LogImpl("163373336","daste="+BA.NumberToString(_type)+" zhaner="+_zan.title ,0);
 }else {
_daste = (int) (0);
 };
// Sort index 0 always uses genre 0 and api._secure_key. Indexes 1 to 6 pick created, rating, imdb,
// title, year and views with the chosen genre, and any other value uses views. Example: sort 2
// with a genre id of 14 gives "movie/by/filtres/14/rating/" followed by the page.
switch (_type) {
case 0: {
_str = mostCurrent._api._baseurl +"movie"+"/by/filtres/0/created/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 1: {
_str = mostCurrent._api._baseurl +"movie"+"/by/filtres/"+BA.NumberToString(_daste)+"/created/"+_page+"/"+"SECURE_KEY_PLACEHOLDER"+"/";
 break; }
case 2: {
_str = mostCurrent._api._baseurl +"movie"+"/by/filtres/"+BA.NumberToString(_daste)+"/rating/"+_page+"/"+"SECURE_KEY_PLACEHOLDER"+"/";
 break; }
case 3: {
_str = mostCurrent._api._baseurl +"movie"+"/by/filtres/"+BA.NumberToString(_daste)+"/imdb/"+_page+"/"+"SECURE_KEY_PLACEHOLDER"+"/";
 break; }
case 4: {
_str = mostCurrent._api._baseurl +"movie"+"/by/filtres/"+BA.NumberToString(_daste)+"/title/"+_page+"/"+"SECURE_KEY_PLACEHOLDER"+"/";
 break; }
case 5: {
_str = mostCurrent._api._baseurl +"movie"+"/by/filtres/"+BA.NumberToString(_daste)+"/year/"+_page+"/"+"SECURE_KEY_PLACEHOLDER"+"/";
 break; }
case 6: {
_str = mostCurrent._api._baseurl +"movie"+"/by/filtres/"+BA.NumberToString(_daste)+"/views/"+_page+"/"+"SECURE_KEY_PLACEHOLDER"+"/";
 break; }
default: {
_str = mostCurrent._api._baseurl +"movie"+"/by/filtres/"+BA.NumberToString(_daste)+"/views/"+_page+"/"+"SECURE_KEY_PLACEHOLDER"+"/";
 break; }
}
;
 break; }
case 26: {
mostCurrent._lbl_filter.setVisible(Common.True);
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0633\u0631\u06cc\u0627\u0644 \u0647\u0627"));
// Case 26 repeats case 25's selection logic for the serie path.
_type = mostCurrent._cmbtype._cmbbox.getSelectedIndex();
if (_type<0) { 
_type = (int) (0);
 };
if (mostCurrent._cmbgener._cmbbox.getSelectedIndex()>0) { 
_zan = (public_mdl._zaner_) mostCurrent._api._zaners .Get((int) (mostCurrent._cmbgener._cmbbox.getSelectedIndex()-1));
_daste = _zan.id;
Common.LogImpl("163373369","daste="+BA.NumberToString(_type)+" zhaner="+_zan.title ,0);
 }else {
_daste = (int) (0);
 };
switch (_type) {
case 0: {
_str = mostCurrent._api._baseurl +"serie"+"/by/filtres/0/created/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
case 1: {
_str = mostCurrent._api._baseurl +"serie"+"/by/filtres/"+BA.NumberToString(_daste)+"/created/"+_page+"/"+"SECURE_KEY_PLACEHOLDER"+"/";
 break; }
case 2: {
_str = mostCurrent._api._baseurl +"serie"+"/by/filtres/"+BA.NumberToString(_daste)+"/rating/"+_page+"/"+"SECURE_KEY_PLACEHOLDER"+"/";
 break; }
case 3: {
_str = mostCurrent._api._baseurl +"serie"+"/by/filtres/"+BA.NumberToString(_daste)+"/imdb/"+_page+"/"+"SECURE_KEY_PLACEHOLDER"+"/";
 break; }
case 4: {
_str = mostCurrent._api._baseurl +"serie"+"/by/filtres/"+BA.NumberToString(_daste)+"/title/"+_page+"/"+"SECURE_KEY_PLACEHOLDER"+"/";
 break; }
case 5: {
_str = mostCurrent._api._baseurl +"serie"+"/by/filtres/"+BA.NumberToString(_daste)+"/year/"+_page+"/"+"SECURE_KEY_PLACEHOLDER"+"/";
 break; }
case 6: {
_str = mostCurrent._api._baseurl +"serie"+"/by/filtres/"+BA.NumberToString(_daste)+"/views/"+_page+"/"+"SECURE_KEY_PLACEHOLDER"+"/";
 break; }
default: {
_str = mostCurrent._api._baseurl +"serie"+"/by/filtres/"+BA.NumberToString(_daste)+"/views/"+"0"+"/"+"SECURE_KEY_PLACEHOLDER"+"/";
 break; }
}
;
 break; }
// Any _listtype without a case, such as 5, 6, 18, 21 or 22, lands here with the same URL as case
// 16.
default: {
mostCurrent._lblmaintitle.setText(BA.ObjectToCharSequence("\u0641\u06cc\u0644\u0645 \u0647\u0627\u06cc \u0647\u0646\u062f\u06cc"));
_str = mostCurrent._api._baseurl +"movie/by/filtres/38/created/"+_page+"/"+mostCurrent._api._secure_key +"/";
 break; }
}
;
// A new job is made for each request. Its completion calls _jobdone on this activity.
httpjob _j = new httpjob();
_j._initialize (processBA,"",gridlist_act.getObject());
_j._download (_str);
return "";
}
/**
 * Starts the resumable sub with no parent. It runs up to its WaitFor and returns, and the rest
 * resumes when the genre download finishes.
 */
public static void  _get_list_zhanre() throws Exception{
ResumableSub_Get_list_zhanre rsub = new ResumableSub_Get_list_zhanre(null);
rsub.resume(processBA, null);
}
/**
 * A state machine. Each case is one block of the sub, the numbers chain the blocks, and catchState
 * selects where an exception resumes.
 */
public static class ResumableSub_Get_list_zhanre extends BA.ResumableSub {
public ResumableSub_Get_list_zhanre(gridlist_act parent) {
this.parent = parent;
}
gridlist_act parent;
String _str = "";
httpjob _j = null;
JSONParser _js = null;
List _slist = null;
int _i = 0;
Map _m = null;
api._countries_ _pos = null;
/**
 * Loop bounds for walking the parsed array by index.
 */
int step10;
int limit10;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

// Resets both the id list and the genre box and gives each the same first entry, with id 0. Entry
// k of the box then matches id k of the list.
case 0:
this.state = 1;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),Common.False);
gridlist_act.mostCurrent._lst_zhaner.Initialize();
gridlist_act.mostCurrent._cmbgener._cmbbox.Clear();
gridlist_act.mostCurrent._lst_zhaner.Add((Object)(0));
gridlist_act.mostCurrent._cmbgener._cmbbox.Add("\u0647\u0645\u0647 \u0698\u0627\u0646\u0631\u0647\u0627");
_str = "";
_j = new httpjob();
_j._initialize (processBA,"",gridlist_act.getObject());
_str = gridlist_act.mostCurrent._api._baseurl +"genre/all/"+gridlist_act.mostCurrent._api._secure_key +"/";
_j._download (_str);
// continues in state 17 once the job has finished
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 17;
return;
// result[0] holds the finished job passed back by WaitFor.
case 17:
this.state = 1;
_j = (httpjob) result[0];
break;

// Success goes on to parsing in state 3. Failure goes to the error toast in state 15.
case 1:
this.state = 16;
if (_j._success ) { 
this.state = 3;
}else {
this.state = 15;
}
break;

case 3:
this.state = 4;
_js = new JSONParser();
_js.Initialize(_j._getstring ());
_slist = new List();
// The response must be a top-level JSON array. Anything else throws, and since catchState is 0
// here, that exception leaves the sub.
_slist = _js.NextArray();
break;

case 4:
this.state = 13;
this.step10 = 1;
// An empty array gives a limit of -1, so the loop body never runs.
this.limit10 = (int) (_slist.getSize()-1);
_i = (int) (0) ;
this.state = 18;
break;

case 18:
this.state = 13;
// While _i is within the limit it goes to the body in state 6. Otherwise it goes to state 13 and
// ends.
if ((this.step10 > 0 && _i <= limit10) || (this.step10 < 0 && _i >= limit10)) this.state = 6;
break;

case 19:
this.state = 18;
_i = ((int)(0 + _i + step10)) ;
break;

case 6:
this.state = 7;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_slist.Get(_i)));
break;

// Enters the per-item try block. An exception in state 9 resumes at state 11.
case 7:
this.state = 12;
this.catchState = 11;
this.state = 9;
break;

case 9:
this.state = 12;
this.catchState = 11;
// api._countries_ serves only as a holder for the id and title read from the map.
_pos = new api._countries_();
// A missing or non-numeric id throws here. The item is skipped through state 11, and the loop goes
// on with the next one.
_pos.id  = (int) (BA.ObjectToNumber(_m.Get((Object)("id"))));
_pos.title  = BA.ObjectToString(_m.Get((Object)("title")));
gridlist_act.mostCurrent._lst_zhaner.Add((Object)(_pos.id ));
gridlist_act.mostCurrent._cmbgener._cmbbox.Add(_pos.title );
break;

// Shows a toast and logs the stored exception, then moves on to the next item through state 12.
case 11:
this.state = 12;
this.catchState = 0;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0698\u0627\u0646\u0631\u0647\u0627 \u0627\u0632 \u0633\u0631\u0648\u0631 ... "),Common.True);
Common.LogImpl("163569948",BA.ObjectToString(Common.LastException(gridlist_act.mostCurrent.activityBA)),0);
break;

// Leaves the try block and goes to state 19, which increments _i and checks the bound again.
case 12:
this.state = 19;
this.catchState = 0;
break;

case 13:
this.state = 16;
break;

// A failed download shows a toast and ends the sub.
case 15:
this.state = 16;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631 ... "),Common.True);
break;

case 16:
this.state = -1;
break;

default:
break;
            }
        }
        catch (Exception e) {
            // errors inside the per-genre try block continue at its catch state
            if (this.catchState == 0)
                throw e;
            // The exception is stored so that LastException in state 11 can log it.
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Gives each new activity fresh view wrappers, list and filter boxes for LoadLayout to bind, and
 * resets paging to page 0 with the end flag cleared.
 */
public static String  _globals() throws Exception{
mostCurrent._lblmaintitle = new LabelWrapper();
mostCurrent._pnlmain = new PanelWrapper();
mostCurrent._hlv = new Hitex_LayoutView();
mostCurrent.postersList = new List();
_pagenumber = (int) (0);
_endreached = Common.False;
mostCurrent._cmbgener = new b4xcombobox();
mostCurrent._cmbtype = new b4xcombobox();
mostCurrent._lst_zhaner = new List();
mostCurrent._pnlfilter = new PanelWrapper();
mostCurrent._lbl_filter = new LabelWrapper();
return "";
}
public static int  _hlv_getitemcount() throws Exception{
// Returns 0 until the first page has been added.
return mostCurrent.postersList.getSize();
}
/**
 * Gets the items_cls stored by _hlv_oncreateviewholder from the view tag, shows the poster at
 * _index and sizes the item view. Errors are logged, not thrown.
 */
public static String  _hlv_onbindviewholder(PanelWrapper _itemview,int _index) throws Exception{
items_cls _items = null;
try {
_items = (items_cls)(_itemview.getTag());
_items._show ((api._posters_)(mostCurrent.postersList.Get(_index)));
_itemview.setWidth(_items._getpanelwidth ());
_itemview.setHeight(_items._getpanelheight ());
// reaching the last item loads the next page
if (mostCurrent.postersList.getSize()-1==_index && Common.Not(_endreached)) { 
// The increment comes before the call, so _pagenumber equals the page being requested. Example:
// with 20 items, binding index 19 after page 0 requests page "1".
_get_list(BA.NumberToString(++_pagenumber),_index);
 };
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.LogImpl("163242252",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Each view holder gets its own items_cls. Its panel is added at its own size and stored in the
 * tag for later binds.
 */
public static String  _hlv_oncreateviewholder(PanelWrapper _itemview,int _viewtype) throws Exception{
items_cls _items = null;
_items = new items_cls();
_items._initialize (mostCurrent.activityBA,gridlist_act.getObject());
_itemview.AddView(_items._getpanel ().getObject(),(int) (0),(int) (0),_items._getpanelwidth (),_items._getpanelheight ());
_itemview.setTag((Object)(_items));
return "";
}
/**
 * The cmbtype entry order must match the sort cases in _get_list: 0 is the default, then 1 to 6.
 * cmbgener gets the all-genres entry first, then api._zaners in order, which the index-1 lookup
 * in _get_list relies on.
 */
public static String  _initfilterlists() throws Exception{
int _i = 0;
public_mdl._zaner_ _zan = null;
mostCurrent._cmbtype._cmbbox.Clear();
mostCurrent._cmbtype._cmbbox.Add("\u067e\u06cc\u0634\u0641\u0631\u0636 ");
mostCurrent._cmbtype._cmbbox.Add("\u0622\u062e\u0631\u06cc\u0646 \u0647\u0627");
mostCurrent._cmbtype._cmbbox.Add("\u0627\u0645\u062a\u06cc\u0627\u0632 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646");
mostCurrent._cmbtype._cmbbox.Add("\u0628\u0631\u0627\u0633\u0627\u0633 \u0627\u0645\u062a\u06cc\u0627\u0632 imdb");
mostCurrent._cmbtype._cmbbox.Add("\u0627\u0633\u0645");
mostCurrent._cmbtype._cmbbox.Add("\u0639\u0646\u0648\u0627\u0646");
mostCurrent._cmbtype._cmbbox.Add("\u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u0628\u0627\u0632\u062f\u06cc\u062f");
// Selects the first sort entry, so case 25 or 26 reads sort index 0 until the user changes it.
mostCurrent._cmbtype._setselectedindex((int) (0));
mostCurrent._cmbgener._cmbbox.Add("\u0647\u0645\u0647 \u0698\u0627\u0646\u0631\u0647\u0627");
{
final int step16 = 1;
// An empty api._zaners gives a limit of -1 and leaves only the all-genres entry.
final int limit16 = (int) (mostCurrent._api._zaners .getSize()-1);
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_zan = (public_mdl._zaner_)(mostCurrent._api._zaners .Get(_i));
mostCurrent._cmbgener._cmbbox.Add(_zan.title );
 }
};
// Starts on the first genre entry, so _daste is 0 until a genre is chosen.
mostCurrent._cmbgener._setselectedindex((int) (0));
return "";
}
/**
 * Hides the progress dialog and, on success, turns the JSON array into api._posters_ items
 * appended to postersList before refreshing the grid. A failed download or a parse error shows a
 * toast and moves _pagenumber back by one.
 */
public static String  _jobdone(httpjob _j) throws Exception{
JSONParser _js = null;
List _slist = null;
int _i = 0;
Map _m = null;
api._posters_ _mov = null;
Common.ProgressDialogHide();
if (_j._success ) { 
try {
_js = new JSONParser();
// The whole response body is logged before parsing.
Common.LogImpl("163438853",_j._getstring (),0);
_js.Initialize(_j._getstring ());
_slist = new List();
_slist = _js.NextArray();
// The body has already been read, so the job can be released before the items are converted.
_j._release ();
// a page with fewer than 10 items is the last one
if (_slist.getSize()<10) { 
// Example: a page of 7 items sets the flag and its items are still added. A page of exactly 10
// allows another request, which may come back empty and set the flag then.
_endreached = Common.True;};
{
final int step12 = 1;
final int limit12 = (int) (_slist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_slist.Get(_i)));
_mov = new api._posters_();
_mov.id  = (int) (BA.ObjectToNumber(_m.Get((Object)("id"))));
_mov.title  = BA.ObjectToString(_m.Get((Object)("title")));
_mov.description  = BA.ObjectToString(_m.Get((Object)("description")));
// Year and imdb go through _is_int, and the text fields through _cleannullstring.
_mov.year  = mostCurrent._public_mdl._is_int (mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("year"))));
_mov.imdb  = mostCurrent._public_mdl._is_int (mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("imdb"))));
_mov.duration  = mostCurrent._public_mdl._cleannullstring (mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("duration"))));
_mov.image  = mostCurrent._public_mdl._cleannullstring (mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("image"))));
_mov.cover  = mostCurrent._public_mdl._cleannullstring (mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("cover"))));
// The rating is parsed as a double and truncated, so "7.8" becomes 7. A non-numeric value throws
// into the outer catch, which stops the rest of the page while earlier items stay in the list.
_mov.rating  = (int) (Double.parseDouble(mostCurrent._public_mdl._cleannullstring (mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("rating"))))));
_mov.comment  = BA.ObjectToBoolean(mostCurrent._public_mdl._cleannullstring (mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("comment")))));
_mov.typ  = mostCurrent._public_mdl._cleannullstring (mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("type"))));
// A failure while wrapping sources, genres or country only logs "-----", and the poster is still
// added.
try {
_mov.sources  = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_m.Get((Object)("sources"))));
_mov.genres  = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_m.Get((Object)("genres"))));
_mov.country  = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_m.Get((Object)("country"))));
 } 
       catch (Exception e34) {
			processBA.setLastException(e34);
Common.LogImpl("163438879","-----",0);
 };
mostCurrent.postersList.Add((Object)(_mov));
 }
};
// The grid is refreshed once, after the whole page has been appended.
mostCurrent._hlv.notifyDataSetChanged();
 } 
       catch (Exception e38) {
			processBA.setLastException(e38);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631 ... "),Common.True);
// Example: a failed page 3 sets _pagenumber back to 2, so the next bind of the last item requests
// "3" again.
_pagenumber = (int) (_pagenumber-1);
Common.LogImpl("163438887",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_j._release ();
 };
 }else {
// A failed download is handled the same way: a toast, the page number moved back and the job
// released.
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631 ... "),Common.True);
_pagenumber = (int) (_pagenumber-1);
_j._release ();
 };
return "";
}
public static String  _lbl_filter_click() throws Exception{
// Each click toggles the filter panel between shown and hidden.
if (mostCurrent._pnlfilter.getVisible()) { 
mostCurrent._pnlfilter.setVisible(Common.False);
 }else {
mostCurrent._pnlfilter.setVisible(Common.True);
 };
return "";
}
/**
 * Runs once per process. _listtype starts at 0 here and is not reset when a new instance is
 * created.
 */
public static String  _process_globals() throws Exception{
_listtype = (int) (0);
return "";
}
}

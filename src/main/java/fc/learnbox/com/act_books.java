/*
 * Shows a scrolling list of books fetched from the server. The lifecycle callbacks build one
 * process-wide BA, wait for the first real layout, and then raise globals, activity_create and
 * activity_resume to the static handlers, which reach the live screen through mostCurrent.
 * activity_create clears the shared mycode._booklist, shows an empty Hitex list and starts an
 * httpjob. _jobdone fills that list from the JSON reply and refreshes the view, and the HLV
 * callbacks read their rows from the list. The nav buttons open another screen and finish this
 * one.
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
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import wir.hitex.recycler.Hitex_LayoutView;

import java.lang.ref.WeakReference;

/**
 * Activity shell for this screen: lifecycle calls are forwarded to processBA as named events, and
 * the static _-prefixed methods handle them.
 */
public class act_books extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground, or null after its onPause. onCreate and onResume set it
	 * again, and every static handler reaches the views through it.
	 */
	public static act_books mostCurrent;
	/**
	 * Reset in each onCreate and set once WaitForLayout sees a nonzero width, so afterFirstLayout
	 * runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process, which receives it as its firsttime
	 * argument.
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
		// processBA is static, so it is built, bound to this class's handler methods and given the
		// display density once per process; later instances reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "fc.learnbox.com", "fc.learnbox.com.act_books");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        // Stays marked paused until afterFirstLayout or onResume raises activity_resume.
        processBA.setActivityPaused(true);
        // requestFeature has to come before setContentView, or Android rejects it.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper, and it is posted here after 5 ms only when that call
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the layout has a width, then pins its layout params to the measured
	 * size and runs afterFirstLayout. It stops when the flag is already set or no instance is
	 * current.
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
		// The per-instance BA needs the sized layout, which is why it is built here rather than in
		// onCreate. The process BA keeps only a weak reference to it.
		activityBA = new BA(this, layout, processBA, "fc.learnbox.com", "fc.learnbox.com.act_books");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        // globals must run before activity_create, because _globals creates _hlv, which
        // _activity_create then builds and shows.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create may leave another instance current; only the
		// current one is unpaused and resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return act_books.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // No pause is raised before activity_create has run (_activity still null) or when another
        // instance is current. isFinishing() becomes the handler's userclosed flag.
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
        // Without activityBA the first layout has not happened yet, and afterFirstLayout raises
        // activity_resume itself. Otherwise the resume is posted, and it is dropped if another
        // instance has become current by then.
        if (activityBA != null)
        	BA.handler.post(() -> {
        		if (mostCurrent != this)
        			return;
        		processBA.setActivityPaused(false);
        		processBA.raiseEvent(_activity, "activity_resume");
        	});
	}
/**
 * One book as read from the server reply. Initialize sets id to 0, the strings to empty and
 * IsInitialized to true; toString lists the fields through BA.TypeToString.
 */
public static class _showbook_ {
public boolean IsInitialized;
public int id;
public String image;
public String info;
public String name;

public void Initialize() {
IsInitialized = true;
id = 0;
name = "";
image = "";
info = "";
}

@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * A record holding name, image and text; Initialize sets all three to empty strings.
 */
public static class _showparrtbook_ {
public boolean IsInitialized;
public String image;
public String name;
public String text;

public void Initialize() {
IsInitialized = true;
name = "";
image = "";
text = "";
}

@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * This class never assigns it before use, so it comes from the loaded layout; the list view is
 * added over its full size.
 */
public PanelWrapper _panel3 = null;
public Hitex_LayoutView _hlv = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._hlv = new Hitex_LayoutView();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
httpjob _j = null;
mostCurrent._activity.LoadLayout("lyr_books",mostCurrent.activityBA);
// The HLV prefix routes the list's callbacks to the _hlv_ handlers below.
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().Build();
mostCurrent._panel3.AddView(mostCurrent._hlv.getObject(),(int) (0),(int) (0),mostCurrent._panel3.getWidth(),mostCurrent._panel3.getHeight());
// Initialize empties the shared list before Show, so the first count is 0 and rows come only from
// the new reply.
mycode._booklist.Initialize();
mostCurrent._hlv.Show();
_j = new httpjob();
// Passing this class makes the finished job call _jobdone here.
_j._initialize(processBA,"",act_books.getObject());
_j._download(mycode._authtoken+mycode._hostaddress+"home.php?action=show-book");
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Each nav button starts its screen and then finishes this one, so the screens replace each other
 * instead of stacking up.
 */
public static String  _btndoros_click() throws Exception{
Common.StartActivity(processBA,act_home.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _btnmusic_click() throws Exception{
Common.StartActivity(processBA,act_music.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _btnconversation_click() throws Exception{
Common.StartActivity(processBA,act_showtrans.getObject());
mostCurrent._activity.Finish();
return "";
}
/**
 * Only finishes this screen, which returns to whatever activity lies beneath it.
 */
public static String  _btnfilm_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * The row count is the shared list's size, which stays 0 until _jobdone adds books.
 */
public static int  _hlv_getitemcount() throws Exception{
return mycode._booklist.getSize();
}
/**
 * Builds one cls_showbook per recycled item panel, sized from the row, and keeps the row in the
 * tag so binding can reuse it without rebuilding views.
 */
public static String  _hlv_oncreateviewholder(PanelWrapper _itemview,int _viewtype) throws Exception{
cls_showbook _row = null;
_row = new cls_showbook();
_row._initialize(mostCurrent.activityBA);
_itemview.AddView(_row._getpanel().getObject(),(int) (0),(int) (0),_row._getpanelwidth(),_row._getpanelheight());
_itemview.setTag((Object)(_row));
return "";
}
/**
 * Binds the row kept in the tag to the book at the same index; the cast holds while _booklist
 * contains only _showbook_ values.
 */
public static String  _hlv_onbindviewholder(PanelWrapper _itemview,int _index) throws Exception{
((cls_showbook)(_itemview.getTag()))._show_data((act_books._showbook_)(mycode._booklist.Get(_index)),_index);
return "";
}
/**
 * Reads a JSON array of book objects. For example,
 * [{"id":"7","name":"A","info":"B","image":"c.png"}] adds one book with id 7 (ObjectToNumber gives
 * 7.0, and the cast makes it 7), and the list then reports one item. On failure a long toast is
 * shown and nothing is added; the job is released in both cases.
 */
public static String  _jobdone(httpjob _j) throws Exception{
List _slist = null;
Map _m = null;
act_books._showbook_ _bk = null;
if (_j._success) { 
JSONParser _js = new JSONParser();
_js.Initialize(_j._getstring());
_slist = _js.NextArray();
for (int _i = 0; _i < _slist.getSize(); _i++) {
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_slist.Get(_i)));
_bk = new act_books._showbook_();
_bk.Initialize();
_bk.id = (int) (BA.ObjectToNumber(_m.Get((Object)("id"))));
_bk.name = BA.ObjectToString(_m.Get((Object)("name")));
_bk.info = BA.ObjectToString(_m.Get((Object)("info")));
_bk.image = BA.ObjectToString(_m.Get((Object)("image")));
mycode._booklist.Add((Object)(_bk));
 }
// The view is refreshed once after the loop rather than once per book.
mostCurrent._hlv.notifyDataSetChanged();
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631 ... "),Common.True);
 };
_j._release();
return "";
}
}

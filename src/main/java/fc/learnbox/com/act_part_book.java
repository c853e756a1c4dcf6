/*
 * Shows the parts of the book held in the static _selectedbook as a recycler list. Once the window
 * has a measured size, afterFirstLayout raises globals and then activity_create. activity_create
 * loads the layout, fills panel3 with a Hitex_LayoutView list and starts an HTTP download keyed by
 * the book id. The list calls _hlv_getitemcount, _hlv_oncreateviewholder and
 * _hlv_onbindviewholder, and all three read the static _partlist. _jobdone fills that list from
 * the JSON reply and asks the view to redraw. _selectedbook must be set before this activity
 * starts, because activity_create reads its name and id without a null check.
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
import anywheresoftware.b4a.objects.LabelWrapper;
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
public class act_part_book extends Activity implements B4AActivity{
	/**
	 * The instance in front. onPause clears it and onResume sets it again, and queued callbacks
	 * compare against it so that a replaced instance does nothing.
	 */
	public static act_part_book mostCurrent;
	/**
	 * Becomes true once WaitForLayout has run afterFirstLayout. It is static, so each onCreate
	 * resets it for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the firsttime argument of activity_create. Because it is static, it is true only
	 * for the first create in this process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Process-wide and built once. Later instances reuse it, so the static handlers and _partlist
	 * outlive any one activity.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA and loads the handler subs.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "fc.learnbox.com", "fc.learnbox.com.act_part_book");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        // Events stay paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        // Android requires requestFeature before setContentView, or it throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout wait is posted here after 5 ms;
        // otherwise the starter helper is given wl to run.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the layout is not measured yet, so the check is retried every 5
			// ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size so that views added later are placed
			// against a fixed size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "fc.learnbox.com", "fc.learnbox.com.act_part_book");
        // The weak reference lets the process BA reach this activity's BA without keeping the
        // activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        // globals runs first, so _hlv already exists when activity_create configures it.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If this instance was paused during create, onPause has cleared mostCurrent, and resume
		// is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return act_part_book.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout (_activity still null), or on a replaced instance,
        // raises nothing.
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
        // Resume is raised only after the first layout, and it is posted so that the mostCurrent
        // check runs at delivery time.
        if (activityBA != null)
        	BA.handler.post(() -> {
        		if (mostCurrent != this)
        			return;
        		processBA.setActivityPaused(false);
        		processBA.raiseEvent(_activity, "activity_resume");
        	});
	}
public static act_books._showbook_ _selectedbook = null;
public LabelWrapper _lbl_select = null;
public PanelWrapper _panel3 = null;
public Hitex_LayoutView _hlv = null;
/**
 * Process-wide row data, created in process_globals and emptied at each activity_create.
 */
public static List _partlist = null;
public static String  _process_globals() throws Exception{
_partlist = new List();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._hlv = new Hitex_LayoutView();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
httpjob _j = null;
mostCurrent._activity.LoadLayout("lyr_bookparts",mostCurrent.activityBA);
mostCurrent._lbl_select.setText(BA.ObjectToCharSequence(_selectedbook.name));
// Uses the event prefix HLV, so the view's callbacks reach the _hlv_ handlers below.
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().Build();
// The list fills panel3 at the panel's current size, starting at its top-left corner.
mostCurrent._panel3.AddView(mostCurrent._hlv.getObject(),(int) (0),(int) (0),mostCurrent._panel3.getWidth(),mostCurrent._panel3.getHeight());
// Initialize starts an empty list, so rows from an earlier visit are dropped before the new
// download.
_partlist.Initialize();
mostCurrent._hlv.Show();
_j = new httpjob();
// The empty job name and this activity as target send the reply to _jobdone here.
_j._initialize(processBA,"",act_part_book.getObject());
// The URL is built by plain concatenation of the token, the host and the path. For id 7 it ends
// with home.php?action=show-part&id=7.
_j._download(mycode._authtoken+mycode._hostaddress+"home.php?action=show-part&id="+BA.NumberToString(_selectedbook.id));
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Returns 0 until _jobdone has added rows.
 */
public static int  _hlv_getitemcount() throws Exception{
return _partlist.getSize();
}
public static String  _hlv_oncreateviewholder(PanelWrapper _itemview,int _viewtype) throws Exception{
cls_recbookpart _row = null;
_row = new cls_recbookpart();
_row._initialize(mostCurrent.activityBA);
// Each holder gets its own row object, kept in the tag so that bind can reach it without a lookup.
_itemview.AddView(_row._getpanel().getObject(),(int) (0),(int) (0),_row._getpanelwidth(),_row._getpanelheight());
_itemview.setTag((Object)(_row));
return "";
}
/**
 * Casts the list element at index, so _partlist must hold only _showparrtbook_ records, which
 * _jobdone guarantees.
 */
public static String  _hlv_onbindviewholder(PanelWrapper _itemview,int _index) throws Exception{
((cls_recbookpart)(_itemview.getTag()))._show_data((act_books._showparrtbook_)(_partlist.Get(_index)),_index);
return "";
}
public static String  _jobdone(httpjob _j) throws Exception{
List _slist = null;
Map _m = null;
act_books._showparrtbook_ _pt = null;
if (_j._success) { 
JSONParser _js = new JSONParser();
_js.Initialize(_j._getstring());
// The reply must be a top-level JSON array of objects with name, image and text keys.
_slist = _js.NextArray();
for (int _i = 0; _i < _slist.getSize(); _i++) {
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_slist.Get(_i)));
_pt = new act_books._showparrtbook_();
_pt.Initialize();
_pt.name = BA.ObjectToString(_m.Get((Object)("name")));
_pt.image = BA.ObjectToString(_m.Get((Object)("image")));
_pt.text = BA.ObjectToString(_m.Get((Object)("text")));
_partlist.Add((Object)(_pt));
 }
// The view is notified once, after all rows are appended.
mostCurrent._hlv.notifyDataSetChanged();
 }else {
// On failure, shows a long toast and leaves the list as it was.
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631 ... "),Common.True);
 };
// The job is released on both the success and the failure path.
_j._release();
return "";
}
}

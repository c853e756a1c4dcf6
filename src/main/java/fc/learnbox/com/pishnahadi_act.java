/*
 * Shows a three-column grid of posters for the genre in _genreid, loading one page from the
 * server. _activity_create builds the Hitex_LayoutView over the whole screen and starts an
 * httpjob. Its result comes back to _jobdone because the job names this class as its target.
 * _jobdone turns the JSON array into api._posters_ records in _posterslist and tells the grid to
 * refresh. The grid pulls its data through the _hlv_ callbacks: the item count, one recpish_cls
 * tile per view holder kept in the holder's tag, and a bind that shows the poster at an index.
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
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import wir.hitex.recycler.Hitex_LayoutView;

import java.lang.ref.WeakReference;

/**
 * Activity shell for this screen: lifecycle calls are forwarded to processBA as named events, and
 * the static _-prefixed methods handle them.
 */
public class pishnahadi_act extends Activity implements B4AActivity{
	public static pishnahadi_act mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;
    /**
     * Created fresh in _globals for each instance; that event is raised before activity_create.
     */
    public Hitex_LayoutView _hlv = null;
    public List _posterslist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "fc.learnbox.com", "fc.learnbox.com.pishnahadi_act");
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
		activityBA = new BA(this, layout, processBA, "fc.learnbox.com", "fc.learnbox.com.pishnahadi_act");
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
		return pishnahadi_act.class;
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
 * Static and read only when the request URL is built, so it must be set before this screen starts.
 * Left at 0, it asks for genre 0.
 */
public static int _genreid = 0;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._hlv = new Hitex_LayoutView();
mostCurrent._posterslist = new List();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
httpjob _j = null;
mostCurrent._activity.LoadLayout("pishnahadi_lyr",mostCurrent.activityBA);
// HLV is the event prefix that routes the grid's callbacks to the _hlv_ methods of this class.
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").GridView((int) (3)).Build();
// 100% of the activity's width and height, so the grid covers the whole screen on top of the
// loaded layout.
mostCurrent._activity.AddView(mostCurrent._hlv.getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The list is initialised before Show so the item count reads 0 until the first reply arrives.
mostCurrent._posterslist.Initialize();
mostCurrent._hlv.Show();
// the first page of the posters of genre _genreid; a tile loads its full poster itself
_j = new httpjob();
_j._initialize(processBA,"",pishnahadi_act.getObject());
// For _genreid 5 the path is baseurl + poster/by/filtres/5/0/created/0/ + the secure key + a
// slash. Only this first page is ever requested.
_j._download(api._baseurl+"poster/by/filtres/"+BA.NumberToString(_genreid)+"/0/created/0/"+api._secure_key+"/");
return "";
}
public static int  _hlv_getitemcount() throws Exception{
return mostCurrent._posterslist.getSize();
}
public static String  _hlv_oncreateviewholder(PanelWrapper _itemview,int _viewtype) throws Exception{
recpish_cls _item = null;
// Each holder gets its own tile, stored in the tag so that later binds reuse it instead of
// building views again.
_item = new recpish_cls();
_item._initialize(mostCurrent.activityBA,pishnahadi_act.getObject());
_itemview.AddView((android.view.View)(_item._getpanel().getObject()),(int) (0),(int) (0),_item._getpanel1width(),_item._getpanel1height());
_itemview.setTag((Object)(_item));
return "";
}
public static String  _hlv_onbindviewholder(PanelWrapper _itemview,int _index) throws Exception{
recpish_cls _item = null;
// The index comes from the grid and stays below _hlv_getitemcount, which is the list size.
_item = (recpish_cls)(_itemview.getTag());
_item._show((api._posters_)(mostCurrent._posterslist.Get(_index)));
return "";
}
public static String  _jobdone(httpjob _j) throws Exception{
JSONParser _js = null;
List _list = null;
Map _m = null;
api._posters_ _p = null;
int _i = 0;
if (_j._success) { 
try {
_js = new JSONParser();
_js.Initialize(_j._getstring());
_list = _js.NextArray();
{
final int step7 = 1;
// limit7 is the size minus 1. An empty array gives -1, so the loop body never runs, but the grid
// is still refreshed.
final int limit7 = (int) (_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
// Each element must be a JSON object; anything else throws and lands in the catch below.
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_list.Get(_i)));
_p = new api._posters_();
_p.Initialize();
_p.id = (int) (BA.ObjectToNumber(_m.Get((Object)("id"))));
_p.title = BA.ObjectToString(_m.Get((Object)("title")));
_p.image = BA.ObjectToString(_m.Get((Object)("image")));
// Records are appended and the list is never cleared here, so new posters follow the existing ones
// in the grid.
mostCurrent._posterslist.Add((Object)(_p));
 }
};
mostCurrent._hlv.notifyDataSetChanged();
 } 
       catch (Exception e19) {
			// A reply that fails to parse is stored as the last exception and shows the same toast
			// as a failed download.
			processBA.setLastException(e19);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631 ... "),Common.True);
 };
 }else {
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

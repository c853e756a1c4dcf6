/*
 * Searches posters by text and shows the results in a three-column right-to-left grid. _search
 * shows a progress dialog and starts an httpjob with the URL-encoded text from _txtsearch.
 * _jobdone hides the dialog, replaces _results with the parsed posters and refreshes the grid. The
 * grid's _hlv_ callbacks draw each result with an items_cls tile. The caller sets the static
 * _searchmode before starting: with 2 the search runs as soon as the screen is created, and
 * otherwise only the button starts it.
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
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * Activity shell for this screen: lifecycle calls are forwarded to processBA as named events, and
 * the static _-prefixed methods handle them.
 */
public class search_act extends Activity implements B4AActivity{
	public static search_act mostCurrent;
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
			processBA = new BA(this.getApplicationContext(), null, null, "fc.learnbox.com", "fc.learnbox.com.search_act");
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
		activityBA = new BA(this, layout, processBA, "fc.learnbox.com", "fc.learnbox.com.search_act");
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
		return search_act.class;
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
 * Only the value 2 is acted on, in _activity_create; any other value waits for the button.
 */
public static int _searchmode = 0;
public EditTextWrapper _txtsearch = null;
public PanelWrapper _pnlmain = null;
public wir.hitex.recycler.Hitex_LayoutView _hlv = null;
/**
 * One list per instance, created in _globals. Each successful reply replaces its contents.
 */
public List _results = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._hlv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._results = new List();
return "";
}
/**
 * Mode 1 waits for the user's text; mode 2 searches at once for api._txtsearch (an actor or a
 * collection).
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("search_lyr",mostCurrent.activityBA);
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").GridView((int) (3)).RTL().Build();
// The grid fills _pnlmain at the size it has after the layout loads.
mostCurrent._pnlmain.AddView(mostCurrent._hlv.getObject(),(int) (0),(int) (0),mostCurrent._pnlmain.getWidth(),mostCurrent._pnlmain.getHeight());
mostCurrent._results.Initialize();
mostCurrent._hlv.Show();
// The text is set before the mode check because _search reads the box, not api._txtsearch. Mode 2
// therefore searches for this prefilled text, and mode 1 shows it as a starting value.
mostCurrent._txtsearch.setText(BA.ObjectToCharSequence(api._txtsearch));
if (_searchmode==2) { 
_search();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _btnsearch_click() throws Exception{
_search();
return "";
}
public static String  _search() throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
httpjob _j = null;
_su = new anywheresoftware.b4a.objects.StringUtils();
// The False makes the dialog not cancelable, so it stays until _jobdone hides it, however the job
// ends.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),Common.False);
_j = new httpjob();
_j._initialize(processBA,"",search_act.getObject());
// EncodeUrl percent-encodes the text as UTF-8, so spaces, slashes or non-ASCII letters stay inside
// one path segment. The URL ends with the secure key and a slash.
_j._download(api._baseurl+"search/"+_su.EncodeUrl(mostCurrent._txtsearch.getText(),"UTF8")+"/"+api._secure_key+"/");
return "";
}
/**
 * The reply is an array of posters, read as gridlist_act reads a page.
 */
public static String  _jobdone(httpjob _j) throws Exception{
JSONParser _js = null;
List _slist = null;
Map _m = null;
api._posters_ _mov = null;
int _i = 0;
// Hidden before the success check so that a failed search also clears the dialog.
Common.ProgressDialogHide();
if (_j._success) { 
_js = new JSONParser();
_js.Initialize(_j._getstring());
_slist = _js.NextArray();
// The body is already parsed into _slist, so the job is released before the records are built.
_j._release();
// Cleared only on success, so a failed search keeps the previous results on screen.
mostCurrent._results.Clear();
// An empty array leaves _results empty and the grid blank.
for (_i = 0; _i <= _slist.getSize()-1; _i++) {
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_slist.Get(_i)));
_mov = new api._posters_();
_mov.id = (int) (BA.ObjectToNumber(_m.Get((Object)("id"))));
_mov.title = BA.ObjectToString(_m.Get((Object)("title")));
_mov.description = BA.ObjectToString(_m.Get((Object)("description")));
// year and imdb pass through public_mdl._is_int, as main does with the user id.
_mov.year = public_mdl._is_int(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("year"))));
_mov.imdb = public_mdl._is_int(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("imdb"))));
_mov.duration = public_mdl._cleannullstring(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("duration"))));
_mov.image = public_mdl._cleannullstring(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("image"))));
_mov.cover = public_mdl._cleannullstring(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("cover"))));
// The rating is parsed as a double and then truncated by the cast: "7.8" becomes 7.
_mov.rating = (int) (Double.parseDouble(public_mdl._cleannullstring(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("rating"))))));
// The comment flag is read from its text through BA.ObjectToBoolean.
_mov.comment = BA.ObjectToBoolean(public_mdl._cleannullstring(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("comment")))));
_mov.typ = public_mdl._cleannullstring(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("type"))));
// sources, genres and country wrap the JSON arrays of the reply as they are.
_mov.sources = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_m.Get((Object)("sources"))));
_mov.genres = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_m.Get((Object)("genres"))));
_mov.country = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_m.Get((Object)("country"))));
mostCurrent._results.Add((Object)(_mov));
 }
mostCurrent._hlv.notifyDataSetChanged();
 }else {
// _results is left as it was, so the grid keeps showing the last successful search.
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631 ... "),Common.True);
 };
return "";
}
public static int  _hlv_getitemcount() throws Exception{
return mostCurrent._results.getSize();
}
public static String  _hlv_oncreateviewholder(PanelWrapper _itemview,int _viewtype) throws Exception{
items_cls _item = null;
_item = new items_cls();
_item._initialize(mostCurrent.activityBA,search_act.getObject());
// The tile's own panel size sets the holder's size.
_itemview.AddView((android.view.View)(_item._getpanel().getObject()),(int) (0),(int) (0),_item._getpanelwidth(),_item._getpanelheight());
_itemview.setTag((Object)(_item));
return "";
}
/**
 * Casts the tile stored by _hlv_oncreateviewholder and shows the result at this index.
 */
public static String  _hlv_onbindviewholder(PanelWrapper _itemview,int _index) throws Exception{
((items_cls)(_itemview.getTag()))._show((api._posters_)(mostCurrent._results.Get(_index)));
return "";
}
}

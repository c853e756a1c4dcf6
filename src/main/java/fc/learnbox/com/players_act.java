/*
 * Lists all actors in a three-column right-to-left grid, fetching them page by page until a short
 * page arrives. _activity_create places the grid inside _pnlmain, empties the shared api._players
 * and calls _get_list for page 1. Each reply reaches _jobdone, which appends the actors to
 * api._players and refreshes the grid; when the page held exactly 10, it bumps _pageno and calls
 * _get_list again. Requests therefore run one after another, since the next one starts only from
 * the previous reply. The grid reads api._players through the _hlv_ callbacks, with one player_cls
 * tile per view holder.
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
public class players_act extends Activity implements B4AActivity{
	public static players_act mostCurrent;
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
			processBA = new BA(this.getApplicationContext(), null, null, "fc.learnbox.com", "fc.learnbox.com.players_act");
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
		activityBA = new BA(this, layout, processBA, "fc.learnbox.com", "fc.learnbox.com.players_act");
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
		return players_act.class;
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
 * Read right after LoadLayout in _activity_create, which is when it is expected to hold the
 * layout's panel.
 */
public PanelWrapper _pnlmain = null;
public wir.hitex.recycler.Hitex_LayoutView _hlv = null;
/**
 * 1-based number of the last page requested. It is static and reset to 1 on each create.
 */
public static int _pageno = 0;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._hlv = new wir.hitex.recycler.Hitex_LayoutView();
return "";
}
/**
 * The actors go to api._players, as cls_playerlisthome loads them, page after page.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_Player_List",mostCurrent.activityBA);
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").GridView((int) (3)).RTL().Build();
// The grid takes _pnlmain's full size as measured after the layout has loaded.
mostCurrent._pnlmain.AddView(mostCurrent._hlv.getObject(),(int) (0),(int) (0),mostCurrent._pnlmain.getWidth(),mostCurrent._pnlmain.getHeight());
// api._players is shared module state. Initialize empties it so a new visit does not repeat actors
// from an earlier one.
api._players.Initialize();
mostCurrent._hlv.Show();
_pageno = (int) (1);
_get_list();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _get_list() throws Exception{
httpjob _j = null;
_j = new httpjob();
_j._initialize(processBA,"",players_act.getObject());
// For _pageno 3 the request is api._mediaurl + newapi/like.php?action=all-actor&pageno=3.
// _mediaurl is set from the server string when the process starts.
_j._download(api._mediaurl+"newapi/like.php?action=all-actor&pageno="+BA.NumberToString(_pageno));
return "";
}
/**
 * A full page of 10 actors asks for the next page.
 */
public static String  _jobdone(httpjob _j) throws Exception{
JSONParser _json = null;
List _rs = null;
Map _rd = null;
public_mdl._player_ _item = null;
int _i = 0;
if (_j._success) { 
_json = new JSONParser();
_json.Initialize(_j._getstring());
_rs = _json.NextArray();
// The body has already been parsed into _rs, so the job is released before the loop.
_j._release();
for (_i = 0; _i <= _rs.getSize()-1; _i++) {
_rd = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_rs.Get(_i)));
_item = new public_mdl._player_();
_item.star_id = (int) (BA.ObjectToNumber(_rd.Get((Object)("star_id"))));
_item.star_name = BA.ObjectToString(_rd.Get((Object)("star_name")));
_item.img = BA.ObjectToString(_rd.Get((Object)("img")));
api._players.Add((Object)(_item));
 }
mostCurrent._hlv.notifyDataSetChanged();
// Exactly 10 counts as a full page that may be followed by more. With 24 actors the pages hold 10,
// 10 and 4, so three requests are made. With 20 actors a third request returns 0 and the chain
// stops.
if (_rs.getSize()==10) { 
_pageno = (int) (_pageno+1);
_get_list();
 };
 }else {
// No new request is made after a failure, so paging stops at the last page that arrived.
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631 ... "),Common.True);
 };
return "";
}
public static int  _hlv_getitemcount() throws Exception{
return api._players.getSize();
}
public static String  _hlv_oncreateviewholder(PanelWrapper _itemview,int _viewtype) throws Exception{
player_cls _item = null;
_item = new player_cls();
_item._initialize(mostCurrent.activityBA,players_act.getObject());
// The holder's size comes from the player_cls tile, not from the grid.
_itemview.AddView((android.view.View)(_item._getpanel().getObject()),(int) (0),(int) (0),_item._getwidth(),_item._getheight());
_itemview.setTag((Object)(_item));
return "";
}
/**
 * Casts the tag set in _hlv_oncreateviewholder back to its tile and shows the actor at this index.
 */
public static String  _hlv_onbindviewholder(PanelWrapper _itemview,int _index) throws Exception{
((player_cls)(_itemview.getTag()))._show((public_mdl._player_)(api._players.Get(_index)));
return "";
}
}

/*
 * Builds one horizontal, right-to-left row of posters for a main page. The row panel loads a
 * layout and hosts a Hitex list view, which reads _posterslist through the _hlv_ count, create and
 * bind callbacks. _show fills that list once from data the caller has already parsed. Get_list
 * downloads a page for the row's _position, parses the JSON array, appends to the same list and
 * refreshes the view. _initialize has to run first, because it creates ba, loads the layout the
 * row's views come from and initializes the list.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

import wir.hitex.recycler.Hitex_LayoutView;

public class cls_mainpagerows extends B4AClass.ImplB4AClass implements BA.SubDelegator {

// Downloads one page of posters for this row's type and appends them to the list.
public static class ResumableSub_Get_list extends BA.ResumableSub { public ResumableSub_Get_list(cls_mainpagerows parent,int _pag) {
this.parent = parent;
this._pag = _pag;
}
/**
 * Loop bounds and all locals are fields because resume returns at WaitFor and is later called
 * again, so plain locals would be lost.
 */
int limit25;
int step25;
cls_mainpagerows parent;
int _pag;
String _url = "";
httpjob _job = null;
JSONParser _jsonparser = null;
List _slist = null;
int _i = 0;
Map _data = null;
api._posters_ _pos = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {
// State machine: each case sets the next state before doing its work. catchState names the case an
// exception jumps to, and 0 means rethrow.
while (true) {
try {
    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),false);
_url = "";
_job = new httpjob();
// The row is the job's event target, which lets the WaitFor below catch this job's jobdone event.
_job._initialize(ba,"",parent);
if (true) break;

case 1:
this.state = 12;
// Maps _position 0 to 4 onto the case states. Any other value matches no case, so state stays 12
// and an empty _url is downloaded.
switch (BA.switchObjectToInt(parent._position,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 7;
if (true) break;
}
case 3: {
this.state = 9;
if (true) break;
}
case 4: {
this.state = 11;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 12;
// Position 0 asks for posters sorted by created date. For page 2 the path ends in "created/2/"
// followed by the secure key.
_url = Common.SmartStringFormatter("",api._baseurl)+"poster/by/filtres/0/0/created/"+Common.SmartStringFormatter("",_pag)+"/"+Common.SmartStringFormatter("",api._secure_key)+"/";
 if (true) break;

case 5:
this.state = 12;
// Position 1 asks for series sorted by views.
_url = Common.SmartStringFormatter("",api._baseurl)+"serie/by/filtres/0/views/"+Common.SmartStringFormatter("",_pag)+"/"+Common.SmartStringFormatter("",api._secure_key)+"/";
 if (true) break;

case 7:
this.state = 12;
// Positions 2, 3 and 4 all build this same movie path sorted by views.
_url = Common.SmartStringFormatter("",api._baseurl)+"movie/by/filtres/0/views/"+Common.SmartStringFormatter("",_pag)+"/"+Common.SmartStringFormatter("",api._secure_key)+"/";
 if (true) break;

case 9:
this.state = 12;
_url = Common.SmartStringFormatter("",api._baseurl)+"movie/by/filtres/0/views/"+Common.SmartStringFormatter("",_pag)+"/"+Common.SmartStringFormatter("",api._secure_key)+"/";
 if (true) break;

case 11:
this.state = 12;
_url = Common.SmartStringFormatter("",api._baseurl)+"movie/by/filtres/0/views/"+Common.SmartStringFormatter("",_pag)+"/"+Common.SmartStringFormatter("",api._secure_key)+"/";
 if (true) break;

case 12:
this.state = 13;
Common.LogImpl("146399511",_url,0);
_job._download(_url);
Common.WaitFor("jobdone", ba, this, _job);
// State 35 is set after WaitFor so that the next resume call, carrying the finished job, continues
// there.
this.state = 35;
return;
case 35:
this.state = 13;
_job = (httpjob) result[0];
if (true) break;

case 13:
this.state = 34;
// A failed job only shows the error toast in state 33. A successful one goes on to parsing.
if (_job._success) { 
this.state = 15;
}else {
this.state = 33;
}
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 31;
// Any exception during parsing or conversion goes to state 30. That toasts and logs, abandons the
// loop and skips notifyDataSetChanged, but posters already added stay in the list.
this.catchState = 30;
this.state = 18;
if (true) break;

case 18:
this.state = 19;
this.catchState = 30;
_jsonparser = new JSONParser();
_jsonparser.Initialize(_job._getstring());
_slist = new List();
// The response must be a top-level JSON array. Any other shape throws into state 30.
_slist = _jsonparser.NextArray();
if (true) break;

case 19:
this.state = 28;
this.step25 = 1;
// limit is size minus one: for 3 items _i runs 0 to 2. An empty array gives -1, so state 36 jumps
// straight to 28.
limit25 = (int) (_slist.getSize()-1);
_i = (int) (0) ;
this.state = 36;
if (true) break;
case 21:
this.state = 22;
_data = new Map();
_data = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_slist.Get(_i))));
_pos = new api._posters_();
_pos.id = (int) (BA.ObjectToNumber(_data.Get((Object)("id"))));
_pos.title = BA.ObjectToString(_data.Get((Object)("title")));
_pos.description = BA.ObjectToString(_data.Get((Object)("description")));
// Unlike _show, title and description here are taken without _cleannullstring.
_pos.year = parent._public_mdl._is_int(ba,BA.ObjectToString(_data.Get((Object)("year"))));
_pos.imdb = parent._public_mdl._is_int(ba,BA.ObjectToString(_data.Get((Object)("imdb"))));
_pos.duration = parent._public_mdl._cleannullstring(ba,BA.ObjectToString(_data.Get((Object)("duration"))));
_pos.image = parent._public_mdl._cleannullstring(ba,BA.ObjectToString(_data.Get((Object)("image"))));
_pos.cover = parent._public_mdl._cleannullstring(ba,BA.ObjectToString(_data.Get((Object)("cover"))));
// Rating is parsed as a double and truncated, so "7.8" becomes 7. An unparsable value throws into
// state 30.
_pos.rating = (int) (Double.parseDouble(parent._public_mdl._cleannullstring(ba,BA.ObjectToString(_data.Get((Object)("rating"))))));
_pos.comment = BA.ObjectToBoolean(parent._public_mdl._cleannullstring(ba,BA.ObjectToString(_data.Get((Object)("comment")))));
_pos.typ = parent._public_mdl._cleannullstring(ba,BA.ObjectToString(_data.Get((Object)("type"))));
if (true) break;

case 22:
this.state = 27;
// Inner handler 26: a failure converting sources, genres or country is only logged. The poster is
// still added in state 27 with whichever lists were set.
this.catchState = 26;
this.state = 24;
if (true) break;

case 24:
this.state = 27;
this.catchState = 26;
_pos.sources = (List) (AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_data.Get((Object)("sources")))));
_pos.genres = (List) (AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_data.Get((Object)("genres")))));
_pos.country = (List) (AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_data.Get((Object)("country")))));
 if (true) break;

case 26:
this.state = 27;
this.catchState = 30;
Common.LogImpl("146399539","eror---1--",0);
 if (true) break;

case 27:
this.state = 37;
// The handler is restored to the outer one before adding, so later items again fall to state 30.
this.catchState = 30;
parent._posterslist.Add((Object)(_pos));
 if (true) break;

case 28:
this.state = 31;
// The view is refreshed once per page, after all items are added.
parent._hlv.notifyDataSetChanged();
 if (true) break;

case 30:
this.state = 31;
// catchState is reset to 0 so exceptions after the handler are rethrown.
this.catchState = 0;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631 ... "),true);
Common.LogImpl("146399547",BA.ObjectToString(Common.LastException(ba)),0);
 if (true) break;

case 31:
this.state = 34;
this.catchState = 0;
 if (true) break;

case 33:
this.state = 34;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631 ... "),true);
 if (true) break;

case 34:
this.state = -1;
if (true) break;

case 36:
this.state = 28;
if (this.step25 > 0 && _i <= limit25 || this.step25 < 0 && _i >= limit25) this.state = 21;
if (true) break;
case 37:
this.state = 36;
// Advances by step25, which is 1. State 36 then re-tests the bound.
_i = _i + 0 + this.step25 ;
if (true) break;
}
} 
       }
catch (Exception e) {
// With no active handler the exception leaves resume. Otherwise it is stored for LastException and
// execution jumps to the handler state.
if (this.catchState == 0) {
throw e;
}
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}
/**
 * Shared by all instances and filled by loadHtSubs when the first instance initializes.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public PanelWrapper _rowpanel = null;
public PanelWrapper _pnl_bk = null;
public B4XViewWrapper.XUI _xui = null;
public Hitex_LayoutView _hlv = null;
public LabelWrapper _lbltitle = null;
/**
 * Backing data for _hlv. The adapter index is the list index.
 */
public List _posterslist = null;
/**
 * Row index set by _show. It selects the Get_list endpoint and the list type opened by the more
 * label.
 */
public int _position = 0;
public PanelWrapper _pnl_lv = null;
/**
 * True until the first _show, so the list is filled only once.
 */
public boolean _firstshow = false;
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
	public Object callSub(String sub, Object sender, Object[] args)
			throws Exception {
		BA.senderHolder.set(sender);
		// Only GETPANEL and SHOW can be called by name. SHOW expects an int, a List and a genres
		// item in that order.
		if (BA.fastSubCompare(sub, "GETPANEL")) {
			return _getpnlbk();
		}
		if (BA.fastSubCompare(sub, "SHOW")) {
			return _show(((Number) args[0]).intValue(), (List) args[1], (api._genres_) args[2]);
		}
		return BA.SubDelegator.SubNotFound;
	}
private void innerInitialize(BA _ba) throws Exception {
// ba is created once per instance, and the sub table is loaded only when no instance has loaded it
// yet.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "fc.learnbox.com.cls_mainpagerows");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode class_globals is invoked by reflection, otherwise through raiseEvent2.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", cls_mainpagerows.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _class_globals() throws Exception{
_rowpanel = new PanelWrapper();
_pnl_bk = new PanelWrapper();
_xui = new B4XViewWrapper.XUI();
_hlv = new Hitex_LayoutView();
_lbltitle = new LabelWrapper();
_posterslist = new List();
_position = 0;
_pnl_lv = new PanelWrapper();
_firstshow = Common.True;
return "";
}
public void  _get_list(int _pag) throws Exception{
// Starts the resumable sub, which returns at its first WaitFor. The caller does not wait for the
// data.
new ResumableSub_Get_list(this,_pag).resume(ba, null);
}
public String  _initialize(BA _ba,int _width) throws Exception{
innerInitialize(_ba);
_rowpanel.Initialize(ba,"");
// A duration of 0 applies the layout immediately. The row is 600 dip tall and _width wide: every
// caller passes the parent's width, and the parent places the row.
_rowpanel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,Common.DipToCurrent((int) (600)));
_rowpanel.LoadLayout("RowMainPage_lyr",ba);
// The "HLV" event prefix is what routes the view's callbacks to the _hlv_ subs below.
_hlv.Initializer(ba,"HLV").ListView().Horizontal().RTL().FastScrollType((int) (3)).Build();
_hlv.FastScroller().AutoHideDelay((int) (6));
// The view fills _pnl_lv, sized from that panel after the layout has loaded.
_pnl_lv.AddView(_hlv.getObject(),(int) (0),(int) (0),_pnl_lv.getWidth(),_pnl_lv.getHeight());
// Adds a 10 dip divider between items.
_hlv.Divider().Add1((int) (0),Common.DipToCurrent((int) (10)));
_posterslist.Initialize();
_hlv.Show();
return "";
}
public String  _lblmore_click() throws Exception{
// gridlist_act reads the static _listtype, so it has to be set before the activity starts.
gridlist_act._listtype = _position;
Common.StartActivity(ba,gridlist_act.getObject());
return "";
}
public void  _jobdone(httpjob _job) throws Exception{
}
public String  _show(int _pos,List _datalist,api._genres_ _genresitem) throws Exception{
int _i = 0;
Map _map = null;
api._posters_ _poster = null;
// _position is updated on every call, even though the list is filled only the first time.
_position = _pos;
Common.LogImpl("146137346","pos1:"+BA.NumberToString(_pos),0);
// Later calls change nothing else and do not refresh the view.
if (_firstshow==Common.True) { 
_firstshow = Common.False;
_lbltitle.setText(BA.ObjectToCharSequence(_genresitem.title));
Common.LogImpl("146137351","genres_id="+BA.NumberToString(_genresitem.id),0);
{
final int step16 = 1;
final int limit16 = (int) (_datalist.getSize()-1);
_i = (int) (0) ;
// An empty _datalist skips the loop, but notifyDataSetChanged still runs.
for (;_i <= limit16 ;_i = _i + step16 ) {
_map = new Map();
_map = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_datalist.Get(_i))));
_poster = new api._posters_();
_poster.id = (int) (BA.ObjectToNumber(_map.Get((Object)("id"))));
_poster.title = public_mdl._cleannullstring(ba,BA.ObjectToString(_map.Get((Object)("title"))));
_poster.description = public_mdl._cleannullstring(ba,BA.ObjectToString(_map.Get((Object)("description"))));
_poster.year = public_mdl._is_int(ba,BA.ObjectToString(_map.Get((Object)("year"))));
_poster.imdb = public_mdl._is_int(ba,BA.ObjectToString(_map.Get((Object)("imdb"))));
_poster.duration = public_mdl._cleannullstring(ba,BA.ObjectToString(_map.Get((Object)("duration"))));
_poster.image = public_mdl._cleannullstring(ba,BA.ObjectToString(_map.Get((Object)("image"))));
_poster.cover = public_mdl._cleannullstring(ba,BA.ObjectToString(_map.Get((Object)("cover"))));
// This parse sits outside the try below, so an unparsable rating throws out of _show.
_poster.rating = (int) (Double.parseDouble(public_mdl._cleannullstring(ba,BA.ObjectToString(_map.Get((Object)("rating"))))));
_poster.comment = BA.ObjectToBoolean(public_mdl._cleannullstring(ba,BA.ObjectToString(_map.Get((Object)("comment")))));
_poster.typ = public_mdl._cleannullstring(ba,BA.ObjectToString(_map.Get((Object)("type"))));
// The try covers only the three list conversions. On failure it logs and the poster is still
// added.
try { _poster.sources = (List) (AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_map.Get((Object)("sources")))));
_poster.genres = (List) (AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_map.Get((Object)("genres")))));
_poster.country = (List) (AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_map.Get((Object)("country")))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("146137371",BA.ObjectToString(Common.LastException(ba)),0);
 };
_posterslist.Add((Object)(_poster));
 }
};
_hlv.notifyDataSetChanged();
 };
return "";
}
/**
 * The list view uses this count to know how many items to request.
 */
public int  _hlv_getitemcount() throws Exception{
return _posterslist.getSize();
}
/**
 * Reuses the items_cls stored in the tag by the create callback, shows the poster at _index and
 * resizes the item view to the item panel. Any error is logged, not thrown.
 */
public String  _hlv_onbindviewholder(PanelWrapper _itemview,int _index) throws Exception{
items_cls _item = null;
try { _item = (items_cls)(_itemview.getTag());
_item._show((api._posters_)(_posterslist.Get(_index)));
_itemview.setWidth(_item._getpanelwidth());
_itemview.setHeight(_item._getpanelheight());
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("146530567",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Each view holder gets its own items_cls, whose panel is placed at 0,0 at its own size.
 */
public String  _hlv_oncreateviewholder(PanelWrapper _parent,int _viewtype) throws Exception{
items_cls _item = null;
_item = new items_cls();
_item._initialize(ba,this);
_parent.AddView(_item._getpanel().getObject(),(int) (0),(int) (0),_item._getpanelwidth(),_item._getpanelheight());
// The item instance is kept as the tag so the bind callback can reuse it.
_parent.setTag((Object)(_item));
return "";
}
/**
 * Height of the background panel returned by _getpnlbk.
 */
public int  _getbkheight() throws Exception{
return _pnl_bk.getHeight();
}
public PanelWrapper  _getpnlbk() throws Exception{
// Detaches the panel from its current parent so the caller can add it elsewhere.
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Width of the same background panel.
 */
public int  _getbkwidth() throws Exception{
return _pnl_bk.getWidth();
}
}

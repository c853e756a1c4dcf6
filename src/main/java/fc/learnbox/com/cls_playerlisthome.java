/*
 * Builds a 500-dip-high row that shows actors in a horizontal, right-to-left recycler list.
 * _initialize loads the layout and builds the list into _pnl_lv, then resets the static list
 * api._players and requests page 1. The reply reaches _jobdone, which parses a JSON array into
 * public_mdl._player_ records, appends them to api._players and asks the list to redraw. The list
 * then calls the _hlv_ methods: _hlv_getitemcount for the count, _hlv_oncreateviewholder for one
 * player_cls per holder, and _hlv_onbindviewholder to fill it by index. api._players is static, so
 * any instance's _initialize empties the list that every instance reads.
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

import ir.ItemDecoration.Hi_ItemDecoration;

import java.lang.reflect.Method;
import java.util.HashMap;

import wir.hitex.recycler.Hitex_LayoutView;

public class cls_playerlisthome extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public PanelWrapper _rootpanel = null;
    public PanelWrapper _pnl_bk = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * The view is built with the event name "HLV", which matches the _hlv_ callback methods below.
     */
    public Hitex_LayoutView _hlv = null;
    public LabelWrapper _lbltitle = null;
    public PanelWrapper _pnl_lv = null;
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

    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "fc.learnbox.com.cls_playerlisthome");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", cls_playerlisthome.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public String  _class_globals() throws Exception{
_rootpanel = new PanelWrapper();
_pnl_bk = new PanelWrapper();
_xui = new B4XViewWrapper.XUI();
_hlv = new Hitex_LayoutView();
_lbltitle = new LabelWrapper();
_pnl_lv = new PanelWrapper();
return "";
}
public String  _get_list(String _pageno) throws Exception{
// The progress dialog cannot be cancelled and stays up until _jobdone hides it. Example URL for
// page "1": api._mediaurl followed by newapi/like.php?action=all-actor&pageno=1.
Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("لطفا چند لحظه صبر کنید..."),false);
_lbltitle.setText(BA.ObjectToCharSequence("بازیگران "));
String _url = Common.SmartStringFormatter("",api._mediaurl)+"newapi/like.php?action=all-actor&pageno="+Common.SmartStringFormatter("",_pageno);
Common.LogImpl("147841285","بازیگران :"+_url,0);
httpjob _job = new httpjob();
// The job is given this object as its target, so its completion arrives through the JOBDONE branch
// of callSub.
_job._initialize(ba,"",this);
_job._download(_url);
return "";
}
public int  _getpnlbkheight() throws Exception{
return _pnl_bk.getHeight();
}
public PanelWrapper  _getpanel() throws Exception{
// Detach the panel so the caller can add it to its own holder
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getpnlbkwidth() throws Exception{
return _pnl_bk.getWidth();
}
public int  _hlv_getitemcount() throws Exception{
// The row count comes from the static list api._players, which stays empty until _jobdone adds
// items.
return api._players.getSize();
}
public String  _hlv_onbindviewholder(PanelWrapper _holder,int _index) throws Exception{
try {
// Reads the player_cls that _hlv_oncreateviewholder put in the tag. If an item fails, the
// exception is logged and swallowed, so the holder keeps its previous content and the list keeps
// running.
player_cls _item = (player_cls)(_holder.getTag());
_item._show((public_mdl._player_) api._players.Get(_index));
_holder.setWidth(_item._getwidth());
_holder.setHeight(_item._getheight());
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("147710215",BA.ObjectToString(Common.LastException(ba)),0);
 }
return "";
}
public String  _hlv_oncreateviewholder(PanelWrapper _holder,int _viewtypedata) throws Exception{
// Creates the row view once per holder, sized to the item's own width and height, and keeps it in
// the tag so binds reuse it.
player_cls _item = new player_cls();
_item._initialize(ba,this);
_holder.AddView(_item._getpanel().getObject(),0,0,_item._getwidth(),_item._getheight());
_holder.setTag(_item);
return "";
}
public String  _initialize(BA _ba,int _width) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(this.ba,"");
// The width comes from the caller, the height is fixed at 500 dip, and a duration of 0 applies the
// size at once.
_rootpanel.SetLayoutAnimated(0,0,0,_width,Common.DipToCurrent(500));
_rootpanel.LoadLayout("RowPlaterList_lyr",this.ba);
_hlv.Initializer(this.ba,"HLV").ListView().Horizontal().RTL().FastScrollType(3).Build();
_hlv.FastScroller().AutoHideDelay(6);
// This runs after LoadLayout, so _pnl_lv already has the size that the list view copies.
_pnl_lv.AddView(_hlv.getObject(),0,0,_pnl_lv.getWidth(),_pnl_lv.getHeight());
Hi_ItemDecoration _decoration = _hlv.Divider();
_decoration.Add1(0,Common.DipToCurrent(10));
// Resets the list before the first show and the download, so the item count stays 0 until data
// arrives.
api._players.Initialize();
_hlv.Show();
_get_list(BA.NumberToString(1));
return "";
}
public String  _jobdone(httpjob _job) throws Exception{
// The dialog is hidden before the outcome is checked, so it closes on both success and failure.
Common.ProgressDialogHide();
if (_job._success) { 
try {
JSONParser _json = new JSONParser();
_json.Initialize(_job._getresponse());
// The response must be a top-level array whose elements are objects with star_id, star_name and
// img. Any other shape throws and ends in the toast.
List _rs = _json.NextArray();
_job._release();
int _last = _rs.getSize() - 1;
for (int _index = 0; _index <= _last; _index++){
Map _rd = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _rs.Get(_index));
public_mdl._player_ _item = new public_mdl._player_();
_item.star_id = (int) BA.ObjectToNumber(_rd.Get("star_id"));
_item.star_name = BA.ObjectToString(_rd.Get("star_name"));
_item.img = BA.ObjectToString(_rd.Get("img"));
// Items are appended and never replaced, so further pages would extend the same shared list.
api._players.Add(_item);
 }
// Makes the list ask for the count again and rebind the visible rows.
_hlv.notifyDataSetChanged();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence("مشکل در دریافت اطلاعات از سرور ... "),true);
Common.LogImpl("147906835",BA.ObjectToString(Common.LastException(ba)),0);
_job._release();
 }
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("مشکل در دریافت اطلاعات از سرور ... "),true);
_job._release();
 }
return "";
}
public String  _lblmore_click() throws Exception{
// Opens the full actors screen.
Common.StartActivity(ba,players_act.getObject());
return "";
}
public String  _show(int _pos) throws Exception{
// Only logs the given position.
Common.LogImpl("147382529",BA.NumberToString(_pos),0);
return "";
}
@Override
public Object callSub(String _methodname,Object _sender,Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_methodname, "GETPANEL")) {
return _getpanel();
}
if (BA.fastSubCompare(_methodname, "JOBDONE")) {
return _jobdone((httpjob) _args[0]);
}
if (BA.fastSubCompare(_methodname, "SHOW")) {
return _show(((Number) _args[0]).intValue());
}
return BA.SubDelegator.SubNotFound;
}
}

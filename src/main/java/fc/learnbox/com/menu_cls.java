/*
 * Drives a side menu. _initialize loads the "MainMenu_lyr" layout into a fixed-size panel and
 * shows the cached username. Every menu label routes its click to _label_click, which reads the
 * clicked label's tag as a menu number, stores it in _menustate and moves the highlight bar with
 * _highlightmenuitem. It then starts the activity for that number; unlisted numbers go to the grid
 * list activity as its list type. Callers get the _pnl_bk panel through _getpnlbk or callSub
 * "GETPANEL".
 */
package fc.learnbox.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class menu_cls extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: only the first one fills it by reflection, and later ones reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fc.learnbox.com.menu_cls");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // This runs on every initialize call, so the fields go back to their defaults even when
        // the BA already exists.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fc.learnbox.com.menu_cls.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _menupanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * The tag number of the last clicked menu label; _highlightmenuitem reads it to place the
 * highlight bar.
 */
public int _menustate = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnhighlight = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblusername = null;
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
public fc.learnbox.com.fullscreen _fullscreen = null;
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
public String  _class_globals() throws Exception{
_menupanel = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_menustate = 0;
_pnhighlight = new anywheresoftware.b4a.objects.PanelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblusername = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public int  _getpnlbkheight() throws Exception{
return _pnl_bk.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpnlbk() throws Exception{
// detach the panel so the caller can add it to its own parent
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getpnlbkwidth() throws Exception{
return _pnl_bk.getWidth();
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_menupanel.Initialize(ba,"");
// The 300 x 2500 dip size becomes pixels, e.g. at density 2 the panel is 600 x 5000 px.
_menupanel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),__c.DipToCurrent((int) (300)),__c.DipToCurrent((int) (2500)));
_menupanel.LoadLayout("MainMenu_lyr",ba);
// The username is read from the "mobile" key of setting.dat, with "" as the default. It is stored
// on the shared current-user object before it is shown in the label.
_public_mdl._currentuser.username /*String*/  = _public_mdl._readcachevalue(ba,"setting.dat","mobile","");
_lblusername.setText(BA.ObjectToCharSequence(_public_mdl._currentuser.username /*String*/ ));
return "";
}
public String  _label_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _btnf = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_btnf = new anywheresoftware.b4a.objects.LabelWrapper();
// The sender is cast to a TextView, so this handler only works for label-like senders.
_btnf = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_btnf, (android.widget.TextView)(__c.Sender(ba)));
// the tag of the clicked label selects the menu entry
_menustate = (int)(BA.ObjectToNumber(_btnf.getTag()));
// The highlight moves before any navigation, so the bar already marks the new item when the menu
// is seen again.
_highlightmenuitem();
__c.LogImpl("165667076","MenuState:"+BA.NumberToString(_menustate),0);
// Tag 0 opens search, 5 opens the profile or registration screen, 6 favourites, and 17, 18 and 19
// their own activities. Tags 20 and 21 open links and 22 opens home; any other number falls to the
// grid list.
switch (_menustate) {
case 0: {
// The search text is cleared and the mode set to 1 through static fields, before the search
// activity starts.
_api._txtsearch /*String*/  = "";
_search_act._searchmode /*int*/  = (int) (1);
__c.StartActivity(ba,(Object)(_search_act.getObject()));
 break; }
case 5: {
// The "registermobile" flag in data.dat defaults to the string form of False. When it is true the
// profile opens; otherwise the mobile registration screen opens.
if (BA.ObjectToBoolean(_mycode._readmapvalue(ba,"data.dat","registermobile",BA.ObjectToString(__c.False)))) { 
__c.StartActivity(ba,(Object)(_act_profile.getObject()));
 }else {
__c.StartActivity(ba,(Object)(_act_regmobile.getObject()));
 };
 break; }
case 19: {
__c.StartActivity(ba,(Object)(_collections_act.getObject()));
 break; }
case 17: {
__c.StartActivity(ba,(Object)(_players_act.getObject()));
 break; }
case 18: {
__c.StartActivity(ba,(Object)(_zaners_act.getObject()));
 break; }
case 21: {
// When starting the link intent throws, the exception is stored on ba and a toast is shown, so the
// click does not crash.
try { _pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
__c.StartActivity(ba,(Object)(_pi.OpenBrowser("tg://resolve?domain=example_group")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.ToastMessageShow(BA.ObjectToCharSequence("صفحه مورد نظر یافت نشد"),__c.True);
 };
 break; }
case 20: {
try { _pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
__c.StartActivity(ba,(Object)(_pi.OpenBrowser("tg://resolve?domain=example_channel")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.ToastMessageShow(BA.ObjectToCharSequence("صفحه مورد نظر یافت نشد"),__c.True);
 };
 break; }
case 22: {
// Starting home uses the same guard: a failure becomes a stored exception and a toast.
try { __c.StartActivity(ba,(Object)(_act_home.getObject()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.ToastMessageShow(BA.ObjectToCharSequence("صفحه مورد نظر یافت نشد"),__c.True);
 };
 break; }
case 6: {
__c.StartActivity(ba,(Object)(_favitems_act.getObject()));
 break; }
 default: {
// The menu number goes through this static field, e.g. tag 3 sets _listtype to 3 before the grid
// list starts.
_gridlist_act._listtype /*int*/  = _menustate;
__c.StartActivity(ba,(Object)(_gridlist_act.getObject()));
 break; }
}
;
return "";
}
public String  _highlightmenuitem() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
// State 0 takes _label2's top directly, without searching the views.
if (_menustate==0) { 
_pnhighlight.setTop(_label2.getTop());
return "";
 };
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
// Every descendant of _pnl_bk is walked in order, and the first view whose tag _is_int maps to
// _menustate wins. If no view matches, the highlight stays where it was.
BA.IterableList views = _pnl_bk.GetAllViewsRecursive();
int viewCount = views.getSize()
;int index = 0;
;
for (; index < viewCount;index++){
_v.setObject((android.view.View)(views.Get(index)));
// move the highlight to the view whose tag matches the current menu state
if (_public_mdl._is_int(ba,BA.ObjectToString(_v.getTag()))==_menustate) { 
_pnhighlight.setTop(_v.getTop());
break;
 };
 }
};
return "";
}
public String  _show(int _mmenustate) throws Exception{
// This only logs the given state; it changes neither _menustate nor the highlight.
__c.LogImpl("165339393",BA.NumberToString(_mmenustate),0);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// "GETPANEL" returns the panel after detaching it, and "SHOW" needs args[0] to be a Number. Any
// other name returns SubNotFound.
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpnlbk();
if (BA.fastSubCompare(sub, "SHOW"))
	return _show(((Number)args[0]).intValue());
return BA.SubDelegator.SubNotFound;
}
}

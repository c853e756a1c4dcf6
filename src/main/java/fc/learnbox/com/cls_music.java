/*
 * Builds one music row: _initialize loads the "lyr_recMusic" layout into a full-screen root panel,
 * _show_data fills the row from a music item and its list position, and a tap on the row starts
 * the playback activity. _initialize must run first, because it creates the BA and the view
 * wrappers that the other methods use. _show_data stores the item and position, and _pnl_bk_click
 * reads them later. Rows at position 3 or higher are gated: the user needs a stored mobile flag
 * and a registered account before playback.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_music extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance loads the sub table from its class, and later
     * BA objects reuse it instead of scanning the class again.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public PanelWrapper _rootpanel = null;
    public PanelWrapper _pnl_bk = null;
    /**
     * _music and _position hold the last values passed to _show_data; a click before any
     * _show_data call uses the empty item from _class_globals and position 0.
     */
    public act_music._music2_ _music = null;
    public int _position = 0;
    public LabelWrapper _lbl_lock = null;
    public LabelWrapper _lbl_name = null;
    public LabelWrapper _lbl_info = null;
    public ImageViewWrapper _imageview1 = null;
    public LabelWrapper _lbl_icon = null;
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

    /**
     * The BA is created only once per instance. class_globals still runs on every call, directly
     * by reflection in shell mode or as an event otherwise, so each call replaces the view fields
     * with fresh wrappers.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "fc.learnbox.com.cls_music");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", cls_music.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public String  _class_globals() throws Exception{
_rootpanel = new PanelWrapper();
_pnl_bk = new PanelWrapper();
_music = new act_music._music2_();
_position = 0;
_lbl_lock = new LabelWrapper();
_lbl_name = new LabelWrapper();
_lbl_info = new LabelWrapper();
_imageview1 = new ImageViewWrapper();
_lbl_icon = new LabelWrapper();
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
/**
 * The root panel takes 100% of the current width and height. The lock label stays hidden until
 * _show_data decides the position needs it.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(this.ba,"");
_rootpanel.SetLayout(0,0,Common.PerXToCurrent(100.0F,this.ba),Common.PerYToCurrent(100.0F,this.ba));
_rootpanel.LoadLayout("lyr_recMusic",this.ba);
_lbl_lock.setVisible(false);
return "";
}
public String  _play_click() throws Exception{
// Hands the item to the player through a static field, so the player sees whichever row was tapped
// last.
act_playmusic._musicdata = _music;
Common.StartActivity(ba,act_playmusic.getObject());
return "";
}
public String  _pnl_bk_click() throws Exception{
Common.LogImpl("147120385","pnl_bk_Click",0);
// Items after the first three need a registered mobile number and a registered account
if (_position>2) { 
// The flag is read from data.dat under registermobile with the string form of false as the
// default, so a missing key sends the user to act_regmobile. Example: position 3, flag true, not
// registered, which opens act_profile.
if (!BA.ObjectToBoolean(mycode._readmapvalue(ba,"data.dat","registermobile",BA.ObjectToString(false)))) { 
Common.StartActivity(ba,act_regmobile.getObject());
return "";
 }
if (mycode._isregister(ba)) { 
_play_click();
 }else {
Common.StartActivity(ba,act_profile.getObject());
 }
 }else {
_play_click();
 }
return "";
}
public String  _show_data(act_music._music2_ _item,int _pos) throws Exception{
_position = _pos;
// Items after the first three show a lock unless the user is registered
if (_pos>2) { 
_lbl_lock.setVisible(true);
// The lock is shown first and then hidden for registered users, so a registered user sees no lock
// at position 5.
if (mycode._isregister(ba)) { 
_lbl_lock.setVisible(false);}
 }else {
_lbl_lock.setVisible(false);
 }
_music = _item;
_lbl_info.setText(BA.ObjectToCharSequence(_item.info));
_lbl_name.setText(BA.ObjectToCharSequence(_item.name));
api._loadimage(ba,_music.image,_imageview1);
// The colour cycles with the position modulo 7, and switchObjectToInt returns the index of the
// value in the list, which equals the value here. Example: position 9 gives 9 % 7 = 2, so the
// third colour.
switch (BA.switchObjectToInt(_pos%7,0,1,2,3,4,5,6,7)) {
case 0:
_lbl_icon.setColor(-65298);
 break;
case 1:
_lbl_icon.setColor(-39424);
 break;
case 2:
_lbl_icon.setColor(-7809280);
 break;
case 3:
_lbl_icon.setColor(-16722051);
 break;
case 4:
_lbl_icon.setColor(-16746281);
 break;
case 5:
_lbl_icon.setColor(-41614);
 break;
case 6:
_lbl_icon.setColor(-7052585);
 break;
case 7:
_lbl_icon.setColor(-2966458);
 break;
default:
 break;
}
return "";
}
@Override
public Object callSub(String _methodname,Object _jobj,Object[] _args) throws Exception{
BA.senderHolder.set(_jobj);
if (BA.fastSubCompare(_methodname, "GETPANEL")) {
return _getpanel();
}
return BA.SubDelegator.SubNotFound;
}
}

/*
 * Builds one book card for a list screen. _initialize loads the card layout into a full-screen
 * root panel, _show_data fills the card from a book record and its position, and _getpanel gives
 * the card's background panel to the caller. The position and book kept by _show_data are read
 * again by _pnl_bk_click, so a card has to be shown before a tap on it can open anything.
 * Positions above 2 go through a mobile-registration check and a subscription check before the
 * book's parts screen opens.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_showbook
        extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Sub lookup table shared by every instance. The first instance fills it through loadHtSubs,
     * and later instances pass the filled table to their BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Creates the BA only while ba is still null, so calling _initialize again keeps the existing
     * one.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fc.learnbox.com.cls_showbook");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // class_globals replaces every view wrapper and resets index to 0, so it has to run before
        // _initialize loads the layout into those wrappers.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", cls_showbook.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Host panel as wide and tall as the screen; the layout is loaded into it, and _getpanel later
 * takes the card panel out of it.
 */
public PanelWrapper rootPanel = null;
public PanelWrapper _pnl_bk = null;
/**
 * Book from the last _show_data call, passed on to the parts screen when the card is tapped.
 */
public act_books._showbook_ book = null;
/**
 * Position given to _show_data; positions 0 to 2 are open to everyone.
 */
public int index = 0;
public LabelWrapper _lbl_lock = null;
public LabelWrapper _lbl_name = null;
public ImageViewWrapper _imageview1 = null;
public WebViewWrapper _webview1 = null;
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
public String _class_globals() throws Exception{
rootPanel = new PanelWrapper();
_pnl_bk = new PanelWrapper();
book = new act_books._showbook_();
index = 0;
_lbl_lock = new LabelWrapper();
_lbl_name = new LabelWrapper();
_imageview1 = new ImageViewWrapper();
_webview1 = new WebViewWrapper();
_lbl_icon = new LabelWrapper();
return "";
}
/**
 * Reads the card panel's height, which is known only after _initialize has loaded the layout.
 */
public int  _getpanelheight() throws Exception{
return _pnl_bk.getHeight();
}
public PanelWrapper  _getpanel() throws Exception{
// detach the panel so the caller can add it to its own parent
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getpanelwidth() throws Exception{
return _pnl_bk.getWidth();
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
rootPanel.Initialize(ba,"");
// PerXToCurrent and PerYToCurrent turn 100 percent of the screen width and height into pixels.
rootPanel.SetLayout(0,0,__c.PerXToCurrent(100.0F,ba),__c.PerYToCurrent(100.0F,ba));
rootPanel.LoadLayout("lyr_RecShowBook",ba);
// The lock starts hidden; _show_data decides whether to show it.
_lbl_lock.setVisible(__c.False);
return "";
}
/**
 * Example: at index 3, when registermobile is false the tap opens act_regmobile and stops; when it
 * is true but _isregister is false it opens act_paylist; when both hold it opens the parts screen.
 * Index 0 to 2 opens the parts screen directly.
 */
public String  _pnl_bk_click() throws Exception{
__c.LogImpl("151445761","pnl_bk_Click",0);
// books after the first three need a registered mobile number and a subscription
if (index>2) { 
// The default is False turned into a string, so a missing key counts as not registered.
if (__c.Not(BA.ObjectToBoolean(mycode._readmapvalue(ba,"data.dat","registermobile",BA.ObjectToString(__c.False))))) { 
__c.StartActivity(ba,act_regmobile.getObject());
return "";
 };
if (mycode._isregister(ba)) { 
// StartActivity takes no book here, so the book goes through a static field on act_part_book and
// has to be set before the activity starts.
act_part_book._selectedbook = book;
__c.StartActivity(ba,act_part_book.getObject());
 }else {
__c.StartActivity(ba,act_paylist.getObject());
 };
 }else {
act_part_book._selectedbook = book;
__c.StartActivity(ba,act_part_book.getObject());
 };
return "";
}
/**
 * Example: with _num 5 and no registration the lock shows; with _num 1 it stays hidden whether or
 * not the user is registered.
 */
public String  _show_data(act_books._showbook_ _kitab,int _num) throws Exception{
index = _num;
// show the lock on books after the first three unless the user is registered
if (index>2) { 
_lbl_lock.setVisible(__c.True);
if (mycode._isregister(ba)) { 
_lbl_lock.setVisible(__c.False);
 };
 }else {
_lbl_lock.setVisible(__c.False);
 };
book = _kitab;
// The book's info text is rendered as HTML, not shown as plain text.
_webview1.LoadHtml(_kitab.info);
_lbl_name.setText(BA.ObjectToCharSequence(_kitab.name));
api._loadimage(ba,book.image,_imageview1);
// cycle the icon background colour by position
switch (BA.switchObjectToInt(_num%7,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
case 0: {
_lbl_icon.setColor(-65298);
 break; }
case 1: {
_lbl_icon.setColor(-39424);
 break; }
case 2: {
_lbl_icon.setColor(-7809280);
 break; }
case 3: {
_lbl_icon.setColor(-16722051);
 break; }
case 4: {
_lbl_icon.setColor(-16746281);
 break; }
case 5: {
_lbl_icon.setColor(-41614);
 break; }
case 6: {
_lbl_icon.setColor(-7052585);
 break; }
case 7: {
_lbl_icon.setColor(-2966458);
 break; }
}
;
return "";
}
@Override
public Object callSub(String s, Object o, Object[] os) throws Exception {
BA.senderHolder.set(o);
if (BA.fastSubCompare(s, "GETPANEL")) {
return _getpanel();
}
return BA.SubDelegator.SubNotFound;
}
}

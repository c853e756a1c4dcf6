/*
 * Builds one reading card: a layout with a web view that shows an item's HTML text, a title label,
 * and a button that switches between the full text and a copy with Arabic-script characters
 * removed. A caller runs _initialize first, which creates the runtime context, resets the view
 * fields and loads the layout. Then _show_data supplies an item, and _getpanel detaches the
 * background panel for the caller to place. The toggle reloads from the item held in _reading, so
 * an item must be shown before the button is used. The button's tag records the mode: True means
 * the full text is showing.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.BA;

public class cls_reading extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it: the sub lookup table is built by reflection for the
     * first instance only and reused after that.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fc.learnbox.com.cls_reading");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which replaces every view field with a fresh wrapper,
        // so this has to happen before the layout is loaded.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fc.learnbox.com.cls_reading.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
/**
 * Holds the item most recently passed to _show_data; its text feeds the web view and its title
 * feeds the label.
 */
public fc.learnbox.com.mycode._reading_ _reading = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_hidefa = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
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
public String  _btn_hidefa_click() throws Exception{
// Example: after _initialize the tag is True, so the first tap sets it to False, changes the glyph
// and loads the stripped text. A second tap restores True and loads the full text.
if (_btn_hidefa.getTag().equals((Object)(__c.True))) { 
_btn_hidefa.setTag((Object)(__c.False));
_btn_hidefa.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf070))));
_webview1.LoadHtml(_striparabicchars(_reading.text));
 }else {
_btn_hidefa.setTag((Object)(__c.True));
_btn_hidefa.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf06e))));
_webview1.LoadHtml(_reading.text);
 };
return "";
}
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_reading = new fc.learnbox.com.mycode._reading_();
_webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_btn_hidefa = new anywheresoftware.b4a.objects.ButtonWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public mycode._reading_  _getreadingitem() throws Exception{
return _reading;
}
public int  _getpanelheight() throws Exception{
return _pnl_bk.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// The panel is removed from the root panel it was loaded into, so the caller can add it to another
// parent; an Android view can have only one parent.
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Returns the same object as _getreadingitem.
 */
public mycode._reading_  _getreading() throws Exception{
return _reading;
}
public int  _getpanelwidth() throws Exception{
return _pnl_bk.getWidth();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _pnl_height) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(ba,"");
// The card takes the full screen width, and its height comes from the caller's argument.
_rootpanel.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),_pnl_height);
_rootpanel.LoadLayout("lyr_RecData",ba);
// Starts in full-text mode, which matches what _show_data loads.
_btn_hidefa.setTag((Object)(__c.True));
return "";
}
public String  _pnl_bk_click() throws Exception{
 // swallows taps on the background panel
return "";
}
public String  _show_data(fc.learnbox.com.mycode._reading_ _newitem) throws Exception{
// Replaces the item that the hide toggle later reloads from. The full text is shown, so a toggle in
// stripped mode goes back to full text.
_reading = _newitem;
// _reading has already been replaced at this point, so the toggle reloads the new item, and the
// next statement then loads the same HTML a second time.
if (_btn_hidefa.getTag().equals((Object)(__c.False))) { 
_btn_hidefa_click();
 };
_webview1.LoadHtml(_newitem.text);
_lbl_title.setText(BA.ObjectToCharSequence(_reading.title));
return "";
}
 // Keeps only characters below U+0600 (drops Arabic-script text).
public String  _striparabicchars(String _source) throws Exception{
long _i = 0L;
String _asc = "";
String _out = "";
long _length = 0L;
// For a 25-character source, _length is 24, so indices 0..24 are scanned. An empty source makes
// _length negative, the loop never runs, and the result is "". A null source throws.
_length = (long) (_source.length()-1);
_asc = "";
_out = "";
for (_i = 0L; _i <= _length; _i = _i + 1L) {
// Each pass takes one UTF-16 char. A character outside the Basic Multilingual Plane is two
// surrogate chars, and both are dropped because surrogates lie above U+0600.
_asc = _source.substring((int) (_i),(int) (_i+1));
// Example: "ab" followed by two Arabic letters yields "ab". Latin, Greek, Cyrillic and Hebrew
// letters are all below U+0600, so they are kept.
if (__c.Asc(_asc.charAt(0))<0x600) { 
_out = _out+_asc;
 };
 }
// Logs only the last character scanned, or "" when the source is empty.
__c.LogImpl("148693260",_asc,0);
return _out;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// GETPANEL is the only sub dispatched by name; any other name gets the not-found marker.
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}

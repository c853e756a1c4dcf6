/*
 * Builds a vocabulary card from the lyr_recVocabulary layout, fills it with a word's Persian text,
 * title and image, and speaks the title when the card is tapped. A caller runs _initialize first.
 * It then takes the card out with _getpanel, or with GETPANEL through callSub, to place it
 * elsewhere, and calls _show_data for each word. A tap releases and restarts the speech engine,
 * and the title is spoken from _currentvocab only once the engine reports ready.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_vocabulary extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; it is filled by reflection when the first instance initializes and
     * reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fc.learnbox.com.cls_vocabulary");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, which must happen before _initialize touches
        // _pnlroot, because every view field is null until then.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fc.learnbox.com.cls_vocabulary.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlroot = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
/**
 * Read by _tts_ready, so a tap speaks the word last passed to _show_data; before any such call it
 * is the empty instance made in _class_globals.
 */
public fc.learnbox.com.mycode._vocabulary_ _currentvocab = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_persian = null;
public anywheresoftware.b4a.obejcts.TTS _tts = null;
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

/**
 * Only creates empty wrappers; the views become real when _initialize loads the layout.
 */
public String  _class_globals() throws Exception{
_pnlroot = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_currentvocab = new fc.learnbox.com.mycode._vocabulary_();
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl_persian = new anywheresoftware.b4a.objects.LabelWrapper();
_tts = new anywheresoftware.b4a.obejcts.TTS();
return "";
}
/**
 * The size comes from the layout, so it is only meaningful after _initialize.
 */
public int  _getpnl_bkheight() throws Exception{
return _pnl_bk.getHeight();
}
/**
 * Detaches _pnl_bk from _pnlroot so a caller can add it to another parent; its child views move
 * with it, so _show_data still updates them.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getpnl_bkwidth() throws Exception{
return _pnl_bk.getWidth();
}
/**
 * The root spans 100 percent of the current width and _height pixels: on a 1080-wide screen with
 * _height 300 it is 1080 by 300 at 0,0.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _height) throws Exception{
innerInitialize(_ba);
_pnlroot.Initialize(ba,"");
_pnlroot.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_height);
_pnlroot.LoadLayout("lyr_recVocabulary",ba);
return "";
}
/**
 * Each tap releases the last speech engine and initializes it again. The title is spoken even when
 * _show_data left the title label blank.
 */
public String  _pnl_bk_click() throws Exception{
// The title is spoken once the engine raises tts_Ready
_tts.Release();
// The "tts" prefix routes the ready event to _tts_ready; releasing first keeps only one engine
// alive across repeated taps.
_tts.Initialize(ba,"tts");
return "";
}
public String  _show_data(fc.learnbox.com.mycode._vocabulary_ _v,boolean _nopersian,boolean _nodetails,boolean _noimage) throws Exception{
// Each flag blanks only its own view: show_data(v, true, false, false) clears the Persian label,
// shows v.title and loads v.image.
_currentvocab = _v;
if (_nopersian) { 
_lbl_persian.setText(BA.ObjectToCharSequence(""));
 }else {
_lbl_persian.setText(BA.ObjectToCharSequence(_v.persian));
 };
if (_nodetails) { 
_lbl_title.setText(BA.ObjectToCharSequence(""));
 }else {
_lbl_title.setText(BA.ObjectToCharSequence(_v.title));
 };
// Hiding skips the load, so the view keeps whatever image it held.
if (_noimage) { 
_imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
fc.learnbox.com.api._loadimage(ba,_currentvocab.image,_imageview1);
 };
return "";
}
/**
 * Handles the ready event of the engine started in _pnl_bk_click; _success is logged before
 * branching.
 */
public String  _tts_ready(boolean _success) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("152887553",BA.ObjectToString(_success),0);
if (_success) { 
_tts.Speak(_currentvocab.title,anywheresoftware.b4a.keywords.Common.False);
 }else {
// MsgboxAsync does not wait for the dialog to close.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Error initializing TTS engine."),BA.ObjectToCharSequence(""),ba);
 };
return "";
}
// Subs called by name from other modules
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL is dispatched by name; any other name yields the SubNotFound marker.
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}

/*
 * Builds one row that pairs a category's fa and en texts and reads the en text aloud when tapped.
 * _initialize loads the row layout at a height given by the caller, and _show_data stores the
 * category and fills both labels, masking either one on request. A tap recreates the
 * text-to-speech engine, and _tts_ready speaks the stored category's en text. Because _tts_ready
 * reads the category stored by _show_data, a row has to be shown before it is tapped.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_transcat2
        extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Sub lookup table shared by every instance; the first instance fills it and later instances
     * reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fc.learnbox.com.cls_transcat2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", cls_transcat2.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public PanelWrapper rootPanel = null;
public PanelWrapper _pnl_bk = null;
/**
 * Category from the last _show_data call; _tts_ready speaks its en text.
 */
public act_showtrans._trans_category2_ category = null;
/**
 * One engine per row; each tap releases it and initializes it again.
 */
public TTS tts = null;
public LabelWrapper _lbl_fa = null;
public LabelWrapper _lbl_en = null;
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
category = new act_showtrans._trans_category2_();
tts = new TTS();
_lbl_fa = new LabelWrapper();
_lbl_en = new LabelWrapper();
return "";
}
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
public String  _initialize(BA _ba,int _h) throws Exception{
innerInitialize(_ba);
rootPanel.Initialize(ba,"");
// _h is used as the height in pixels exactly as given, and the width is the full screen.
rootPanel.SetLayout(0,0,__c.PerXToCurrent(100.0F,ba),_h);
rootPanel.LoadLayout("lyr_recTransCat2",ba);
return "";
}
/**
 * Each tap releases the last engine, starts it again and returns at once. The event prefix "tts"
 * routes the result to _tts_ready.
 */
public String  _pnl_bk_click() throws Exception{
// the English text is spoken once the engine raises tts_Ready
tts.Release();
tts.Initialize(ba,"tts");
return "";
}
/**
 * Example: hidefa true and hideen false shows ??? in the fa label and the real en text. The stored
 * category is not masked, so a tap still speaks the en text even when its label shows ???.
 */
public String  _show_data(act_showtrans._trans_category2_ _c,int _index,boolean _hidefa,boolean _hideen) throws Exception{
category = _c;
if (_hidefa) { 
_lbl_fa.setText(BA.ObjectToCharSequence("???"));
 }else {
_lbl_fa.setText(BA.ObjectToCharSequence(_c.fa));
 };
if (_hideen) { 
_lbl_en.setText(BA.ObjectToCharSequence("???"));
 }else {
_lbl_en.setText(BA.ObjectToCharSequence(_c.en));
 };
return "";
}
/**
 * On success the en text is spoken, with False passed as Speak's queue flag. On failure an async
 * message box with an empty title reports the error, and nothing is spoken.
 */
public String  _tts_ready(boolean _success) throws Exception{
__c.LogImpl("152363266",BA.ObjectToString(_success),0);
if (_success) { 
tts.Speak(category.en,__c.False);
 }else {
__c.MsgboxAsync(BA.ObjectToCharSequence("Error initializing TTS engine."),BA.ObjectToCharSequence(""),ba);
 };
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

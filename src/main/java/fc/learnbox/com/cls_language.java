/*
 * Builds one selectable row for a language list. _initialize loads a designer layout into a host
 * panel and fills a name label, a text label and an image from a language record. Other code then
 * takes the inner pnl_bk panel through GETPANEL or _getpanel and reads its size. A click on that
 * panel either saves the language's id and link to the data file and asks the language activity to
 * run SelectLanguage, or only shows the record's text when the language is not active. _initialize
 * must run first, since it creates the view wrappers the other methods use.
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

public class cls_language extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances, so the sub lookup table is built by reflection only once, on the
     * first instance.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A second call reuses the existing BA and only resets the globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fc.learnbox.com.cls_language");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which replaces every view wrapper with a fresh one;
        // the shell-mode branch calls it directly by reflection.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", fc.learnbox.com.cls_language.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public PanelWrapper _pnllayout = null;
public PanelWrapper _pnl_bk = null;
public act_selectlanguage._language_ _languageitem = null;
public LabelWrapper _lbl_name = null;
public LabelWrapper _lbl_text = null;
public ImageViewWrapper _imageview1 = null;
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
public String  _class_globals() throws Exception{
_pnllayout = new PanelWrapper();
_pnl_bk = new PanelWrapper();
_languageitem = new act_selectlanguage._language_();
_lbl_name = new LabelWrapper();
_lbl_text = new LabelWrapper();
_imageview1 = new ImageViewWrapper();
return "";
}
public int  _getpnlbkheight() throws Exception{
 return _pnl_bk.getHeight();
}
// Detaches the item panel from its parent so it can be added elsewhere.
public PanelWrapper  _getpanel() throws Exception{
 _pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getpnlbkwidth() throws Exception{
 return _pnl_bk.getWidth();
}
public String  _initialize(BA _ba,act_selectlanguage._language_ _lang) throws Exception{
innerInitialize(_ba);
_pnllayout.Initialize(ba,"");
_pnllayout.SetLayout(0,0,Common.PerXToCurrent(100f,ba),Common.DipToCurrent(100));
// The labels and image written below rely on this layout, as _class_globals only creates empty
// wrappers for them.
_pnllayout.LoadLayout("lyr_recLanguage",ba);
_languageitem = _lang;
// The name comes from the argument and the text from the stored field; after the previous line
// both are the same record.
_lbl_name.setText(BA.ObjectToCharSequence(_lang.name));
_lbl_text.setText(BA.ObjectToCharSequence(_languageitem.text));
api._loadimage(ba,_languageitem.pic,_imageview1);
return "";
}
// Stores the chosen language when it is active, otherwise shows its text.
public String  _pnl_bk_click() throws Exception{
// A record with active 1 is stored and selected; one with active 0 or below only gets a long
// toast.
if (_languageitem.active>0) { 
// The id is saved as text, so id 3 becomes "3", in the same map file as the link.
mycode._writemapvalue(ba,"data.dat","languageID",BA.NumberToString(_languageitem.id));
mycode._writemapvalue(ba,"data.dat","languageLink",_languageitem.link);
// SelectLanguage runs on the language activity later, after this click event returns, not inline.
Common.CallSubDelayed(ba,act_selectlanguage.getObject(),"SelectLanguage");
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(_languageitem.text),true);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL is dispatched here; any other sub name returns SubNotFound.
if (BA.fastSubCompare(sub, "GETPANEL")) {
return _getpanel();
}
return BA.SubDelegator.SubNotFound;
}
}

/*
 * Builds one row of a payment list. _initialize takes the payment record, loads the row layout
 * into a full-width root panel 100 dip tall, and fills the price, status and creation-date labels
 * at once, so there is no separate show step. _getpanel detaches the row's background panel and
 * hands it to the caller, and tapping the row does nothing.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_sublist
        extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Sub lookup table shared by every instance; the first instance fills it and later instances
     * reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fc.learnbox.com.cls_sublist");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", cls_sublist.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public PanelWrapper rootPanel = null;
public PanelWrapper _pnl_bk = null;
/**
 * Payment record passed to _initialize, from which the labels are filled.
 */
public act_listpardakhtha._sublist_ item = null;
public LabelWrapper _lbl_create = null;
public LabelWrapper _lbl_active = null;
public LabelWrapper _lbl_price = null;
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
item = new act_listpardakhtha._sublist_();
_lbl_create = new LabelWrapper();
_lbl_active = new LabelWrapper();
_lbl_price = new LabelWrapper();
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
public String  _initialize(BA _ba,act_listpardakhtha._sublist_ _payment) throws Exception{
innerInitialize(_ba);
rootPanel.Initialize(ba,"");
// The width is the full screen, and the height is a fixed 100 dip converted to pixels.
rootPanel.SetLayout(0,0,__c.PerXToCurrent(100.0F,ba),__c.DipToCurrent(100));
rootPanel.LoadLayout("lyr_recSubList",ba);
// Must be set before the labels are filled, because they read from item rather than _payment.
item = _payment;
// NumberFormat2 with 0 maximum fractions and grouping on prints whole digits in groups, for
// example 1500000 as 1,500,000, followed by the currency word.
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(item.price,0,0,0,__c.True)+" تومان "));
// Any active value above 0 gets the first status text; zero or a negative value gets the other.
if (item.active>0) { 
_lbl_active.setText(BA.ObjectToCharSequence("موفق"));
 }else {
_lbl_active.setText(BA.ObjectToCharSequence("ناموفق"));
 };
// created_at is shown as stored, with no date formatting.
_lbl_create.setText(BA.ObjectToCharSequence(item.created_at));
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
/**
 * Tap handler for the row; it has no effect and returns an empty string.
 */
public String  _pnl_bk_click() throws Exception{
return "";
}
}

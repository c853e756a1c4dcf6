/*
 * Builds one purchasable item row from an `act_paylist._pay_` record and starts the payment for it
 * when tapped. `_initialize` creates the BA context, loads the `lyr_RecPay` layout into a
 * full-width, 100-dip-high root panel and fills the category, title and price labels. When a
 * positive final price exists, `_initialize` copies it into the record's price, so the price shown
 * as final is the amount later sent. A tap on the row or the title builds a payment URL from
 * `mycode._pendingurl`, the price, the stored mobile number and a random factor number, then opens
 * it in the browser. The list owner takes the finished row through `_getpanel` or `callSub`.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_recpay extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared across instances: filled once by reflection on the first instance and reused by every
     * later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs; 
    /**
     * Builds the BA context only when none exists, then reruns `_class_globals`, so every view
     * field gets a fresh wrapper on each call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fc.learnbox.com.cls_recpay");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Shell mode calls `_class_globals` by reflection; otherwise it is raised as an event;
        // both leave every field non-null.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", fc.learnbox.com.cls_recpay.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
/**
 * Refers to the caller's own record after `_initialize`, so the price change made there is seen by
 * the caller too.
 */
public fc.learnbox.com.act_paylist._pay_ _pay = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblline = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprice = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfinal = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_cat = null;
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
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pay = new fc.learnbox.com.act_paylist._pay_();
_lblline = new anywheresoftware.b4a.objects.LabelWrapper();
_lblprice = new anywheresoftware.b4a.objects.LabelWrapper();
_lblfinal = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_cat = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Returns the panel's current height; nothing here resizes it after the layout loads.
 */
public int  _getpnlbkheight() throws Exception{
return _pnl_bk.getHeight();
}
/**
 * Hands the same panel object to each caller; `callSub` maps the `GETPANEL` name here.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// detach the row panel so the caller can add it to its own container
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getpnlbkwidth() throws Exception{
return _pnl_bk.getWidth();
}
/**
 * `innerInitialize` runs first because it creates `ba` and the view wrappers used on the following
 * lines.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,fc.learnbox.com.act_paylist._pay_ _pay1) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(ba,"");
// Unlike the other row classes, the root panel is 100 dip high rather than a percentage of the
// screen height.
_rootpanel.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_rootpanel.LoadLayout("lyr_RecPay",ba);
_pay = _pay1;
_lbl_cat.setText(BA.ObjectToCharSequence(_pay1.category));
_lbltitle.setText(BA.ObjectToCharSequence(_pay.title));
// with a discounted final price, show both prices and charge the final one
if (_pay.final1>0) { 
// The line label and the price label are shown together here, so the original price can appear
// beside the final one.
_lblline.setVisible(anywheresoftware.b4a.keywords.Common.True);
// `NumberFormat2` with 0 decimals and grouping on turns 120000 into "120,000"; a fixed suffix
// string is appended.
_lblprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_pay.price,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" \u062a\u0648\u0645\u0627\u0646 "));
_lblfinal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_pay.final1,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" \u062a\u0648\u0645\u0627\u0646 "));
// Example: price 120000 and `final1` 90000 display both values, then price becomes 90000, so
// `_pnl_bk_click` later charges 90000. The record is shared, so the caller's copy changes too.
_pay.price = _pay.final1;
 }else {
// A `final1` of zero or below takes this branch: only the final label stays visible, and it shows
// the unchanged price.
_lblline.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblprice.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblfinal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_pay.price,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" \u062a\u0648\u0645\u0627\u0646 "));
 };
return "";
}
/**
 * A title tap behaves exactly like a tap on the row.
 */
public String  _lbltitle_click() throws Exception{
_pnl_bk_click();
return "";
}
/**
 * Uses `_pay.price` as adjusted in `_initialize`, so `_initialize` must have run before any tap.
 */
public String  _pnl_bk_click() throws Exception{
String _mobile = "";
String _url = "";
// The default of "" leaves the `mobile` query value empty when nothing is stored under that key.
_mobile = mycode._readmapvalue(ba,"data.dat","mobile","");
// payment request page for this item, opened in the browser
_url = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mycode._pendingurl)+"paymoviebox/pay/zarin_request.php?Amount="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_pay.price)+"&mobile="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_mobile)+"&factorNumber="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.Rnd((int) (1000001),(int) (9999999)));
// Logs the URL that was built: the base from `mycode._pendingurl`, then `Amount`, `mobile` and a
// seven-digit `factorNumber` drawn by `Rnd`. Each tap draws a new number.
anywheresoftware.b4a.keywords.Common.LogImpl("150462723",_url,0);
try {
// Opening the browser can throw when no activity handles the intent; that is caught below instead
// of propagating.
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser(_url)));
 } 
       catch (Exception e) {
			// The exception is kept as the last exception, and a long toast with a fixed message
			// is shown; no retry follows.
			ba.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0635\u0641\u062d\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Sets the sender first, then answers only `GETPANEL`; any other name returns `SubNotFound`.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub,"GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}

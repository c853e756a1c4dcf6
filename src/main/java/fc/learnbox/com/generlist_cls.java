/*
 * Builds a horizontal, right-to-left recycler list of genres and fills it from the server.
 * _initialize loads the row layout, builds the Hitex list with event prefix "HLV" and calls
 * _get_list. _get_list clears _api._zaners and starts an httpjob whose target is this object. The
 * reply arrives in _jobdone, which appends one _zaner_ per JSON object and calls
 * notifyDataSetChanged; the list then asks _hlv_getitemcount, _hlv_oncreateviewholder and
 * _hlv_onbindviewholder for its rows. A failed download re-enables _retrytimer, and its tick calls
 * _get_list again.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Horizontal right-to-left strip of genres. It is filled from the API into the list
 * _api._zaners, which other code can also reach through _api.
 */
public class generlist_cls extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static map of sub names to methods, loaded from the class by the first instance only.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fc.learnbox.com.generlist_cls");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", generlist_cls.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public wir.hitex.recycler.Hitex_LayoutView _hlv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_lv = null;
/**
 * Counts failed downloads that started a retry. Only _class_globals resets it, so an instance
 * retries at most three times over its whole life.
 */
public int _retries = 0;
/**
 * Retry delay of 1000 ms with event prefix "retrytimer". The tick disables it, so each failure
 * yields exactly one new request.
 */
public anywheresoftware.b4a.objects.Timer _retrytimer = null;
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
_pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_hlv = new wir.hitex.recycler.Hitex_LayoutView();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_lv = new anywheresoftware.b4a.objects.PanelWrapper();
_retries = 0;
_retrytimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Both size getters report _pnl_bk, the same panel that _getpanel returns, not the _pnlmain built
 * in _initialize.
 */
public int  _getitemheight() throws Exception{
if (true) return _pnl_bk.getHeight();
return 0;
}
public int  _getitemwidth() throws Exception{
if (true) return _pnl_bk.getWidth();
return 0;
}
/**
 * Also reachable by name through callSub as GETPANEL.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 // Detach the panel so the caller can add it to its own parent
_pnl_bk.RemoveView();
if (true) return _pnl_bk;
return null;
}
/**
 * The request runs asynchronously, and nothing is listed until _jobdone runs. The URL is _baseurl,
 * then "genre/all/", then _secure_key, so any separator before "genre" has to come from _baseurl.
 */
public String  _get_list(String _page) throws Exception{
String _url = "";
fc.learnbox.com.httpjob _j = null;
// Emptied before each request, so a retry replaces the genres instead of adding a second copy.
_api._zaners.Initialize();
_lbltitle.setText(BA.ObjectToCharSequence("انتخاب ژانر "));
_url = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_api._baseurl))+"genre/all/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_api._secure_key));
anywheresoftware.b4a.keywords.Common.LogImpl("162652422","ژانرها: "+_url,0);
_j = new fc.learnbox.com.httpjob();
// The job has an empty name and this object as its target, so the finished job comes back through
// callSub as JOBDONE.
_j._initialize(ba,"",generlist_cls.this);
_j._download(_url);
return "";
}
/**
 * Reads the shared _api._zaners, so any other change to that list shows here after the next
 * notifyDataSetChanged.
 */
public int  _hlv_getitemcount() throws Exception{
if (true) return _api._zaners.getSize();
return 0;
}
/**
 * The tag holds the zaner_cls made in _hlv_oncreateviewholder for this row panel. It is filled
 * with the genre at _itemindex, and the row is resized to the template's size. Any exception, such
 * as a tag or list item of another type, is only logged, so one bad row does not stop the others.
 */
public String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _itemindex) throws Exception{
fc.learnbox.com.zaner_cls _zaner_template = null;
try {
_zaner_template = (fc.learnbox.com.zaner_cls)(_pnl.getTag());
_zaner_template._show((fc.learnbox.com.public_mdl._zaner_)(_api._zaners.Get(_itemindex)));
_pnl.setWidth(_zaner_template._getpanelwidth());
_pnl.setHeight(_zaner_template._getpanelheight());
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("162521351",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Each row panel gets its own zaner_cls with this object as parent, placed at 0,0 at the
 * template's size. The template is kept in the tag so every later bind reuses it.
 */
public String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _viewtype) throws Exception{
fc.learnbox.com.zaner_cls _layout = null;
_layout = new fc.learnbox.com.zaner_cls();
_layout._initialize(ba,generlist_cls.this);
_pnl.AddView((android.view.View)(_layout._getpanel().getObject()),(int) (0),(int) (0),_layout._getpanelwidth(),_layout._getpanelheight());
_pnl.setTag((Object)(_layout));
return "";
}
/**
 * The panel is _width wide (every caller passes the parent's width) and 500dip tall.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _width) throws Exception{
innerInitialize(_ba);
ir.ItemDecoration.Hi_ItemDecoration _hd = null;
_pnlmain.Initialize(ba,"");
// The height is fixed at 500dip; the width comes from the argument.
_pnlmain.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)));
// The layout must load first, because _pnl_lv's size is read when the list view is added to it.
_pnlmain.LoadLayout("RowGenerList_lyr",ba);
_hlv.Initializer(ba,"HLV").ListView().Horizontal().RTL().FastScrollType((int) (3)).Build();
_hlv.FastScroller().AutoHideDelay((int) (6));
_retrytimer.Initialize(ba,"retrytimer",(long) (1000));
_pnl_lv.AddView((android.view.View)(_hlv.getObject()),(int) (0),(int) (0),_pnl_lv.getWidth(),_pnl_lv.getHeight());
_hd = _hlv.Divider();
// A transparent 10dip divider acts as spacing between genre cells.
_hd.Add1(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_api._zaners.Initialize();
// Shown while the list is still empty; rows appear once _jobdone notifies.
_hlv.Show();
_get_list(BA.NumberToString(1));
return "";
}
/**
 * Parses a JSON array of objects that have id and title. For example, [{"id":3,"title":"Drama"}]
 * adds one _zaner_ with id 3 and title "Drama". An empty array gives a limit of -1, so the loop is
 * skipped and the list refreshes empty.
 */
public String  _jobdone(fc.learnbox.com.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparsers = null;
anywheresoftware.b4a.objects.collections.List _ls = null;
anywheresoftware.b4a.objects.collections.Map _temp = null;
fc.learnbox.com.public_mdl._zaner_ _zaner = null;
int _i = 0;
if (_job._success) { 
try {
_jsonparsers = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparsers.Initialize(_job._getstring());
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls = _jsonparsers.NextArray();
_temp = new anywheresoftware.b4a.objects.collections.Map();
{
final int step6 = 1;
final int limit6 = (int) (_ls.getSize()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_temp = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _ls.Get(_i));
_zaner = new fc.learnbox.com.public_mdl._zaner_();
_zaner.id = (int) (BA.ObjectToNumber(_temp.Get((Object)("id"))));
_zaner.title = BA.ObjectToString(_temp.Get((Object)("title")));
_api._zaners.Add((Object)(_zaner));
 }
};
// The refresh runs only after the whole array is read. If parsing throws midway, the rows already
// added stay in the list, but no refresh is issued here.
_hlv.notifyDataSetChanged();
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
// A parse error shows a toast and is logged; this path starts no retry.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مشکل در دریافت اطلاعات از سرور ... "),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("162717971",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }else {
 // Request failed: ask for the list again a second later, at most three times
if (_retries<3) { 
_retries = (int) (_retries+1);
_retrytimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
public String  _retrytimer_tick() throws Exception{
// Disabled first so the timer fires once per failure; _get_list then clears the list and asks
// again.
_retrytimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_get_list(BA.NumberToString(1));
return "";
}
public String  _lblmore_click() throws Exception{
// Opens the full genre screen, zaners_act.
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_zaners_act.getObject()));
return "";
}
/**
 * _index is only logged; the call just refreshes every row. It is reachable through callSub as
 * SHOW.
 */
public String  _show(int _index) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("162193665",BA.NumberToString(_index),0);
_hlv.notifyDataSetChanged();
return "";
}
/**
 * Dispatches only GETPANEL, JOBDONE and SHOW by name; every other name returns SubNotFound.
 */
@Override
public Object callSub(String _sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(_sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(_sub, "JOBDONE"))
	return _jobdone((fc.learnbox.com.httpjob) args[0]);
if (BA.fastSubCompare(_sub, "SHOW"))
	return _show(((Number)args[0]).intValue());
return BA.SubDelegator.SubNotFound;
}
}

/*
 * Builds one list row for a conversation record. Initialization loads the lyr_ConvItem layout into
 * a root panel sized to the full width and 100 dip tall, and keeps the record passed in. Callers
 * then take the layout's pnl_bk panel, and its size, to place the row in their own container.
 * Clicking that panel hands the stored record to the act_conversation activity and starts it. The
 * code here never sets up pnl_bk itself, so the getters rely on initialize having loaded the
 * layout first.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class conv_item extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of callable subs, shared by every instance and filled only by the first
     * instance that initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created once per instance, but class_globals still runs on every call,
        // so each call resets rootpanel, pnl_bk and conversation to new objects.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fc.learnbox.com.conv_item");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", fc.learnbox.com.conv_item.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
/**
 * Starts as an empty record from class_globals and is replaced by the record given to initialize.
 */
public fc.learnbox.com.mycode._conversation_ _conversation = null;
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
 * Recreates the instance's view wrappers and record, always returning an empty string.
 */
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_conversation = new fc.learnbox.com.mycode._conversation_();
return "";
}
public int  _getpanelheight() throws Exception{
return _pnl_bk.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// detach from the layout's parent so the caller can add it elsewhere
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getpanelwidth() throws Exception{
return _pnl_bk.getWidth();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,fc.learnbox.com.mycode._conversation_ _conv) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(ba,"");
// Width is 100 percent of the current screen width and height is 100 dip in pixels, so at a
// density of 2 the row is 200 px tall.
_rootpanel.SetLayout(0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0f,ba),anywheresoftware.b4a.keywords.Common.DipToCurrent(100));
_rootpanel.LoadLayout("lyr_ConvItem",ba);
// Stored after innerInitialize, because class_globals would otherwise overwrite it with an empty
// record.
_conversation = _conv;
return "";
}
public String  _pnl_bk_click() throws Exception{
// The record is put on the activity module before StartActivity so the activity can read it once
// it starts.
_act_conversation._conversation = _conversation;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_conversation.getObject()));
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded first so the called sub can read it during the call.
BA.senderHolder.set(sender);
// subs that may be called by name from other modules
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
// Only GETPANEL is served here; any other name gets SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}

/*
 * Builds one reading list item. _initialize sets up the instance's BA, loads layout
 * lyr_ReadingItem into a full-width, 100dip root panel and keeps the reading record. A host takes
 * the item's view through _getpanel, which callSub also serves under the name GETPANEL, and reads
 * its size through the width and height getters. A click on the item hands the stored record to
 * act_reading through a static field and starts that activity. _initialize must run first, because
 * the panels are only created by class_globals.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class reading_item extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances and filled from the first instance's class.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public PanelWrapper _pnlroot = null;
    public PanelWrapper _pnl_bk = null;
    /**
     * Reading record shown by this item and passed to act_reading on click.
     */
    public mycode._reading_ _readingdata = null;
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
     * The BA is created only once, so a repeated call keeps it, but class_globals still runs every
     * time, replacing the panels and the stored record.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "fc.learnbox.com.reading_item");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", reading_item.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
public String _class_globals() throws Exception{
_pnlroot = new PanelWrapper();
_pnl_bk = new PanelWrapper();
_readingdata = new mycode._reading_();
return "";
}public int  _getpanelheight() throws Exception{
return _pnl_bk.getHeight();
}
/**
 * Detaches _pnl_bk from its current parent so the caller can add it to another container.
 */
public PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getpanelwidth() throws Exception{
return _pnl_bk.getWidth();
}
public String  _initialize(BA _ba,mycode._reading_ _newdata) throws Exception{
innerInitialize(_ba);
_pnlroot.Initialize(this.ba,"");
// Sizes the root to the full width and a height of 100dip before the layout is loaded into it.
_pnlroot.SetLayout((int) (0),(int) (0),Common.PerXToCurrent((float) (100),this.ba),Common.DipToCurrent((int) (100)));
_pnlroot.LoadLayout("lyr_ReadingItem",this.ba);
// Set after the layout loads, replacing the empty record created by class_globals.
_readingdata = _newdata;
return "";
}
public String  _pnl_bk_click() throws Exception{
// hand the selected item over to the reading activity before starting it
act_reading._readingdata = _readingdata;
Common.StartActivity(ba,act_reading.getObject());
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for the called sub. Only GETPANEL is served by name here; any other name
// returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL")) {
return _getpanel();
}
return BA.SubDelegator.SubNotFound;
}
}

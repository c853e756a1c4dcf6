/*
 * Shows one collection as a tappable card built from the Collection_lyr layout and, on a tap,
 * opens the search screen filtered by that collection. _initialize must run first. A caller then
 * detaches the card with _detachpanel1, or GETPANEL through callSub, and fills it with _show,
 * which also remembers the collection. A tap leads through _panel1_click to _opensearch, which
 * copies that remembered collection into static fields of api and search_act before starting the
 * search activity. _showoverlay and _hideoverlay only toggle one label.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class collection_cls extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share the sub table, which is loaded by reflection when the first
     * instance initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fc.learnbox.com.collection_cls");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // _class_globals runs on either branch and must precede the layout work in _initialize,
        // since the view fields start as null.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fc.learnbox.com.collection_cls.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlroot = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
/**
 * Set by _show and read by _opensearch; until _show runs it is the empty instance from
 * _class_globals.
 */
public fc.learnbox.com.public_mdl._colection_ _selectedcollection = null;
/**
 * An overlay label toggled by _showoverlay and _hideoverlay and hidden again by each _show call.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblimg = null;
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
_pnlroot = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_selectedcollection = new fc.learnbox.com.public_mdl._colection_();
_lblfo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblimg = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Reports the size set by the layout, so a caller can size the slot for the detached panel.
 */
public int  _getpanel1height() throws Exception{
return _panel1.getHeight();
}
/**
 * Removes _panel1 from _pnlroot and returns it for another parent; its children go with it, so
 * _show and a tap still work after the move.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _detachpanel1() throws Exception{
_panel1.RemoveView();
return _panel1;
}
public int  _getpanel1width() throws Exception{
return _panel1.getWidth();
}
/**
 * The root is sized to 100 percent of the current width and height, for example 1080 by 1920 on a
 * screen of that size, and then filled from Collection_lyr.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback) throws Exception{
innerInitialize(_ba);
_pnlroot.Initialize(ba,"");
_pnlroot.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_pnlroot.LoadLayout("Collection_lyr",ba);
return "";
}
/**
 * A tap on the card opens the search for the collection last passed to _show.
 */
public String  _panel1_click() throws Exception{
_opensearch();
return "";
}
public String  _show(fc.learnbox.com.public_mdl._colection_ _c) throws Exception{
_selectedcollection = _c;
// The img value is shown as label text; nothing is loaded into an image view.
_lbltitle.setText(BA.ObjectToCharSequence(_c.title));
_lblimg.setText(BA.ObjectToCharSequence(_c.img));
_lblfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
// Opens the search screen filtered by the selected collection
public String  _opensearch() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("154001665",_selectedcollection.title,0);
// Shared state is written before StartActivity so that the search screen finds the collection, its
// title as search text and mode 2 already set when it starts.
fc.learnbox.com.api._currentcollection = _selectedcollection;
fc.learnbox.com.api._txtsearch = _selectedcollection.title;
fc.learnbox.com.search_act._searchmode = (int) (2);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,fc.learnbox.com.search_act.getObject());
return "";
}
public String  _showoverlay() throws Exception{
_lblfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _hideoverlay() throws Exception{
_lblfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
// Subs called by name from other modules
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Two names are dispatched: GETPANEL to _detachpanel1, and SHOW to _show; any other name yields
// SubNotFound.
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _detachpanel1();
// args[0] must be a collection, or the cast throws.
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((fc.learnbox.com.public_mdl._colection_) args[0]);
return BA.SubDelegator.SubNotFound;
}
}

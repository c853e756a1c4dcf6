/*
 * Builds one list item that shows a player record and opens a search for it when tapped.
 * _initialize must run first: it sets up the BA context, creates fresh view wrappers through
 * _class_globals, and loads the "item_ly" layout into a full-size root panel. _show fills the
 * title and image from a _player_ record and stores it as the current record, and _getpanel
 * detaches panel1 so a host view can adopt it. The panel1_click handler copies the current record
 * into fields of the api module, sets search_act's search mode to 2, and starts that activity.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class player_cls extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one name-to-method table, loaded from this class the first
     * time any instance initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only on the first call, so calling _initialize again reuses
        // the existing context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fc.learnbox.com.player_cls");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals: by reflection in shell mode, otherwise as the
        // "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fc.learnbox.com.player_cls.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
/**
 * Holds the record last passed to _show; a click before any _show reads the empty record created
 * in _class_globals.
 */
public fc.learnbox.com.public_mdl._player_ _currentplayer = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmore = null;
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
 * Replaces every view wrapper and the current record with new, uninitialized instances, so it must
 * run before LoadLayout.
 */
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_currentplayer = new fc.learnbox.com.public_mdl._player_();
_lblfo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmore = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Reads panel1's size, which is only meaningful once the layout has been loaded.
 */
public int  _getheight() throws Exception{
return _panel1.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //detach the item panel so the caller can add it to its own parent
_panel1.RemoveView();
return _panel1;
}
public int  _getwidth() throws Exception{
return _panel1.getWidth();
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender before dispatching so a called sub can read it.
BA.senderHolder.set(sender);
// Only GETPANEL and SHOW can be reached by name; any other sub name returns SubNotFound.
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((fc.learnbox.com.public_mdl._player_) args[0]);
return BA.SubDelegator.SubNotFound;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(ba,"");
// The root panel is placed at 0,0 and spans 100% of the current width and height.
_rootpanel.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// The views used below, such as panel1 and the labels, come from this layout.
_rootpanel.LoadLayout("item_ly",ba);
return "";
}
public String  _panel1_click() throws Exception{
_openstarsearch();
return "";
}
public String  _showfolabel() throws Exception{
_lblfo.setVisible(__c.True);
return "";
}
public String  _hidefolabel() throws Exception{
_lblfo.setVisible(__c.False);
return "";
}
public String  _show(fc.learnbox.com.public_mdl._player_ _player) throws Exception{
_currentplayer = _player;
_lbltitle.setText(BA.ObjectToCharSequence(_player.star_name));
// The image is loaded from the record's img value through api._loadimage.
api._loadimage(ba,_player.img,_imageview1);
// Both extra labels are hidden on each _show; _showfolabel makes lblfo visible again.
_lblfo.setVisible(__c.False);
_lblmore.setVisible(__c.False);
return "";
}
public String  _openstarsearch() throws Exception{
__c.LogImpl("169730305",_currentplayer.star_name,0);
// The record and its name are written to shared api fields before StartActivity, so they are
// already set when search_act starts.
api._currentplayer = _currentplayer;
api._txtsearch = _currentplayer.star_name;
search_act._searchmode = (int) (2);
__c.StartActivity(ba,(Object)(search_act.getObject()));
return "";
}
}

/*
 * An instance class for one list entry: it loads layout "zaner_lyr" into a full-screen root panel,
 * shows a public_mdl._zaner_ record's title, and when panel1 is clicked passes the record to
 * gridlist_act and starts it. _initialize must run first, since innerInitialize sets up ba and
 * class_globals creates the view wrappers. A host calls _show to bind a record and _getpanel to
 * take panel1 out of root and place it in its own container; callSub exposes only these two
 * methods by name.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class zaner_cls extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances; it is loaded from the class on the first
     * initialization and reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created once per instance; later calls go straight to running
        // class_globals again.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fc.learnbox.com.zaner_cls");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // through ba.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", fc.learnbox.com.zaner_cls.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _root = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
/**
 * Record last passed to _show; until then it is the empty record made in _class_globals, which a
 * click would pass on.
 */
public fc.learnbox.com.public_mdl._zaner_ _item = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfo = null;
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
 * Replaces every view field with a fresh wrapper, so anything bound before is dropped.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_item = new fc.learnbox.com.public_mdl._zaner_();
_lblfo = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public int  _getpanelheight() throws Exception{
return _panel1.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaching panel1 from root lets the caller add it to another parent; each call returns the same
// panel instance.
_panel1.RemoveView();
return _panel1;
}
public int  _getpanelwidth() throws Exception{
return _panel1.getWidth();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback) throws Exception{
innerInitialize(_ba);
_root.Initialize(ba,"");
// Root spans 100% of the screen width and height before the layout loads into it.
_root.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_root.LoadLayout("zaner_lyr",ba);
return "";
}
/**
 * Click handler for panel1, routed to _opengridlist.
 */
public String  _panel1_click() throws Exception{
_opengridlist();
return "";
}
/**
 * The record is held by reference, and lblfo is hidden every time a record is shown.
 */
public String  _show(fc.learnbox.com.public_mdl._zaner_ _zaner) throws Exception{
_item = _zaner;
_lbltitle.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_zaner.title));
_lblfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _opengridlist() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("176611585",_item.title,0);
// The record and the list type are handed over through static fields, so both must be set before
// StartActivity.
fc.learnbox.com.api._currentzaner = _item;
fc.learnbox.com.gridlist_act._listtype = 20;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(fc.learnbox.com.gridlist_act.getObject()));
return "";
}
/**
 * Name-based dispatch: only GETPANEL and SHOW are answered; any other name returns SubNotFound,
 * and the sender is stored first for the called method.
 */
@Override
public java.lang.Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((fc.learnbox.com.public_mdl._zaner_) args[0]);
return BA.SubDelegator.SubNotFound;
}
}

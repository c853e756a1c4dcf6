/*
 * A reusable list item that displays one poster. _initialize builds a full-screen root panel and
 * loads a layout into it; _show fills the title and starts the image load; a click on panel1 opens
 * the details screen with that poster. Callers read panel1's size, take it with _getpanel to place
 * it in their own container, and can reach _getpanel and _show by name through callSub.
 * _initialize must run first, because it creates the BA and the view wrappers that every other sub
 * uses.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class items_cls extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it. It is filled once, by reflection over this class's
     * methods, on the first instance's initialize, and each later instance's BA reuses it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // A second _initialize on the same instance keeps its existing BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fc.learnbox.com.items_cls");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, so each _initialize replaces every view field with a
        // fresh wrapper.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", fc.learnbox.com.items_cls.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public fc.learnbox.com.api._posters_ _poster = null;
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
 * Creates new, uninitialized wrappers and an empty poster. A click before _show therefore hands
 * this empty poster to the details screen.
 */
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_poster = new fc.learnbox.com.api._posters_();
_lblfo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmore = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Read live from panel1, so the value reflects its current layout.
 */
public int  _getpanelheight() throws Exception{
return _panel1.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 // Detach the item panel so the caller can add it to its own container
_panel1.RemoveView();
return _panel1;
}
public int  _getpanelwidth() throws Exception{
return _panel1.getWidth();
}
/**
 * _callback is not read here. Call this before any other sub, because it creates the BA the others
 * rely on.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(ba,"");
// Sizes the root to 100% of the current width and height, e.g. a 1080-pixel-wide screen gives a
// 1080-pixel-wide panel.
_rootpanel.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_rootpanel.LoadLayout("item_ly",ba);
return "";
}
public String  _opendetails() throws Exception{
 // Hand the current poster to the details screen and open it
details_act._poster = _poster;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(details_act.getObject()));
return "";
}
/**
 * Runs through the BA event mechanism for the view whose event name is panel1; it only forwards to
 * _opendetails.
 */
public String  _panel1_click() throws Exception{
_opendetails();
return "";
}
public String  _show(fc.learnbox.com.api._posters_ _p) throws Exception{
// The poster is kept so that a later click opens this same item.
_poster = _p;
// The two extra labels are hidden on every call, whatever their state was before.
_lblfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblmore.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbltitle.setText(BA.ObjectToCharSequence(_p.title /*String*/ ));
api._loadimage /*String*/ (ba,_p.image /*String*/ ,_imageview1);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender before dispatch, so the called sub can see who invoked it.
BA.senderHolder.set(sender);
    // Only GETPANEL and SHOW are dispatched here; any other name returns SubNotFound.
    if (BA.fastSubCompare(sub, "GETPANEL")) {
        return _getpanel();
    }
    if (BA.fastSubCompare(sub, "SHOW")) {
        // args[0] must be a poster; any other type raises ClassCastException at this cast.
        return _show((fc.learnbox.com.api._posters_) args[0]);
    }
return BA.SubDelegator.SubNotFound;
}
}

/*
 * Builds one row of a book's part list: a layout with a name label, an image, a colored icon label
 * and a lock label, bound to one part by _show_data. _initialize must run first, because it
 * creates the context, resets the view fields and loads the layout the other methods rely on.
 * _getpanel then detaches the background panel for the caller. The index passed to _show_data sets
 * both the icon color and access. Indices 0 to 2 open freely. Higher indices show a lock until
 * registration, and a tap on them goes through mobile registration or the payment list before the
 * part opens.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.BA;

public class cls_recbookpart extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static and shared by all rows, so the reflective sub table is built once.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fc.learnbox.com.cls_recbookpart");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Whichever branch runs, _class_globals replaces the view fields, so the layout must be
        // loaded after this.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fc.learnbox.com.cls_recbookpart.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
/**
 * Holds the part this row shows; a tap hands it to the book viewer.
 */
public act_books._showparrtbook_ _book = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_icon = null;
/**
 * The row position from _show_data; indices 0, 1 and 2 are free.
 */
public int _index = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_lock = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_name = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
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
_book = new act_books._showparrtbook_();
_lbl_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_index = 0;
_lbl_lock = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_name = new anywheresoftware.b4a.objects.LabelWrapper();
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public int  _getpanelheight() throws Exception{
return _pnl_bk.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getpanelwidth() throws Exception{
return _pnl_bk.getWidth();
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(ba,"");
// The root panel covers the full screen width and height.
_rootpanel.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_rootpanel.LoadLayout("lyr_RecShowpartBook",ba);
// Stays hidden until _show_data decides the lock state.
_lbl_lock.setVisible(__c.False);
return "";
}
 // Items with an index above 2 need a registered mobile number and an active registration.
public String  _pnl_bk_click() throws Exception{
// Example: for index 5 with no stored mobile flag, the tap opens mobile registration and stops
// there. With the flag set but no active registration, it opens the payment list. With both, it
// opens the part.
if (_index>2) { 
// The flag is read from data.dat with the string form of False as the default, so a missing entry
// counts as not registered.
if (!BA.ObjectToBoolean(mycode._readmapvalue(ba,"data.dat","registermobile",BA.ObjectToString(__c.False)))) { 
__c.StartActivity(ba,act_regmobile.getObject());
return "";
 };
if (mycode._isregister(ba)) { 
// The part is stored in a static field before the viewer is started, so it is already in place
// when that activity launches.
act_showbook._currentpart = _book;
__c.StartActivity(ba,act_showbook.getObject());
 }else {
__c.StartActivity(ba,act_paylist.getObject());
 };
 }else {
act_showbook._currentpart = _book;
__c.StartActivity(ba,act_showbook.getObject());
 };
return "";
}
public String  _show_data(act_books._showparrtbook_ _newitem,int _index1) throws Exception{
_index = _index1;
if (_index>2) { 
// Lock visibility is decided only here. It stays as drawn until _show_data runs again, even if the
// registration state changes in between.
if (mycode._isregister(ba)) { 
_lbl_lock.setVisible(__c.False);
 }else {
_lbl_lock.setVisible(__c.True);
 };
 }else {
_lbl_lock.setVisible(__c.False);
 };
_book = _newitem;
_lbl_name.setText(BA.ObjectToCharSequence(_newitem.name));
api._loadimage(ba,_book.image,_imageview1);
// The color depends on row position. Example: index 9 gives 9 % 7 = 2, which picks the third
// color. A negative index gives a negative remainder, matches no case, and leaves the previous
// color in place.
switch (BA.switchObjectToInt(_index1%7,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
case 0: {
_lbl_icon.setColor(-65298);
 break; }
case 1: {
_lbl_icon.setColor(-39424);
 break; }
case 2: {
_lbl_icon.setColor(-7809280);
 break; }
case 3: {
_lbl_icon.setColor(-16722051);
 break; }
case 4: {
_lbl_icon.setColor(-16746281);
 break; }
case 5: {
_lbl_icon.setColor(-41614);
 break; }
case 6: {
_lbl_icon.setColor(-7052585);
 break; }
case 7: {
_lbl_icon.setColor(-2966458);
 break; }
}
;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// GETPANEL is the only sub callable by name; other names return the not-found marker.
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}

/*
 * Builds one row of a category list: a layout with category, title, number, icon and lock labels,
 * bound to one category by _show_data. _initialize must be called first, because it sets up the
 * context, resets the view fields and loads the layout. _getpanel then detaches the background
 * panel so the caller can add it to its own list. The row index controls access, and the category
 * id controls the icon color. Rows 0 to 2 open freely. Later rows show a lock until registration,
 * and a tap on them routes through mobile registration or the payment list before the category
 * opens.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.BA;

public class cls_reccategory extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * One static lookup table serves every row; only the first instance fills it by reflection.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fc.learnbox.com.cls_reccategory");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either path reruns _class_globals and replaces the view fields, so the layout load in
        // _initialize has to follow it.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fc.learnbox.com.cls_reccategory.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_category = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
/**
 * Holds the category this row shows; a tap copies it into mycode._currentcategory.
 */
public fc.learnbox.com.mycode._category_ _category = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_icon = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_no = null;
/**
 * The row position given to _show_data. It gates access but does not choose the color.
 */
public int _index = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_lock = null;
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
_lbl_category = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_category = new fc.learnbox.com.mycode._category_();
_lbl_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_no = new anywheresoftware.b4a.objects.LabelWrapper();
_index = 0;
_lbl_lock = new anywheresoftware.b4a.objects.LabelWrapper();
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
// The root panel is sized to the full screen width and height.
_rootpanel.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_rootpanel.LoadLayout("lyr_recCategory",ba);
// Starts hidden; _show_data sets the real lock state.
_lbl_lock.setVisible(__c.False);
return "";
}
 // Items with an index above 2 need a registered mobile number and an active registration.
public String  _pnl_bk_click() throws Exception{
// Example: at index 4 with no stored mobile flag, the tap starts mobile registration and returns.
// With the flag set but no active registration, it starts the payment list. With both, it opens
// the category.
if (_index>2) { 
// The default passed for a missing entry is the string form of False, so a device with no stored
// value goes to mobile registration.
if (!BA.ObjectToBoolean(mycode._readmapvalue(ba,"data.dat","registermobile",BA.ObjectToString(__c.False)))) { 
__c.StartActivity(ba,act_regmobile.getObject());
return "";
 };
if (mycode._isregister(ba)) { 
// The shared current category is set before the activity starts, so the category screen can read
// it when it opens.
mycode._currentcategory = _category;
__c.StartActivity(ba,act_selectedcategory.getObject());
 }else {
__c.StartActivity(ba,act_paylist.getObject());
 };
 }else {
mycode._currentcategory = _category;
__c.StartActivity(ba,act_selectedcategory.getObject());
 };
return "";
}
public String  _show_data(fc.learnbox.com.mycode._category_ _newitem,int _index1) throws Exception{
_index = _index1;
if (_index>2) { 
// The lock is evaluated only when the row is bound. A later change in registration shows up only
// after _show_data is called again.
if (mycode._isregister(ba)) { 
_lbl_lock.setVisible(__c.False);
 }else {
_lbl_lock.setVisible(__c.True);
 };
 }else {
_lbl_lock.setVisible(__c.False);
 };
_category = _newitem;
_lbl_category.setText(BA.ObjectToCharSequence(_newitem.category));
_lbl_title.setText(BA.ObjectToCharSequence(_newitem.title));
// The number label shows the category's own id, not its row position.
_lbl_no.setText(BA.ObjectToCharSequence(_category.id));
// Because the color depends on the id, a category keeps its color wherever it sits in the list.
// Example: id 15 gives 15 % 7 = 1, which picks the second color. A negative id matches no case, so
// the label keeps its previous text color.
switch (BA.switchObjectToInt(_newitem.id%7,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
case 0: {
_lbl_icon.setTextColor(-65298);
 break; }
case 1: {
_lbl_icon.setTextColor(-39424);
 break; }
case 2: {
_lbl_icon.setTextColor(-7809280);
 break; }
case 3: {
_lbl_icon.setTextColor(-16722051);
 break; }
case 4: {
_lbl_icon.setTextColor(-16746281);
 break; }
case 5: {
_lbl_icon.setTextColor(-41614);
 break; }
case 6: {
_lbl_icon.setTextColor(-7052585);
 break; }
case 7: {
_lbl_icon.setTextColor(-2966458);
 break; }
}
;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL is reachable by name; anything else returns the not-found marker.
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}

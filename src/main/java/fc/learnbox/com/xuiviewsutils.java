/*
 * Static view helpers shared across the app: building a bare label or a fixed-size image view,
 * padding a custom list view with a colored filler panel, and setting alpha, bitmap or text on a
 * view. The static xui field is shared by these helpers and is created only in _process_globals,
 * so that must run before _addfillerpanel or _createimageview, which call xui.CreatePanel.
 * _initialize just flips the initialized flag once, and _hapticfeedback calls it before working.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.objects.B4XViewWrapper;

public class xuiviewsutils {
private static xuiviewsutils mostCurrent = new xuiviewsutils();
public static boolean initialized = false;

/**
 * Every call throws, so this module cannot be handed out as an object.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Null until _process_globals runs; helpers that create panels depend on it.
 */
public static B4XViewWrapper.XUI xui;
public anywheresoftware.b4a.keywords.Common __c = null;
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
// Appends a colored panel that fills the empty space below the last list item.
public static String  _addfillerpanel(anywheresoftware.b4a.BA _ba,b4a.example3.customlistview _clv,int _color) throws Exception{
b4a.example3.customlistview._clvitem _item = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _h = 0;
// An empty list has no last item to measure, so nothing is added.
if (_clv._getsize()==0) {
return "";};
// Only the last item matters, because its offset plus height marks where the list content ends.
_item = _clv._getrawlistitem((int) (_clv._getsize()-1));
// A filler is added only when that end lies above the bottom of the visible view; a list already
// filling or overflowing the view is left alone.
if (_item.Offset+_item.Panel.getHeight()<_clv._asview().getHeight()) {
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = xui.CreatePanel(_ba.processBA!=null?_ba.processBA:_ba,"stub");
_p.setColor(_color);
// Filler height is the gap minus 3 dip, e.g. view 800, last offset 600, last height 150 at density
// 1 gives 800 - 600 - 150 - 3 = 47.
_h = (int) (_clv._asview().getHeight()-_item.Offset-_item.Panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
// On B4J the filler gets 5 more pixels.
if (xui.getIsB4J())
_h += 5;
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clv._asview().getWidth(),_h);
// The filler is added as an ordinary item with an empty-string value, so it counts in the list
// size like any other item.
_clv._add(_p,(Object)(""));
// One divider size is taken back off the scroll content height after the add, offsetting the
// divider that comes with the new item.
_clv._sv.setScrollViewContentHeight((int) (_clv._sv.getScrollViewContentHeight()-_clv._getdividersize()));
}return "";
}
public static fc.learnbox.com.b4ximageview  _createimageview(anywheresoftware.b4a.BA _ba) throws Exception{
fc.learnbox.com.b4ximageview _im = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_im = new fc.learnbox.com.b4ximageview();
// No callback and an empty event name, so the image view raises no events.
_im._initialize(_ba,anywheresoftware.b4a.keywords.Common.Null,"");
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = xui.CreatePanel(_ba.processBA!=null?_ba.processBA:_ba,"");
// The 100 x 100 dip panel is the base view the image view is built on; callers resize it later.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// Designer properties fixed here: not round, FIT resize mode, grey background and zero corner
// radius; the label argument is a null TextView.
_im._designercreateview(_p.getObject(),(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(),(android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Null))),anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("Round"),(Object)(anywheresoftware.b4a.keywords.Common.False),(Object)("ResizeMode"),(Object)("FIT"),(Object)("BackgroundColor"),(Object)(0xffaaaaaa),(Object)("CornersRadius"),(Object)(0)}));
return _im;
}
/**
 * The label is not added to any parent; the caller must place it.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createlabel(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
return (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(),_lbl.getObject()));
}
/**
 * Repeated calls return at once, so only the first one sets the flag.
 */
public static String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
if (initialized)
return "";
initialized = true;

return "";
}
public static String  _hapticfeedback(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_initialize(_ba);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_v.getObject()));
// Calls the view's performHapticFeedback through reflection with the constant 1.
_jo.RunMethod("performHapticFeedback",new Object[]{(Object)(1)});
return "";
}
/**
 * Resets the flag so _initialize runs its body again, and creates the shared xui.
 */
public static String  _process_globals() throws Exception{
initialized = false;
xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public static String  _setviewalpha(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,float _a) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_v.getObject()));
// Calls the view's setAlpha by reflection with the given float.
_jo.RunMethod("setAlpha",new Object[]{(Object)(_a)});
return "";
}
public static String  _setviewbitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
// The bitmap is set first; the view is then cast to ImageView, so a view of any other type fails
// the cast.
_v.SetBitmap((android.graphics.Bitmap)(_b.getObject()));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(),(android.widget.ImageView)(_v.getObject())));
// FILL gravity stretches the bitmap to the view's full size.
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
public static String  _setviewtext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,Object _text) throws Exception{
// Any object is accepted and turned into a CharSequence before being shown.
_v.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_text));
return "";
}
}

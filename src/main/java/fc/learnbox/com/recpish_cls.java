/*
 * Shows one poster as a tappable item and, when it is tapped, fetches that movie's full record and
 * opens the details screen. _initialize loads the item layout into a full-screen panel. _show
 * stores a poster and fills the title and image. _getpanel hands the item panel to a host
 * container. A click on that panel calls _loadmovie, which starts an HTTP download with this
 * instance as its target. _jobdone parses the JSON reply into a new poster record, places it in
 * details_act's static _poster field and starts that activity.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class recpish_cls extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the map of subs found by reflection is loaded by the first instance and shared by
     * every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only on the first call, so later calls reuse it and only rerun the class
        // globals below.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "fc.learnbox.com.recpish_cls");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which replaces the view wrappers and the poster with
        // fresh objects; in shell mode it is invoked by reflection instead of by raising the
        // event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fc.learnbox.com.recpish_cls.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _layoutpanel = null;
    public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
    /**
     * The poster most recently given to _show; _loadmovie reads its id, so before any _show it is
     * the blank record made in _class_globals.
     */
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

public String  _class_globals() throws Exception{
_layoutpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_poster = new fc.learnbox.com.api._posters_();
_lblfo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmore = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * The dialog shown here stays up until _jobdone hides it, whether or not the download succeeded.
 */
public String  _loadmovie() throws Exception{
String _url = "";
fc.learnbox.com.httpjob _job = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,BA.ObjectToCharSequence("لطفا چند لحظه صبر کنید..."));
// The URL is the base URL, then "movie/by/", the poster id, "/", the secure key and "/"; for id 42
// it becomes base + "movie/by/42/" + key + "/".
_url = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",fc.learnbox.com.api._baseurl)+"movie/by/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_poster.id)+"/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",fc.learnbox.com.api._secure_key)+"/";
// the key is masked so that it does not end up in the log
anywheresoftware.b4a.keywords.Common.LogImpl("172482821",anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",fc.learnbox.com.api._baseurl)+"movie/by/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_poster.id)+"/***/",(int) (0));
_job = new fc.learnbox.com.httpjob();
// This instance is passed as the job's target, so the finished job can be handled by the JOBDONE
// entry in callSub.
_job._initialize(ba,"",recpish_cls.this);
_job._download(_url);
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches panel1 from whatever parent holds it so the caller can add it to another container
// without a second parent.
_panel1.RemoveView();
return _panel1;
}
public int  _getpanel1height() throws Exception{
return _panel1.getHeight();
}
public int  _getpanel1width() throws Exception{
return _panel1.getWidth();
}
/**
 * innerInitialize must run first, because the panel calls below use ba.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback) throws Exception{
innerInitialize(_ba);
_layoutpanel.Initialize(ba,"");
// Sizes the layout panel to 100 percent of the current screen width and height before the layout
// is loaded into it.
_layoutpanel.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_layoutpanel.LoadLayout("item_ly",ba);
return "";
}
public String  _jobdone(fc.learnbox.com.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _rec = null;
fc.learnbox.com.api._posters_ _p = null;
// Hidden first so the dialog from _loadmovie closes on success, on failure and on a parse error
// alike.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success /*boolean*/ ) { 
try {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
// The whole response body is written to the log before parsing.
anywheresoftware.b4a.keywords.Common.LogImpl("172548356",_job._getstring /*String*/ (),(int) (0));
_parser.Initialize(_job._getstring /*String*/ ());
_rec = new anywheresoftware.b4a.objects.collections.Map();
// NextObject expects a JSON object at the top level; any other reply throws and ends in the outer
// catch, which shows the error toast.
_rec = _parser.NextObject();
_p = new fc.learnbox.com.api._posters_();
_p.id /*int*/  = (int) (BA.ObjectToNumber(_rec.Get((Object)("id"))));
_p.title /*String*/  = BA.ObjectToString(_rec.Get((Object)("title")));
_p.description /*String*/  = BA.ObjectToString(_rec.Get((Object)("description")));
_p.year /*int*/  = (int) (fc.learnbox.com.public_mdl._is_int(ba,BA.ObjectToString(_rec.Get((Object)("year")))));
_p.imdb /*int*/  = (int) (fc.learnbox.com.public_mdl._is_int(ba,BA.ObjectToString(_rec.Get((Object)("imdb")))));
_p.duration /*String*/  = fc.learnbox.com.public_mdl._cleannullstring(ba,BA.ObjectToString(_rec.Get((Object)("duration"))));
_p.image /*String*/  = fc.learnbox.com.public_mdl._cleannullstring(ba,BA.ObjectToString(_rec.Get((Object)("image"))));
_p.cover /*String*/  = fc.learnbox.com.public_mdl._cleannullstring(ba,BA.ObjectToString(_rec.Get((Object)("cover"))));
// The rating is parsed as a double and truncated, so "4.7" becomes 4; a value that is not numeric
// throws and falls to the outer catch.
_p.rating /*int*/  = (int) (Double.parseDouble(fc.learnbox.com.public_mdl._cleannullstring(ba,BA.ObjectToString(_rec.Get((Object)("rating"))))));
_p.comment /*boolean*/  = BA.ObjectToBoolean(fc.learnbox.com.public_mdl._cleannullstring(ba,BA.ObjectToString(_rec.Get((Object)("comment")))));
_p.typ /*String*/  = fc.learnbox.com.public_mdl._cleannullstring(ba,BA.ObjectToString(_rec.Get((Object)("type"))));
// The three lists are read in order inside their own catch, so a missing or non-list entry stops
// only the remaining list reads; for example, if genres fails, sources is already set while genres
// and country keep their defaults, and the details screen still opens.
try {
_p.sources /*anywheresoftware.b4a.objects.collections.List*/  = (anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_rec.Get((Object)("sources")))));
_p.genres /*anywheresoftware.b4a.objects.collections.List*/  = (anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_rec.Get((Object)("genres")))));
_p.country /*anywheresoftware.b4a.objects.collections.List*/  = (anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_rec.Get((Object)("country")))));
 } 
       catch (Exception e36) {
			ba.setLastException(e36); 
anywheresoftware.b4a.keywords.Common.LogImpl("172548376","-----",(int) (0));
 };
// The record goes into a static field of details_act before the activity is started, so that
// activity can read it there.
fc.learnbox.com.details_act._poster /*fc.learnbox.com.api._posters_*/  = _p;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(fc.learnbox.com.details_act.getObject()));
 } 
       catch (Exception e42) {
			ba.setLastException(e42); 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مشکل در دریافت اطلاعات از سرور ... "),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("172548383",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مشکل در دریافت اطلاعات از سرور ... "),anywheresoftware.b4a.keywords.Common.True);
 };
// Runs after both branches, so the job is released even when the request failed or parsing threw.
_job._release();
return "";
}
public String  _panel1_click() throws Exception{
_loadmovie();
return "";
}
/**
 * Both info labels are hidden and only the title and image are filled; the record is kept so a
 * later click can fetch its details.
 */
public String  _show(fc.learnbox.com.api._posters_ _poster) throws Exception{
this._poster = _poster;
_lblfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblmore.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbltitle.setText(BA.ObjectToCharSequence(_poster.title /*String*/ ));
fc.learnbox.com.api._loadimage(ba,_poster.image /*String*/ ,_imageview1);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "JOBDONE"))
	return _jobdone((fc.learnbox.com.httpjob) args[0]);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((fc.learnbox.com.api._posters_) args[0]);
return BA.SubDelegator.SubNotFound;
}
}

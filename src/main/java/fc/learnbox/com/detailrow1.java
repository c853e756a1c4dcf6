/*
 * Builds one detail row for a poster. _initialize loads a layout into a root panel, fills the
 * labels, image and favorite state from the poster, and sizes the background panel to fit the
 * description. A host takes that panel through _getpanel, also reachable by name through callSub
 * "GETPANEL", and reads its size from the two getters. The click handlers write shared static
 * fields in api, playlist_act, comments_act or pishnahadi_act before starting the next activity,
 * so those screens find their input already set. D-pad left and right move focus across four
 * buttons, and Get_MovieDetail posts a request and only logs the titles it gets back.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Implements SubDelegator so the framework can call GETPANEL by name through callSub, alongside
 * the reflected subs.
 */
public class detailrow1 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static map from sub name to method. It is loaded once per class and shared by every
     * instance, so later instances skip the reflection scan.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is null only on the first initialize of an instance. A repeated Initialize keeps the
        // existing BA but still reruns class_globals below, which replaces every view field with a
        // new uninitialized wrapper.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fc.learnbox.com.detailrow1");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode, class_globals is invoked by reflection. Otherwise it is raised as an
        // event through the BA, with the same effect of creating the field wrappers.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", detailrow1.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcomment = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcuntry = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldescription = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblduration = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblimdb = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltype = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblyear = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblgeners = null;
/**
 * Placeholder created by class_globals. _initialize replaces it with the caller's poster, and
 * every click handler reads that poster.
 */
public fc.learnbox.com.api._posters_ _poster = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfav = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnplay = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lbldownload = null;
/**
 * Starts at 0 even though _initialize focuses btnplay directly. A first right press therefore
 * yields 1, which keeps the focus on play.
 */
public int _focusindex = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
/**
 * These module fields are declared null and not assigned in this class. Its methods reach those
 * modules through static members instead.
 */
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
public String  _btnback_click() throws Exception{
// Closing is delayed through details_act's Close sub rather than done here, so the row's handler
// returns before that activity runs Close.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(fc.learnbox.com.details_act.getObject()),"Close");
return "";
}
public String  _btnfav_click() throws Exception{
// Glyph 59517 marks a favorite, 59518 a non-favorite
if ((_btnfav.getTag()).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_btnfav.setTag(anywheresoftware.b4a.keywords.Common.False);
_btnfav.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(59518))));
// Removes by id, whereas the add branch passes the whole poster.
fc.learnbox.com.api._removeposter(ba,_poster.id);
 }else {
_btnfav.setTag(anywheresoftware.b4a.keywords.Common.True);
_btnfav.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(59517))));
fc.learnbox.com.api._addposter(ba,_poster);
 };
return "";
}
public String  _btnplay_click() throws Exception{
// Play clears this flag and download sets it True before opening the same screens. That lets those
// screens tell which button started them.
fc.learnbox.com.api._isloading = anywheresoftware.b4a.keywords.Common.False;
fc.learnbox.com.api._currentpost = _poster;
// Only series go through the registration checks. For other types, play opens the playlist with no
// check at all.
if ((_poster.typ).equals("serie")) { 
// The flag is read from data.dat with the string form of False as the default. A device that has
// never stored it is therefore sent to act_regmobile, and the handler stops there.
if (!BA.ObjectToBoolean(fc.learnbox.com.mycode._readmapvalue(ba,"data.dat","registermobile",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(fc.learnbox.com.act_regmobile.getObject()));
return "";
 };
if (fc.learnbox.com.mycode._isregister(ba)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(fc.learnbox.com.listfaslha_act.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(fc.learnbox.com.act_profile.getObject()));
 };
 }else {
// playlist_act reads its links from this static field. It must be assigned before StartActivity or
// the playlist would show another poster's sources.
fc.learnbox.com.playlist_act._linklist = fc.learnbox.com.api._currentpost.sources;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(fc.learnbox.com.playlist_act.getObject()));
 };
return "";
}
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblcomment = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcuntry = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldescription = new anywheresoftware.b4a.objects.LabelWrapper();
_lblduration = new anywheresoftware.b4a.objects.LabelWrapper();
_lblimdb = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltype = new anywheresoftware.b4a.objects.LabelWrapper();
_lblyear = new anywheresoftware.b4a.objects.LabelWrapper();
_lblgeners = new anywheresoftware.b4a.objects.LabelWrapper();
_poster = new fc.learnbox.com.api._posters_();
_btnfav = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnplay = new anywheresoftware.b4a.objects.ButtonWrapper();
_lbldownload = new anywheresoftware.b4a.objects.ButtonWrapper();
// 1: btnplay, 2: lbldownload, 3: btnfav, 4: btnback
_focusindex = (int) (0);
_btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Returns as soon as the resumable first yields at its WaitFor. The network result is handled
 * later inside the resumable, not by the caller.
 */
public void  _get_moviedetail(String _id) throws Exception{
ResumableSub_Get_MovieDetail rsub = new ResumableSub_Get_MovieDetail(this,_id);
rsub.resume(ba, null);
}
// Fetches the movie details from the server and logs the title of each returned entry
public static class ResumableSub_Get_MovieDetail extends BA.ResumableSub {
public ResumableSub_Get_MovieDetail(fc.learnbox.com.detailrow1 parent,String _id) {
this.parent = parent;
this._id = _id;
}
int limit12;
int step12;
fc.learnbox.com.detailrow1 parent;
String _id;
fc.learnbox.com.httpjob _job = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _fasllist = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _tmp = null;
String _title = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State machine. Each case sets the next state and breaks to loop again, and a return leaves
    // the method until WaitFor resumes it.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
_job = new fc.learnbox.com.httpjob();
_job._initialize(ba,"",parent);
// The URL is built as base URL + "movie/by/" + id + "/" + secure key + "/". For id 42 the path
// part is movie/by/42/<key>/.
_job._poststring(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",fc.learnbox.com.api._baseurl)+"movie/by/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_id)+"/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",fc.learnbox.com.api._secure_key)+"/");
// Suspends until the job raises jobdone. Execution then continues at state 17, which takes the
// finished job from result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job);
this.state = 17;
return;
case 17:
this.state = 1;
_job = (fc.learnbox.com.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 16;
// A failed job goes to state 15 and shows the error toast. A successful job goes through states 3
// and 4 into the guarded parsing block.
if (_job._success) { 
this.state = 3;
}else {
this.state = 15;
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 13;
// While catchState is 12, an exception from parsing or the loop is caught below and redirects to
// state 12 instead of escaping.
this.catchState = 12;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 12;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_job._getresponse());
anywheresoftware.b4a.keywords.Common.LogImpl("156885259",_job._getresponse(),0);
_fasllist = new anywheresoftware.b4a.objects.collections.List();
_fasllist = _jp.NextArray();
if (true) break;

case 7:
this.state = 10;
step12 = 1;
// The limit is the last index. An empty array gives -1, the test in state 18 fails at once, and
// nothing is logged.
limit12 = (int) (_fasllist.getSize()-1);
_i = (int) (0) ;
this.state = 18;
if (true) break;
case 18:
this.state = 10;
// This is the loop test; state 19 advances _i by step12 and comes back here. For three entries, _i
// takes 0, 1 and 2 before falling through to state 10.
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 9;
if (true) break;
case 19:
this.state = 18;
_i = ((int)(0 + _i + step12)) ;
if (true) break;

case 9:
this.state = 19;
_tmp = new anywheresoftware.b4a.objects.collections.Map();
// Each array element is expected to be a JSON object. A non-map element throws a
// ClassCastException, which reaches the catch in state 12.
_tmp = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _fasllist.Get(_i));
_title = BA.ObjectToString(_tmp.Get((Object)("title")));
anywheresoftware.b4a.keywords.Common.LogImpl("156885264",_title,0);
if (true) break;

case 10:
this.state = 13;
;
if (true) break;

case 12:
this.state = 13;
// Clearing catchState means any later exception is rethrown by the outer handler instead of
// looping back here.
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631 ... "),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("156885268",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 13:
this.state = 16;
this.catchState = 0;
;
if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631 ... "),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 16:
this.state = -1;
;
if (true) break;

            }
        } catch (Exception e) {
            // catchState 0 means no guarded block is active, so the exception propagates to the
            // framework.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public int  _getpanelheight() throws Exception{
// Reports the height that _initialize assigned to pnl_bk, not the fixed 600 dip of the root panel.
return _pnl_bk.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches pnl_bk from its current parent, which after layout loading is the root panel. The
// caller can then add it to its own container.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getpanelwidth() throws Exception{
return _pnl_bk.getWidth();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,fc.learnbox.com.api._posters_ _p,int _mwidth) throws Exception{
// Must come first: it creates the wrappers that LoadLayout below fills with the layout's views,
// and it sets up ba, which is used next.
innerInitialize(_ba);
_poster = _p;
// The seasons, episodes and sources screens read the poster from api._currentpost; play and
// download set it again to their own row's poster.
fc.learnbox.com.api._currentpost = _p;
fc.learnbox.com.api._logdebug(ba,"-------1---------");
_rootpanel.Initialize(ba,"");
// The root panel gets the caller's width and a fixed 600 dip height as space for loading the
// layout. The visible size comes from pnl_bk, which is resized below.
_rootpanel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_mwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (600)));
_rootpanel.LoadLayout("DetailRow1Lyr",ba);
_lbltitle.setText(BA.ObjectToCharSequence(_p.title));
_lbltitle.setText(BA.ObjectToCharSequence(_p.title));
_lbldescription.setText(BA.ObjectToCharSequence(_p.description));
anywheresoftware.b4a.objects.StringUtils _stuf = new anywheresoftware.b4a.objects.StringUtils();
// The description label grows to its measured text height plus 20 dip. For text measuring 180 px
// on a device where 20 dip is 30 px, the label becomes 210 px tall.
_lbldescription.setHeight((int) (_stuf.MeasureMultilineTextHeight((android.widget.TextView)(_lbldescription.getObject()),BA.ObjectToCharSequence(_lbldescription.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
// The background ends 40 dip below the description's bottom edge. With the label at top 300 and
// height 210, and 40 dip equal to 60 px, pnl_bk becomes 570 px tall.
_pnl_bk.setHeight((int) (_lbldescription.getHeight()+_lbldescription.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
fc.learnbox.com.api._logdebug(ba,"-------2---------");
_lblyear.setText(BA.ObjectToCharSequence(_p.year));
_lblimdb.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_p.imdb,(int) (1),(int) (2))));
if (_p.comment==anywheresoftware.b4a.keywords.Common.True) { 
_lblcomment.setText(BA.ObjectToCharSequence("\u0646\u0645\u0627\u06cc\u0634 \u0646\u0638\u0631\u0627\u062a"));
 }else {
_lblcomment.setText(BA.ObjectToCharSequence(""));
 };
if ((_poster.typ).equals("serie")) { 
_lbltype.setText(BA.ObjectToCharSequence("\u0633\u0631\u06cc\u0627\u0644"));
 }else {
_lbltype.setText(BA.ObjectToCharSequence("\u0641\u06cc\u0644\u0645"));
 };
_lblduration.setText(BA.ObjectToCharSequence(_p.duration));
// The old bitmap and tag are cleared before api._loadimage starts on the new image URL.
_imageview1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_imageview1.setTag(anywheresoftware.b4a.keywords.Common.Null);
fc.learnbox.com.api._loadimage(ba,_p.image,_imageview1);
fc.learnbox.com.api._logdebug(ba,"-------3---------");
// One try block guards both loops. An exception in the genre loop skips the country loop entirely
// and is only logged.
try { if (_p.genres.IsInitialized()) { 
{
final int step23 = 1;
final int limit23 = (int) (_p.genres.getSize()-1);
for (int _t = (int) (0) ; (step23 > 0 && _t <= limit23) || (step23 < 0 && _t >= limit23); _t = ((int)(0 + _t + step23)) ) {
anywheresoftware.b4a.objects.collections.Map _tmp = new anywheresoftware.b4a.objects.collections.Map();
_tmp = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _p.genres.Get(_t));
// Appends to whatever text the label already has. Genres titled A and B add " / A / B", so the
// text starts with the separator.
_lblgeners.setText(BA.ObjectToCharSequence(_lblgeners.getText()+" / "+BA.ObjectToString(_tmp.Get((Object)("title")))));
}
}
;
 };
if (_p.country.IsInitialized()) { 
{
final int step30 = 1;
final int limit30 = (int) (_p.country.getSize()-1);
for (int _t = (int) (0) ; (step30 > 0 && _t <= limit30) || (step30 < 0 && _t >= limit30); _t = ((int)(0 + _t + step30)) ) {
anywheresoftware.b4a.objects.collections.Map _tmp = new anywheresoftware.b4a.objects.collections.Map();
_tmp = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _p.country.Get(_t));
_lblcuntry.setText(BA.ObjectToCharSequence(_lblcuntry.getText()+" / "+BA.ObjectToString(_tmp.Get((Object)("title")))));
}
}
;
 };
 } 
       catch (Exception e37) {
			ba.setLastException(e37);
anywheresoftware.b4a.keywords.Common.LogImpl("156229937",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The tag holds a Boolean that _btnfav_click later compares against True.
_btnfav.setTag(fc.learnbox.com.api._containsposterid(ba,_p.id));
if ((_btnfav.getTag()).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_btnfav.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(59517))));
 }else {
_btnfav.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(59518))));
 };
// Focuses play directly without touching _focusindex, which is still 0.
_btnplay.RequestFocus();
return "";
}
public String  _handlekeypressed(int _keycode) throws Exception{
// Index 0 means DPAD_LEFT and 1 means DPAD_RIGHT. Any other key leaves the index unchanged, but
// _updatefocus still runs and re-requests focus for the current button.
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_DPAD_LEFT,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_DPAD_RIGHT)) {
case 0: {
_focusindex = (int) (_focusindex-1);
 break; }
case 1: {
_focusindex = (int) (_focusindex+1);
 break; }
default: {
 break; }
}
;
_updatefocus();
return "";
}
public String  _lblcomment_click() throws Exception{
// comments_act receives the id as a string through its static field before it starts. The handler
// does not check _poster.comment, so it runs even when the label text is empty.
fc.learnbox.com.comments_act._posterid = BA.NumberToString(_poster.id);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(fc.learnbox.com.comments_act.getObject()));
return "";
}
public String  _lbldownload_click() throws Exception{
fc.learnbox.com.api._currentpost = _poster;
// Unlike play, download applies both registration checks to every poster type, not only to series.
if (!BA.ObjectToBoolean(fc.learnbox.com.mycode._readmapvalue(ba,"data.dat","registermobile",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(fc.learnbox.com.act_regmobile.getObject()));
return "";
 };
if (fc.learnbox.com.mycode._isregister(ba)) { 
fc.learnbox.com.api._isloading = anywheresoftware.b4a.keywords.Common.True;
if ((_poster.typ).equals("serie")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(fc.learnbox.com.listfaslha_act.getObject()));
 }else {
fc.learnbox.com.playlist_act._linklist = fc.learnbox.com.api._currentpost.sources;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(fc.learnbox.com.playlist_act.getObject()));
 };
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(fc.learnbox.com.act_profile.getObject()));
 };
return "";
}
public String  _lblpishnahadi_click() throws Exception{
try { anywheresoftware.b4a.objects.collections.Map _tmp = new anywheresoftware.b4a.objects.collections.Map();
// Suggestions use only the first genre's id. If genres is empty or uninitialized, the Get throws,
// the catch logs it, and no activity starts.
_tmp = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _poster.genres.Get((int) (0)));
fc.learnbox.com.pishnahadi_act._genreid = (int) (BA.ObjectToNumber(_tmp.Get((Object)("id"))));
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(fc.learnbox.com.pishnahadi_act.getObject()));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("157016326",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _updatefocus() throws Exception{
// Wraps the focus index around within 1..4
if (_focusindex>4) { 
_focusindex = (int) (1);
 }else if(_focusindex<1) { 
_focusindex = (int) (4);
 };
switch (_focusindex) {
case 1: {
_btnplay.RequestFocus();
 break; }
case 2: {
_lbldownload.RequestFocus();
 break; }
case 3: {
_btnfav.RequestFocus();
 break; }
case 4: {
_btnback.RequestFocus();
 break; }
}
;
return "";
}
/**
 * The body is empty. The finished job reaches Get_MovieDetail through its WaitFor on jobdone
 * instead.
 */
public void  _jobdone(fc.learnbox.com.httpjob _job) throws Exception{
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so subs called by name can read it.
BA.senderHolder.set(sender);
	if (BA.fastSubCompare(sub,"GETPANEL"))
		return _getpanel();
// Every name other than GETPANEL falls through to this marker.
return BA.SubDelegator.SubNotFound;
}
}

/*
 * Builds one comment row for a list. `_initialize` loads the `lyr_RecCommands` layout into a
 * full-screen root panel. `_show_data` fills the name, date, content and image from a
 * `comments_act._comment_` record and resizes the row to fit its text. The list owner then takes
 * the row through `_getpanel`, directly or via `callSub`, and can read its size with
 * `_getpnlbkwidth` and `_getpnlbkheight`. `_initialize` must run first, because it creates the BA
 * context and the view wrappers every other method uses. `_show_data` must run before the height
 * is read, since only it sets the final row height.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_reccommands extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance of the class: the first instance fills it by reflecting over this
     * class's methods, and later instances reuse the same map instead of scanning again.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs; 
    /**
     * Creates the BA context only once per instance, so a repeated call keeps the existing context
     * but still reruns `_class_globals` and so replaces every view field with a new wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fc.learnbox.com.cls_reccommands");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode `_class_globals` is invoked by reflection; otherwise it is raised as an
        // event through the BA context. Either way every field it sets is non-null before
        // `_initialize` continues.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", fc.learnbox.com.cls_reccommands.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
/**
 * Holds the same record object last passed to `_show_data`, not a copy; until then it is the empty
 * record made in `_class_globals`.
 */
public fc.learnbox.com.comments_act._comment_ _comment = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_name = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_content = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_created = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_answer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_1 = null;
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
 * Runs from `innerInitialize` before any other method, so no view field used later is null when
 * `_initialize` touches it.
 */
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_comment = new fc.learnbox.com.comments_act._comment_();
_lbl_name = new anywheresoftware.b4a.objects.LabelWrapper();
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl_name = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_content = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_created = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_answer = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_1 = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Reports the height set by `_show_data`, which adds the measured text height plus 35 dip of
 * padding; read before `_show_data` it gives whatever height the layout gave the panel.
 */
public int  _getpnlbkheight() throws Exception{
return _pnl_bk.getHeight();
}
/**
 * Each call returns the same panel object; `callSub` routes the `GETPANEL` name here, which is the
 * only name it answers.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// detach the row panel so the caller can add it to its own container
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getpnlbkwidth() throws Exception{
return _pnl_bk.getWidth();
}
/**
 * `innerInitialize` must come first: it creates `ba`, and `_class_globals` creates `_rootpanel`,
 * which would otherwise still be null on the next line.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(ba,"");
// The root panel spans 100% of the current width and height.
_rootpanel.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_rootpanel.LoadLayout("lyr_RecCommands",ba);
return "";
}
public String  _lbl_answer_click() throws Exception{
// The `False` argument gives the short toast duration; the message is a fixed string and the tap
// does nothing else.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0645\u06a9\u0627\u0646 \u067e\u0627\u0633\u062e \u0641\u0639\u0627\u0644 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The row's layout depends on the content length, so this must run before the caller reads
 * `_getpnlbkheight`.
 */
public String  _show_data(fc.learnbox.com.comments_act._comment_ _comment_item) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
_comment = _comment_item;
_lbl_content.setText(BA.ObjectToCharSequence(_comment_item.content));
_lbl_created.setText(BA.ObjectToCharSequence(_comment.created));
_lbl_name.setText(BA.ObjectToCharSequence(_comment.user));
// The image value and the target view are both handed to `api._loadimage`, which fills the view.
api._loadimage(ba,_comment.image,_imageview1);
_su = new anywheresoftware.b4a.objects.StringUtils();
// fit the content label to its text, then stack the answer row and the panels below it
_lbl_content.setHeight(_su.MeasureMultilineTextHeight(_lbl_content.getObject(),BA.ObjectToCharSequence(_lbl_content.getText())));
// Example: content top 40 px and a measured text height of 60 px put the answer label's top at 100
// px; the date label is aligned on the same line.
_lbl_answer.setTop((int) (_lbl_content.getTop()+_lbl_content.getHeight()));
_lbl_created.setTop(_lbl_answer.getTop());
// Continuing the example with an answer label 30 px high at density 1: `_pnl_1` becomes 100+30+15
// = 145 px and `_pnl_bk` becomes 145+20 = 165 px.
_pnl_1.setHeight((int) (_lbl_answer.getTop()+_lbl_answer.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
_pnl_bk.setHeight((int) (_pnl_1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
return "";
}
/**
 * Stores the sender so code called from here can read it, then answers only `GETPANEL`; every
 * other name returns `SubNotFound`.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub,"GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}

package fc.learnbox.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Maps sub names to methods. It is static, so only the first instance loads it from the class
     * and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call for each instance, then runs class_globals: directly
     * by reflection in shell mode, or as an event otherwise. This resets every field, so values
     * set before this call are lost.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fc.learnbox.com.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fileprovider.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Absolute folder that callers write shared files into; it stays empty until _initialize has run.
 */
public String _basedir = "";
public boolean _usefileprovider = false;
public anywheresoftware.b4a.objects.RuntimePermissions _permissions = null;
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
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.phone.Phone _p = null;
_p = new anywheresoftware.b4a.phone.Phone();
 // Before Android 7 a plain file:// URI on writable external storage is enough
if (_p.getSdkVersion()<24 && anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_usefileprovider = anywheresoftware.b4a.keywords.Common.False;
// Only this branch uses _permissions, which _class_globals must already have created.
_basedir = _permissions.GetSafeDirDefaultExternal("shared");
 }else {
_usefileprovider = anywheresoftware.b4a.keywords.Common.True;
// Combine only builds the path, so MakeDir below creates the folder. Files in internal storage
// reach other apps only through the FileProvider URIs.
_basedir = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shared");
anywheresoftware.b4a.keywords.Common.File.MakeDir("",_basedir);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("921495818","Using FileProvider? "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_usefileprovider)),0);
return "";
}
/**
 * Called from innerInitialize. _permissions is created here so that the pre-Android-7 branch of
 * _initialize can use it.
 */
public String  _class_globals() throws Exception{
_basedir = "";
_usefileprovider = false;
_permissions = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
/**
 * Points the intent at _file inside _basedir and lets the receiver read it. The native Intent is
 * wrapped in a JavaObject so that setData can take the Uri object returned by _getfileuri.
 */
public String  _setinturi(anywheresoftware.b4a.objects.IntentWrapper _intent,String _file) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _intent.getObject());
_jo.RunMethod("setData",new Object[]{_getfileuri(_file)});
_intent.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or(_intent.getFlags(),android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION));
return "";
}
public Object  _getfileuri(String _file) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _fileprovider = null;
anywheresoftware.b4j.object.JavaObject _context = null;
if (_usefileprovider==anywheresoftware.b4a.keywords.Common.False) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
if (true) return _jo.InitializeStatic("android.net.Uri").RunMethod("parse",new Object[]{(Object)("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_basedir,_file))});
 }else {
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeNewInstance("java.io.File",new Object[]{(Object)(_basedir),(Object)(_file)});
_fileprovider = new anywheresoftware.b4j.object.JavaObject();
_context = new anywheresoftware.b4j.object.JavaObject();
// getUriForFile needs a Context as its first argument; here it is taken from this class's BA.
_context.InitializeContext(ba);
 // content:// URI through the app's "<package>.provider" authority
if (true) return _fileprovider.InitializeStatic("androidx.core.content.FileProvider").RunMethod("getUriForFile",new Object[]{(Object)(_context.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),(Object)(_jo.getObject())});
 };
return null;
}
/**
 * Only records the sender; every sub name is answered as not found here.
 */
@Override
public Object callSub(String _sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

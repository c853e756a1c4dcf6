/*
 * Shared helper module. It keeps a process-wide current user, a Base64 codec and a key sender, and
 * stores small string values in key/value files under the internal cache. It also saves a list to
 * an internal file and reads it back, turns hardware and gamepad keys into synthetic key presses
 * or a menu callback, adds title labels to an activity, and turns a server JSON reply into a
 * _request_ record. _process_globals must run before the helpers that use _su or _m_sendinput. The
 * nested types are plain records whose Initialize sets every field to an empty default.
 */
package fc.learnbox.com;

import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import b4a.example.dateutils;

import com.android.jimbrown.SendInput;

public class public_mdl {
private static public_mdl mostCurrent = new public_mdl();
/**
 * Process-wide signed-in user record, replaced by a fresh, empty _user_ in _process_globals; any
 * module can read or overwrite it.
 */
public static _user_ _currentuser = null;
/**
 * Codec used by the cache helpers; it stays null until _process_globals runs, so a cache read or
 * write before that can throw NullPointerException.
 */
public static StringUtils _su = null;
/**
 * Injects the synthetic key codes sent by _handlekeypressed; null until _process_globals runs.
 */
public static SendInput _m_sendinput = null;
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public act_books _act_books = null;
public act_conversation _act_conversation = null;
public act_home _act_home = null;
public search_act _search_act = null;
public act_listpardakhtha _act_listpardakhtha = null;
public act_music _act_music = null;
public act_part_book _act_part_book = null;
public act_paylist _act_paylist = null;
public act_playmusic _act_playmusic = null;
public act_profile _act_profile = null;
public act_reading _act_reading = null;
public act_regcode _act_regcode = null;
public act_regmobile _act_regmobile = null;
public act_selectedcategory _act_selectedcategory = null;
public act_selectlanguage _act_selectlanguage = null;
public act_showbook _act_showbook = null;
public act_showtrans _act_showtrans = null;
public act_showtrans1 _act_showtrans1 = null;
public act_vocabulary _act_vocabulary = null;
public act_vocabulary2 _act_vocabulary2 = null;
public api _api = null;
public collections_act _collections_act = null;
public comments_act _comments_act = null;
public details_act _details_act = null;
public favitems_act _favitems_act = null;
public films_act _films_act = null;
public fullscreen _fullscreen = null;
public fullscreen_act _fullscreen_act = null;
public gridlist_act _gridlist_act = null;
public listepisodes_act _listepisodes_act = null;
public listfaslha_act _listfaslha_act = null;
public mycode _mycode = null;
public pishnahadi_act _pishnahadi_act = null;
public players_act _players_act = null;
public playlist_act _playlist_act = null;
public starter _starter = null;
public startup_act _startup_act = null;
public zaners_act _zaners_act = null;
public dbutils _dbutils = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Code modules have no instance object, so this always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Creates the shared objects for the process; like every sub here without a result, it returns an
 * empty string.
 */
public static String  _process_globals() throws Exception{
_currentuser = new _user_();
_su = new StringUtils();
_m_sendinput = new SendInput();
return "";
}
/**
 * Returns the decoded value stored under _key in cache file _file, or _default when the file is
 * missing or lacks the key. For example, a value saved as "hi" is stored as its Base64 text and
 * read back as "hi".
 */
public static String  _readcachevalue(BA ba,String _file,String _key,String _default) throws Exception{
Map _m = null;
_m = new Map();
_m.Initialize();
if (Common.File.Exists(Common.File.getDirInternalCache(),_file)) { 
_m = Common.File.ReadMap(Common.File.getDirInternalCache(),_file);
if (_m.ContainsKey((Object)(_key))) { 
// stored values are Base64-encoded UTF-8 text
return Common.BytesToString(public_mdl._su.DecodeBase64(BA.ObjectToString(_m.Get((Object)(_key)))),(int) (0),public_mdl._su.DecodeBase64(BA.ObjectToString(_m.Get((Object)(_key)))).length,"UTF-8");
 };
 };
return _default;
}
/**
 * Removes _key and rewrites the file only when both the file and the key exist; otherwise nothing
 * on disk changes.
 */
public static String  _removecachevalue(BA ba,String _file,String _key) throws Exception{
Map _m = null;
_m = new Map();
_m.Initialize();
if (Common.File.Exists(Common.File.getDirInternalCache(),_file)) { 
_m = Common.File.ReadMap(Common.File.getDirInternalCache(),_file);
if (_m.ContainsKey((Object)(_key))) { 
_m.Remove((Object)(_key));
Common.File.WriteMap(Common.File.getDirInternalCache(),_file,_m);
 };
 };
return "";
}
/**
 * Overwrites importantDates.dat in the internal directory with the whole list, which
 * _loadimportantdates reads back.
 */
public static String  _saveimportantdates(BA ba,List _l) throws Exception{
RandomAccessFile _raf = null;
_raf = new RandomAccessFile();
_raf.Initialize(Common.File.getDirInternal(),"importantDates.dat",Common.False);
// The True flag compresses the stored object, and position 0 must match the read position in
// _loadimportantdates.
_raf.WriteObject(_l.getObject(),Common.True,(long) (0));
_raf.Close();
return "";
}
/**
 * Turns a key code into an action and always returns False, whatever the key.
 */
public static boolean  _handlekeypressed(BA ba,int _keycode,Object _target) throws Exception{
// 0-1: center keys, 2-5: ignored, 6-7: menu keys, 8-9: right keys, 10-12: left keys
switch (BA.switchObjectToInt(_keycode,KeyEvent.KEYCODE_BUTTON_R1,KeyEvent.KEYCODE_DPAD_CENTER,KeyEvent.KEYCODE_BACK,KeyEvent.KEYCODE_BUTTON_L1,KeyEvent.KEYCODE_VOLUME_UP,KeyEvent.KEYCODE_VOLUME_DOWN,KeyEvent.KEYCODE_BUTTON_B,KeyEvent.KEYCODE_MENU,KeyEvent.KEYCODE_ALT_RIGHT,KeyEvent.KEYCODE_DPAD_RIGHT,KeyEvent.KEYCODE_ALT_LEFT,KeyEvent.KEYCODE_DPAD_LEFT,KeyEvent.KEYCODE_DPAD_LEFT)) {
// switchObjectToInt yields the index of the first matching code in the list above, or -1 for any
// other key, which falls to default; for example, KEYCODE_DPAD_CENTER is index 1 and becomes an
// Enter press.
case 0:
case 1:
Common.LogImpl("171172099","ok",0);
// Uses the process-level BA when one is set, else the given one; every call below makes the same
// choice.
_m_sendinput.SendKeyCode(ba.processBA != null ? ba.processBA : ba,KeyEvent.KEYCODE_ENTER);
break;
case 6:
case 7:
// Calls the target's BtnMenu_Click only when that sub exists, so a target without it simply
// ignores the key.
if (Common.SubExists(ba.processBA != null ? ba.processBA : ba,_target,"BtnMenu_Click")) { 
Common.CallSubNew(ba.processBA != null ? ba.processBA : ba,_target,"BtnMenu_Click");};
break;
case 8:
case 9:
Common.LogImpl("171172113","right",0);
// A right key becomes a centre press, while the left keys below become Enter.
_m_sendinput.SendKeyCode(ba.processBA != null ? ba.processBA : ba,KeyEvent.KEYCODE_DPAD_CENTER);
break;
case 10:
case 11:
case 12:
Common.LogImpl("171172117","left",0);
_m_sendinput.SendKeyCode(ba.processBA != null ? ba.processBA : ba,KeyEvent.KEYCODE_ENTER);
break;
default:
break;
}
return Common.False;
}
/**
 * Reads back the list written by _saveimportantdates. Any failure to open, read or cast the stored
 * object is logged and yields an empty, initialized list rather than null.
 */
public static List  _loadimportantdates(BA ba) throws Exception{
List _l = null;
RandomAccessFile _raf = null;
_l = new List();
_l.Initialize();
try {
_raf = new RandomAccessFile();
_raf.Initialize(Common.File.getDirInternal(),"importantDates.dat",Common.False);
_l = (List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_raf.ReadObject((long) (0)))));
_raf.Close();
 } 
       catch (Exception e9) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e9);
Common.LogImpl("171565322",BA.ObjectToString(Common.LastException(ba)),0);
try {
// _raf is null if the failure came before it was created; an error while closing is swallowed so
// the empty list still returns.
if (_raf != null) { _raf.Close(); };
 } catch (Exception e10) { };
// If the read succeeded but Close failed, the loaded items are dropped as well.
_l.Clear();
 };
return _l;
}
/**
 * Adds one white label per map of the list to the activity, one under the other, with the map's
 * "title" as its text and the value under _tagkey as its tag. A click raises lbl_click on the
 * module of _ba.
 */
public static String  _addtitlelabels(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,List _items,String _tagkey) throws Exception{
Map _m = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
for (int _i = 0;_i <= _items.getSize()-1;_i++) {
// Each item must be a map; only "title" and the _tagkey entry are used.
_m = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_items.Get(_i))));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"lbl");
_lbl.setText(BA.ObjectToCharSequence(_m.Get((Object)("title"))));
_lbl.setTextColor(Common.Colors.White);
// A missing _tagkey entry gives the label a null tag.
_lbl.setTag(_m.Get((Object)(_tagkey)));
// Rows start 10dip from the top, 50dip apart and 44dip tall, leaving a 6dip gap; for example, item
// 2 sits at 10+2*50 = 110dip. The width is the full activity width minus a 10dip margin on each
// side.
_activity.AddView((android.view.View)(_lbl.getObject()),Common.DipToCurrent((int) (10)),(int) (Common.DipToCurrent((int) (10))+_i*Common.DipToCurrent((int) (50))),(int) (Common.PerXToCurrent((float) (100),_ba)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (44)));
}
return "";
}
/**
 * Parses a reply shaped like {"data":[...],"result":{"status":...,"msg":...}}. Only the first data
 * element is kept, and status and msg are cleaned through _is_int and _cleannullstring.
 */
public static _request_  _decode_request(BA ba,String _json) throws Exception{
_request_ _req = null;
JSONParser _parser = null;
Map _m = null;
List _my_list = null;
Map _m1 = null;
_req = new _request_();
_req.Initialize();
_parser = new JSONParser();
_parser.Initialize(_json);
_m = _parser.NextObject();
_my_list = (List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_m.Get((Object)("data")))));
// Get(0) on an empty data list throws, and that exception reaches the caller.
_req.data = _my_list.Get((int) (0));
_m1 = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_m.Get((Object)("result")))));
_req.status = _is_int(ba,BA.ObjectToString(_m1.Get((Object)("status"))));
_req.msg = _cleannullstring(ba,BA.ObjectToString(_m1.Get((Object)("msg"))));
return _req;
}
/**
 * Parses text as a number and truncates it to an int: "12.7" gives 12, and text containing null or
 * not parseable as a number gives 0.
 */
public static int  _is_int(BA ba,String _str) throws Exception{
try {
if (_str.indexOf("null")>-1) { 
return (int) (0);
 };
// Parsing as a double first accepts forms such as "3.0" that Integer.parseInt would reject.
return (int)(Double.parseDouble(_str));
 } 
       catch (Exception e6) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e6);
return (int) (0);
 }
}
/**
 * Uses a substring test, so "null" becomes an empty string, and so does any text containing those
 * four letters.
 */
public static String  _cleannullstring(BA ba,String _str) throws Exception{
if (_str.indexOf("null")>-1) { 
return "";
 };
return _str;
}
/**
 * Stores _value under _key in cache file _file, keeping the file's other keys and replacing any
 * earlier value for the same key. The file is created when it is missing.
 */
public static String  _savecachevalue(BA ba,String _file,String _key,String _value) throws Exception{
Map _m = null;
_m = new Map();
_m.Initialize();
if (Common.File.Exists(Common.File.getDirInternalCache(),_file)) { 
_m = Common.File.ReadMap(Common.File.getDirInternalCache(),_file);
 };
// _readcachevalue reverses exactly this encoding: Base64 of the UTF-8 bytes.
_m.Put((Object)(_key),(Object)(_su.EncodeBase64(_value.getBytes("UTF8"))));
Common.File.WriteMap(Common.File.getDirInternalCache(),_file,_m);
return "";
}
/**
 * Channel entry record; Initialize fills every string with empty text.
 */
public static class _channel_{
public boolean IsInitialized;
public String channelName;
public String image;
public String description;
public String vfile;
public String CurrentProgram;
public void Initialize() {
IsInitialized = true;
channelName = "";
image = "";
description = "";
vfile = "";
CurrentProgram = "";
}
/**
 * TypeToString renders the field values as text, for logging.
 */
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Collection entry record with an id, a title and an image reference, all empty after Initialize.
 */
public static class _colection_{
public boolean IsInitialized;
public int id;
public String title;
public String img;
public void Initialize() {
IsInitialized = true;
id = 0;
title = "";
img = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * File entry record; Initialize sets id to 0 and every string to empty text.
 */
public static class _files_{
public boolean IsInitialized;
public int id;
public String name;
public String typef;
public String url;
public String user_id;
public void Initialize() {
IsInitialized = true;
id = 0;
name = "";
typef = "";
url = "";
user_id = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Player entry record with an id, a name and an image reference, all empty after Initialize.
 */
public static class _player_{
public boolean IsInitialized;
public int star_id;
public String star_name;
public String img;
public void Initialize() {
IsInitialized = true;
star_id = 0;
star_name = "";
img = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Reply record filled by _decode_request. Initialize puts a bare Object in data until a decoded
 * element replaces it.
 */
public static class _request_{
public boolean IsInitialized;
public int status;
public String msg;
public Object data;
public void Initialize() {
IsInitialized = true;
status = 0;
msg = "";
data = new Object();
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * User record held in _currentuser; Initialize clears every field, leaving enable and SUBSCRIBED
 * false and SUBSCRIBED_DAYS at zero.
 */
public static class _user_{
public boolean IsInitialized;
public String id;
public String name;
public String username;
public String salt;
public String type1;
public String token;
public String url;
public String mobile;
public boolean enable;
public boolean SUBSCRIBED;
public int SUBSCRIBED_DAYS;
public void Initialize() {
IsInitialized = true;
id = "";
name = "";
username = "";
salt = "";
type1 = "";
token = "";
url = "";
mobile = "";
enable = false;
SUBSCRIBED = false;
SUBSCRIBED_DAYS = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Genre-style entry record with an id, a title and an image, all empty after Initialize.
 */
public static class _zaner_{
public boolean IsInitialized;
public int id;
public String title;
public String img;
public void Initialize() {
IsInitialized = true;
id = 0;
title = "";
img = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
}

/*
 * Shared helpers and process-wide state for the app's screens. Static lists and counters hold
 * books, music, vocabulary, a playlist, conversations and readings, next to update and auth
 * strings; the lists stay null until _process_globals fills them. Small key/value settings live in
 * map files in the internal directory and go through _readmapvalue, _writemapvalue and
 * _removemapkey, and _isregister reads its flag through the first of these. Other helpers format
 * durations, convert Gregorian dates to the Jalali calendar, parse timestamps, round bitmaps and
 * edit texts, and relaunch the app. The nested record types hold category, reading, conversation
 * and vocabulary items.
 */
package fc.learnbox.com;

import android.content.Intent;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import ir.aghajari.radius.Radius;

import java.util.Arrays;

public class mycode {
	private static mycode mostCurrent = new mycode();
	public static B4XViewWrapper.XUI _xui = null;

public static List _booklist = null;
public static List _musiclist = null;
public static List _vocabularylist = null;
public static List _playlist = null;
public static int _conversationtime = 0;
public static List _conversationlist = null;
public static int _readingtime = 0;
public static List _readinglist = null;

public static _category_ _currentcategory = null;
public static String _presettext = "";
public static String _pendingurl = "";
public static String _presetvalue = "";
public static String _authtoken = "";
public static String _hostaddress = "";
public static int _latestversion = 0;
public static String _updatetitle = "";
public static String _updatemessage = "";
public static String _updatelink = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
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
 * The module is used only through static calls, so it has no instance to return and any call to
 * this method fails at runtime.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * The modulo drops whole hours, so 3,725,000 ms (1 h 2 min 5 s) gives "02:05". For non-negative
 * input the result stays between 00:00 and 59:59.
 */
public static String  _formatduration(BA _ba,long _ms) throws Exception{
int _min = 0;
int _sec = 0;
// minutes within the hour and seconds within the minute, each padded to two digits
_min = (int) ((_ms%DateTime.TicksPerHour)/(double)DateTime.TicksPerMinute);
_sec = (int) ((_ms%DateTime.TicksPerMinute)/(double)DateTime.TicksPerSecond);
return Common.NumberFormat(_min,2,0)+":"+Common.NumberFormat(_sec,2,0);
}
/**
 * Takes a date as year/month/day split on slashes, with month and day counted from one, and
 * returns the Jalali date as y/m/d without zero padding. Each part must parse as a number, and
 * input with fewer than three parts throws at the array access.
 */
public static String  _gregorian_to_jalali(BA _ba,String _gregoriandate) throws Exception{
String[] _array_str = null;
String _greg_y = "";
String _greg_m = "";
String _greg_d = "";
int[] _greg_d_m = null;
int[] _j_d_m = null;
int _gy = 0;
int _gm = 0;
int _gd = 0;
int _i = 0;
int _g_day_no = 0;
int _j_day_no = 0;
int _j_np = 0;
int _jy = 0;
int _jm = 0;
int _jd = 0;
int _jalaliyear = 0;
int _jalalimonth = 0;
int _jalaliday = 0;
_array_str = new String[(int) (0)];
Arrays.fill(_array_str,"");
_array_str = Regex.Split("/",_gregoriandate);
_greg_y = _array_str[(int) (0)];
_greg_m = _array_str[(int) (1)];
_greg_d = _array_str[(int) (2)];
_gy = 0;
_gm = 0;
_gd = 0;
// days per Gregorian month and per Jalali month
_greg_d_m = new int[]{(int) (31),(int) (28),(int) (31),(int) (30),(int) (31),(int) (30),(int) (31),(int) (31),(int) (30),(int) (31),(int) (30),(int) (31)};
_j_d_m = new int[]{31,31,31,31,31,31,30,30,30,30,30,29};
_i = 0;
_g_day_no = 0;
_j_day_no = 0;
_j_np = 0;
// The year is counted from 1600, and month and day are made zero-based, so that days can be summed
// from a fixed starting point.
_gy = (int) ((double)(Double.parseDouble(_greg_y))-1600);
_gm = (int) ((double)(Double.parseDouble(_greg_m))-1);
_gd = (int) ((double)(Double.parseDouble(_greg_d))-1);
// Counts the days in whole years since 1600. It adds a leap day every four years, removes one per
// century and adds one back every four centuries. For 2021, gy is 421 and this gives 153,768.
_g_day_no = (int) (365*_gy+Common.Floor((_gy+3)/(double)4)-Common.Floor((_gy+99)/(double)100)+Common.Floor((_gy+399)/(double)400));
{
final int step = 1;
// Adds the lengths of the months before the given one. For March (gm 2) that is 31 + 28.
final int limit = (int) (_gm-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_g_day_no = (int) (_g_day_no+_greg_d_m[_i]);
 }
};
// one extra day after February in a leap year
if (_gm>1 && (((_gy+1600)%4==0 && (_gy+1600)%100!=0) || (_gy+1600)%400==0)) { 
_g_day_no = (int) (_g_day_no+1);
 };
_g_day_no = (int) (_g_day_no+_gd);
// Moves the count 79 days to the Jalali start. Blocks of 12,053 days are 33-year cycles and blocks
// of 1,461 days are four-year groups; the truncated quotients of each add years to the base of
// 979. For 21 March 2021, 153,847 days become 153,768, then 12 cycles with 9,132 left, then 6
// groups, so the year is 1399 with 366 days left.
_j_day_no = (int) (_g_day_no-79);
_j_np = (int) (_j_day_no/(double)12053);
_j_day_no = (int) (_j_day_no%12053);
_jy = (int) (979+(33*_j_np)+(4*Common.Floor(_j_day_no/(double)1461)));
_j_day_no = (int) (_j_day_no%1461);
// In a four-year group the first year has 366 days and each later year has 365. A remainder of 366
// therefore adds one year, making 1400, and leaves day 0.
if ((_j_day_no>=366)) { 
_jy = (int) (_jy+((_j_day_no-1)/(double)365));
_j_day_no = (int) ((_j_day_no-1)%365);
 };
{
// Walks the first eleven Jalali month lengths, taking each whole month off the day count. Leftover
// days fall in month i+1. If no month breaks the loop, i ends at 11, which means the twelfth
// month. Day 0 stops at i 0, which gives 1400/1/1.
final int step = 1;
final int limit = (int) (10);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
if (_j_day_no<_j_d_m[_i]) { 
break;
};
_j_day_no = (int) (_j_day_no-_j_d_m[_i]);
 }
};
_jm = (int) (_i+1);
_jd = (int) (_j_day_no+1);
_jalaliyear = _jy;
_jalalimonth = _jm;
_jalaliday = _jd;
return BA.NumberToString(_jalaliyear)+"/"+BA.NumberToString(_jalalimonth)+"/"+BA.NumberToString(_jalaliday);
}
/**
 * Returns numeric text truncated toward zero, so "3.9" gives 3. Text that is not a number, or that
 * fails to parse, records the exception and gives 0, the same as a real zero.
 */
public static int  _is_int(BA _ba,String _str) throws Exception{
try {
if (Common.IsNumber(_str)) { 
return (int)(Double.parseDouble(_str));
 }else {
return (int) (0);
 }
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return (int) (0);
 }
}
public static boolean  _isregister(BA _ba) throws Exception{
// Reads the IsRegister entry of data.dat as a boolean and falls back to the text of False when the
// file or the key is missing.
return BA.ObjectToBoolean(_readmapvalue(_ba,"data.dat","IsRegister",BA.ObjectToString(Common.False)));
}
/**
 * DateTime's format is shared by the whole process. It is therefore saved, swapped for the fixed
 * pattern while parsing, and restored even after a failure. Unparsable text is logged and returns
 * 0.
 */
public static long  _parsedatetime(BA _ba,String _datetext) throws Exception{
long _DateNum = 0L;
String _previousformat = "";
_previousformat = DateTime.getDateFormat();
try {
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_DateNum = DateTime.DateParse(_datetext);
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
Common.LogImpl("","Error parsing Date 2: "+_datetext,0);
_DateNum = 0L;
 };
// return to the previous date format
DateTime.setDateFormat(_previousformat);
return _DateNum;
}
/**
 * Sets the shared statics to their starting values: empty lists, zero counters, the host path
 * "api/" and latest version 1. The category record is created without Initialize, so its
 * IsInitialized stays false. _authtoken is not assigned here and keeps its declared value.
 */
public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_booklist = new List();
_musiclist = new List();
_vocabularylist = new List();
_playlist = new List();
_conversationtime = (int) (0);
_conversationlist = new List();
_readingtime = (int) (0);
_readinglist = new List();
_currentcategory = new _category_();
_presettext = main.decodeString(new byte[]{}, 14064);
_pendingurl = "";
_presetvalue = main.decodeString(new byte[]{}, 655565);
_hostaddress = "api/";
_latestversion = (int) (1);
_updatetitle = "";
_updatemessage = "";
_updatelink = "";
return "";
}
/**
 * Reads the whole map file from the internal directory on every call. A missing file or key
 * returns the given default, and a stored value comes back in its string form.
 */
public static String  _readmapvalue(BA _ba,String _filename,String _key,String _defaultvalue) throws Exception{
Map _map1 = null;
_map1 = new Map();
_map1.Initialize();
if (File.Exists(File.getDirInternal(),_filename)) { 
_map1 = File.ReadMap(File.getDirInternal(),_filename);
if (_map1.ContainsKey((Object)(_key))) { 
return BA.ObjectToString(_map1.Get((Object)(_key)));
 };
 };
return _defaultvalue;
}
/**
 * Rewrites the file only when the key is present, so a missing file or key leaves the disk
 * untouched.
 */
public static String  _removemapkey(BA _ba,String _filename,String _key) throws Exception{
Map _map1 = null;
_map1 = new Map();
_map1.Initialize();
if (File.Exists(File.getDirInternal(),_filename)) { 
_map1 = File.ReadMap(File.getDirInternal(),_filename);
if (_map1.ContainsKey((Object)(_key))) { 
_map1.Remove((Object)(_key));
File.WriteMap(File.getDirInternal(),_filename,_map1);
 };
 };
return "";
}
/**
 * Draws on a canvas made over the given view. It first fills the whole rounded area with color 0,
 * then draws the bitmap stretched into a rect inset by a 4 dip border and clipped to the same
 * radius. The canvas is captured as a new bitmap the size of the view and then released.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _roundbitmap(BA _ba,B4XViewWrapper.B4XBitmapWrapper _bmp,float _radiuss,B4XViewWrapper _Cover) throws Exception{
int _BorderSize = 0;
B4XCanvas _xcv = null;
B4XCanvas.B4XPath _xpath = null;
B4XCanvas.B4XRect _r = null;
B4XViewWrapper.B4XBitmapWrapper _res = null;
_BorderSize = Common.DipToCurrent((int) (4));
_xcv = new B4XCanvas();
_xcv.Initialize(_Cover);
_xpath = new B4XCanvas.B4XPath();
_xpath.InitializeRoundedRect(_xcv.getTargetRect(),_radiuss);
_xcv.ClipPath(_xpath);
_xcv.DrawRect(_xcv.getTargetRect(),(int) (0),Common.True,_BorderSize);
_xcv.RemoveClip();
_r = new B4XCanvas.B4XRect();
// If 4 dip is 4 px on a 100 by 100 view, the inner rect runs from 4 to 96 on both axes.
_r.Initialize(_BorderSize,_BorderSize,(float) (_xcv.getTargetRect().getWidth()-_BorderSize),(float) (_xcv.getTargetRect().getHeight()-_BorderSize));
_xpath.InitializeRoundedRect(_r,_radiuss);
_xcv.ClipPath(_xpath);
_xcv.DrawBitmap(_bmp.getObject(),_r);
_xcv.RemoveClip();
_xcv.Invalidate();
_res = new B4XViewWrapper.B4XBitmapWrapper();
_res = _xcv.CreateBitmap();
_xcv.Release();
return _res;
}
/**
 * Looks up the app's own launch intent through the package manager by package name, using
 * reflection. The clear-top flag brings an existing launch activity to the front and closes the
 * activities above it. The process itself keeps running.
 */
public static String  _restartapp(BA _ba) throws Exception{
Reflection _rr = null;
Reflection _rr2 = null;
IntentWrapper _ni = null;
_rr = new Reflection();
_rr2 = new Reflection();
_rr.Target = _rr.GetActivity(_ba.processBA == null ? _ba : _ba.processBA);
_rr.Target = _rr.RunMethod("getApplicationContext");
_rr2.Target = _rr.RunMethod("getPackageManager");
_ni = new IntentWrapper();
_ni = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent)(_rr2.RunMethod2("getLaunchIntentForPackage",BA.ObjectToString(_rr.RunMethod("getPackageName")),"java.lang.String")));
_rr.Target = _ni.getObject();
_rr.RunMethod2("addFlags",BA.NumberToString(Intent.FLAG_ACTIVITY_CLEAR_TOP),"java.lang.int");
Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,_ni.getObject());
return "";
}
/**
 * Loads the file scaled to the view's size with its aspect ratio kept and empties the view. It
 * then sets a rounded copy, drawn by _roundbitmap on a canvas over the same view.
 */
public static String  _setround_bitmapfile(BA _ba,String _imagedir,String _imagefile,ImageViewWrapper _cover,float _radiuss) throws Exception{
B4XViewWrapper.B4XBitmapWrapper _bmp = null;
_bmp = new B4XViewWrapper.B4XBitmapWrapper();
_bmp = B4XViewWrapper.XUI.LoadBitmapResize(_imagedir,_imagefile,_cover.getWidth(),_cover.getHeight(),Common.True);
_cover.setBitmap((Bitmap) Common.Null);
_cover.setBitmap(_roundbitmap(_ba,_bmp,_radiuss,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _cover.getObject())).getObject());
return "";
}
public static String  _writemapvalue(BA _ba,String _filename,String _key,String _value) throws Exception{
Map _map1 = null;
_map1 = new Map();
_map1.Initialize();
if (File.Exists(File.getDirInternal(),_filename)) { 
_map1 = File.ReadMap(File.getDirInternal(),_filename);
 };
_map1.Put((Object)(_key),(Object)(_value));
File.WriteMap(File.getDirInternal(),_filename,_map1);
return "";
}
/**
 * Gives the edit text corners of radius 10, with a white background and black text in the normal,
 * enabled and pressed states. All settings are made first, and Start is called last.
 */
public static String  _setroundedittext(BA _ba,EditTextWrapper _edittext) throws Exception{
Radius _radius = null;
_radius = new Radius();
_radius.Initialize(_edittext.getObject(),_ba.processBA != null ? _ba.processBA : _ba);
_radius.setRadius(10);
_radius.setBackgroundColor(Common.Colors.White);
_radius.setBackgroundPressedColor(Common.Colors.White);
_radius.setTextColor(Common.Colors.Black);
_radius.setTextEnabledColor(Common.Colors.Black);
_radius.setTextPressedColor(Common.Colors.Black);
_radius.Start();
return "";
}
/**
 * Category record; the shared _currentcategory holds one. toString prints the fields through
 * BA.TypeToString.
 */
public static class _category_ {
    public boolean IsInitialized;
    public String category;
    public int id;
    public String title;

    public void Initialize() {
        IsInitialized = true;
        id = 0;
        category = "";
        title = "";
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
/**
 * Category item with a picture field; Initialize sets id to 0 and all texts to empty.
 */
public static class _selcategory_ {
    public boolean IsInitialized;
    public int id;
    public String pic;
    public String title;

    public void Initialize() {
        IsInitialized = true;
        id = 0;
        title = "";
        pic = "";
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
/**
 * Reading lesson item. Initialize zeroes the numbers, empties the texts and sets IsInitialized to
 * true.
 */
public static class _reading_ {
    public boolean IsInitialized;
    public int active;
    public int id;
    public int lesson_id;
    public String text;
    public int time;
    public String title;
    public String voice;

    public void Initialize() {
        IsInitialized = true;
        id = 0;
        lesson_id = 0;
        active = 0;
        time = 0;
        text = "";
        title = "";
        voice = "";
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
/**
 * Conversation lesson item with the same fields and defaults as _reading_.
 */
public static class _conversation_ {
    public boolean IsInitialized;
    public int active;
    public int id;
    public int lesson_id;
    public String text;
    public int time;
    public String title;
    public String voice;

    public void Initialize() {
        IsInitialized = true;
        id = 0;
        lesson_id = 0;
        active = 0;
        time = 0;
        text = "";
        title = "";
        voice = "";
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
/**
 * Vocabulary entry pairing a title with a persian text and an image field, all emptied by
 * Initialize.
 */
public static class _vocabulary_ {
    public boolean IsInitialized;
    public int id;
    public String image;
    public String persian;
    public String title;

    public void Initialize() {
        IsInitialized = true;
        id = 0;
        image = "";
        title = "";
        persian = "";
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
}

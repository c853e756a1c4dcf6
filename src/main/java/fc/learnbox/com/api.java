/*
 * Static state and helpers that keep a list of poster records, persist it to a single file in
 * internal storage, and load images into views. Process globals start every shared list empty and
 * make fresh current-item records. Adding or removing a poster changes the in-memory list and then
 * rewrites the whole list to the file. Reading that file back returns a fresh list, or an empty
 * one on any failure. The nested types are plain records whose Initialize sets zero, empty-string
 * and new-list defaults.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.BA;

public class api {
    private static api mostCurrent = new api();
public static String _baseurl = "";
public static String _mediaurl = "";
public static String _secure_key = "";
public static anywheresoftware.b4a.objects.collections.List _categories = null;
public static anywheresoftware.b4a.objects.collections.List _countries = null;
public static anywheresoftware.b4a.objects.collections.List _slides = null;
public static anywheresoftware.b4a.objects.collections.List _posters = null;
public static anywheresoftware.b4a.objects.collections.List _players = null;
public static anywheresoftware.b4a.objects.collections.List _zaners = null;
public static boolean _isready = false;
public static fc.learnbox.com.api._posters_ _currentpost = null;
public static fc.learnbox.com.public_mdl._player_ _currentplayer = null;
public static fc.learnbox.com.public_mdl._zaner_ _currentzaner = null;
public static fc.learnbox.com.public_mdl._colection_ _currentcollection = null;
public static String _txtsearch = "";
public static boolean _log_on = false;
public static boolean _isloading = false;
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
     * Static-only code module with no instance object, so asking for one always throws.
     */
    public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
/**
 * Appends without checking for a duplicate id, so the caller should test with _containsposterid
 * first if ids must stay unique.
 */
public static String  _addposter(anywheresoftware.b4a.BA _ba,Object _poster) throws Exception{
_posters.Add((Object)(_poster));
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.NumberToString(_posters.getSize()),0);
// Every add rewrites the full list to the file, so the cost grows with the list size.
_saveimportantdates(_ba,_posters);
return "";
}
/**
 * Linear scan that returns on the first element with a matching id; with an empty list the limit
 * is -1, the loop never runs and the result is False.
 */
public static boolean  _containsposterid(anywheresoftware.b4a.BA _ba,int _id) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_posters.getSize()-1);
_i = (int) (0) ;
// Example with ids [5, 9] and id 9: index 0 fails, index 1 matches and True is returned.
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
// Each element must be a _posters_ record, or the cast throws and the exception reaches the
// caller.
if ((((fc.learnbox.com.api._posters_)(_posters.Get(_i))).id==_id)) { 
return anywheresoftware.b4a.keywords.Common.True;};
 }
};
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * The image is requested through a new Glide wrapper each call, and the in-memory cache is
 * skipped, so the image is fetched again rather than served from memory.
 */
public static String  _loadimage(anywheresoftware.b4a.BA _ba,String _link,anywheresoftware.b4a.objects.ImageViewWrapper _img) throws Exception{
com.glide.Hitex_Glide _glide = null;
_glide = new com.glide.Hitex_Glide();
// Clear the previous image before loading the new one
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_img.setTag(anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.LogImpl("",("link> "+_link),0);
_glide.Load2(_ba,_link).Apply(_glide.getRequestOptions().SkipMemoryCache(anywheresoftware.b4a.keywords.Common.True)).Into(_img);
return "";
}
// Reads the saved poster list from internal storage; returns an empty list on failure.
public static anywheresoftware.b4a.objects.collections.List  _loadimportantdates(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _saved1 = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
_saved1 = new anywheresoftware.b4a.objects.collections.List();
_saved1.Initialize();
try {
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
// Opened in read-write mode on the same file name that _saveimportantdates writes, so the two
// methods share one storage location.
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"importantDates.dat",anywheresoftware.b4a.keywords.Common.False);
// The object stored at position 0 is wrapped back into a List; any failure in opening, reading or
// converting goes to the catch block.
_saved1 = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_raf.ReadObject((long) (0))));
_raf.Close();
return _saved1;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
try {
// A close failure here is ignored so that the method still returns a list.
if (_raf != null) { _raf.Close(); };
 } catch (Exception e2) { };
// Cleared so that the caller always gets an empty list, never partial data.
_saved1.Clear();
return _saved1;
 }
}
/**
 * Prints only while _log_on is true, which _process_globals sets by default.
 */
public static String  _logdebug(anywheresoftware.b4a.BA _ba,String _info) throws Exception{
if (_log_on) { 
anywheresoftware.b4a.keywords.Common.LogImpl("",_info,0);
 };
return "";
}
public static String  _process_globals() throws Exception{
_baseurl = fc.learnbox.com.main.decodeString(new byte[]{}, 127114);
_mediaurl = fc.learnbox.com.main.decodeString(new byte[]{}, 411375);
_secure_key = fc.learnbox.com.main.decodeString(new byte[]{}, 299721);
_categories = new anywheresoftware.b4a.objects.collections.List();
_countries = new anywheresoftware.b4a.objects.collections.List();
_slides = new anywheresoftware.b4a.objects.collections.List();
_posters = new anywheresoftware.b4a.objects.collections.List();
_players = new anywheresoftware.b4a.objects.collections.List();
_zaners = new anywheresoftware.b4a.objects.collections.List();
_isready = true;
// These records are created but not initialized, so IsInitialized stays false and their list
// fields stay null until Initialize is called.
_currentpost = new fc.learnbox.com.api._posters_();
_currentplayer = new fc.learnbox.com.public_mdl._player_();
_currentzaner = new fc.learnbox.com.public_mdl._zaner_();
_currentcollection = new fc.learnbox.com.public_mdl._colection_();
_txtsearch = "";
_log_on = anywheresoftware.b4a.keywords.Common.True;
_isloading = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Removes only the first poster with the given id, and saves the list even when no id matched.
 */
public static String  _removeposter(anywheresoftware.b4a.BA _ba,int _id) throws Exception{
int _i = 0;
fc.learnbox.com.api._posters_ _post = null;
{
final int step3 = 1;
final int limit3 = (int) (_posters.getSize()-1);
_i = (int) (0) ;
// The limit is fixed before the loop, so after RemoveAt shifts the later items down the loop must
// stop at once or it would read past the new end.
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_post = (fc.learnbox.com.api._posters_)(_posters.Get(_i));
if (_post.id==_id) { 
anywheresoftware.b4a.keywords.Common.LogImpl("",_post.title,0);
// Example with ids [3, 7, 7] and id 7: index 1 is removed, leaving [3, 7].
_posters.RemoveAt(_i);
break;
 };
 }
};
_saveimportantdates(_ba,_posters);
return "";
}
// Serializes the given list to internal storage.
public static String  _saveimportantdates(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
try {
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"importantDates.dat",anywheresoftware.b4a.keywords.Common.False);
// The list is written compressed at position 0, where _loadimportantdates reads it back.
_raf.WriteObject(_list.getObject(),anywheresoftware.b4a.keywords.Common.True,(long) (0));
_raf.Close();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return "";
}

/**
 * Poster record kept in the shared list, with its genres, countries and sources as nested lists;
 * Initialize gives zero, empty and new-list defaults.
 */
public static class _posters_ {
public boolean IsInitialized;
public boolean comment;
public anywheresoftware.b4a.objects.collections.List country;
public String cover;
public String description;
public String downloadas;
public String duration;
public anywheresoftware.b4a.objects.collections.List genres;
public int id;
public String image;
public double imdb;
public String playas;
public int rating;
public anywheresoftware.b4a.objects.collections.List sources;
public String title;
public String typ;
public int year;

public void Initialize() {
IsInitialized = true;
id = 0;
year = 0;
rating = 0;
title = "";
typ = "";
image = "";
cover = "";
description = "";
duration = "";
downloadas = "";
playas = "";
imdb = 0.0;
comment = false;
genres = new anywheresoftware.b4a.objects.collections.List();
country = new anywheresoftware.b4a.objects.collections.List();
sources = new anywheresoftware.b4a.objects.collections.List();
}

@Override
public String toString() {
// Uses the B4A type formatter, which is what the size and title log lines elsewhere print through.
return BA.TypeToString(this, false);
}
}

/**
 * Slide record with an integer type code, unlike the string typ on posters.
 */
public static class _slides_ {
public boolean IsInitialized;
public int id;
public String image;
public String title;
public int typ;
public String url;

public void Initialize() {
IsInitialized = true;
id = 0;
typ = 0;
title = "";
image = "";
url = "";
}

@Override
public String toString() {
return BA.TypeToString(this, false);
}
}

/**
 * Genre record that holds its own list of posters.
 */
public static class _genres_ {
public boolean IsInitialized;
public int id;
public anywheresoftware.b4a.objects.collections.List posters;
public String title;

public void Initialize() {
IsInitialized = true;
id = 0;
title = "";
posters = new anywheresoftware.b4a.objects.collections.List();
}

@Override
public String toString() {
return BA.TypeToString(this, false);
}
}

/**
 * Country record with id, title and image, all reset by Initialize.
 */
public static class _countries_ {
public boolean IsInitialized;
public int id;
public String image;
public String title;

public void Initialize() {
IsInitialized = true;
id = 0;
title = "";
image = "";
}

@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
}

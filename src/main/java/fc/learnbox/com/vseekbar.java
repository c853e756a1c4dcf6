/*
 * A vertical slider built from one panel that holds a fill image, a thumb image and a transparent
 * touch overlay. Initialize must run first, because it creates the BA context and runs
 * class_globals, which replaces every view wrapper with a new one. After that, SetupTrack (from
 * code) or DesignerCreateView (from a layout label) stores the size and range and calls
 * BuildLayout to stack the three views. Touches on the overlay, and SetValue calls, both pass
 * through UpdateValue. UpdateValue grows the fill up from the bottom, centres the thumb on the
 * fill's top edge and calls <prefix>_ValueChanged on the target.
 */
package fc.learnbox.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class vseekbar extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	/**
	 * Static, so all instances share it; the first instance to initialize fills it by reflection
	 * over this class, and later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA ba) throws Exception
	{
		// Only the first call builds the BA context; repeated calls keep the existing one but
		// still reset the globals below.
		if (this.ba == null)
		{
			this.ba = new anywheresoftware.b4a.BA(ba, this, htSubs, "fc.learnbox.com.vseekbar");
			if (htSubs == null)
			{
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// Runs class_globals, either directly by reflection in shell mode or through the BA event
		// mechanism.
		if (BA.isShellModeRuntimeCheck(this.ba))
			this.getClass().getMethod("_class_globals", vseekbar.class).invoke(this, new Object [] {null});
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.drawable.GradientDrawable _gradientleft = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gradientright = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gradientvertical = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _fillimage = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _coverimage = null;
/**
 * Last value set by a touch or by SetValue; both paths clamp it to the range before storing it.
 */
public int _value = 0;
public int _trackheight = 0;
public int _trackwidth = 0;
public int _minvalue = 0;
public int _maxvalue = 0;
public int _thumbsize = 0;
/**
 * Together with the prefix below, this decides which sub receives the ValueChanged callback.
 */
public Object _eventtarget = null;
public anywheresoftware.b4a.objects.PanelWrapper _trackpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _fillpanel = null;
public String _eventprefix = "";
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
 * The track panel is the root view, so this is what a caller adds to its own layout after
 * SetupTrack.
 */
public ConcreteViewWrapper getView() throws Exception{
		return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)_trackpanel.getObject());
	}
public String  _class_globals() throws Exception{
_gradientleft = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gradientright = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gradientvertical = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_fillimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_coverimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_value = 0;
_trackheight = 0;
_trackwidth = 0;
_minvalue = 0;
_maxvalue = 0;
_thumbsize = 0;
_eventtarget = new Object();
_trackpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_fillpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_eventprefix = "";
return "";
}
/**
 * Initializes the track panel with no event name, so only the overlay raises touch events.
 */
public String  _setuptrack(int _w,int _h,int _minv,int _maxv) throws Exception{
_trackheight = _h;
_trackwidth = _w;
_minvalue = _minv;
_maxvalue = _maxv;
_thumbsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
_trackpanel.Initialize(ba,"");
_buildlayout();
return "";
}
public String  _buildlayout() throws Exception{
// Resets the thumb to 20 dip, so any SetThumbSize call made before this point is overwritten.
_thumbsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
_fillimage.Initialize(ba,"");
// The fill starts at full track size until the first UpdateValue shrinks it.
_trackpanel.AddView((android.view.View)(_fillimage.getObject()),(int) (0),(int) (0),_trackwidth,_trackheight);
_coverimage.Initialize(ba,"");
// Centres the thumb vertically: with a 300 px track and a 20 px thumb, its top is 150 - 10 = 140.
_trackpanel.AddView((android.view.View)(_coverimage.getObject()),(int) (0),(int) (_trackheight/(double)2-_thumbsize/(double)2),_trackwidth,_thumbsize);
// Transparent panel on top that receives the touch events ("cover" prefix)
_fillpanel.Initialize(ba,"cover");
// Added last so it sits above both images and receives the touches.
_trackpanel.AddView((android.view.View)(_fillpanel.getObject()),(int) (0),(int) (0),_trackwidth,_trackheight);
_setgradientcolors(anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Yellow,anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public boolean  _cover_touch(int _action,float _x,float _y) throws Exception{
int _newvalue = 0;
// Maps the touch position to a value: top of the track is maxValue, bottom is minValue
_newvalue = (int) (_minvalue+(1-_y/(double)_trackpanel.getHeight())*(_maxvalue-_minvalue));
// Clamps the value, so a drag above the track (negative y) gives maxValue and a drag below it
// gives minValue.
_newvalue = (int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.Min(_newvalue,_maxvalue),_minvalue));
_value = _newvalue;
// True marks the change as user-made, and returning True reports the touch as handled.
_updatevalue(_newvalue,anywheresoftware.b4a.keywords.Common.True);
return anywheresoftware.b4a.keywords.Common.True;
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
// The base panel takes the label's bounds, and the track panel fills it.
_base.setLeft(_lbl.getLeft());
_base.setTop(_lbl.getTop());
_base.setWidth(_lbl.getWidth());
_base.setHeight(_lbl.getHeight());
_trackpanel.Initialize(ba,"");
_base.AddView((android.view.View)(_trackpanel.getObject()),(int) (0),(int) (0),_lbl.getWidth(),_lbl.getHeight());
_trackheight = _lbl.getHeight();
_trackwidth = _lbl.getWidth();
// The label's tag holds "min,max"
String[] _values = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_lbl.getTag()));
// A tag of "0,100" gives min 0 and max 100. Decimals are truncated. A tag without a comma fails on
// index 1, and text that is not a number throws NumberFormatException.
_minvalue = (int)(Double.parseDouble(_values[(int) (0)]));
_maxvalue = (int)(Double.parseDouble(_values[(int) (1)]));
_buildlayout();
return "";
}
/**
 * Returns the stored value; nothing is recomputed from the views.
 */
public int  _getvalue() throws Exception{
return _value;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _targetobject,String _eventname) throws Exception{
innerInitialize(_ba);
_eventtarget = _targetobject;
_eventprefix = _eventname;
return "";
}
/**
 * Moves the thumb using the same centre-and-clamp rule as UpdateValue, based on the fill's current
 * top.
 */
public String  _setthumbsize(int _thumbsize1) throws Exception{
_thumbsize = _thumbsize1;
_coverimage.setHeight(_thumbsize);
// With the fill top at 100, a 20 px thumb and a 300 px track: min(90, 280) = 90, max(90, 0) = 90.
// At the maximum value the fill top is 0, so -10 is clamped to 0.
_coverimage.setTop((int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.Min(_fillimage.getTop()-_thumbsize/(double)2,_trackheight-_thumbsize),0)));
return "";
}
public String  _setgradientcolors(int _bordercolor,int _fillcolorleft,int _fillcolorright,int _fillcolorvertical) throws Exception{
// Each gradient runs border, fill, border, which darkens both edges around a lighter centre.
int[] _leftcolors = new int[]{_bordercolor,_fillcolorleft,_bordercolor};
_gradientleft.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_leftcolors);
_fillimage.setBackground(_gradientleft.getObject());
int[] _rightcolors = new int[]{_bordercolor,_fillcolorright,_bordercolor};
_gradientright.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_rightcolors);
_fillimage.setBackground(_gradientright.getObject());
int[] _verticalcolors = new int[]{_bordercolor,_fillcolorvertical,_bordercolor};
// The thumb's gradient runs top to bottom, across its short height.
_gradientvertical.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_verticalcolors);
_coverimage.setBackground(_gradientvertical.getObject());
return "";
}
/**
 * Only stores the bounds. The current value and the views are not re-clamped or redrawn until the
 * next touch or SetValue.
 */
public String  _setrange(int _minv,int _maxv) throws Exception{
_minvalue = _minv;
_maxvalue = _maxv;
return "";
}
public String  _updatevalue(int _newvalue,boolean _userbytouch) throws Exception{
// Fill height scales the value into the track: with min 0, max 100, a 200 px track and a value of
// 25, the fill is 25 * 200 / 100 = 50 px, clamped to [0, track height].
_fillimage.setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.Min(((_newvalue-_minvalue)*_trackheight)/(double)(_maxvalue-_minvalue),_trackheight),0)));
// Anchors the fill to the bottom so it grows upward.
_fillimage.setTop((int) (_trackheight-_fillimage.getHeight()));
// Centres the thumb on the fill's top edge while keeping it fully inside the track.
_coverimage.setTop((int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.Min(_fillimage.getTop()-_thumbsize/(double)2,_trackheight-_thumbsize),0)));
_trackpanel.Invalidate();
// Raises <prefix>_ValueChanged on the event target if it handles it
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventtarget,_eventprefix+"_ValueChanged")) {
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_eventtarget,_eventprefix+"_ValueChanged",(Object)(_newvalue),(Object)(_userbytouch));};
return "";
}
public String  _setvalue(int _newvalue) throws Exception{
// Raises the value to min first, then lowers it to max.
_value = (int) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.Max(_newvalue,_minvalue),_maxvalue));
// Rereads the height from the panel, so a track resized after setup still maps values correctly.
_trackheight = _trackpanel.getHeight();
_updatevalue(_value,anywheresoftware.b4a.keywords.Common.False);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

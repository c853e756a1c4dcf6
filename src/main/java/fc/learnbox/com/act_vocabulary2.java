/*
 * Shows the same vocabulary items as act_vocabulary, taken from mycode._vocabularylist, but as a
 * single-column list of rows. It follows the usual lifecycle: processBA is built once,
 * WaitForLayout polls until the layout has a width, and afterFirstLayout raises globals,
 * activity_create and activity_resume. The toggles flip act_vocabulary's static flags and refresh
 * this list. The lfshow button goes back to the grid screen.
 */
package fc.learnbox.com;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Activity shell for this screen: lifecycle calls are forwarded to processBA as named events, and
 * the static _-prefixed methods handle them.
 */
public class act_vocabulary2 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the handlers reach _hlv and _pnllist
	 * through it.
	 */
	public static act_vocabulary2 mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static, so only the first onCreate in the process builds it and loads this
		// class's event methods.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "fc.learnbox.com", "fc.learnbox.com.act_vocabulary2");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        // Stays paused until afterFirstLayout has finished activity_create.
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Retries every 5 ms until the layout has been measured.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "fc.learnbox.com", "fc.learnbox.com.act_vocabulary2");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        // _globals must run first because it creates the _hlv that activity_create builds.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The resume is skipped if this instance is no longer in front after activity_create.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return act_vocabulary2.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before the first layout finds _activity null and returns.
        if (_activity == null || this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // When activityBA is null, the first resume is left to afterFirstLayout.
        if (activityBA != null)
        	BA.handler.post(() -> {
        		if (mostCurrent != this)
        			return;
        		processBA.setActivityPaused(false);
        		processBA.raiseEvent(_activity, "activity_resume");
        	});
	}
public PanelWrapper _pnllist = null;
public Hitex_LayoutView _hlv = null;
/**
 * Has no process state, because the flags it uses belong to act_vocabulary.
 */
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._hlv = new Hitex_LayoutView();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("lyr_vocabiluray2",mostCurrent.activityBA);
// The "HLV" prefix sends the list's callbacks to the _hlv_ handlers; the list fills the whole of
// _pnllist.
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().Build();
mostCurrent._pnllist.AddView(mostCurrent._hlv.getObject(),(int) (0),(int) (0),mostCurrent._pnllist.getWidth(),mostCurrent._pnllist.getHeight());
mostCurrent._hlv.Show();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
// the toggles are act_vocabulary's, so both views of the cards hide the same parts
public static String  _btnfarsi_click() throws Exception{
act_vocabulary._nopersian = Common.Not(act_vocabulary._nopersian);
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
public static String  _btnlatin_click() throws Exception{
act_vocabulary._nodetails = Common.Not(act_vocabulary._nodetails);
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
public static String  _btnpicture_click() throws Exception{
act_vocabulary._noimage = Common.Not(act_vocabulary._noimage);
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
/**
 * Starting the grid screen and finishing this one keeps only one of the two screens open.
 */
public static String  _btnlfshow_click() throws Exception{
Common.StartActivity(processBA,act_vocabulary.getObject());
mostCurrent._activity.Finish();
return "";
}
/**
 * Reads the same list as the grid screen, so both screens show the same number of items.
 */
public static int  _hlv_getitemcount() throws Exception{
return mycode._vocabularylist.getSize();
}
/**
 * The row comes from the tag set in _hlv_oncreateviewholder; the flags are read at each bind, so a
 * refresh after a toggle shows the change.
 */
public static String  _hlv_onbindviewholder(PanelWrapper _itemview,int _index) throws Exception{
cls_vocabulary2 _v = null;
_v = (cls_vocabulary2)(_itemview.getTag());
_v._show_data((mycode._vocabulary_)(mycode._vocabularylist.Get(_index)),act_vocabulary._nopersian,act_vocabulary._nodetails,act_vocabulary._noimage);
return "";
}
public static String  _hlv_oncreateviewholder(PanelWrapper _itemview,int _viewtype) throws Exception{
cls_vocabulary2 _v = null;
_v = new cls_vocabulary2();
// The row height is 90 dip scaled to the device; at a scale of 2 it is 180 px.
_v._initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (90)));
_itemview.AddView(_v._getpanel().getObject(),(int) (0),(int) (0),_v._getpnl_bkwidth(),_v._getpnl_bkheight());
_itemview.setTag((Object)(_v));
return "";
}
}

/*
 * Category screen. It shows the current category's title and asks starter to load that category's
 * vocabulary, conversation and reading data, and the screen is filled from mycode's lists by the
 * three GetList handlers. _getlist1 only puts the vocabulary count on its button. _getlist2 and
 * _getlist3 build one row view per conversation or reading entry and append each through _addrow.
 * mycode._currentcategory must be set before this screen starts.
 */
package fc.learnbox.com;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import b4a.example3.customlistview;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * Activity shell for this screen: lifecycle calls are forwarded to processBA as named events, and
 * the static _-prefixed methods handle them.
 */
public class act_selectedcategory extends Activity implements B4AActivity{
	/**
	 * Foreground instance; every handler below goes through it, so they assume the screen is open.
	 */
	public static act_selectedcategory mostCurrent;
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
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "fc.learnbox.com", "fc.learnbox.com.act_selectedcategory");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        // Events stay paused until afterFirstLayout, or a later posted resume, clears the flag.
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
		activityBA = new BA(this, layout, processBA, "fc.learnbox.com", "fc.learnbox.com.act_selectedcategory");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return act_selectedcategory.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before the first layout finished raises no event.
        if (_activity == null || this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        // Clearing it turns any pending layout poll or posted resume into a no-op.
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null)
        	BA.handler.post(() -> {
        		if (mostCurrent != this)
        			return;
        		processBA.setActivityPaused(false);
        		processBA.raiseEvent(_activity, "activity_resume");
        	});
	}
/**
 * The four view fields are null until the layout load in _activity_create binds them.
 */
public LabelWrapper _lbl_title = null;
public ButtonWrapper _btnvocabulary = null;
public customlistview _clvconversation = null;
public customlistview _clvreading = null;
public static String  _getlist1() throws Exception{
// The label ends with the list size in parentheses, so 12 entries give "(12)".
mostCurrent._btnvocabulary.setText(BA.ObjectToCharSequence("\u0644\u063a\u0627\u062a ("+BA.NumberToString(mycode._vocabularylist.getSize())+")"));
return "";
}
// shows a row panel with its title below the rows already in the list
public static String  _addrow(customlistview _parent,PanelWrapper _p,String _title,int _i) throws Exception{
LabelWrapper _lbl = null;
// Child 0 of the row panel is treated as its title label, so every panel passed in must have a
// label as its first child.
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (0)).getObject()));
_lbl.setText(BA.ObjectToCharSequence(_title));
// The index is stored as the item's value, matching the entry's position in the source list. Rows
// are appended after whatever the list already holds.
_parent._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()),(Object)(_i));
return "";
}
public static String  _getlist2() throws Exception{
int _i = 0;
conv_item _ci = null;
mycode._conversation_ _conv = null;
{
final int step1 = 1;
// The loop runs up to size-1 inclusive. Three entries give indexes 0, 1 and 2; an empty list gives
// -1, and the body never runs.
final int limit1 = (int) (mycode._conversationlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_conv = (mycode._conversation_)(mycode._conversationlist.Get(_i));
_ci = new conv_item();
// Each entry gets its own conv_item, built on activityBA and filled from that entry.
_ci._initialize(mostCurrent.activityBA,_conv);
_addrow(mostCurrent._clvconversation,_ci._getpanel(),_conv.title,_i);
 }
};
return "";
}
public static String  _getlist3() throws Exception{
int _i = 0;
reading_item _ri = null;
mycode._reading_ _rd = null;
{
final int step1 = 1;
// Same bounds as in _getlist2: an empty reading list adds no rows.
final int limit1 = (int) (mycode._readinglist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_rd = (mycode._reading_)(mycode._readinglist.Get(_i));
_ri = new reading_item();
// Each reading entry gets its own reading_item, whose panel becomes the row.
_ri._initialize(mostCurrent.activityBA,_rd);
_addrow(mostCurrent._clvreading,_ri._getpanel(),_rd.title,_i);
 }
};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("lyr_selectedcategory",mostCurrent.activityBA);
// Read from mycode._currentcategory, which has to be set before this screen starts.
mostCurrent._lbl_title.setText(BA.ObjectToCharSequence(mycode._currentcategory.title));
// starter fills the lists and calls GetList1, GetList2 and GetList3 back
starter._getvocabulary(mycode._currentcategory.id);
// All three requests use the same category id.
starter._getconversation(mycode._currentcategory.id);
starter._getreading(mycode._currentcategory.id);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _btnvocabulary_click() throws Exception{
// Started without finishing this screen, so back returns here.
Common.StartActivity(processBA,act_vocabulary.getObject());
return "";
}
}

/*
 * A background service holds process-wide objects (a SQL database, two media players) and fetches
 * lesson content and subscription status over HTTP. GetConversation, GetReading and GetVocabulary
 * each clear a list held in mycode and download JSON for one id. They refill that list from the
 * JSON and, on success, call a GetList sub on act_selectedcategory. IsRegister compares a
 * subscription end date with the server's date and writes the result to "IsRegister" in data.dat.
 * Each of these is a resumable state machine that pauses for the "jobdone" event, so callers
 * regain control before the data arrives.
 */
package fc.learnbox.com;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.MediaPlayerStreamWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;

public class starter extends Service {

	/**
	 * Downloads one conversation's entries for `_id` and rebuilds mycode's conversation list and
	 * its total time; the `state` field carries progress across the pause for the HTTP reply.
	 */
	public static class ResumableSub_GetConversation extends BA.ResumableSub {
		public ResumableSub_GetConversation(starter parent,int _id) {
			this.parent = parent;
			this._id = _id;
		}
		starter parent;
		int _id;
		/**
		 * Holds the download job; it is replaced by the finished job handed back in `result[0]`
		 * when the sub resumes.
		 */
		httpjob job = null;
		String body = "";
		JSONParser jsonParser = null;
		List list = null;
		/**
		 * `step17`, `limit17` and `index17` are the loop counters for walking the JSON array; they
		 * are fields so they survive each pass of the `resume` loop.
		 */
		int step17;
		int limit17;
		int index17 = 0;
		Map map = null;
		mycode._conversation_ record = null;

		/**
		 * Runs states until one returns, either at the end (-1) or while waiting for the download.
		 * The first call comes with `result` null; the resume after the wait gets the finished job
		 * in `result[0]`.
		 */
		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						// The list is emptied before the request, so on a failed download it stays
						// empty while the old total time is kept.
						mostCurrent._mycode._conversationlist.Initialize();
						job = new httpjob();
						job._initialize(processBA,"",starter.getObject());
						job._download(mostCurrent._mycode._authtoken+mostCurrent._mycode._hostaddress+"home.php?action=show-conver&id="+Common.SmartStringFormatter("",(Object)(_id)));
						// Registers this object to be resumed by the job's "jobdone" event; the
						// `state = 9` below replaces the `state = 1` above so the resume first
						// stores the returned job.
						Common.WaitFor("jobdone", processBA, this, job);
						state = 9;
						return;
					case 1:
						//if
						state = 8;
						// On failure the flow jumps to state 8 and ends without calling GetList2,
						// so the activity is not told.
						if (job._success) { 
							state = 3;
						}
						;
						break;
					case 3:
						state = 4;
						body = job._getstring();
						Common.LogImpl("174645512",body,0);
						jsonParser = new JSONParser();
						jsonParser.Initialize(body);
						list = new List();
						// The reply must be a top-level JSON array whose elements are objects;
						// each element becomes one record.
						list = jsonParser.NextArray();
						// Reset only after a successful reply so the loop below sums times from
						// zero.
						mostCurrent._mycode._conversationtime = 0;
						break;
					case 4:
						//for
						state = 7;
						step17 = 1;
						// With two elements, `limit17` is 1, so indices 0 and 1 are handled and
						// the loop stops at 2. With an empty array `limit17` is -1, the loop body
						// never runs and the flow goes straight to the GetList2 call with an empty
						// list.
						limit17 = list.getSize()-1;
						index17 = 0 ;
						state = 10;
						if (true) break;

					case 6:
						state = 11;
						map = new Map();
						// Wraps the element's raw java.util.Map so the keyed getters below can
						// read it; numeric fields pass through `BA.ObjectToNumber` before the int
						// cast.
						map = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) list.Get(index17)));
						record = new mycode._conversation_();
						record.id = (int)(BA.ObjectToNumber(map.Get((Object)("id"))));
						record.active = (int)(BA.ObjectToNumber(map.Get((Object)("active"))));
						record.lesson_id = (int)(BA.ObjectToNumber(map.Get((Object)("lesson_id"))));
						record.title = BA.ObjectToString(map.Get((Object)("title")));
						record.text = BA.ObjectToString(map.Get((Object)("text")));
						record.title = BA.ObjectToString(map.Get((Object)("title")));
						record.voice = BA.ObjectToString(map.Get((Object)("voice")));
						record.time = (int)(BA.ObjectToNumber(map.Get((Object)("time"))));
						mostCurrent._mycode._conversationlist.Add((Object)(record));
						// Running total of the `time` field, e.g. entries with 30 and 45 give 75.
						mostCurrent._mycode._conversationtime = (int) (0 + mostCurrent._mycode._conversationtime + record.time);
						if (true) break;

					case 7:
						state = 8;
						// `CallSubDelayed` queues the call to the activity instead of running it
						// now, so GetList2 sees the finished list.
						Common.CallSubDelayed(processBA, (Object)(mostCurrent._act_selectedcategory.getObject()), "GetList2");
						if (true) break;

					case 8:
						state = -1;
						;
						if (true) return;
					// Entry point after the download finishes: keeps the returned job and goes on
					// to the success check.
					case 9:
						state = 1;
						job = (httpjob) result[0];
						;
						break;
					case 10:
						//for
						state = 7;
						// The sign test on `step17` covers both loop directions; here the step is
						// always 1, so only `index17 <= limit17` applies.
						if (step17 > 0 && index17 <= limit17 || step17 < 0 && index17 >= limit17) {
							state = 6;
						}
						;
						break;
					case 11:
						state = 10;
						// After each element the flow returns to state 10 to test the bound again.
						index17 = index17 + 0 + step17;
						break;
				}
			}

		}
	}
/**
 * Starts the sub and returns at its first pause; the list is filled later, after the reply
 * arrives.
 */
public static void  _getconversation(int _id) throws Exception{
 new ResumableSub_GetConversation(null,_id).resume(processBA, null);
}

/**
 * Same flow as the conversation fetch, but for reading entries: it rebuilds mycode's reading list
 * and reading time and then calls GetList3.
 */
public static class ResumableSub_GetReading extends BA.ResumableSub {
		public ResumableSub_GetReading(starter parent,int _id) {
			this.parent = parent;
			this._id = _id;
		}
		starter parent;
		int _id;
		httpjob job = null;
		String body = "";
		JSONParser jsonParser = null;
		List list = null;
		int step17;
		int limit17;
		int index17 = 0;
		Map map = null;
		mycode._reading_ record = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						mostCurrent._mycode._readinglist.Initialize();
						job = new httpjob();
						job._initialize(processBA,"",starter.getObject());
						// The id is appended to the query string; the base address comes from
						// concatenating the auth token and host address held in mycode.
						job._download(mostCurrent._mycode._authtoken+mostCurrent._mycode._hostaddress+"home.php?action=show-reding&id="+Common.SmartStringFormatter("",(Object)(_id)));
						Common.WaitFor("jobdone", processBA, this, job);
						state = 9;
						return;
					case 1:
						//if
						state = 8;
						if (job._success) { 
							state = 3;
						}
						;
						break;
					case 3:
						state = 4;
						body = job._getstring();
						Common.LogImpl("174711048",body,0);
						jsonParser = new JSONParser();
						jsonParser.Initialize(body);
						list = new List();
						list = jsonParser.NextArray();
						// Cleared only on success; a failed download leaves the previous total and
						// an empty list.
						mostCurrent._mycode._readingtime = 0;
						break;
					case 4:
						//for
						state = 7;
						step17 = 1;
						limit17 = list.getSize()-1;
						index17 = 0 ;
						state = 10;
						if (true) break;

					case 6:
						state = 11;
						map = new Map();
						map = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) list.Get(index17)));
						record = new mycode._reading_();
						record.id = (int)(BA.ObjectToNumber(map.Get((Object)("id"))));
						record.active = (int)(BA.ObjectToNumber(map.Get((Object)("active"))));
						record.lesson_id = (int)(BA.ObjectToNumber(map.Get((Object)("lesson_id"))));
						record.title = BA.ObjectToString(map.Get((Object)("title")));
						record.text = BA.ObjectToString(map.Get((Object)("text")));
						record.title = BA.ObjectToString(map.Get((Object)("title")));
						record.voice = BA.ObjectToString(map.Get((Object)("voice")));
						record.time = (int)(BA.ObjectToNumber(map.Get((Object)("time"))));
						mostCurrent._mycode._readinglist.Add((Object)(record));
						mostCurrent._mycode._readingtime = (int) (0 + mostCurrent._mycode._readingtime + record.time);
						if (true) break;

					case 7:
						state = 8;
						// This call runs only once the loop has finished, including for an empty
						// array.
						Common.CallSubDelayed(processBA, (Object)(mostCurrent._act_selectedcategory.getObject()), "GetList3");
						if (true) break;

					case 8:
						state = -1;
						;
						if (true) return;
					case 9:
						state = 1;
						job = (httpjob) result[0];
						;
						break;
					case 10:
						//for
						state = 7;
						if (step17 > 0 && index17 <= limit17 || step17 < 0 && index17 >= limit17) {
							state = 6;
						}
						;
						break;
					case 11:
						state = 10;
						index17 = index17 + 0 + step17;
						break;
				}
			}

		}
	}
/**
 * Returns at the first pause; the results appear later through GetList3.
 */
public static void  _getreading(int _id) throws Exception{
 new ResumableSub_GetReading(null,_id).resume(processBA, null);
}

/**
 * Fetches vocabulary entries for `_id` into mycode's vocabulary list and then calls GetList1;
 * unlike the other two fetches it keeps no running time total.
 */
public static class ResumableSub_GetVocabulary extends BA.ResumableSub {
		public ResumableSub_GetVocabulary(starter parent,int _id) {
			this.parent = parent;
			this._id = _id;
		}
		starter parent;
		int _id;
		httpjob job = null;
		String body = "";
		JSONParser jsonParser = null;
		List list = null;
		int step17;
		int limit17;
		int index17 = 0;
		Map map = null;
		mycode._vocabulary_ record = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						mostCurrent._mycode._vocabularylist.Initialize();
						job = new httpjob();
						job._initialize(processBA,"",starter.getObject());
						job._download(mostCurrent._mycode._authtoken+mostCurrent._mycode._hostaddress+"home.php?action=show-vocab&id="+Common.SmartStringFormatter("",(Object)(_id)));
						Common.WaitFor("jobdone", processBA, this, job);
						state = 9;
						return;
					case 1:
						//if
						state = 8;
						if (job._success) { 
							state = 3;
						}
						;
						break;
					case 3:
						state = 4;
						body = job._getstring();
						Common.LogImpl("174579976",body,0);
						jsonParser = new JSONParser();
						jsonParser.Initialize(body);
						list = new List();
						list = jsonParser.NextArray();
						// Breaks into state 4, which sets up the loop exactly as in the other
						// fetches.
						break;
					case 4:
						//for
						state = 7;
						step17 = 1;
						limit17 = list.getSize()-1;
						index17 = 0 ;
						state = 10;
						if (true) break;

					case 6:
						state = 11;
						map = new Map();
						// Each entry keeps only id, image, title and persian; other keys in the
						// object are ignored.
						map = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) list.Get(index17)));
						record = new mycode._vocabulary_();
						record.id = (int)(BA.ObjectToNumber(map.Get((Object)("id"))));
						record.image = BA.ObjectToString(map.Get((Object)("image")));
						record.title = BA.ObjectToString(map.Get((Object)("title")));
						record.persian = BA.ObjectToString(map.Get((Object)("persian")));
						mostCurrent._mycode._vocabularylist.Add((Object)(record));
						if (true) break;

					case 7:
						state = 8;
						// Reached after the last element, or at once for an empty array.
						Common.CallSubDelayed(processBA, (Object)(mostCurrent._act_selectedcategory.getObject()), "GetList1");
						if (true) break;

					case 8:
						state = -1;
						;
						if (true) return;
					case 9:
						state = 1;
						job = (httpjob) result[0];
						;
						break;
					case 10:
						//for
						state = 7;
						if (step17 > 0 && index17 <= limit17 || step17 < 0 && index17 >= limit17) {
							state = 6;
						}
						;
						break;
					case 11:
						state = 10;
						index17 = index17 + 0 + step17;
						break;
				}
			}

		}
	}
public static void  _getvocabulary(int _id) throws Exception{
 new ResumableSub_GetVocabulary(null,_id).resume(processBA, null);
}

/**
 * Asks the server for `_userid`'s subscription and stores true or false under "IsRegister" in
 * data.dat. If the download fails, nothing is written and the stored value stays as it was.
 */
public static class ResumableSub_IsRegister extends BA.ResumableSub {
		public ResumableSub_IsRegister(starter parent,int _userid) {
			this.parent = parent;
			this._userid = _userid;
		}
		starter parent;
		int _userid;
		httpjob job = null;
		String body = "";
		JSONParser jsonParser = null;
		List list = null;
		Map map = null;
		String date1 = "";
		String date2 = "";
		int days = 0;
		long timestamp1 = 0L;
		long timestamp2 = 0L;
		int remaining = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						job = new httpjob();
						job._initialize(processBA,"",starter.getObject());
						// The user id is sent as a query parameter on the same base address used
						// by the content fetches.
						job._download(mostCurrent._mycode._authtoken+mostCurrent._mycode._hostaddress+"home.php?action=sub&userid="+Common.SmartStringFormatter("",(Object)(_userid)));
						Common.WaitFor("jobdone", processBA, this, job);
						state = 17;
						return;
					case 1:
						//if
						state = 16;
						if (job._success) { 
							state = 3;
						}
						;
						break;
					case 3:
						state = 4;
						body = job._getstring();
						Common.LogImpl("174776583",body,0);
						jsonParser = new JSONParser();
						jsonParser.Initialize(body);
						list = new List();
						list = jsonParser.NextArray();
						if (true) break;

					case 4:
						//if
						state = 15;
						// An empty array counts as not registered (state 14 writes false);
						// otherwise only the first element is read.
						if (list.getSize()>0) { 
							state = 6;
						}
						else {
							state = 14;
						}
						;
						break;
					case 6:
						state = 7;
						map = new Map();
						// `created_at` and `server-time` are both parsed below, so both must match
						// the yyyy-MM-dd pattern or `DateParse` throws.
						map = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) list.Get((int) (0))));
						date1 = BA.ObjectToString(map.Get((Object)("created_at")));
						date2 = BA.ObjectToString(map.Get((Object)("server-time")));
						days = mostCurrent._mycode._is_int(processBA,BA.ObjectToString(map.Get((Object)("day"))));
						// This sets the shared date format of `DateTime`, so later `DateParse`
						// calls anywhere in the process also expect yyyy-MM-dd.
						Common.DateTime.setDateFormat("yyyy-MM-dd");
						timestamp1 = Common.DateTime.DateParse(date1);
						// subscription end = creation date plus the subscribed days
						timestamp1 = Common.DateTime.Add(timestamp1,(int) (0),(int) (0),days);
						// The device clock is not used; the comparison uses the date reported by
						// the server.
						timestamp2 = Common.DateTime.DateParse(date2);
						if (true) break;

					case 7:
						//if
						state = 12;
						// The comparison is strict, so a subscription ending on the server's
						// current date counts as expired and writes false.
						if (timestamp1>timestamp2) { 
							state = 9;
						}
						else {
							state = 11;
						}
						;
						break;
					case 9:
						state = 12;
						// With the end 36 hours after the server time, the tick difference is 1.5
						// days and the result is 1.
						remaining = starter._daysbetween(timestamp1,timestamp2);
						Common.LogImpl("174776600","mande=>"+BA.NumberToString(remaining),0);
						Common.LogImpl("174776601",Common.SmartStringFormatter("",(Object)(remaining))+"  روز مانده تا پایان اشتراک",0);
						// Stores the boolean as its string form through mycode's map writer.
						mostCurrent._mycode._writemapvalue(processBA,"data.dat","IsRegister",BA.ObjectToString(true));
						if (true) break;

					case 11:
						state = 12;
						mostCurrent._mycode._writemapvalue(processBA,"data.dat","IsRegister",BA.ObjectToString(false));
						if (true) break;

					case 12:
						state = 15;
						;
						if (true) break;
					case 14:
						state = 15;
						mostCurrent._mycode._writemapvalue(processBA,"data.dat","IsRegister",BA.ObjectToString(false));
						if (true) break;

					case 15:
						state = 16;
						;
						if (true) break;
					case 16:
						state = -1;
						;
						if (true) return;
					// Resume point after the download: keeps the finished job and goes to the
					// success check.
					case 17:
						state = 1;
						job = (httpjob) result[0];
						;
						if (true) break;

				}
			}

		}
	}
/**
 * Returns at the first pause; the stored flag is updated later.
 */
public static void  _isregister(int _userid) throws Exception{
 new ResumableSub_IsRegister(null,_userid).resume(processBA, null);
}
// whole days between two tick values
public static int  _daysbetween(long _date1,long _date2) throws Exception{
long _diff = 0L;
// `Abs` makes the argument order irrelevant, so callers may pass the later time first, as
// IsRegister does.
_diff = (long) (Common.Abs(_date1-_date2));
// `Floor` drops any partial day before the int cast, e.g. 2.9 days gives 2.
return (int) (Common.Floor(_diff/(double)Common.DateTime.TicksPerDay));
}
	/**
	 * Set to the running instance in `onCreate`; the resumable subs reach mycode and
	 * act_selectedcategory through it.
	 */
	static starter mostCurrent;
	/**
	 * Shared runtime context for the whole process; it is created once and reused when the service
	 * is created again.
	 */
	public static BA processBA;
    private ServiceHelper _service; 
	/**
	 * Passed as the owner when the HTTP jobs are initialized.
	 */
	public static Class<?> getObject() {
		return starter.class;
	}
	/**
	 * Builds the process context on first creation only, then attaches this instance and raises
	 * "service_create". If the helper reports that layouts are not ready, the service stops
	 * itself.
	 */
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "fc.learnbox.com", "fc.learnbox.com.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
				// Runs the main module's `initializeProcessGlobals` by reflection before any sub
				// is registered; any failure is rethrown unchecked and aborts creation.
				Class.forName(BA.applicationContext.getPackageName() + ".main")
						.getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Registers this class's subs by name so `raiseEvent` and the `htSubs` lookup in
            // `handleStart` can find them.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA))
			processBA.raiseEvent2(null, true, "CREATE", true, "fc.learnbox.com.starter",
								processBA, _service, Common.Density);
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // A false result means the service was not started on purpose, so it stops at once.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
    }

		/**
		 * Forwards to `onStartCommand` with zeroed flags and id.
		 */
		@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the helper accepts the runnable, start handling goes through it. Otherwise the start
    	// is queued until layouts are ready, and then it raises "service_create" again before
    	// "service_start".
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart((intent));
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart((intent));
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        // The hook runs on both paths, before any queued start has run.
        processBA.runHook("onstartcommand", this, new Object[] {(intent),(flags),(startId)});
		// If the system kills the process, it does not restart the service automatically.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
		processBA.raiseEvent(null, "service_taskremoved");
		
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// A "service_start" sub that takes parameters gets the starting intent wrapped; a sub
    		// without parameters is raised with none.
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Only logs; no "service_destroy" event is raised from here.
		BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients can only start the service.
        return null;
    }
public Common __c = null;
public static SQL _database = null;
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
public public_mdl _public_mdl = null;
public startup_act _startup_act = null;
public zaners_act _zaners_act = null;
public dbutils _dbutils = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Returns true for every error without looking at it or logging it.
 */
public static boolean _application_error(B4AException _error,String _stacktrace) throws Exception{
return true;
}
/**
 * Has no body; the jobs started in this service are handled through `WaitFor` in the resumable
 * subs.
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
public static MediaPlayerStreamWrapper _mediaplayer = null;
public static SimpleExoPlayerWrapper _exoplayer = null;
/**
 * Creates the wrapper objects only; `_service_create` must initialize them before use.
 */
public static String  _process_globals() throws Exception{
_mediaplayer = new MediaPlayerStreamWrapper();
_database = new SQL();
_exoplayer = new SimpleExoPlayerWrapper();
return "";
}
public static String  _service_create() throws Exception{
// copy the bundled database on first run
if (Common.File.Exists(Common.File.getDirInternal(),"db101001.db")==Common.False) { 
Common.LogImpl("174252290","Copy DataBase.......",0);
// Runs only when the file is missing, so a database already in internal storage is never
// overwritten.
Common.File.Copy(Common.File.getDirAssets(),"db101001.db",Common.File.getDirInternal(),"db101001.db");
 };
try {
// The final argument disables creation of a new file, so opening relies on the copy above.
_database.Initialize(Common.File.getDirInternal(),"db101001.db",Common.False);
 } 
       catch (Exception e5) {
			// The failure is stored and logged, and creation continues with the database left
			// unopened.
			processBA.setLastException(e5);
Common.LogImpl("174252296",BA.ObjectToString(Common.LastException(processBA)),0);
 };
// The second arguments are event prefixes, so the players' events go to subs named with "player"
// and "mp".
_exoplayer.Initialize(processBA,"player");
_mediaplayer.Initialize(processBA,"mp");
return "";
}

public static String  _service_destroy() throws Exception{
return "";
}

public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Stops the automatic foreground mode on each start.
mostCurrent._service.StopAutomaticForeground();
return "";
}

public static String  _service_taskremoved() throws Exception{
return "";
}

	/**
	 * Forwards any received broadcast to the starter service.
	 */
	public static class starter_BR extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			Intent serviceIntent = new Intent(context, starter.class);
			if (intent != null) {
				// The received intent travels as an extra under "b4a_internal_intent"; a null
				// intent adds no extra.
				serviceIntent.putExtra("b4a_internal_intent", intent);
			}
			// The helper starts the service from the receiver's context.
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, true, BA.class);
		}
	}
}

package com.lorrovik.offroadincl;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	public static Map _sensormap;
	public static Timer _inctimer;
	public static Timer _refreshtimer;
	public static boolean _pitchalarmenabled;
	public static int _themeindex;
	public static int _car;
	public static int _valcar;
	public static int _pitchalarm;
	public static int _rollalarm;
	public static boolean _rollalarmenabled;
	public static Map _enableflags;
	public static boolean _backgroundmode;
	public static Map _datamap;
	public static boolean _showinpercentage;
	public static boolean _datalogenabled;
	public static int _datalograte;
	public static int _amarillo;
	public static List _enabledsensors;
	public static long _datalogstarttime;
	public static boolean _vibrateonclick;
	public static boolean _usetypegravity;
	public static boolean _typegravityavailable;
	public static boolean _vibrateonalarm;
	public static boolean _truehorizon;
	public static main mostCurrent;
	public static boolean dontPause;
	public static WeakReference<Activity> previousOne;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Key presses go to the activity_keypress sub when it exists. A runHook that returns true
     * consumes the key before any sub runs. Existence of the sub is looked up once and cached in
     * onKeySubExist.
     */
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // From SDK 18 on, Back is posted to the handler and reported as handled at once, so
            // the event sub runs after onKeyDown returns. Other keys are decided synchronously.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed hk = new HandleKeyDelayed();
                    hk.kc = keyCode;
                    BA.handler.post(hk);
                    return true;
            }
            else {
		boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null result is treated the same as true and consumes the key. Only an explicit
            // false for Back finishes the activity here, instead of passing Back on to the
            // framework.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result from activity_keyup consumes the key, the same rule as for
			// key-down.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}

	@Override 
	public void onPause() {
		super.onPause();
        // Pause events are raised only for the current instance. A stale instance pausing after a
        // newer one has resumed must not fire activity_pause or clear mostCurrent.
        if (_activity == null)
			return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // activity_pause is raised while mostCurrent still points here. It is cleared only
        // afterwards, and only when dontPause is false.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is kept weakly in previousOne. onDestroy clears it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            Activity a = activity.get();
			// The resume event is posted, not run inline, so by the time it runs another instance
			// may have become current. That check is repeated after the log call.
			if (a == null || a != main.mostCurrent)
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (a != main.mostCurrent)
                return;
            processBA.raiseEvent(((main) a)._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is still null during the first onResume after creation, so no resume message
        // is posted then.
        if (activityBA != null) { //will skip the initial onCreate
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// A grant result of 0 counts as granted. Any other value is reported as false. Each
			// permission raises its own event.
			Object[] param = new Object[]{permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, param);
		}
	}

public static boolean isAnyActivityVisible() {
    boolean vis = false;
// Non-short-circuit OR: every module's mostCurrent is read. The result is true if any of the
// listed activities is current.
vis = vis | (main.mostCurrent != null);
vis = vis | (settingsmodule.mostCurrent != null);
return vis;}

public LibGDX libGdx = null;
public AndroidApplicationConfiguration gdxConfig = null;
public JavaObject bufferHelper = null;
public starter starterModule = null;
public commoncode commonModule = null;
/**
 * Gravity sensor registration and _sensormap initialization happen only on the first creation. The
 * settings below are reloaded into the statics every time.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent.gdxConfig.useAccelerometer = true;
mostCurrent.gdxConfig.useCompass = true;
ConcreteViewWrapper _view = new ConcreteViewWrapper();
_view = mostCurrent.libGdx.InitializeView(mostCurrent.activityBA,"LG");
// The LibGDX view fills the activity: 100% of width and height at origin 0,0.
mostCurrent._activity.AddView(_view.getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),main.mostCurrent.activityBA),Common.PerYToCurrent((float) (100),main.mostCurrent.activityBA));
mostCurrent.bufferHelper.InitializeContext(main.processBA);
 // after an update, fill in any missing settings with their defaults
if (BA.ObjectToNumber(mostCurrent.starterModule._keyvalues.GetDefault("version",(Object)(0)))<B4AApplication.getVersionCode()) {
if (mostCurrent.starterModule._keyvalues.ContainsKey("theme")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvalues.Put("theme",(Object)(0));};
if (mostCurrent.starterModule._keyvalues.ContainsKey("car")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvalues.Put("car",(Object)(0));};
if (mostCurrent.starterModule._keyvalues.ContainsKey("lastCar")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvalues.Put("lastCar",(Object)(-1));};
if (mostCurrent.starterModule._keyvalues.ContainsKey("pitchAlarm")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvalues.Put("pitchAlarm",(Object)(30));};
if (mostCurrent.starterModule._keyvalues.ContainsKey("rollAlarm")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvalues.Put("rollAlarm",(Object)(30));};
if (mostCurrent.starterModule._keyvalues.ContainsKey("AlarmR")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvalues.Put("AlarmR",(Object)(false));};
if (mostCurrent.starterModule._keyvalues.ContainsKey("AlarmP")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvalues.Put("AlarmP",(Object)(false));};
if (mostCurrent.starterModule._keyvalues.ContainsKey("proccesbackground")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvalues.Put("proccesbackground",(Object)(false));};
if (mostCurrent.starterModule._keyvalues.ContainsKey("pbc")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvalues.Put("pbc",(Object)(0));};
if (mostCurrent.starterModule._keyvalues.ContainsKey("sensor_filter")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvalues.Put("sensor_filter",(Object)(0.51));};
mostCurrent.starterModule._keyvalues.Put("version",(Object)(B4AApplication.getVersionCode()));
 };
if (_firsttime) { 
_sensormap.Initialize();
new Phone.PhoneSensors();
 // 9 is the gravity sensor type
_addsensor(9,"GRAVITY",anywheresoftware.b4a.keywords.Common.True);
 };
_themeindex = (int)(BA.ObjectToNumber(mostCurrent.starterModule._keyvalues.GetDefault("theme",(Object)(0))));
_car = (int)(BA.ObjectToNumber(mostCurrent.starterModule._keyvalues.GetDefault("car",(Object)(0))));
// When "remoteCar" is absent, _valcar falls back to the local "car" value just read.
_valcar = (int)(BA.ObjectToNumber(mostCurrent.starterModule._keyvalues.GetDefault("remoteCar",(Object)(_car))));
_amarillo = (int)(BA.ObjectToNumber(mostCurrent.starterModule._keyvalues.GetDefault("alarmSelected",(Object)(0))));
// The order of this list is the order of the enabled sensor ids. The values are not sorted, and
// _enabledsensors is rebuilt from it on every create.
final int[] _temp = new int[]{(int) (0),(int) (1),(int) (2),(int) (3),(int) (52),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (58),(int) (63),(int) (21),(int) (22),(int) (23),(int) (24),(int) (25),(int) (26),(int) (70),(int) (71),(int) (79),(int) (80),(int) (81),(int) (73),(int) (75),(int) (60),(int) (61),(int) (47),(int) (48),(int) (49),(int) (50),(int) (77),(int) (9),(int) (28),(int) (29),(int) (30),(int) (10),(int) (11),(int) (12),(int) (85),(int) (13),(int) (14),(int) (39),(int) (40),(int) (41),(int) (42),(int) (43),(int) (32),(int) (34),(int) (35),(int) (83),(int) (84),(int) (37),(int) (45),(int) (54),(int) (55),(int) (65),(int) (67),(int) (68),(int) (86),(int) (88),(int) (15),(int) (16),(int) (17),(int) (18),(int) (19),(int) (20),(int) (27),(int) (72),(int) (74),(int) (76),(int) (51),(int) (31),(int) (33),(int) (36),(int) (38),(int) (44),(int) (46),(int) (53),(int) (56),(int) (57),(int) (59),(int) (62),(int) (64),(int) (66),(int) (69),(int) (82),(int) (87),(int) (78),(int) (89)};
List _templist = new List();
_templist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(_temp));
_enabledsensors.Initialize();
_enabledsensors.AddAll(_templist);
// "lock_orientation" is stored as a raw map. When it is absent, a fresh map with lock false and
// value 0 is wrapped instead.
_datamap = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent.starterModule._keyvalues.GetDefault("lock_orientation",(Object)(Common.createMap(new Object[] {(Object)("lock"),(Object)(false),(Object)("value"),(Object)(0)}).getObject())))));
_showinpercentage = BA.ObjectToBoolean(mostCurrent.starterModule._keyvalues.GetDefault("showInPercentage",(Object)(false)));
 // data logging switches itself off after an hour
if (DateTime.getNow()-_datalogstarttime>3600000L) { 
mostCurrent.starterModule._keyvalues.Put("datalog_enb",(Object)(false));};
_datalogenabled = BA.ObjectToBoolean(mostCurrent.starterModule._keyvalues.GetDefault("datalog_enb",(Object)(false)));
_datalograte = (int)(BA.ObjectToNumber(mostCurrent.starterModule._keyvalues.GetDefault("datalog_rate",(Object)(300))));
// This save persists the version defaults and the datalog change. Later Put calls in this method
// (askreview, proccesbackground, BR) are not saved here.
mostCurrent.starterModule._keyvalues.Save();
_vibrateonclick = BA.ObjectToBoolean(mostCurrent.starterModule._keyvalues.GetDefault("vibrateOnClick",(Object)(true)));
_usetypegravity = BA.ObjectToBoolean(mostCurrent.starterModule._keyvalues.GetDefault("useTypeGravity",(Object)(true)));
_typegravityavailable = BA.ObjectToBoolean(mostCurrent.starterModule._keyvalues.GetDefault("typeGravityAvailable",(Object)(true)));
_vibrateonalarm = BA.ObjectToBoolean(mostCurrent.starterModule._keyvalues.GetDefault("vibrateOnAlarm",(Object)(false)));
_truehorizon = BA.ObjectToBoolean(mostCurrent.starterModule._keyvalues.GetDefault("trueHorizon",(Object)(true)));
// _loadpreferences runs before the alarm and background values are read, so those reads see
// whatever it loaded.
_loadpreferences();
_pitchalarm = (int)(BA.ObjectToNumber(mostCurrent.starterModule._keyvalues.GetDefault("pitchAlarm",(Object)(30))));
_rollalarm = (int)(BA.ObjectToNumber(mostCurrent.starterModule._keyvalues.GetDefault("rollAlarm",(Object)(30))));
_rollalarmenabled = BA.ObjectToBoolean(mostCurrent.starterModule._keyvalues.GetDefault("AlarmR",(Object)(false)));
_pitchalarmenabled = BA.ObjectToBoolean(mostCurrent.starterModule._keyvalues.GetDefault("AlarmP",(Object)(false)));
_backgroundmode = BA.ObjectToBoolean(mostCurrent.starterModule._keyvalues.GetDefault("proccesbackground",(Object)(false)));
// Both timers start disabled. The refresh timer ticks every 500 ms and the incline timer every 200
// ms once enabled.
_refreshtimer.Initialize(processBA,"timer",(long) (500));
_refreshtimer.setEnabled(false);
_inctimer.Initialize(processBA,"TimerInc",(long) (200));
_inctimer.setEnabled(false);
 // count app starts for the review prompt; -1 means it is no longer asked
int _ci = (int)(BA.ObjectToNumber(mostCurrent.starterModule._keyvalues.GetDefault("askreview",(Object)(0))));
// The counter keeps growing by one per create until something stores -1. After that it is left
// alone.
if (_ci!=-1) { 
mostCurrent.starterModule._keyvalues.Put("askreview",(Object)(_ci+1));
 };
// If the "enb" flag is not true, background mode is forced off both in storage and in memory,
// overriding the stored setting.
if (anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(_enableflags.Get((Object)("enb"))))) { 
mostCurrent.starterModule._keyvalues.Put("proccesbackground",(Object)(false));
_backgroundmode = false;
 };
 // one-time notice for users in Brazil
if (mostCurrent.starterModule._keyvalues.GetDefault("BR",(Object)(false)).equals((Object)(false))) { 
mostCurrent.starterModule._keyvalues.Put("BR",(Object)(true));
if (mostCurrent.commonModule._getcountry(mostCurrent.activityBA).equalsIgnoreCase("BR")) { 
MaterialDialogBuilderWrapper _dialog = new MaterialDialogBuilderWrapper();
_dialog.Initialize(mostCurrent.activityBA,"Dialog");
_dialog.Title(BA.ObjectToCharSequence("Não disponível")).Typeface(TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets("verdana.ttf"),TypefaceWrapper.STYLE_BOLD),TypefaceWrapper.LoadFromAssets("verdana.ttf"));
// The tag's id of 100 lets the "Dialog" event handlers tell this dialog apart.
_dialog.Tag(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("id"),(Object)(100),(Object)("view"),anywheresoftware.b4a.keywords.Common.Null}).getObject()).BackgroundColor(Colors.RGB((int) (42),(int) (42),(int) (42)));
_dialog.Content(BA.ObjectToCharSequence("No momento, as compras não estão disponíveis no Brasil")).PositiveText(BA.ObjectToCharSequence("OK")).PositiveColor(Colors.RGB((int) (234),(int) (234),(int) (234)));
_dialog.Show();
 };
 };
return "";
}
}

/*
 * Runs an inclinometer screen inside an Android activity: it hosts a libGDX view and draws a front
 * and a side vehicle image, turned by roll and pitch, with tick arcs and numeric readouts, an
 * optional alarm tone, vibration and data log rows. The B4A runtime drives it through named event
 * subs. onCreate waits for the first layout, afterFirstLayout runs the process globals once and
 * _globals on every create, and then raises activity_create and activity_resume. The libGDX events
 * follow: _lg_create makes screen LGS1, _lgs1_show queues assets, and _lgs1_render loads them,
 * calls setupScreen once, and then turns each gravity or accelerometer reading into angles. State
 * is shared through static fields and the instance held in mostCurrent, and settings go through
 * the starter module's key-value store. A pause that is not an exit saves the calibration matrix
 * and the last values and starts the orbackground service, and the next resume stops it again.
 */
package com.lorrovik.offroadincl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Surface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.audio.lgMusic;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.graphics.lgGL;
import anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera;
import anywheresoftware.b4a.libgdx.graphics.lgShapeRenderer;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.libgdx.graphics.lgTexture;
import anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas;
import anywheresoftware.b4a.libgdx.graphics.lgTextureRegion;
import anywheresoftware.b4a.libgdx.graphics.strategy.lgCameraGroupStrategy;
import anywheresoftware.b4a.libgdx.lgScreenManager;
import anywheresoftware.b4a.libgdx.scene2d.lgButton;
import anywheresoftware.b4a.libgdx.scene2d.lgLabel;
import anywheresoftware.b4a.libgdx.scene2d.lgNinePatchDrawable;
import anywheresoftware.b4a.libgdx.scene2d.lgStage;
import anywheresoftware.b4a.libgdx.scene2d.lgTable;
import anywheresoftware.b4a.libgdx.scene2d.lgTextButton;
import anywheresoftware.b4a.libgdx.utils.lgAssetManager;
import anywheresoftware.b4a.libgdx.utils.lgFontGenerator;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.BufferUtils;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import java.lang.ref.WeakReference;
import java.nio.IntBuffer;

/**
 * Activity class that the B4A runtime drives through processBA. Static fields outlive a single
 * instance and hold the settings and sensor state, while instance fields hold the libGDX objects
 * that _globals rebuilds on each create; most static subs reach those instance fields through
 * mostCurrent.
 */
public class main extends Activity implements B4AActivity{
    // Maps each PhoneSensors object to its _sensordata
	public static Map _sensormap;
	/**
	 * One-shot 200 ms timer with event prefix "TimerInc". _lg_create enables it and _timerinc_tick
	 * disables it on its first tick.
	 */
	public static Timer _inctimer;
	/**
	 * 500 ms timer with event prefix "timer". _btn_click enables it for user clicks, and
	 * _timer_tick disables it on its first tick, so each click gives at most one tick.
	 */
	public static Timer _refreshtimer;
	/**
	 * Loaded from key "AlarmP" in _activity_create. When set, _lgs1_render sounds the alarm once
	 * the rounded absolute pitch reaches _pitchalarm.
	 */
	public static boolean _pitchalarmenabled;
	/**
	 * Theme number read from key "theme". Values 0, 1 and 2 choose textures, fonts and tick colour
	 * in _lgs1_show, setupScreen and _lgs1_render; _lgs1_show forces 0 when the "enb" flag is not
	 * true.
	 */
	public static int _themeindex;
	/**
	 * Vehicle id passed to commoncode._getvehicleimages. Value -1 is looked up as -2, -10 reads
	 * its images from the internal folder, and 0 uses 86.png and 87.png directly in setupScreen.
	 */
	public static int _car;
	/**
	 * Vehicle id from the remote config, stored as "remoteCar". _loadcartextures and _lgs1_show
	 * copy it into _car.
	 */
	public static int _remotecar;
	/**
	 * Pitch alarm threshold in degrees, default 30. It is compared with the rounded absolute
	 * pitch, so 30 sounds at a reading of 29.5 or more.
	 */
	public static int _pitchalarm;
	public static int _rollalarm;
	/**
	 * Loaded from key "AlarmR"; the roll alarm counterpart of _pitchalarmenabled.
	 */
	public static boolean _rollalarmenabled;
	/**
	 * Map read from lowertext.txt by loadConfig. Its "enb" key is checked in several places: when
	 * it is not true, background mode is switched off, the remote car and theme 0 are forced, and
	 * ads may load.
	 */
	public static Map _enableflags;
	/**
	 * When true, a pause that is not an exit saves state and starts the orbackground service. It
	 * is read from "proccesbackground" and forced false when "enb" is not true or a notification
	 * tagged OffRoadNoti2 arrives.
	 */
	public static boolean _backgroundmode;
	/**
	 * Wrapper of the stored "lock_orientation" map, with keys "lock" and "value". The default is
	 * lock false and value 0.
	 */
	public static Map _lockorientation;
	public static boolean _showinpercentage;
	/**
	 * When true, _lgs1_render adds a row each interval and _activity_pause flushes queued rows.
	 * _activity_create and _activity_resume turn it off after an hour without a row.
	 */
	public static boolean _datalogenabled;
	/**
	 * Milliseconds between data log rows, default 300. _lgs1_render clamps it to the range 300 to
	 * 10000.
	 */
	public static int _datalograte;
	/**
	 * Alarm tone choice: 1 loads tone2.wav, 2 loads tone4.wav, and any other value loads tone3.wav
	 * in _lgs1_show.
	 */
	public static int _alarmselected;
	/**
	 * Vehicle ids rebuilt from a fixed array on each create. applyRemoteConfig appends a remote id
	 * that is not yet present.
	 */
	public static List _vehiclelist;
	/**
	 * Time of the last data log row in ticks. It stays 0 until a row is written, so on a fresh
	 * process the one-hour check already counts as expired.
	 */
	public static long _lastdatalogtime;
	public static boolean _vibrateonclick;
	/**
	 * Selects the stored gravity array over the live accelerometer. Both _lgs1_render and
	 * _btn_click use gravity only when _typegravityavailable is true as well.
	 */
	public static boolean _usetypegravity;
	/**
	 * Cleared by _activity_resume when the GRAVITY sensor refuses to start, and set again when it
	 * starts.
	 */
	public static boolean _typegravityavailable;
	/**
	 * When true, an active alarm vibrates for 100 ms at most once per second.
	 */
	public static boolean _vibrateonalarm;
	/**
	 * Loaded from "trueHorizon" in _activity_create and again in _lgs1_show.
	 */
	public static boolean _truehorizon;
	/**
	 * The instance whose events are handled. onCreate and onResume set it, and onPause clears it
	 * unless dontPause is set, so it is null between a pause and the next resume.
	 */
	public static main mostCurrent;
	/**
	 * When true, onPause raises activity_pause but keeps the activity marked active and leaves
	 * mostCurrent set.
	 */
	public static boolean dontPause;
	/**
	 * Weak reference to the last instance that paused without finishing. onCreate finishes it when
	 * a new instance starts, and onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * Process-wide BA. It is created by the first onCreate, and the starter helper and every event
	 * raise use it.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * True only for the first activity_create of the process. afterFirstLayout clears it after
	 * raising the event.
	 */
	static boolean isFirst = true;

	/**
	 * Returns the class object, which is what StartActivity and StartService take in this program,
	 * as settingsmodule.getObject() and orbackground.getObject() show.
	 */
	public static Class<?> getObject() {
		return main.class;
	}

	/**
	 * The process BA is made once per process. The activity's own start waits for the starter
	 * service's Service_Create and for the first layout, then afterFirstLayout raises the events.
	 */
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		// The base call must come first; after it mostCurrent points at this instance, so the
		// layout runnable and afterFirstLayout act on it.
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first create of a process builds processBA and registers this class's subs with
		// loadHtSubs, so raiseEvent can find subs such as activity_create by name.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorrovik.offroadincl", "com.lorrovik.offroadincl.main");
			processBA.loadHtSubs(this.getClass());
			// Stores the display density so that dip values, such as the table padding in
			// setupScreen, scale for this screen.
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			// A new instance replaces an older one that paused without finishing, so only one main
			// activity stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		// Events are held as paused until afterFirstLayout has run activity_create.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// The BALayout is the root view. WaitForLayout polls it until it has a width.
		layout = new BALayout(this);
		setContentView(layout);
		// Resetting the static flag lets WaitForLayout run once for this instance, even if an
		// earlier instance already completed it.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// When startFromActivity returns true the layout wait is posted to the front of the queue;
		// when it returns false it is not posted here.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postAtFrontOfQueue(wl);
	}

	/**
	 * Builds the per-activity BA and raises create then resume. Ignored if another instance became
	 * current while the layout wait was pending.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		// activityBA ties events to this activity and its layout, with processBA as parent.
		// Dialogs and Sender lookups later use it.
		activityBA = new BA(this, layout, processBA, "com.lorrovik.offroadincl", "com.lorrovik.offroadincl.main");
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// Process globals run once per process and must come before _globals, which runs on every
		// create; _activity_create then relies on the objects _globals made.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		// UserClosed-style flag: isFirst tells activity_create whether one-time work such as
		// building _sensormap is needed.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this activity or opened another, so the resume is
		// skipped when this is no longer current.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}

    /**
     * Lazily cached, so subExists runs once per instance; null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Key routing: a hook can consume the key first, then activity_keypress decides. The key falls
     * to the default Android handling only when no sub exists or the sub returns false.
     */
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and higher, BACK is consumed at once and handled on a later message, so
            // the sub's decision, such as finish, runs outside the key dispatch.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed hk = new HandleKeyDelayed();
                    hk.kc = keyCode;
                    BA.handler.post(hk);
                    return true;
            }
            else {
		// Other keys, and BACK on older APIs, are raised synchronously, so the sub's return value
		// decides whether the key is consumed.
		boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		// Reached when no activity_keypress sub exists or it returned false for a key other than
		// BACK.
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress either from the message queue, using kc, or directly with a key code.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null or true result consumes the key. _activity_keypress returns true for every
            // BACK press, so with that sub in place BACK never reaches the finish below.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Default BACK behaviour when the sub returned false: the activity finishes and
                // the key counts as handled.
                finish();
                return true;
            }
            return false;
        }
    }
	/**
	 * Mirrors onKeyDown for activity_keyup, without the delayed path.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * The new intent replaces the old one, so the starting intent read in _activity_resume, such
	 * as its Notification_Tag extra, is the latest.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}

	/**
	 * Forwards the pause to activity_pause only once afterFirstLayout has built _activity and only
	 * for the current instance.
	 */
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
			return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // UserClosed is isFinishing(): true for a BACK finish, false for a pause such as leaving
        // the app.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A real pause marks processBA paused and clears mostCurrent, so isAnyActivityVisible and
        // ResumeMessage treat this instance as gone.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a later onCreate finds nothing to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Posted by onResume. It holds the activity weakly, so a pending message does not keep a
     * destroyed activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            Activity a = activity.get();
			// Skipped when the activity was collected or another instance became current while the
			// message waited.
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
        // mostCurrent is set again here because onPause cleared it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is still null on the first resume after onCreate, so this resume event is
        // skipped; afterFirstLayout raises that one itself.
        if (activityBA != null) { //will skip the initial onCreate
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Gives processBA the result first so a waiting sub receives it, then runs the hook.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises "globals", which runs _globals and builds this instance's libGDX objects.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

	/**
	 * Raises activity_permissionresult once per permission. The second value is true when the
	 * result equals 0, which is PackageManager.PERMISSION_GRANTED.
	 */
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] param = new Object[]{permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, param);
		}
	}

/**
 * True when main or settingsmodule has a current instance, which each sets on resume and clears on
 * a real pause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (settingsmodule.mostCurrent != null);
return vis;}

/**
 * Built in _globals and turned into the GL view in _activity_create.
 */
public LibGDX libGdx = null;
/**
 * Built in _globals. _activity_create turns its accelerometer and compass flags on before creating
 * the view.
 */
public AndroidApplicationConfiguration gdxConfig = null;
/**
 * Bound to this activity in _activity_create, so RunMethod can call initTiltControls, getBuf and
 * getMaxSize on it.
 */
public JavaObject activityObject = null;
public starter starterModule = null;
public commoncode commonModule = null;
/**
 * Creates the libGDX view, upgrades and loads settings, builds the sensor map and vehicle list,
 * starts the two timers disabled, loads the configs and may show a notice dialog. The order
 * matters: loadConfig must run before the alarm, background and "enb" reads below.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent.gdxConfig.useAccelerometer = true;
mostCurrent.gdxConfig.useCompass = true;
ConcreteViewWrapper _view = new ConcreteViewWrapper();
// Event prefix "LG" makes the view raise _lg_create and the other LG subs.
_view = mostCurrent.libGdx.InitializeView(mostCurrent.activityBA,"LG");
// The GL view fills the activity: 100 percent of width and height.
mostCurrent._activity.AddView(_view.getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),main.mostCurrent.activityBA),Common.PerYToCurrent((float) (100),main.mostCurrent.activityBA));
mostCurrent.activityObject.InitializeContext(main.processBA);
 // after an update, fill in any missing settings with their defaults
if (BA.ObjectToNumber(mostCurrent.starterModule._keyvaluestore._getvalueordefault("version",(Object)(0)))<B4AApplication.getVersionCode()) {
// Each key is written only when absent, so values a user already saved survive an update; only
// missing ones get defaults such as 30 degrees for the alarms and 0.51 for sensor_filter.
if (mostCurrent.starterModule._keyvaluestore._containskey("theme")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvaluestore._putvalue("theme",(Object)(0));};
if (mostCurrent.starterModule._keyvaluestore._containskey("car")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvaluestore._putvalue("car",(Object)(0));};
if (mostCurrent.starterModule._keyvaluestore._containskey("lastCar")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvaluestore._putvalue("lastCar",(Object)(-1));};
if (mostCurrent.starterModule._keyvaluestore._containskey("pitchAlarm")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvaluestore._putvalue("pitchAlarm",(Object)(30));};
if (mostCurrent.starterModule._keyvaluestore._containskey("rollAlarm")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvaluestore._putvalue("rollAlarm",(Object)(30));};
if (mostCurrent.starterModule._keyvaluestore._containskey("AlarmR")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvaluestore._putvalue("AlarmR",(Object)(false));};
if (mostCurrent.starterModule._keyvaluestore._containskey("AlarmP")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvaluestore._putvalue("AlarmP",(Object)(false));};
if (mostCurrent.starterModule._keyvaluestore._containskey("proccesbackground")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvaluestore._putvalue("proccesbackground",(Object)(false));};
if (mostCurrent.starterModule._keyvaluestore._containskey("pbc")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvaluestore._putvalue("pbc",(Object)(0));};
if (mostCurrent.starterModule._keyvaluestore._containskey("sensor_filter")==anywheresoftware.b4a.keywords.Common.Not(true)) { 
mostCurrent.starterModule._keyvaluestore._putvalue("sensor_filter",(Object)(0.51));};
// The version is stored last, so the default block runs once per new version code. For example, a
// stored 0 or an older code fills the gaps, and the next start skips the block.
mostCurrent.starterModule._keyvaluestore._putvalue("version",(Object)(B4AApplication.getVersionCode()));
 };
// _sensormap lives for the process, so it is filled only on the first create; a second create
// keeps the GRAVITY entry.
if (_firsttime) { 
_sensormap.Initialize();
// GRAVITY is the only sensor registered, with ThreeValues true, so _sensor_sensorchanged copies
// its readings into gravity.
_addsensor(Sensor.TYPE_GRAVITY,"GRAVITY",anywheresoftware.b4a.keywords.Common.True);
 };
// Values are read after the defaults above, so on an upgraded install "theme" and "car" already
// exist.
_themeindex = (int)(BA.ObjectToNumber(mostCurrent.starterModule._keyvaluestore._getvalueordefault("theme",(Object)(0))));
_car = (int)(BA.ObjectToNumber(mostCurrent.starterModule._keyvaluestore._getvalueordefault("car",(Object)(0))));
// When "remoteCar" is absent, _remotecar falls back to the local "car" value just read.
_remotecar = (int)(BA.ObjectToNumber(mostCurrent.starterModule._keyvaluestore._getvalueordefault("remoteCar",(Object)(_car))));
_alarmselected = (int)(BA.ObjectToNumber(mostCurrent.starterModule._keyvaluestore._getvalueordefault("alarmSelected",(Object)(0))));
// The order of this list is the order of the vehicle ids. The values are not sorted, and
// _vehiclelist is rebuilt from it on every create.
final int[] _temp = new int[]{(int) (0),(int) (1),(int) (2),(int) (3),(int) (52),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (58),(int) (63),(int) (21),(int) (22),(int) (23),(int) (24),(int) (25),(int) (26),(int) (70),(int) (71),(int) (79),(int) (80),(int) (81),(int) (73),(int) (75),(int) (60),(int) (61),(int) (47),(int) (48),(int) (49),(int) (50),(int) (77),(int) (9),(int) (28),(int) (29),(int) (30),(int) (10),(int) (11),(int) (12),(int) (85),(int) (13),(int) (14),(int) (39),(int) (40),(int) (41),(int) (42),(int) (43),(int) (32),(int) (34),(int) (35),(int) (83),(int) (84),(int) (37),(int) (45),(int) (54),(int) (55),(int) (65),(int) (67),(int) (68),(int) (86),(int) (88),(int) (15),(int) (16),(int) (17),(int) (18),(int) (19),(int) (20),(int) (27),(int) (72),(int) (74),(int) (76),(int) (51),(int) (31),(int) (33),(int) (36),(int) (38),(int) (44),(int) (46),(int) (53),(int) (56),(int) (57),(int) (59),(int) (62),(int) (64),(int) (66),(int) (69),(int) (82),(int) (87),(int) (78),(int) (89)};
// The int array becomes a list, and _vehiclelist is cleared by Initialize and refilled, so ids
// appended earlier by applyRemoteConfig are dropped on the next create.
List _templist = new List();
_templist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(_temp));
_vehiclelist.Initialize();
_vehiclelist.AddAll(_templist);
// The stored map is wrapped without copying; the default is lock false and value 0 when the key is
// absent.
_lockorientation = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent.starterModule._keyvaluestore._getvalueordefault("lock_orientation",(Object)(Common.createMap(new Object[] {(Object)("lock"),(Object)(false),(Object)("value"),(Object)(0)}).getObject())))));
_showinpercentage = BA.ObjectToBoolean(mostCurrent.starterModule._keyvaluestore._getvalueordefault("showInPercentage",(Object)(false)));
 // data logging switches itself off after an hour without a row
if (DateTime.getNow()-_lastdatalogtime>DateTime.TicksPerHour) { 
// Only the stored flag is cleared here, and the read just below picks up the false value.
mostCurrent.starterModule._keyvaluestore._putvalue("datalog_enb",(Object)(false));};
_datalogenabled = BA.ObjectToBoolean(mostCurrent.starterModule._keyvaluestore._getvalueordefault("datalog_enb",(Object)(false)));
// Default 300 ms between log rows, which is also the lower clamp used in _lgs1_render.
_datalograte = (int)(BA.ObjectToNumber(mostCurrent.starterModule._keyvaluestore._getvalueordefault("datalog_rate",(Object)(300))));
// This writes the data log rows queued so far; each _putvalue above and below is stored at once.
mostCurrent.starterModule._keyvaluestore._executeputdata();
// Vibration on button taps defaults to on.
_vibrateonclick = BA.ObjectToBoolean(mostCurrent.starterModule._keyvaluestore._getvalueordefault("vibrateOnClick",(Object)(true)));
// The gravity sensor is preferred by default; _activity_resume reports whether it actually
// started.
_usetypegravity = BA.ObjectToBoolean(mostCurrent.starterModule._keyvaluestore._getvalueordefault("useTypeGravity",(Object)(true)));
_typegravityavailable = BA.ObjectToBoolean(mostCurrent.starterModule._keyvaluestore._getvalueordefault("typeGravityAvailable",(Object)(true)));
_vibrateonalarm = BA.ObjectToBoolean(mostCurrent.starterModule._keyvaluestore._getvalueordefault("vibrateOnAlarm",(Object)(false)));
_truehorizon = BA.ObjectToBoolean(mostCurrent.starterModule._keyvaluestore._getvalueordefault("trueHorizon",(Object)(true)));
// loadConfig runs before the alarm and background values are read, so those reads see
// whatever it loaded.
loadConfig();
// Alarm thresholds and switches are read after loadConfig, and default to 30 degrees and off.
_pitchalarm = (int)(BA.ObjectToNumber(mostCurrent.starterModule._keyvaluestore._getvalueordefault("pitchAlarm",(Object)(30))));
_rollalarm = (int)(BA.ObjectToNumber(mostCurrent.starterModule._keyvaluestore._getvalueordefault("rollAlarm",(Object)(30))));
_rollalarmenabled = BA.ObjectToBoolean(mostCurrent.starterModule._keyvaluestore._getvalueordefault("AlarmR",(Object)(false)));
_pitchalarmenabled = BA.ObjectToBoolean(mostCurrent.starterModule._keyvaluestore._getvalueordefault("AlarmP",(Object)(false)));
_backgroundmode = BA.ObjectToBoolean(mostCurrent.starterModule._keyvaluestore._getvalueordefault("proccesbackground",(Object)(false)));
// The refresh timer is created disabled; _btn_click arms it.
_refreshtimer.Initialize(processBA,"timer",(long) (500));
_refreshtimer.setEnabled(false);
// The increment timer is created disabled; _lg_create enables it once the GL view exists.
_inctimer.Initialize(processBA,"TimerInc",(long) (200));
_inctimer.setEnabled(false);
 // count app starts for the review prompt; -1 means it is no longer asked
int _askreview = (int)(BA.ObjectToNumber(mostCurrent.starterModule._keyvaluestore._getvalueordefault("askreview",(Object)(0))));
// A stored -1, written when the user rates or refuses, stops the count. Otherwise it grows by one
// per create, and showReviewDialog shows the dialog at 6 or more and resets it to 0.
if (_askreview!=-1) { 
mostCurrent.starterModule._keyvaluestore._putvalue("askreview",(Object)(_askreview+1));
 };
// _enableflags was just loaded by loadConfig; when its "enb" value is not true, background mode is
// turned off both in the store and in memory.
if (anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(_enableflags.Get((Object)("enb"))))) { 
mostCurrent.starterModule._keyvaluestore._putvalue("proccesbackground",(Object)(false));
_backgroundmode = false;
 };
 // one-time notice for users in Brazil
if (mostCurrent.starterModule._keyvaluestore._getvalueordefault("BR",(Object)(false)).equals((Object)(false))) { 
// The flag is stored before the country check, so the dialog is considered at most once per
// install, whatever the country.
mostCurrent.starterModule._keyvaluestore._putvalue("BR",(Object)(true));
// The country code from commoncode is compared without regard to case.
if (mostCurrent.commonModule._getcountry(mostCurrent.activityBA).equalsIgnoreCase("BR")) { 
// Event prefix "Dialog"; the Tag map carries id 100 and a null view.
MaterialDialogBuilderWrapper _dialog = new MaterialDialogBuilderWrapper();
_dialog.Initialize(mostCurrent.activityBA,"Dialog");
_dialog.Title(BA.ObjectToCharSequence("Não disponível")).Typeface(TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets("verdana.ttf"),TypefaceWrapper.STYLE_BOLD),TypefaceWrapper.LoadFromAssets("verdana.ttf"));
_dialog.Tag(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("id"),(Object)(100),(Object)("view"),anywheresoftware.b4a.keywords.Common.Null}).getObject()).BackgroundColor(Colors.RGB((int) (42),(int) (42),(int) (42)));
_dialog.Content(BA.ObjectToCharSequence("No momento, as compras não estão disponíveis no Brasil")).PositiveText(BA.ObjectToCharSequence("OK")).PositiveColor(Colors.RGB((int) (234),(int) (234),(int) (234)));
_dialog.Show();
 };
 };
return "";
}
    /**
     * Read only by _activity_keypress when screen 1 is current: 0 lets BACK request settings, and
     * 1 is reset to 0.
     */
    public static int _counter9;
    /**
     * Request flag consumed by _lgs1_render, which clears it and starts settingsmodule on the
     * render thread.
     */
    public static boolean _settingsrequested;
    /**
     * True while the ZERO calibration is active. Readings are multiplied by calibrationMatrix, and
     * its value is saved as "rpc" on pause.
     */
    public static boolean _calibrationenabled;
    /**
     * Set on every resume; nothing else in this class reads it.
     */
    public static boolean _firstlogo;
    /**
     * Two smoothed readings; index 0 holds the filtered x, y and z that _lgs1_render updates each
     * frame.
     */
    public _val[] primarySensorValues = null;
    public _val[] secondarySensorValues = null;
    /**
     * Service module reference; the service itself is started and stopped through
     * orbackground.getObject().
     */
    public orbackground _orbackground = null;

    /**
     * Value stored in _sensormap for each sensor: Name identifies it, as "GRAVITY" is matched by
     * name, and ThreeValues says whether values 0 to 2 are copied.
     */
    public static class _sensordata {
        public boolean IsInitialized;
        public String Name;
        public boolean ThreeValues;

        /**
         * Called right after construction by _addsensor, which then sets the real name and flag.
         */
        public void Initialize() {
            IsInitialized = true;
            Name = "";
            ThreeValues = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Handles BACK only. It returns true for every BACK press, so HandleKeyDelayed consumes the
     * key and never falls to its own finish; other keys return false.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            try {
                // On screen 0, BACK finishes the activity and sets exitRequested, so the pause that
                // follows skips background mode.
                if (mostCurrent.screenManager.getCurrentScreen().equals(mostCurrent._lg_screen[0])) {
                    // Vibration on BACK follows the same vibrateOnClick setting as buttons.
                    if (_vibrateonclick) {
                        mostCurrent.libGdx.Input().vibrate(100);
                    }
                    exitRequested = true;
                    // Finishing here makes the following onPause report UserClosed true, and
                    // _activity_pause sees exitRequested.
                    mostCurrent._activity.Finish();
                } else if (mostCurrent.screenManager.getCurrentScreen().equals(mostCurrent._lg_screen[1])) {
                    // On screen 1, BACK sets _settingsrequested when _counter9 is 0 and resets
                    // _counter9 to 0 when it is 1; other values do nothing.
                    if (_counter9 == 0) {
                        if (_vibrateonclick) {
                            mostCurrent.libGdx.Input().vibrate(100);
                        }
                        // Not acted on here; _lgs1_render opens settings on its next frame.
                        _settingsrequested = true;
                    } else if (_counter9 == 1) {
                        if (_vibrateonclick) {
                            mostCurrent.libGdx.Input().vibrate(100);
                        }
                        _counter9 = 0;
                    }
                }
            } catch (Exception e) {
                // Any failure in the screen checks, for example a screen manager not yet set up,
                // is recorded, reported as errorKeyPress when analytics is ready, and the activity
                // finishes.
                processBA.setLastException(e);
                if (starter._firebaseanalytics.IsInitialized()) {
                    starter._firebaseanalytics.SendEvent("errorKeyPress",
                            Common.createMap(new Object[]{"value",
                            Common.LastException(mostCurrent.activityBA).getMessage()}));
                }
                mostCurrent._activity.Finish();
            }
            // BACK is always consumed here, whichever screen is current.
            return true;
        }
        return false;
    }

    /**
     * Pauses libGDX, releases the wake lock, decides whether the background service takes over,
     * flushes queued log rows and stops all sensors.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        if (mostCurrent.libGdx.IsInitialized()) {
            mostCurrent.libGdx.Pause();
        }
        // Releases the wake lock that _activity_resume took with KeepAlive.
        Phone.PhoneWakeState.ReleaseKeepAlive();
        // Only a pause that is not an exit hands work to the background service. It saves the 16
        // matrix values as "calimat0" to "calimat15", the last values, and the flag, in
        // that order, before the service starts.
        if (_backgroundmode && Common.Not(exitRequested)) {
            // Keep the calibration and the last values so the background service can go on
            // Keys run from 0 to 15 to match the 16 entries of the 4x4 Matrix4; resume expects all
            // of them.
            for (int i = 0; i <= 15; i++) {
                // Index i maps to key "calimat" + i, so the 16 keys "calimat0" to "calimat15" hold
                // the matrix in the order getValues returns.
                starter._keyvaluestore._putvalue("calimat" + BA.NumberToString(i), mostCurrent.calibrationMatrix.getValues()[i]);
            }
            // lastValues holds the smoothed x, y and z written by the last frame of _lgs1_render.
            starter._keyvaluestore._putvalue("lastVal0", lastValues[0]);
            starter._keyvaluestore._putvalue("lastVal1", lastValues[1]);
            starter._keyvaluestore._putvalue("lastVal2", lastValues[2]);
            // "rpc" tells a later resume whether to restore the matrix from the calimat keys.
            starter._keyvaluestore._putvalue("rpc", _calibrationenabled);
            // The service starts only after all values above are stored, so it can read them.
            Common.StartService(processBA, orbackground.getObject());
        } else {
            // On a normal pause the matrix is kept only while _calibrationenabled is set, so a
            // later resume can restore it.
            if (_calibrationenabled) {
                // Same 16-key layout as the background branch, so either path can be restored by
                // _activity_resume.
                for (int i = 0; i <= 15; i++) {
                    starter._keyvaluestore._putvalue("calimat" + BA.NumberToString(i), mostCurrent.calibrationMatrix.getValues()[i]);
                }
            }
            starter._keyvaluestore._putvalue("rpc", _calibrationenabled);
            // exitRequested is reset so the next pause is treated normally again.
            if (exitRequested) {
                exitRequested = false;
            }
            // Stopped on a normal pause or exit, so no background processing continues.
            Common.StopService(processBA, orbackground.getObject());
        }
        // Writes rows that _lgs1_render queued since its last five-second flush.
        if (_datalogenabled) {
            starter._keyvaluestore._executeputdata();
        }
        // Every sensor key in _sensormap stops listening; _activity_resume starts them again.
        for (int i = 0; i <= _sensormap.getSize() - 1; i++) {
            ((Phone.PhoneSensors) _sensormap.GetKeyAt(i)).StopListening(processBA);
        }
        return "";
    }

    /**
     * Resumes libGDX, starts or stops the sensors, keeps the screen awake, stops the background
     * service, restores the calibration when "rpc" says so, switches off a stale data log and
     * warns when there is no accelerometer.
     */
    public static String _activity_resume() throws Exception {
        _firstlogo = true;
        if (mostCurrent.libGdx.IsInitialized()) {
            mostCurrent.libGdx.Resume();
        }
        // Only slot 0 is used by _lgs1_render; Initialize zeroes it the first time.
        if (!mostCurrent.primarySensorValues[0].IsInitialized) {
            mostCurrent.primarySensorValues[0].Initialize();
        }
        if (!mostCurrent.secondarySensorValues[0].IsInitialized) {
            mostCurrent.secondarySensorValues[0].Initialize();
        }
        for (int i = 0; i <= _sensormap.getSize() - 1; i++) {
            // Keys are PhoneSensors and values their _sensordata, in the map order that _addsensor
            // created.
            Phone.PhoneSensors sensor = (Phone.PhoneSensors) _sensormap.GetKeyAt(i);
            _sensordata data = (_sensordata) _sensormap.GetValueAt(i);
            // Sensors are started or stopped on each resume according to _usetypegravity, so
            // switching the setting takes effect on the next resume.
            if (_usetypegravity) {
                // StartListening returns false when the device lacks the sensor. For GRAVITY that
                // clears _typegravityavailable, so readings fall back to the accelerometer.
                if (!sensor.StartListening(processBA, "Sensor")) {
                    if (data.Name.equals("GRAVITY")) {
                        _typegravityavailable = false;
                        // The starter is told the new availability through a delayed call, after
                        // this sub returns.
                        Common.CallSubDelayed2(processBA, starter.getObject(), "SetGravityAvailable", _typegravityavailable);
                    }
                    Common.LogImpl("2196624", data.Name + " is not supported.", 0);
                } else if (data.Name.equals("GRAVITY")) {
                    _typegravityavailable = true;
                    Common.LogImpl("2196628", "Using gravity sensor", 0);
                }
            } else {
                sensor.StopListening(processBA);
            }
        }
        // Keeps the device awake while the activity is visible; _activity_pause releases it.
        Phone.PhoneWakeState.KeepAlive(processBA, true);
        // The foreground activity takes over from the background service that a pause may have
        // started.
        Common.StopService(processBA, orbackground.getObject());
        // "rpc" was written by the last pause; default false.
        _calibrationenabled = BA.ObjectToBoolean(starter._keyvaluestore._getvalueordefault("rpc", false));
        IntentWrapper intent = mostCurrent._activity.GetStartingIntent();
        // Notification intents pick the restore path. OffRoadNoti restores and sets
        // calibrationLoaded. OffRoadNoti2 also turns background mode off and rereads "rpc".
        // Without the extra, a restore sets calibrationReady; any other tag restores nothing.
        if (intent.IsInitialized() && intent.HasExtra("Notification_Tag")) {
            if (intent.GetExtra("Notification_Tag").equals("OffRoadNoti")) {
                if (_calibrationenabled) {
                    // Restore the saved calibration matrix, all 16 values must be present
                    float[] calibrationValues = new float[16];
                    // All 16 keys must exist. If one is missing, the loop stops, the matrix stays
                    // as it was, and calibration is switched off.
                    boolean ok = true;
                    for (int i = 0; i <= 15; i++) {
                        if (!starter._keyvaluestore._containskey("calimat" + BA.NumberToString(i))) {
                            ok = false;
                            break;
                        }
                        calibrationValues[i] = (float) BA.ObjectToNumber(starter._keyvaluestore._getdata("calimat" + BA.NumberToString(i)));
                    }
                    if (ok) {
                        // Matrix4.set with 16 floats fills the matrix from the values saved by
                        // _activity_pause.
                        mostCurrent.calibrationMatrix.set(calibrationValues);
                        // calibrationLoaded makes _lgs1_render run setupScreen again, which checks
                        // both ZERO buttons and clears the flag.
                        calibrationLoaded = true;
                    } else {
                        _calibrationenabled = false;
                    }
                }
            } else if (intent.GetExtra("Notification_Tag").equals("OffRoadNoti2")) {
                // This notification ends background mode in the store and in memory.
                starter._keyvaluestore._putvalue("proccesbackground", false);
                _backgroundmode = false;
                // "rpc" overrides the value read above only when the key exists.
                if (starter._keyvaluestore._containskey("rpc")) {
                    _calibrationenabled = BA.ObjectToBoolean(starter._keyvaluestore._getdata("rpc"));
                }
                if (_calibrationenabled) {
                    float[] calibrationValues = new float[16];
                    boolean ok = true;
                    for (int i = 0; i <= 15; i++) {
                        if (!starter._keyvaluestore._containskey("calimat" + BA.NumberToString(i))) {
                            ok = false;
                            break;
                        }
                        calibrationValues[i] = (float) BA.ObjectToNumber(starter._keyvaluestore._getdata("calimat" + BA.NumberToString(i)));
                    }
                    if (ok) {
                        mostCurrent.calibrationMatrix.set(calibrationValues);
                        calibrationLoaded = true;
                    } else {
                        _calibrationenabled = false;
                    }
                }
            }
        } else if (_calibrationenabled) {
            float[] calibrationValues = new float[16];
            boolean ok = true;
            for (int i = 0; i <= 15; i++) {
                if (!starter._keyvaluestore._containskey("calimat" + BA.NumberToString(i))) {
                    // A missing key is logged in red before calibration is turned off.
                    Common.LogImpl("2196705", "SALIENDO", Colors.Red);
                    ok = false;
                    break;
                }
                calibrationValues[i] = (float) BA.ObjectToNumber(starter._keyvaluestore._getdata("calimat" + BA.NumberToString(i)));
            }
            if (ok) {
                mostCurrent.calibrationMatrix.set(calibrationValues);
                // Same effect as calibrationLoaded in setupScreen: the ZERO buttons are checked
                // once and the flag cleared.
                calibrationReady = true;
            } else {
                _calibrationenabled = false;
            }
        }
        if (_datalogenabled) {
            // Data logging is switched off after one hour without a row
            if (DateTime.getNow() - _lastdatalogtime > DateTime.TicksPerHour) {
                // The stored flag is cleared and then read back, so _datalogenabled becomes false.
                starter._keyvaluestore._putvalue("datalog_enb", false);
                _datalogenabled = BA.ObjectToBoolean(starter._keyvaluestore._getvalueordefault("datalog_enb", false));
            }
        }
        try {
            // Checked through libGDX input. The stored value is false when the dialog is shown.
            if (!mostCurrent.libGdx.Input().isAccelerometerAvailable()) {
                starter._keyvaluestore._putvalue("isAccelerometerAvailable", mostCurrent.libGdx.Input().isAccelerometerAvailable());
                MaterialDialogBuilderWrapper dialog = new MaterialDialogBuilderWrapper();
                dialog.Initialize(mostCurrent.activityBA, "Dialog");
                dialog.Title(BA.ObjectToCharSequence("Device not compatible")).Typeface(
                        TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets("verdana.ttf"), TypefaceWrapper.STYLE_BOLD),
                        TypefaceWrapper.LoadFromAssets("verdana.ttf"));
                // Tag "isAcc" marks this dialog; its event prefix is "Dialog", as with the notice
                // in _activity_create.
                dialog.Tag("isAcc").BackgroundColor(Colors.RGB(42, 42, 42));
                dialog.Content(BA.ObjectToCharSequence("Your device is missing the accelerometer sensor, without this sensor the app cannot work"))
                        .PositiveText(BA.ObjectToCharSequence("OK"))
                        .PositiveColor(Colors.RGB(234, 234, 234));
                dialog.Show();
                // Reporting failures are logged and do not stop the dialog from showing.
                try {
                    if (starter._firebaseanalytics.IsInitialized()) {
                        starter._firebaseanalytics.SendEvent("Accelerometer_not_available",
                                (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
                    }
                } catch (Exception e) {
                    processBA.setLastException(e);
                    Common.LogImpl("2196737", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                }
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("2196742", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Wraps one Android sensor type in a PhoneSensors key and stores its _sensordata. A later call
     * with the same type adds a separate key, since each call creates a new object.
     */
    public static String _addsensor(int _sensor, String _name, boolean _threevalues) throws Exception {
        _sensordata _data = new _sensordata();
        _data.Initialize();
        _data.Name = _name;
        _data.ThreeValues = _threevalues;
        Phone.PhoneSensors _ps = new Phone.PhoneSensors();
        // Initialize takes a sensor type constant such as Sensor.TYPE_GRAVITY.
        _ps.Initialize(_sensor);
        _sensormap.Put(_ps, _data);
        // Logs the sensor's maximum range at creation.
        Common.LogImpl("22228232", _name + " MaxValue = " + BA.NumberToString(_ps.getMaxValue()), 0);
        return "";
    }
	/**
	 * Set while setupScreen checks the ZERO buttons in code, so _btn_click does not arm the
	 * refresh timer for those changes.
	 */
	public static boolean  checkingByCode;
	/**
	 * Set by an OffRoadNoti restore. It keeps _lgs1_render running setupScreen until setupScreen
	 * clears it, and it stops _btn_click from replacing the restored matrix.
	 */
	public static boolean  calibrationLoaded;
	/**
	 * Set by a resume without a notification extra; it works like calibrationLoaded.
	 */
	public static boolean  calibrationReady;
	/**
	 * Time of the last ZERO tap on button 0. _lgs1_render ends fast smoothing one second after it.
	 */
	public static long  zeroTapTime;
	/**
	 * Latest GRAVITY reading as x, y and z, copied by _sensor_sensorchanged.
	 */
	public static float[]  gravity;
	/**
	 * While true, _filteralpha stays at the faster 0.15 set by button 0.
	 */
	public static boolean  fastSmoothing;
	/**
	 * Set by _loadcartextures; _lgs1_render applies the textures once the asset manager finishes.
	 */
	public static boolean  carTexturesQueued;
	/**
	 * Reused Color whose set() is called before each shape draw.
	 */
	public Color color = null;
	/**
	 * Front vehicle image, drawn rotated by the signed roll.
	 */
	public lgTexture frontTexture = null;
	/**
	 * Side vehicle image, drawn rotated by the signed pitch.
	 */
	public lgTexture sideTexture = null;
	/**
	 * Four scene2d buttons: 0 and 2 are ZERO, 1 and 3 are SETT.
	 */
	public lgButton[] buttons = null;
	/**
	 * Slots 0 and 2 hold the ZERO labels taken from the buttons in setupScreen.
	 */
	public lgLabel[] labels = null;
	/**
	 * Up drawable btnUP, down drawable btnDOWN.
	 */
	public lgButton.lgButtonStyle buttonStyle = null;
	/**
	 * The same two drawables swapped, used for unchecked ZERO buttons.
	 */
	public lgButton.lgButtonStyle invertedButtonStyle = null;
	public lgScreenManager screenManager = null;
	/**
	 * Two screen slots; _lg_create replaces slot 0 with screen LGS1.
	 */
	public lgScreenManager.lgScreen[] _lg_screen = null;
	public lgAssetManager assetManager = null;
	/**
	 * Rotation that maps the current reading onto the held reference. _lgs1_render multiplies
	 * readings by it while _calibrationenabled is set.
	 */
	public Matrix4 calibrationMatrix = null;

	/**
	 * Shared click handler. The sender must be one of buttons. For buttons 0 and 2, z is the new
	 * checked state. Buttons 1 and 3 only set _settingsrequested.
	 */
	public static String _btn_click(boolean z) throws Exception {
		// Sender is the lgButton that raised the click; the comparisons below decide its role.
		lgButton button = (lgButton) Common.Sender(main.mostCurrent.activityBA);
		if (!checkingByCode) {
			// The refresh timer is armed only for user clicks; its single tick may show an
			// interstitial.
			_refreshtimer.setEnabled(true);
		}
		if (_vibrateonclick) {
			main.mostCurrent.libGdx.Input().vibrate(100);
		}
		// Buttons 1 and 3 only request settings; any other sender outside the four does nothing.
		if (!button.equals(main.mostCurrent.buttons[0])
				&& !button.equals(main.mostCurrent.buttons[2])) {
			if (button.equals(main.mostCurrent.buttons[1])
					|| button.equals(main.mostCurrent.buttons[3])) {
				_settingsrequested = true;
			}
		} else {
			// A ZERO click sets the calibration state from the new checked value.
			_calibrationenabled = z;
			if (z) {
				// Reference gravity: stored values, live accelerometer, or a default
				Vector3 vector = new Vector3();
				// Stored gravity is used only when both _usetypegravity and _typegravityavailable
				// are set. Otherwise the live accelerometer is read. Without one, (0, 9.8, 0) is
				// used, which is 9.8 along Y.
				if (_usetypegravity && _typegravityavailable) {
					vector.set(gravity);
				} else if (main.mostCurrent.libGdx.Input().isAccelerometerAvailable()) {
					// Live accelerometer values are used when the gravity path is off or
					// unavailable.
					vector.set(new float[]{main.mostCurrent.libGdx.Input()
							.getAccelerometerX(),
							main.mostCurrent.libGdx.Input().getAccelerometerY(),
							main.mostCurrent.libGdx.Input().getAccelerometerZ()});
				} else {
					// Fallback when no accelerometer exists.
					vector.set(new float[]{0.0F, 9.8F, 0.0F});
				}
				// A matrix restored on resume is kept; a fresh one is computed only when neither
				// restore flag is set.
				if (Common.Not(calibrationLoaded)
						&& Common.Not(calibrationReady)) {
					// initTiltControls runs on this activity through JavaObject, with
					// _screenrotation as the reference axis choice.
					mostCurrent.calibrationMatrix = (Matrix4) mostCurrent.activityObject.RunMethod("initTiltControls",
							new Object[]{vector, _screenrotation});
				}
				// The loop covers indices 0 to 2 and skips 1, so ZERO buttons 0 and 2 are restyled
				// together and take the same checked value.
				for (int i = 0; i <= 2; i++) {
					if (i != 1) {
						mostCurrent.buttons[i]
								.setStyle(mostCurrent.buttonStyle);
						// The label goes back into cell 0 in both cases; when the cell had an
						// actor, its font colour changes first.
						if (main.mostCurrent.buttons[i].GetCell2(0).HasActor()) {
							main.mostCurrent.labels[i].getStyle().fontColor = Color.YELLOW;
							main.mostCurrent.buttons[i].GetCell2(0)
									.setActor(main.mostCurrent.labels[i]);
						} else {
							main.mostCurrent.buttons[i].GetCell2(0)
									.setActor(main.mostCurrent.labels[i]);
						}
						// Both ZERO buttons end with the same checked state, whichever one was
						// tapped.
						main.mostCurrent.buttons[i].setChecked(z);
					}
				}
			} else {
				// This mirrors the checked branch with invertedButtonStyle and light grey text, so
				// the two branches must stay in step.
				for (int i = 0; i <= 2; i++) {
					if (i != 1) {
						mostCurrent.buttons[i]
								.setStyle(mostCurrent.invertedButtonStyle);
						if (main.mostCurrent.buttons[i].GetCell2(0).HasActor()) {
							// Unchecked ZERO labels return to light grey.
							main.mostCurrent.labels[i].getStyle().fontColor = Color.LIGHT_GRAY;
							main.mostCurrent.buttons[i].GetCell2(0)
									.setActor(main.mostCurrent.labels[i]);
						} else {
							main.mostCurrent.buttons[i].GetCell2(0)
									.setActor(main.mostCurrent.labels[i]);
						}
						main.mostCurrent.buttons[i].setChecked(z);
					}
				}
			}
			// Button 0 also stamps the current time and sets a 0.15 filter weight along with
			// fastSmoothing.
			if (button.equals(main.mostCurrent.buttons[0])) {
				// For one second after a tap on button 0, _lgs1_render smooths with 0.15 instead
				// of the configured weight, so the display settles quickly on the new zero.
				fastSmoothing = true;
				zeroTapTime = DateTime.getNow();
				_filteralpha = 0.15F;
			}
		}
		return "";
	}

	/**
	 * Adopts the remote vehicle and queues its two textures. _lgs1_render calls it when
	 * _carupdatepending is set.
	 */
	public static String _loadcartextures() throws Exception {
		// The car is stored before the screen check, so it is persisted even when nothing is
		// queued.
		_car = _remotecar;
		starter._keyvaluestore._putvalue("car", _car);
		// Textures are queued only while screen 0 is current.
		if (!main.mostCurrent.screenManager.getCurrentScreen()
				.equals(main.mostCurrent._lg_screen[0])) {
			return "";
		}
		Map map;
		// Car -1 is looked up as -2; any other id, including -10, is passed as it is.
		if (_car == -1) {
			map = commoncode._getvehicleimages(mostCurrent.activityBA, _car - 1);
		} else {
			map = commoncode._getvehicleimages(mostCurrent.activityBA, _car);
		}
		try {
			// Queue both car textures for loading if not loaded yet
			if (Common.Not(main.mostCurrent.assetManager.IsLoaded(BA.ObjectToString(map.Get("0"))))) {
				// Only images not yet loaded are queued, so a repeat call for the same car adds
				// nothing.
				main.mostCurrent.assetManager.Load(BA.ObjectToString(map.Get("0")), lgAssetManager.TYPE_Texture);
			}
			if (Common.Not(main.mostCurrent.assetManager.IsLoaded(BA.ObjectToString(map.Get("1"))))) {
				main.mostCurrent.assetManager.Load(BA.ObjectToString(map.Get("1")), lgAssetManager.TYPE_Texture);
			}
			// Set only when both checks ran without an exception.
			carTexturesQueued = true;
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("2720916", BA.ObjectToString(Common.LastException(main.mostCurrent.activityBA)), 0);
		}
		return "";
	}

	/**
	 * Swaps in the front and side textures once loaded. The lookup repeats the -1 to -2 rule of
	 * _loadcartextures.
	 */
	public static String _applycartextures() throws Exception {
		Map map;
		if (_car == -1) {
			map = commoncode._getvehicleimages(mostCurrent.activityBA, _car - 1);
		} else {
			map = commoncode._getvehicleimages(mostCurrent.activityBA, _car);
		}
		try {
			// Take the car textures from the asset manager once they are loaded
			if (main.mostCurrent.assetManager.IsLoaded(BA.ObjectToString(map.Get("0")))) {
				// An image that has not finished loading leaves the current texture in place.
				main.mostCurrent.frontTexture = (lgTexture) main.mostCurrent.assetManager.Get(BA.ObjectToString(map.Get("0")));
			}
			if (main.mostCurrent.assetManager.IsLoaded(BA.ObjectToString(map.Get("1")))) {
				main.mostCurrent.sideTexture = (lgTexture) main.mostCurrent.assetManager.Get(BA.ObjectToString(map.Get("1")));
			}
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("2786442", BA.ObjectToString(Common.LastException(main.mostCurrent.activityBA)), 0);
		}
		return "";
	}
	public lgBitmapFont buttonFont = null;
	public lgFontGenerator fontGenerator = null;
	public lgTexture verticalTexture = null;
	public lgTextureRegion verticalRegion = null;
	public lgTexture backgroundTexture = null;
	public lgTextureAtlas[] atlases = null;
	public lgStage stage = null;
	public lgTable table = null;
	public static boolean hasVerticalTexture = false;

/**
 * Builds the stage for the current theme and car: textures, fonts, button styles, a four-button
 * table, and the checked state carried over in calibrationLoaded and calibrationReady.
 * hasVerticalTexture ends true when a vertical texture was picked, false when bufferSize fits none.
 * Always returns an empty string.
 */
public static String setupScreen() throws Exception{
// The flag starts true and is cleared only in the branches where bufferSize fits no texture. Theme
// 1 leaves it true, and _lgs1_render draws the theme 1 background before checking it.
hasVerticalTexture = true;
// Themes 0 and 2 choose a vertical texture by bufferSize, theme 1 uses a background texture only,
// and any other theme skips straight to music and stage setup.
if (_themeindex==0) { 
// bufferSize is the GL maximum texture size from _lg_create, or 8192 before that runs.
if (bufferSize>=8192) { 
// Values above 8192 are clamped so halfTextureSize below is computed as if the size were exactly
// 8192.
bufferSize = (int) (8192);
// 8192 or more uses the largest vertical image; the asset manager must already hold it, which
// _lgs1_show queued.
mostCurrent.verticalTexture = (lgTexture)(mostCurrent.assetManager.Get("vertical3.png"));
 }
else if (bufferSize==4096) { 
// Only exactly 4096 takes the middle texture; a size such as 6000 falls to the next branch and
// gets no vertical texture.
mostCurrent.verticalTexture = (lgTexture)(mostCurrent.assetManager.Get("midvertical.png"));
try { 
// Reports the maximum texture size when the smaller image is used.
if (mostCurrent.starterModule._firebaseanalytics.IsInitialized()) { 
mostCurrent.starterModule._firebaseanalytics.SendEvent("midVertical",Common.createMap(new Object[]{((Object)("MaxTexSize")),((Object)(bufferSize))}));};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("2655377",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 }
else {
 // no vertical texture for this maximum texture size
hasVerticalTexture = false;
// The missing texture is reported with the size that caused it.
try { 
if (mostCurrent.starterModule._firebaseanalytics.IsInitialized()) { 
mostCurrent.starterModule._firebaseanalytics.SendEvent("NoVertical",Common.createMap(new Object[]{((Object)("MaxTexSize")),((Object)(bufferSize))}));};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("2655386",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 };
// Uses bufferSize after the clamp, so 8192 or more gives 4096 and 4096 gives 2048.
halfTextureSize = (float) (bufferSize/(double)2);
// The region needs a texture, so it is built only when one was chosen.
if (hasVerticalTexture) { 
 // 768 pixels high band around the vertical middle of the texture
mostCurrent.verticalRegion.InitializeWithTexture3(mostCurrent.verticalTexture,(int) (0),(int) ((mostCurrent.verticalTexture.getHeight()/(double)2-384)),mostCurrent.verticalTexture.getWidth(),(int) (768));
 };
// Large readout font at 150 px. Its glyph set covers letters, digits, degree, comma, point and
// percent only.
mostCurrent.font = mostCurrent.fontGenerator.CreateFont2(mostCurrent.libGdx.Files().internal("roboto-bold.ttf"),(int) (150),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890\u00b0,.%");
mostCurrent.font.setColor(mostCurrent.font.getColor().set((float) (0.98),(float) (0.98),(float) (0.98),(float) (1.0)));
// Linear filtering keeps the scaled glyphs smooth.
mostCurrent.font.SetTextureFilter(mostCurrent.font.FILTER_Linear,mostCurrent.font.FILTER_Linear);
// buttonFont is initialized and then replaced by the generated 50 px font on the next line.
mostCurrent.buttonFont.Initialize();
mostCurrent.buttonFont = mostCurrent.fontGenerator.CreateFont2(mostCurrent.libGdx.Files().internal("roboto-bold.ttf"),(int) (50),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890\u00b0,.%");
mostCurrent.buttonFont.setColor(mostCurrent.font.getColor().set((float) (0.98),(float) (0.98),(float) (0.98),(float) (1.0)));
mostCurrent.buttonFont.SetTextureFilter(mostCurrent.font.FILTER_Linear,mostCurrent.font.FILTER_Linear);
 }else if(_themeindex==1) { 
// Theme 1 draws one full-screen background and needs no vertical region.
mostCurrent.backgroundTexture = (lgTexture)(mostCurrent.assetManager.Get("backgroundtheme1.png"));
mostCurrent.font = mostCurrent.fontGenerator.CreateFont2(mostCurrent.libGdx.Files().internal("roboto-bold.ttf"),(int) (150),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890\u00b0,.%");
mostCurrent.font.setColor(mostCurrent.font.getColor().set((float) (0.98),(float) (0.98),(float) (0.98),(float) (1.0)));
mostCurrent.font.SetTextureFilter(mostCurrent.font.FILTER_Linear,mostCurrent.font.FILTER_Linear);
mostCurrent.buttonFont.Initialize();
mostCurrent.buttonFont = mostCurrent.fontGenerator.CreateFont2(mostCurrent.libGdx.Files().internal("roboto-bold.ttf"),(int) (50),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890\u00b0,.%");
mostCurrent.buttonFont.setColor(mostCurrent.font.getColor().set((float) (0.98),(float) (0.98),(float) (0.98),(float) (1.0)));
mostCurrent.buttonFont.SetTextureFilter(mostCurrent.font.FILTER_Linear,mostCurrent.font.FILTER_Linear);
 }else if(_themeindex==2) { 
// Theme 2 repeats the theme 0 size rules with its own images and green verdana fonts.
if (bufferSize>=8192) { 
bufferSize = (int) (8192);
mostCurrent.verticalTexture = (lgTexture)(mostCurrent.assetManager.Get("verticalfighter.png"));
 }else if(bufferSize==4096) { 
mostCurrent.verticalTexture = (lgTexture)(mostCurrent.assetManager.Get("midverticalfighter.png"));
try { 
if (mostCurrent.starterModule._firebaseanalytics.IsInitialized()) { 
mostCurrent.starterModule._firebaseanalytics.SendEvent("midVerticalfighter",Common.createMap(new Object[]{((Object)("MaxTexSize")),((Object)(bufferSize))}));};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("2655424",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 }else {
 // no vertical texture for this maximum texture size
hasVerticalTexture = false;
try { 
if (mostCurrent.starterModule._firebaseanalytics.IsInitialized()) { 
mostCurrent.starterModule._firebaseanalytics.SendEvent("NoVertical",Common.createMap(new Object[]{((Object)("MaxTexSize")),((Object)(bufferSize))}));};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("2655433",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 };
// Same halving as theme 0: 8192 gives 4096 and 4096 gives 2048.
halfTextureSize = (float) (bufferSize/(double)2);
if (hasVerticalTexture) { 
 // 768 pixels high band around the vertical middle of the texture
mostCurrent.verticalRegion.InitializeWithTexture3(mostCurrent.verticalTexture,(int) (0),(int) ((mostCurrent.verticalTexture.getHeight()/(double)2-384)),mostCurrent.verticalTexture.getWidth(),(int) (768));
 };
// The theme 2 readout font adds a minus sign to its glyph set.
mostCurrent.font = mostCurrent.fontGenerator.CreateFont2(mostCurrent.libGdx.Files().internal("verdana.ttf"),(int) (150),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890\u00b0,.-%");
// RGB 0.596, 0.855, 0.235 is the same green that drawGreenTicks uses.
mostCurrent.font.setColor(mostCurrent.font.getColor().set((float) (0.596),(float) (0.855),(float) (0.235),(float) (1.0)));
mostCurrent.font.SetTextureFilter(mostCurrent.font.FILTER_Linear,mostCurrent.font.FILTER_Linear);
mostCurrent.buttonFont.Initialize();
mostCurrent.buttonFont = mostCurrent.fontGenerator.CreateFont2(mostCurrent.libGdx.Files().internal("verdana.ttf"),(int) (50),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890\u00b0,.%");
mostCurrent.buttonFont.setColor(mostCurrent.font.getColor().set((float) (0.596),(float) (0.855),(float) (0.235),(float) (1.0)));
mostCurrent.buttonFont.SetTextureFilter(mostCurrent.font.FILTER_Linear,mostCurrent.font.FILTER_Linear);
 };
// The alarm tone loops while it plays; _lgs1_render pauses it when no threshold is reached.
mostCurrent.music.setLooping(Common.True);
mostCurrent.music.setVolume((float) (1));
Map _map1 = new Map();
// Same -1 to -2 lookup rule as in _loadcartextures.
if (_car==-1) { 
_map1 = mostCurrent.commonModule._getvehicleimages(mostCurrent.activityBA,_car-1);
 }else {
_map1 = mostCurrent.commonModule._getvehicleimages(mostCurrent.activityBA,_car);
 };
// Car 0 uses fixed file names. If they are not loaded, the textures are created from the files and
// the failure is reported as error12.
if (_car==0) { 
try { 
mostCurrent.frontTexture = (lgTexture)(mostCurrent.assetManager.Get("86.png"));
mostCurrent.sideTexture = (lgTexture)(mostCurrent.assetManager.Get("87.png"));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
if (mostCurrent.starterModule._firebaseanalytics.IsInitialized()) { 
mostCurrent.starterModule._firebaseanalytics.SendEvent("error12",Common.createMap(new Object[]{((Object)("error12")),((Object)(Common.True))}));};
mostCurrent.frontTexture.Initialize("86.png");
mostCurrent.sideTexture.Initialize("87.png");
 };
 }else {
// Map key "0" names the front image and key "1" the side image. When the asset is not loaded and
// car is not -10, the texture keeps whatever it held before.
if (mostCurrent.assetManager.IsLoaded(BA.ObjectToString(_map1.Get((Object)("0"))))) { 
// Key "0" of the map is the front image.
mostCurrent.frontTexture = (lgTexture)(mostCurrent.assetManager.Get(BA.ObjectToString(_map1.Get((Object)("0")))));
 }else {
 // vehicle images of car -10 are read from the internal folder
if (_car==-10) { 
// Car -10 images are loaded from the internal folder, resized to 256 by 256 for the front and 512
// by 256 for the side image below.
mostCurrent.commonModule._savebitmaptotexture(mostCurrent.activityBA,Common.LoadBitmapResize(File.getDirInternal(),BA.ObjectToString(_map1.Get((Object)("0"))),(int) (256),(int) (256),Common.True),mostCurrent.frontTexture);
 };
 };
// Key "1" of the map is the side image.
if (mostCurrent.assetManager.IsLoaded(BA.ObjectToString(_map1.Get((Object)("1"))))) { 
mostCurrent.sideTexture = (lgTexture)(mostCurrent.assetManager.Get(BA.ObjectToString(_map1.Get((Object)("1")))));
 }else {
if (_car==-10) { 
// The side image of car -10 is resized to 512 by 256 before it goes into sideTexture.
mostCurrent.commonModule._savebitmaptotexture(mostCurrent.activityBA,Common.LoadBitmapResize(File.getDirInternal(),BA.ObjectToString(_map1.Get((Object)("1"))),(int) (512),(int) (256),Common.True),mostCurrent.sideTexture);
 };
 };
 };
// A new stage is made on every setup; _lgs1_hide disposes the old one.
mostCurrent.stage.Initialize((BA)(main.processBA),"");
mostCurrent.atlases[(int) (0)].Initialize();
// Slot 0 becomes the buttons atlas that _lgs1_show queued; the Initialize above is replaced by it.
mostCurrent.atlases[(int) (0)] = (lgTextureAtlas)(mostCurrent.assetManager.Get("atlas/buttons.pack"));
mostCurrent.table.Initialize((BA)(main.processBA),"");
// The table fills the stage; the defaults pad every cell by 3 dip.
mostCurrent.table.setFillParent(Common.True);
mostCurrent.table.setPosition((float) (0),(float) (0));
mostCurrent.table.Defaults().Pad(Common.DipToCurrent((int) (3)));
mostCurrent.stage.AddActor(mostCurrent.table);
lgNinePatchDrawable _n2 = new lgNinePatchDrawable();
// btnUP and btnDOWN are nine-patch regions of the atlas, so the buttons stretch without distorting
// their edges.
_n2.Initialize2(mostCurrent.atlases[(int) (0)].Create9Patch("btnUP"));
lgNinePatchDrawable _n3 = new lgNinePatchDrawable();
_n3.Initialize2(mostCurrent.atlases[(int) (0)].Create9Patch("btnDOWN"));
// buttonStyle draws btnUP when up and btnDOWN when pressed.
mostCurrent.buttonStyle.Initialize(_n2,_n3);
// Both styles use a 300 by 225 drawable size.
mostCurrent.buttonStyle.SetDrawableSize((float) (300),(float) (225));
 // same drawables with up and down swapped
mostCurrent.invertedButtonStyle.Initialize(_n3,_n2);
mostCurrent.invertedButtonStyle.SetDrawableSize((float) (300),(float) (225));
lgTextButton.lgTextButtonStyle _cs = new lgTextButton.lgTextButtonStyle();
// Text button style with the same drawables and the large font.
_cs.Initialize(_n2,_n3,mostCurrent.font);
_cs.SetDrawableSize((float) (300),(float) (225));
_cs.fontColor = mostCurrent.font.getColor().WHITE;
_cs.checkedFontColor = mostCurrent.font.getColor().YELLOW;
_cs.disabledFontColor = mostCurrent.font.getColor().GRAY;
_cs.downFontColor = mostCurrent.font.getColor().ORANGE;
// ZERO buttons start unchecked with the inverted style and a light grey label. Event prefix "Btn"
// routes every click to _btn_click.
mostCurrent.buttons[(int) (0)].Initialize((BA)(main.processBA),mostCurrent.invertedButtonStyle,"Btn");
mostCurrent.buttons[(int) (0)].setName("Btn0");
mostCurrent.buttons[(int) (0)].AddLabel2((BA)(main.processBA),"ZERO",mostCurrent.buttonFont,mostCurrent.font.getColor().LIGHT_GRAY);
mostCurrent.table.AddActor(mostCurrent.buttons[(int) (0)]);
// Rows are: button 0, then button 1, then buttons 2 and 3 side by side, since no new row follows
// button 2.
mostCurrent.table.NewRow();
// SETT. buttons use the normal style with yellow text and are never restyled.
mostCurrent.buttons[(int) (1)].Initialize((BA)(main.processBA),mostCurrent.buttonStyle,"Btn");
mostCurrent.buttons[(int) (1)].setName("Btn1");
mostCurrent.buttons[(int) (1)].AddLabel2((BA)(main.processBA),"SETT.",mostCurrent.buttonFont,mostCurrent.font.getColor().YELLOW);
mostCurrent.table.AddActor(mostCurrent.buttons[(int) (1)]);
mostCurrent.table.NewRow();
mostCurrent.buttons[(int) (2)].Initialize((BA)(main.processBA),mostCurrent.invertedButtonStyle,"Btn");
mostCurrent.buttons[(int) (2)].setName("Btn2");
mostCurrent.buttons[(int) (2)].AddLabel2((BA)(main.processBA),"ZERO",mostCurrent.buttonFont,mostCurrent.font.getColor().LIGHT_GRAY);
mostCurrent.table.AddActor(mostCurrent.buttons[(int) (2)]);
mostCurrent.buttons[(int) (3)].Initialize((BA)(main.processBA),mostCurrent.buttonStyle,"Btn");
mostCurrent.buttons[(int) (3)].setName("Btn3");
mostCurrent.buttons[(int) (3)].AddLabel2((BA)(main.processBA),"SETT.",mostCurrent.buttonFont,mostCurrent.font.getColor().YELLOW);
mostCurrent.table.AddActor(mostCurrent.buttons[(int) (3)]);
// The label each button created sits in cell 0; keeping it lets _btn_click and the code below
// restyle it.
mostCurrent.labels[(int) (0)] = (lgLabel)(mostCurrent.buttons[(int) (0)].GetCell2((int) (0)).getActor());
mostCurrent.labels[(int) (2)] = (lgLabel)(mostCurrent.buttons[(int) (2)].GetCell2((int) (0)).getActor());
// The stage works in a 1080 by 1920 virtual space; the third argument is true.
mostCurrent.stage.SetViewport((float) (1080),(float) (1920),Common.True);
 // check buttons 0 and 2 while checkingByCode is set
if (calibrationLoaded) { 
// checkingByCode is true only while the two buttons are checked in code, so the click handler does
// not arm the refresh timer.
checkingByCode = Common.True;
mostCurrent.buttons[(int) (0)].setChecked(Common.True);
mostCurrent.buttons[(int) (2)].setChecked(Common.True);
checkingByCode = Common.False;
// Clearing the flag stops _lgs1_render from running setup again on the next frame.
calibrationLoaded = Common.False;
 };
// Same as the loaded case, for a calibration restored without a notification.
if (calibrationReady) { 
checkingByCode = Common.True;
mostCurrent.buttons[(int) (0)].setChecked(Common.True);
mostCurrent.buttons[(int) (2)].setChecked(Common.True);
checkingByCode = Common.False;
calibrationReady = Common.False;
 };
// When button 0 is checked, buttons 0 and 2 switch to buttonStyle and their labels turn yellow.
// The label is put back into cell 0 whether or not the cell held an actor.
if (mostCurrent.buttons[(int) (0)].getChecked()) { 
// Indices 0 and 2 only, matching the checked branch of _btn_click.
for (int i = 0; i <= 2; i++) {
 // button 1 keeps its style
if (i!=1) { 
mostCurrent.buttons[i].setStyle(mostCurrent.buttonStyle);
if (mostCurrent.buttons[i].GetCell2((int) (0)).HasActor()) { 
mostCurrent.labels[i].getStyle().fontColor = mostCurrent.color.YELLOW;
mostCurrent.buttons[i].GetCell2((int) (0)).setActor(mostCurrent.labels[i]);
 }else {
mostCurrent.buttons[i].GetCell2((int) (0)).setActor(mostCurrent.labels[i]);
 };
 };
 }
 };
return "";
}

    /**
     * Starts the remote config routine from state 0 on processBA; it runs until its first wait and
     * then continues when the fetch completes.
     */
    public static void configFB() throws Exception {
        new ResumableSub_ConfigFB(null).resume(processBA, null);
    }

    // Loads the stored ads config and the local config file, creating defaults when missing.
    public static String loadConfig() throws Exception {
        // Stored "uppertext" is the ads config. When missing, it is created with tipo and time
        // "null" and enb false.
        if (Common.Not(starter._keyvaluestore._containskey("uppertext"))) {
            Map map = new Map();
            map.Initialize();
            map.Put("time", "null");
            map.Put("tipo", "null");
            map.Put("enb", false);
            _adsconfig = map;
            starter._keyvaluestore._putvalue("uppertext", map.getObject());
        }
        // lowertext.txt is created once, from the stored "lowertext" map or from defaults.
        // Defaults have enb false, time now, tipo "null" and p null.
        if (Common.Not(File.Exists(File.getDirInternal(), "lowertext.txt"))) {
            Map defaults = new Map();
            defaults.Initialize();
            defaults.Put("time", DateTime.getNow());
            defaults.Put("tipo", "null");
            defaults.Put("enb", false);
            defaults.Put("p", Common.Null);
            try {
                // A stored value that is not a map makes the cast fail, and the defaults are used
                // instead.
                _enableflags = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                        (java.util.Map) starter._keyvaluestore._getvalueordefault("lowertext", defaults.getObject()));
            } catch (Exception e) {
                processBA.setLastException(e);
                _enableflags = defaults;
                try {
                    if (starter._firebaseanalytics.IsInitialized()) {
                        starter._firebaseanalytics.SendEvent("errorConfigListGet",
                                Common.createMap(new Object[]{"errorConfigListGet", true}));
                    }
                } catch (Exception e1) {
                    processBA.setLastException(e1);
                    Common.LogImpl("2327705", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                }
            }
            // The file is written with whichever map was chosen.
            File.WriteMap(File.getDirInternal(), "lowertext.txt", _enableflags);
        }
        // _enableflags always comes from the file, so a file that already exists wins over the
        // store.
        _enableflags = File.ReadMap(File.getDirInternal(), "lowertext.txt");
        // The ads map is read back from the store, whether it was just created or already present.
        _adsconfig = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) starter._keyvaluestore._getdata("uppertext"));
        // Remote config is requested only after both maps are loaded, since applyRemoteConfig
        // reads _adsconfig and _enableflags.
        configFB();
        // configFB runs until its first wait before this returns, and applyRemoteConfig follows
        // later.
        return "";
    }

    // Applies the remotely fetched config: ads mode, review prompt and selected vehicle.
    public static String applyRemoteConfig(Map remoteConfig) throws Exception {
        // Only an explicit false turns ads off; a missing key defaults to true.
        Object adsFlag = remoteConfig.GetDefault("jeep_ad", true);
        // Each branch rewrites tipo, enb and time and stores the whole map under "uppertext".
        if (adsFlag.equals(false)) {
            _adsconfig.Put("tipo", "noads");
            _adsconfig.Put("enb", false);
            _adsconfig.Put("time", DateTime.getNow());
            starter._keyvaluestore._putvalue("uppertext", _adsconfig.getObject());
        } else {
            _adsconfig.Put("tipo", "ads");
            _adsconfig.Put("enb", true);
            _adsconfig.Put("time", DateTime.getNow());
            starter._keyvaluestore._putvalue("uppertext", _adsconfig.getObject());
        }
        // The remote review flag is stored, and the ResumableSub path reads it back when it skips
        // a fetch.
        starter._keyvaluestore._putvalue("review_ask2", remoteConfig.GetDefault("review_ask2", true));
        if (remoteConfig.GetDefault("review_ask2", true).equals(true)) {
            _reviewrequested = true;
            // showReviewDialog still needs "askreview" to reach 6 before anything appears.
            showReviewDialog();
        } else {
            _reviewrequested = false;
        }
        // Vehicle id from the remote config, default 0.
        int vehicle = (int) BA.ObjectToNumber(remoteConfig.GetDefault("vehicle_selected", 0));
        try {
            // A remote id not in the list is appended, so later code can find it.
            if (_vehiclelist.IndexOf(Integer.valueOf(vehicle)) == -1) {
                _vehiclelist.Add(vehicle);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("2458780", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        // The remote car is adopted only when "enb" is not true and the id differs. The pending
        // flag makes the next frame of _lgs1_render load its textures.
        if (Common.Not(BA.ObjectToBoolean(_enableflags.Get("enb"))) && _remotecar != vehicle) {
            _remotecar = vehicle;
            starter._keyvaluestore._putvalue("remoteCar", _remotecar);
            Common.LogImpl("2458786", "request update car", 0);
            _carupdatepending = true;
        }
        // The interstitial loads only when the ads config enables it and "enb" is not true.
        if (_adsconfig.Get("enb").equals(true) && Common.Not(BA.ObjectToBoolean(_enableflags.Get("enb")))) {
            _loadinterstitialad();
        }
        return "";
    }

    // Draws the gauge arc spanning 45 degrees on each side of the given angle, with its ticks.
    public static String drawGaugeTicks(int divisions, float radius, float angle) throws Exception {
        // arcPoint and nextPoint trace the arc; tickStart and tickEnd are scratch points for
        // ticks.
        Vector2 arcPoint = new Vector2();
        Vector2 nextPoint = new Vector2();
        Vector2 tickStart = new Vector2();
        Vector2 tickEnd = new Vector2();
        // Degrees per division. For 36 divisions, step is 10 and segments is 9, so the 90 degree
        // arc is drawn as nine chords.
        double step = 360.0 / divisions;
        double segments = Common.Floor(90.0 / step);
        // The arc runs 45 degrees either side of angle. With angle 90, a level reading, it spans
        // 45 to 135.
        double startAngle = angle - 45.0F;
        arcPoint.set((float) (Common.CosD(startAngle) * radius), (float) (Common.SinD(startAngle) * radius));
        mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
        mostCurrent.shapeRenderer.setColor(mostCurrent.color.set(0.98F, 0.98F, 0.98F, 1.0F));
        // Outer tick at the arc start, from radius out to 1.1 times radius.
        tickStart.set((float) (Common.CosD(startAngle) * radius * 1.1), (float) (Common.SinD(startAngle) * radius * 1.1));
        mostCurrent.shapeRenderer.Line3(arcPoint, tickStart);
        mostCurrent.shapeRenderer.End();
        float backStep = (float) -step;
        // arcPoint steps back one division, so the first loop pass rotates it back onto the start.
        arcPoint.rotate(backStep);
        nextPoint.set((float) (Common.CosD(startAngle) * radius), (float) (Common.SinD(startAngle) * radius));
        float forwardStep = (float) step;
        // nextPoint leads arcPoint by one division, so each pass draws one chord.
        nextPoint.rotate(forwardStep);
        int lastSegment = (int) (segments - 1.0);
        // Pass i draws the chord from start + i×step to start + (i+1)×step; with step 10 the last
        // pass ends at start + 90, the end angle.
        for (int i = 0; i <= lastSegment; i++) {
            arcPoint.rotate(forwardStep);
            mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
            mostCurrent.shapeRenderer.setColor(mostCurrent.color.set(0.98F, 0.98F, 0.98F, 1.0F));
            mostCurrent.shapeRenderer.Line3(arcPoint, nextPoint);
            mostCurrent.shapeRenderer.End();
            nextPoint.rotate(forwardStep);
        }
        double endAngle = angle + 45.0F;
        arcPoint.set((float) (Common.CosD(endAngle) * radius), (float) (Common.SinD(endAngle) * radius));
        // After the loop nextPoint is one step past the end, so it steps back before the closing
        // line.
        nextPoint.rotate(backStep);
        mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
        mostCurrent.shapeRenderer.setColor(mostCurrent.color.set(0.98F, 0.98F, 0.98F, 1.0F));
        mostCurrent.shapeRenderer.Line3(nextPoint, arcPoint);
        tickStart.set((float) (Common.CosD(endAngle) * radius * 1.1), (float) (Common.SinD(endAngle) * radius * 1.1));
        // Outer tick at the arc end, matching the one at the start.
        mostCurrent.shapeRenderer.Line3(arcPoint, tickStart);
        // A longer centre tick at angle marks the middle of the arc.
        tickStart.set(radius, 0.0F);
        tickEnd.set((float) (radius * 1.1), 0.0F);
        tickStart.rotate(angle);
        tickEnd.rotate(angle);
        mostCurrent.shapeRenderer.Line3(tickStart, tickEnd);
        mostCurrent.shapeRenderer.End();
        mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
        mostCurrent.shapeRenderer.setColor(mostCurrent.color.set(0.98F, 0.98F, 0.98F, 1.0F));
        // Line width 4 applies to the six short ticks below.
        mostCurrent.gl.glLineWidth(4.0F);
        // Short ticks at 15, 30 and 45 degrees below angle, from radius to 1.05 times radius; the
        // 45 degree one falls on the end tick.
        for (int i = 1; i <= 3; i++) {
            tickStart.set(radius, 0.0F);
            tickEnd.set((float) (1.05 * radius), 0.0F);
            float tickAngle = angle - i * 15;
            tickStart.rotate(tickAngle);
            tickEnd.rotate(tickAngle);
            mostCurrent.shapeRenderer.Line3(tickStart, tickEnd);
        }
        // The same three short ticks above angle.
        for (int j = 1; j <= 3; j++) {
            tickStart.set(radius, 0.0F);
            tickEnd.set((float) (radius * 1.05), 0.0F);
            float tickAngle = j * 15 + angle;
            tickStart.rotate(tickAngle);
            tickEnd.rotate(tickAngle);
            mostCurrent.shapeRenderer.Line3(tickStart, tickEnd);
        }
        mostCurrent.shapeRenderer.End();
        return "";
    }


    // Draws the white compass ticks over the 90 degree arc centred on rotation,
    // with origin divisions per full circle.
    public static String drawWhiteTicks(int origin, float radius, float rotation) throws Exception{

        Vector2 _v = new Vector2();
        Vector2 _v2 = new Vector2();
        Vector2 _v3 = new Vector2();
        Vector2 _v4 = new Vector2();
        // For 72 divisions the step is 5 degrees, so 18 chords cover the 90 degree arc.
        double _degree = 360.0 / origin;
        double _steps = Common.Floor(90.0 / _degree);
        double _start = rotation - 45.0F;
        _v.set((float)(Common.CosD(_start)*radius),(float)(Common.SinD(_start)*radius));
        // Width 6 applies to the arc and the end and centre ticks, until it is set to 4 below.
        mostCurrent.gl.glLineWidth(6f);
        mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
        mostCurrent.shapeRenderer.setColor(mostCurrent.color.set(0.98f,0.98f,0.98f,1f));
        // White ticks point inward, to 0.9 times radius, unlike the outward ticks of the other two
        // methods.
        _v3.set((float)(Common.CosD(_start)*radius*0.9),(float)(Common.SinD(_start)*radius*0.9));
        mostCurrent.shapeRenderer.Line3(_v,_v3);
        mostCurrent.shapeRenderer.End();
        // Same one-step lag as drawGaugeTicks: _v steps back so the loop's first rotation returns
        // it to the start.
        _v.rotate((float)(-_degree));
        _v2.set((float)(Common.CosD(_start)*radius),(float)(Common.SinD(_start)*radius));
        _v2.rotate((float)(_degree));

        // Each pass draws a chord from _v to _v2, which is one step ahead.
        for (int _i = 0;_i<=(int) (_steps-1.0);_i = _i + 1) {
            _v.rotate((float)(_degree));
            mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
            mostCurrent.shapeRenderer.setColor(mostCurrent.color.set(0.98f,0.98f,0.98f,1f));
            mostCurrent.shapeRenderer.Line3(_v,_v2);
            mostCurrent.shapeRenderer.End();
            _v2.rotate((float)(_degree));
        }
        double _end = rotation + 45.0F;
        _v.set((float)(Common.CosD(_end)*radius),(float)(Common.SinD(_end)*radius));
        // _v2 is one step past the end after the loop, so it steps back before the closing line.
        _v2.rotate((float)(-_degree));
        mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
        mostCurrent.shapeRenderer.setColor(mostCurrent.color.set(0.98f,0.98f,0.98f,1f));
        mostCurrent.shapeRenderer.Line3(_v2,_v);
        _v3.set((float)(Common.CosD(_end)*radius*0.9),(float)(Common.SinD(_end)*radius*0.9));
        mostCurrent.shapeRenderer.Line3(_v,_v3);
        // Inward centre tick at rotation, from radius to 0.9 times radius.
        _v3.set(radius,0f);
        _v4.set((float)(radius*0.9),0f);
        _v3.rotate(rotation);
        _v4.rotate(rotation);
        mostCurrent.shapeRenderer.Line3(_v3,_v4);
        mostCurrent.shapeRenderer.End();
        mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
        mostCurrent.shapeRenderer.setColor(mostCurrent.color.set(0.98f,0.98f,0.98f,1f));
        mostCurrent.gl.glLineWidth(4f);
        // Short inward ticks at 0.95 times radius, 15, 30 and 45 degrees either side of rotation.
        for (int _i = 1;_i<=3;_i = _i + 1) {
            _v3.set(radius,0f);
            _v4.set((float)(0.95*radius),0f);
            float _angle = rotation - _i * 15;
            _v3.rotate(_angle);
            _v4.rotate(_angle);
            mostCurrent.shapeRenderer.Line3(_v3,_v4);
        }
        for (int _i = 1;_i<=3;_i = _i + 1) {
            _v3.set(radius,0f);
            _v4.set((float)(radius*0.95),0f);
            float _angle = _i * 15 + rotation;
            _v3.rotate(_angle);
            _v4.rotate(_angle);
            mostCurrent.shapeRenderer.Line3(_v3,_v4);
        }
        mostCurrent.shapeRenderer.End();
        return "";
    }



    // Draws the green compass ticks just outside the radius, over the 90 degree arc centred on rotation.
    public static String drawGreenTicks(int origin, float radius, float rotation) throws Exception{

        Vector2 _v = new Vector2();
        Vector2 _v2 = new Vector2();
        Vector2 _v3 = new Vector2();
        Vector2 _v4 = new Vector2();
        // Same division maths as drawWhiteTicks: 72 divisions give 5 degree steps.
        double _degree = 360.0 / origin;
        double _steps = Common.Floor(90.0 / _degree);
        double _start = rotation - 45.0F;
        _v.set((float)(Common.CosD(_start)*radius),(float)(Common.SinD(_start)*radius));
        mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
        // Green RGB 0.596, 0.855, 0.235, the theme 2 colour.
        mostCurrent.shapeRenderer.setColor(mostCurrent.color.set(0.596f,0.855f,0.235f,1f));
        // Green end ticks point outward, to 1.1 times radius.
        _v3.set((float)(Common.CosD(_start)*radius*1.1),(float)(Common.SinD(_start)*radius*1.1));
        mostCurrent.shapeRenderer.Line3(_v,_v3);
        mostCurrent.shapeRenderer.End();
        _v.rotate((float)(-_degree));
        _v2.set((float)(Common.CosD(_start)*radius),(float)(Common.SinD(_start)*radius));
        _v2.rotate((float)(_degree));

        // This loop only advances the two points and draws nothing, so no arc is drawn here; only
        // the end, centre and side ticks are.
        for (int _i = 0;_i<=(int) (_steps-1.0);_i = _i + 1) {
            _v.rotate((float)(_degree));
            _v2.rotate((float)(_degree));
        }
        double _end = rotation + 45.0F;
        _v.set((float)(Common.CosD(_end)*radius),(float)(Common.SinD(_end)*radius));
        _v2.rotate((float)(-_degree));
        mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
        mostCurrent.shapeRenderer.setColor(mostCurrent.color.set(0.596f,0.855f,0.235f,1f));
        _v3.set((float)(Common.CosD(_end)*radius*1.1),(float)(Common.SinD(_end)*radius*1.1));
        mostCurrent.shapeRenderer.Line3(_v,_v3);
        _v3.set(radius,0f);
        // Outward centre tick from radius to 1.1 times radius.
        _v4.set((float)(radius*1.1),0f);
        _v3.rotate(rotation);
        _v4.rotate(rotation);
        mostCurrent.shapeRenderer.Line3(_v3,_v4);
        mostCurrent.shapeRenderer.End();
        mostCurrent.shapeRenderer.Begin(lgShapeRenderer.SHAPETYPE_Line);
        mostCurrent.shapeRenderer.setColor(mostCurrent.color.set(0.596f,0.855f,0.235f,1f));
        mostCurrent.gl.glLineWidth(4f);
        for (int _i = 1;_i<=3;_i = _i + 1) {
            _v3.set(radius,0f);
            // Short outward ticks at 1.05 times radius, 15, 30 and 45 degrees either side of
            // rotation.
            _v4.set((float)(1.05*radius),0f);
            float _angle = rotation - _i * 15;
            _v3.rotate(_angle);
            _v4.rotate(_angle);
            mostCurrent.shapeRenderer.Line3(_v3,_v4);
        }
        for (int _i = 1;_i<=3;_i = _i + 1) {
            _v3.set(radius,0f);
            _v4.set((float)(radius*1.05),0f);
            float _angle = _i * 15 + rotation;
            _v3.rotate(_angle);
            _v4.rotate(_angle);
            mostCurrent.shapeRenderer.Line3(_v3,_v4);
        }
        mostCurrent.shapeRenderer.End();
        return "";
    }


    /**
     * Handles the review dialog, whose event prefix is "DialogReview". Positive and neutral store
     * -1 so the dialog is never shown again; negative stores 0, which restarts the six-start
     * count.
     */
    public static String _dialogreview_buttonpressed(final MaterialDialogWrapper _dialog,String _action) throws Exception{
Boolean _pressed = true;
// switchObjectToInt returns the index of the action in the array: 0 positive, 1 negative, 2
// neutral; any other value reaches the default case.
switch (BA.switchObjectToInt(_action,new Object[] {MaterialDialogWrapper.ACTION_POSITIVE,MaterialDialogWrapper.ACTION_NEGATIVE,MaterialDialogWrapper.ACTION_NEUTRAL})) {
case 0: {
if (starter._firebaseanalytics.IsInitialized()) { 
starter._firebaseanalytics.SendEvent("ReviewDialog_rate",Common.createMap(new Object[] {"Presionado",_pressed}));};
// -1 stops both the counting in _activity_create and the dialog in showReviewDialog.
starter._keyvaluestore._putvalue("askreview",-1);
 try {
// A VIEW intent on a market URI opens the app's store page; a failure to start it is only logged.
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","market://details?id=com.example.offroadincl");
Common.StartActivity(processBA,_intent.getObject());
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.LogImpl("22097162",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 break; }
case 1: {
if (starter._firebaseanalytics.IsInitialized()) { 
starter._firebaseanalytics.SendEvent("ReviewDialog_later",Common.createMap(new Object[] {"Presionado",_pressed}));};
// 0 makes the dialog come back after six more creates.
starter._keyvaluestore._putvalue("askreview",0);
 break; }
case 2: {
if (starter._firebaseanalytics.IsInitialized()) { 
starter._firebaseanalytics.SendEvent("ReviewDialog_no",Common.createMap(new Object[] {"Presionado",_pressed}));};
starter._keyvaluestore._putvalue("askreview",-1);
 break; }
default: {
 break; }
}
;
return "";
}
	/**
	 * Set by _lgs1_show. _timerinc_tick resets the car to 0 when it is still false 200 ms after
	 * the view was created.
	 */
	public static boolean cameraReady;
	public static int frameCounter;
	/**
	 * False until the first setupScreen; _lgs1_hide clears it, so the next frame runs setup again.
	 */
	public static boolean screenStarted;
	/**
	 * Smoothed x, y and z of the last frame, saved as "lastVal0" to "lastVal2" on pause.
	 */
	public static float[] lastValues;
	public static boolean stylesApplied;
	public static boolean backPressed;
	public static boolean gamePaused;
	/**
	 * True until the first frame seeds the filter with the raw reading.
	 */
	public static boolean firstFrame;
	/**
	 * Set by a BACK on screen 0. The next pause then skips background mode and stops the service
	 * instead.
	 */
	public static boolean exitRequested;
	/**
	 * GL maximum texture size, 8192 until _lg_create reads the device value; setupScreen clamps
	 * larger values to 8192.
	 */
	public static int bufferSize;
	/**
	 * Half of bufferSize after the clamp, set by setupScreen; starts at 4096.
	 */
	public static float halfTextureSize;
	public static float scaleX;
	public static float scaleZ;
	public static float fadeAlpha;
	public static float offsetZ;
	public static boolean adShown;
	public static int sensorSampleCount;
	public static int selectedIndex;
	public static boolean assetsLoaded;
	public static boolean musicPlaying;
	public static float timeStep;
	/**
	 * Time of the last alarm vibration, so vibration repeats at most once per second.
	 */
	public static long pressTime;
	public lgGL gl = null;
	public StringBuilderWrapper stringBuilder1 = null;
	public StringBuilderWrapper stringBuilder2 = null;
	public StringBuilderWrapper stringBuilder3 = null;
	/**
	 * Three text buttons created in _globals; _txtbtn_click compares its sender with slot 1.
	 */
	public lgTextButton[] textButtons = null;

	/**
	 * One x, y, z reading plus an initialized flag; _activity_resume initializes slot 0 before
	 * use.
	 */
	public static class _val {
		public boolean IsInitialized;
		public float x;
		public float y;
		public float z;
		public void Initialize() {
			IsInitialized = true;
			x = 0f;
			y = 0f;
			z = 0f;
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

/**
 * Runs on every activity create through the "globals" event and replaces all instance objects. Any
 * code that uses them must run after it, as afterFirstLayout arranges.
 */
public static String _globals() throws Exception{
		mostCurrent.libGdx = new LibGDX();
		mostCurrent.gl = new lgGL();
		mostCurrent.camera = new lgOrthographicCamera();
		mostCurrent.shapeRenderer = new lgShapeRenderer();
		mostCurrent.color = new Color();
		mostCurrent.cameraGroup = new lgCameraGroupStrategy();
		// Per-create reset of these floats.
		scaleX = 0f;
		scaleZ = 0f;
		fadeAlpha = 0f;
		offsetZ = 0f;
		// A fresh configuration, so the flags set in _activity_create start from defaults each
		// time.
		mostCurrent.gdxConfig = new AndroidApplicationConfiguration();
		mostCurrent.font = new lgBitmapFont();
		mostCurrent.buttonFont = new lgBitmapFont();
		mostCurrent.uiBatch = new lgSpriteBatch();
		mostCurrent.overlayBatch = new lgSpriteBatch();
		mostCurrent.spriteBatch = new lgSpriteBatch();
		mostCurrent.spriteBatch3 = new lgSpriteBatch();
		mostCurrent.stringBuilder1 = new StringBuilderWrapper();
		mostCurrent.stringBuilder2 = new StringBuilderWrapper();
		mostCurrent.stringBuilder3 = new StringBuilderWrapper();
		sensorSampleCount = 0;
		// The second assignment wins, so two samples are allocated for each array.
		sensorSampleCount = 2;
		// Every slot gets an uninitialized _val, and _activity_resume initializes slot 0.
		mostCurrent.primarySensorValues = new _val[2];
		{
			int d0 = mostCurrent.primarySensorValues.length;
			for (int i0 = 0;i0 < d0;i0++) {
				mostCurrent.primarySensorValues[i0] = new _val();
			}
		}
		mostCurrent.secondarySensorValues = new _val[sensorSampleCount];
		{
			int d0 = mostCurrent.secondarySensorValues.length;
			for (int i0 = 0;i0 < d0;i0++) {
				mostCurrent.secondarySensorValues[i0] = new _val();
			}
		}
		// Three floats each, for x, y and z.
		lastValues = new float[3];
		gravity = new float[3];
		mostCurrent.fontGenerator = new lgFontGenerator();
		// -1 means nothing is selected.
		selectedIndex = -1;
		mostCurrent.verticalTexture = new lgTexture();
		mostCurrent.verticalRegion = new lgTextureRegion();
		// Matches half of the default bufferSize of 8192.
		halfTextureSize = 4096f;
		mostCurrent.frontTexture = new lgTexture();
		mostCurrent.sideTexture = new lgTexture();
		mostCurrent.backgroundTexture = new lgTexture();
		// Two atlas slots; only slot 0 is loaded and disposed.
		mostCurrent.atlases = new lgTextureAtlas[2];
		{
			int d0 = mostCurrent.atlases.length;
			for (int i0 = 0;i0 < d0;i0++) {
				mostCurrent.atlases[i0] = new lgTextureAtlas();
			}
		}
		mostCurrent.stage = new lgStage();
		mostCurrent.table = new lgTable();
		// Four buttons, matching the layout in setupScreen.
		mostCurrent.buttons = new lgButton[4];
		{
			int d0 = mostCurrent.buttons.length;
			for (int i0 = 0;i0 < d0;i0++) {
				mostCurrent.buttons[i0] = new lgButton();
			}
		}
		mostCurrent.textButtons = new lgTextButton[3];
		{
			int d0 = mostCurrent.textButtons.length;
			for (int i0 = 0;i0 < d0;i0++) {
				mostCurrent.textButtons[i0] = new lgTextButton();
			}
		}
		mostCurrent.labels = new lgLabel[4];
		{
			int d0 = mostCurrent.labels.length;
			for (int i0 = 0;i0 < d0;i0++) {
				mostCurrent.labels[i0] = new lgLabel();
			}
		}
		mostCurrent.buttonStyle = new lgButton.lgButtonStyle();
		mostCurrent.invertedButtonStyle = new lgButton.lgButtonStyle();
		stylesApplied = false;
		// Bound to the activity in _activity_create.
		mostCurrent.activityObject = new JavaObject();
		mostCurrent.screenManager = new lgScreenManager();
		// Two screen slots; _lg_create overwrites slot 0.
		mostCurrent._lg_screen = new lgScreenManager.lgScreen[2];
		{
			int d0 = mostCurrent._lg_screen.length;
			for (int i0 = 0;i0 < d0;i0++) {
				mostCurrent._lg_screen[i0] = new lgScreenManager.lgScreen();
			}
		}
		screenStarted = false;
		// A fresh asset manager; _lgs1_show initializes it and queues the textures.
		mostCurrent.assetManager = new lgAssetManager();
		assetsLoaded = false;
		mostCurrent.music = new lgMusic();
		musicPlaying = false;
		adShown = false;
		mostCurrent.interstitialAd = new AdViewWrapper.InterstitialAdWrapper();
		// Default until _lg_create reads the device maximum.
		bufferSize = 8192;
		// Makes the first render seed the filter.
		firstFrame = true;
		_calibrationenabled = false;
		// Starts as the identity matrix until ZERO or a resume sets it.
		mostCurrent.calibrationMatrix = new Matrix4();
		cameraReady = false;
		frameCounter = 0;
		gamePaused = false;
		// The ZERO tap time starts at the moment globals are set, so the first elapsed-time
		// reading counts from here and not from zero.
		zeroTapTime = DateTime.getNow();
		// Fixed 0.05 step value.
		timeStep = 0.05f;
		calibrationReady = false;
		exitRequested = false;
		backPressed = false;
		pressTime = 0L;
		// Clear until setupScreen checks buttons in code.
		checkingByCode = false;
		return "";
	}
/**
 * Initializes and requests the interstitial with event prefix "iad"; _timer_tick shows it once it
 * is ready.
 */
public static String  _loadinterstitialad() throws Exception{
try {
mostCurrent.interstitialAd.Initialize(mostCurrent.activityBA,"iad","ca-app-pub-0000000000000000/0000000000");
mostCurrent.interstitialAd.LoadAd(mostCurrent.activityBA);
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
 // report the failed ad setup through the starter's event sender
if (mostCurrent.starterModule._firebaseanalytics.IsInitialized()) { 
// Failed ad setup is reported as Error_initilize_ad with no parameters.
mostCurrent.starterModule._firebaseanalytics.SendEvent("Error_initilize_ad",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
 }
 } 
return "";
}
/**
 * Runs when the GL view is created: it adds screen LGS1 as current, starts the one-shot timer and
 * reads the device maximum texture size.
 */
public static String  _lg_create() throws Exception{
mostCurrent.screenManager.Initialize(mostCurrent.libGdx);
// Event prefix "LGS1" routes the screen's show, render, hide, resume and pause to the _lgs1_ subs.
mostCurrent._lg_screen[0] = mostCurrent.screenManager.AddScreen(processBA,"LGS1");
mostCurrent.screenManager.setCurrentScreen(mostCurrent._lg_screen[0]);
// _timerinc_tick checks 200 ms after the GL view is up whether the screen became ready.
_inctimer.setEnabled(true);
// glGetIntegerv writes GL_MAX_TEXTURE_SIZE into the activity's 16-int buffer from getBuf.
mostCurrent.gl.glGetIntegerv(mostCurrent.gl.GL_MAX_TEXTURE_SIZE,(IntBuffer)(mostCurrent.activityObject.RunMethod("getBuf",(Object[])(Common.Null))));
// getMaxSize reads element 0 of that buffer. For example, a device reporting 4096 makes
// setupScreen pick the middle vertical texture.
bufferSize = (int) (BA.ObjectToNumber(mostCurrent.activityObject.RunMethod("getMaxSize",new Object[]{mostCurrent.activityObject.RunMethod("getBuf",(Object[])(Common.Null))})));
return "";
}

   
    
/**
 * Frees the GL objects of screen LGS1, each only when initialized, so calling it twice in a row is
 * harmless.
 */
public static String _lgs1_hide() throws Exception{
if (mostCurrent.stage.IsInitialized())
    mostCurrent.stage.dispose();
if (mostCurrent.spriteBatch.IsInitialized())
    mostCurrent.spriteBatch.dispose();
if (mostCurrent.uiBatch.IsInitialized())
    mostCurrent.uiBatch.dispose();
if (mostCurrent.overlayBatch.IsInitialized())
    mostCurrent.overlayBatch.dispose();
if (mostCurrent.music.IsInitialized())
    mostCurrent.music.dispose();
if (mostCurrent.verticalTexture.IsInitialized())
    mostCurrent.verticalTexture.dispose();
if (mostCurrent.frontTexture.IsInitialized())
    mostCurrent.frontTexture.dispose();
if (mostCurrent.sideTexture.IsInitialized())
    mostCurrent.sideTexture.dispose();
if (mostCurrent.font.IsInitialized())
    mostCurrent.font.dispose();
if (mostCurrent.buttonFont.IsInitialized())
    mostCurrent.buttonFont.dispose();
if (mostCurrent.shapeRenderer.IsInitialized())
    mostCurrent.shapeRenderer.dispose();
// Only slot 0 of atlases is released here; other slots are not touched.
if (mostCurrent.atlases[(int) (0)].IsInitialized())
    mostCurrent.atlases[(int) (0)].dispose();
if (mostCurrent.spriteBatch3.IsInitialized())
    mostCurrent.spriteBatch3.dispose();
// Disposing the asset manager also releases the textures it loaded; _lgs1_show makes a new manager
// state by initializing again.
if (mostCurrent.assetManager.IsInitialized())
    mostCurrent.assetManager.dispose();
// what setupScreen made is gone: the frame sub sets the screen up again
screenStarted = false;
// Always returns an empty string.
return "";
}
	/**
	 * Cached byte rows for decryptString: package name, version name, version code and a per-call
	 * seed row.
	 */
	private static byte[][] byteGrids;
	/**
	 * Guards initializeProcessGlobals so it runs once per process.
	 */
	private static boolean processGlobalsRun = false;

	public lgOrthographicCamera camera = null;
	public lgShapeRenderer shapeRenderer = null;
	public lgCameraGroupStrategy cameraGroup = null;
	public lgBitmapFont font = null;
	public lgSpriteBatch spriteBatch = null;
	public lgSpriteBatch uiBatch = null;
	public lgSpriteBatch overlayBatch = null;
	public lgSpriteBatch spriteBatch3 = null;
	public lgMusic music = null;
	public static boolean _flag0 = false;
	public static boolean _reloadscreen = false;
	public static boolean _statusflag = false;
	/**
	 * Configured smoothing weight, derived from "sensor_filter" in _lgs1_show; _filteralpha
	 * returns to it one second after a ZERO tap.
	 */
	public static float _sensorfilteralpha = 0f;
	/**
	 * Weight of the new reading in the exponential filter of _lgs1_render.
	 */
	public static float _filteralpha = 0f;
	public static int _counter3 = 0;
	public static int _counter4 = 0;
	public static boolean _flag2 = false;
	public static boolean _flag4 = false;
	public static int _counter5 = 0;
	public static String _encodedkey = "";
	/**
	 * Passed to initTiltControls and compared with Surface.ROTATION_0 to ROTATION_270; its value
	 * here stays 0, ROTATION_0.
	 */
	public static int _screenrotation = 0;
	public static long _elapsedtime = 0L;
	public static boolean _flag7 = false;
	public static boolean _flag10 = false;
	public static int _counter12 = 0;
	public static boolean _traceroute = false;
	public static boolean _flag6 = false;
	public static int _combocount = 0;
	public static long _pausestart = 0L;
	public static long _pausetotal = 0L;
	public static long _lastflushtime = 0L;
	public static boolean _reviewrequested = false;
	/**
	 * Ads config with keys tipo, enb and time, stored under "uppertext".
	 */
	public static Map _adsconfig = null;
	public static Map _valuesmap = null;
	/**
	 * Set by applyRemoteConfig and consumed by _lgs1_render, which calls _loadcartextures.
	 */
	public static boolean _carupdatepending = false;

/**
 * On resume of LGS1 with a reload request, the screen is torn down and shown again. After
 * _lgs1_hide, screenStarted is false, so the next frame runs setupScreen.
 */
public static String  _lgs1_resume() throws Exception{
if ((_reloadscreen==Common.True)) { 
_reloadscreen = Common.False;
_lgs1_hide();
// _counter12 is set to -1 before the screen is shown again.
_counter12 = (int) (-1);
_lgs1_show();
 };
return "";
}
/**
 * Prepares screen LGS1: smoothing weights, sprite batches, camera, renderer, fonts and the asset
 * queue for theme, alarm tone, car and button atlas. Loading happens frame by frame in
 * _lgs1_render.
 */
public static String  _lgs1_show() throws Exception{
float _sf = 0f;
Map _carimages = null;
// When "enb" is not true, the remote car and theme 0 replace the user's choices, both in memory
// and in the store.
if (Common.Not(BA.ObjectToBoolean(_enableflags.Get((Object)("enb"))))) { 
mostCurrent.starterModule._keyvaluestore._putvalue("",_remotecar);
_car = _remotecar;
mostCurrent.starterModule._keyvaluestore._putvalue("theme",(int) (0));
_themeindex = (int) (0);
 };
try { 
// A missing or non-numeric "sensor_filter" is replaced by 0.51 in the store, reported, and 0.51 is
// used.
_sf = (float)(BA.ObjectToNumber(mostCurrent.starterModule._keyvaluestore._getdata("sensor_filter")));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent.starterModule._keyvaluestore._putvalue("sensor_filter",(float) (0.51));
try { 
if ((mostCurrent.starterModule._firebaseanalytics.IsInitialized())) { 
mostCurrent.starterModule._firebaseanalytics.SendEvent("errorSensGet",Common.createMap(new Object[]{(Object)("errorSensGet"),(Object)(Common.True)}));
 };
 } 
       catch (Exception e1) {
			processBA.setLastException(e1);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
_sf = (float) (0.51);
 };
_truehorizon = BA.ObjectToBoolean(mostCurrent.starterModule._keyvaluestore._getvalueordefault("trueHorizon",(Object)(Common.True)));
// A linear map from the setting to the filter weight. For example, 0 gives 0.1, the stored default
// 0.51 gives about 0.05, and 1 gives 0.002, so a higher setting smooths more slowly.
_filteralpha = (float) ((_sf*-0.098)+0.1);
_sensorfilteralpha = _filteralpha;
if ((mostCurrent.spriteBatch.IsInitialized()==Common.False)) { 
mostCurrent.spriteBatch.Initialize();};
if ((mostCurrent.uiBatch.IsInitialized()==Common.False)) { 
mostCurrent.uiBatch.Initialize();};
if ((mostCurrent.overlayBatch.IsInitialized()==Common.False)) { 
mostCurrent.overlayBatch.Initialize();};
if ((mostCurrent.spriteBatch3.IsInitialized()==Common.False)) { 
mostCurrent.spriteBatch3.Initialize();};
// Initialize2 takes 1 by 1.7777777, a 9:16 portrait shape.
mostCurrent.camera.Initialize2(1.0f,1.7777777343750f);
mostCurrent.camera.SetToOrtho(Common.False);
mostCurrent.camera.setNear((float) (0.1));
mostCurrent.camera.setFar((float) (300));
// Near 0.1, far 300, and position 200, 0, 1.
mostCurrent.camera.getPosition().set((float) (200),(float) (0),(float) (1));
// 768-wide screens of 976 or 1024 height use their own zoom factor
if (mostCurrent.libGdx.Graphics().getWidth()==768 && (mostCurrent.libGdx.Graphics().getHeight()==976 || mostCurrent.libGdx.Graphics().getHeight()==1024)) { 
// For a 768 by 976 or 768 by 1024 screen, zoom is 1620 / 768, about 2.11.
mostCurrent.camera.setZoom((float) (1620.0/(double)mostCurrent.libGdx.Graphics().getWidth()));
 }else {
// Other screens get 1080 divided by width, times 1.1; for a 1080 wide screen that is 1.1.
mostCurrent.camera.setZoom((float) ((1080.0/(double)mostCurrent.libGdx.Graphics().getWidth())*1.1));
 };
if ((mostCurrent.cameraGroup.IsInitialized()==Common.False)) { 
mostCurrent.cameraGroup.Initialize(mostCurrent.camera);};
if ((mostCurrent.shapeRenderer.IsInitialized()==Common.False)) { 
mostCurrent.shapeRenderer.Initialize();};
if ((mostCurrent.font.IsInitialized()==Common.False)) { 
mostCurrent.font.Initialize();};
// Set before the asset queue, so _timerinc_tick sees the camera as ready once this has run.
cameraReady = Common.True;
if ((mostCurrent.assetManager.IsInitialized()==Common.False)) { 
mostCurrent.assetManager.Initialize(processBA,"");};
// Sets the tiled map loader option to 0 before anything is queued.
mostCurrent.assetManager.setTiledMapLoader((int) (0));
// background textures for the selected theme
if (_themeindex==0) { 
if ((mostCurrent.assetManager.IsLoaded("vertical3.png")==Common.False)) { 
mostCurrent.assetManager.Load("vertical3.png",mostCurrent.assetManager.TYPE_Texture);};
if ((mostCurrent.assetManager.IsLoaded("midvertical.png")==Common.False)) { 
mostCurrent.assetManager.Load("midvertical.png",mostCurrent.assetManager.TYPE_Texture);};
 }else if(_themeindex==1) { 
if ((mostCurrent.assetManager.IsLoaded("backgroundtheme1.png")==Common.False)) { 
mostCurrent.assetManager.Load("backgroundtheme1.png",mostCurrent.assetManager.TYPE_Texture);};
 }else if(_themeindex==2) { 
if ((mostCurrent.assetManager.IsLoaded("verticalfighter.png")==Common.False)) { 
mostCurrent.assetManager.Load("verticalfighter.png",mostCurrent.assetManager.TYPE_Texture);};
if ((mostCurrent.assetManager.IsLoaded("midverticalfighter.png")==Common.False)) { 
mostCurrent.assetManager.Load("midverticalfighter.png",mostCurrent.assetManager.TYPE_Texture);};
 };
// The tone file is picked from _alarmselected; setupScreen makes it loop.
if (_alarmselected==1) { 
mostCurrent.music.Initialize(processBA,"tone2.wav","");
 }else if(_alarmselected==2) { 
mostCurrent.music.Initialize(processBA,"tone4.wav","");
 }else {
mostCurrent.music.Initialize(processBA,"tone3.wav","");
 };
_carimages = new Map();
// Same -1 to -2 lookup rule as elsewhere.
if (_car==-1) { 
_carimages = mostCurrent.commonModule._getvehicleimages(mostCurrent.activityBA,(int) (_car-1));
 }else {
_carimages = mostCurrent.commonModule._getvehicleimages(mostCurrent.activityBA,_car);
 };
// Car -10 images are not queued here, because setupScreen loads them from the internal folder.
if ((_car!=-10)) { 
if ((mostCurrent.assetManager.IsLoaded(BA.ObjectToString(_carimages.Get((Object)("0"))))==Common.False)) { 
mostCurrent.assetManager.Load(BA.ObjectToString(_carimages.Get((Object)("0"))),mostCurrent.assetManager.TYPE_Texture);
 };
if ((mostCurrent.assetManager.IsLoaded(BA.ObjectToString(_carimages.Get((Object)("1"))))==Common.False)) { 
mostCurrent.assetManager.Load(BA.ObjectToString(_carimages.Get((Object)("1"))),mostCurrent.assetManager.TYPE_Texture);
 };
 };
// The buttons atlas is queued for every theme, since setupScreen needs it for the buttons.
if ((mostCurrent.assetManager.IsLoaded("atlas/buttons.pack")==Common.False)) { 
mostCurrent.assetManager.Load("atlas/buttons.pack",mostCurrent.assetManager.TYPE_TextureAtlas);};
return "";
}
/**
 * Runs the process globals of this class and the other modules once per process, in the order
 * shown. A checked exception is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
	if (!processGlobalsRun) {
		processGlobalsRun = true;
		try {
			_process_globals();
			starter._process_globals();
			orbackground._process_globals();
			settingsmodule._process_globals();
			commoncode._process_globals();
			httputils2service._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
// XORs the bytes with the package name, version name, version code and a value derived
// from the offset, then decodes them as UTF-8
public static String  decryptString(final byte[] _encodedbytes,final int _offset) throws Exception{
// The work is done in the instance initializer of an anonymous Runnable whose run() is empty;
// creating the object runs the XOR and the object is then discarded.
new Runnable() {
	{
		// The seed depends only on the offset: for example, an offset of 12 gives 12 / 6 + 687410
		// = 687412.
		int seed = _offset / 6 + 687410;
		// Rows 0 to 2 are built on the first call and reused by later ones.
		if (main.byteGrids == null) {
			main.byteGrids = new byte[4][];
			main.byteGrids[0] = BA.packageName.getBytes("UTF8");
			main.byteGrids[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
					.getBytes("UTF8");
			// An empty version name is replaced with the bytes of an empty string.
			if (main.byteGrids[1].length == 0) {
				main.byteGrids[1] = "".getBytes("UTF8");
			}
			// Only the low byte of the version code is kept.
			main.byteGrids[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
					.getPackageInfo(BA.packageName, 0).versionCode};
		}
		// Row 3 is rebuilt on every call as the four seed bytes, most significant first.
		main.byteGrids[3] = new byte[]{(byte) (seed >>> 24), (byte) (seed >>> 16), (byte) (seed >>> 8), (byte) seed};
		// The four rows are applied in turn; XOR is order-independent, so the row order does not
		// change the result.
		for (int row = 0; row < 4; row++) {
			int pos = 0;
			try {
				for (; pos < _encodedbytes.length; pos++) {
					// The input array is changed in place, each byte XORed with the row byte at
					// its position modulo the row length.
					_encodedbytes[pos] ^= main.byteGrids[row][pos % main.byteGrids[row].length];
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	@Override
	public void run() {}
};
// Decodes the changed bytes as UTF-8.
return new String(_encodedbytes, "UTF8");
}
/**
 * Process-wide defaults, run once from initializeProcessGlobals before any activity_create.
 */
public static String  _process_globals() throws Exception{
_refreshtimer = new Timer();
_inctimer = new Timer();
// An empty map; _activity_create initializes it and adds GRAVITY on the first create.
_sensormap = new Map();
_reloadscreen = false;
_themeindex = 0;
_car = 0;
_remotecar = 0;
_counter3 = 0;
_counter4 = 0;
_flag0 = false;
_statusflag = false;
_flag2 = false;
_lockorientation = new Map();
_flag4 = false;
_datalogenabled = false;
// _counter5 starts at 300.
_counter5 = 300;
_encodedkey = decryptString(new byte[]{}, 395862);
_alarmselected = 0;
_enableflags = new Map();
_flag10 = false;
_vehiclelist = new List();
_sensorfilteralpha = 0.0f;
// The second assignment wins, so the base smoothing weight starts at 0.05 until _lgs1_show derives
// it from the setting.
_sensorfilteralpha = 0.05f;
_screenrotation = 0;
_combocount = 0;
_lastdatalogtime = 0L;
_elapsedtime = 0L;
_flag7 = false;
_pausestart = 0L;
_pausetotal = 0L;
_lastflushtime = 0L;
_traceroute = false;
_backgroundmode = false;
_flag6 = false;
// Empty wrappers until loadConfig fills them.
_adsconfig = new Map();
_valuesmap = new Map();
_reviewrequested = false;
_carupdatepending = false;
_truehorizon = false;
return "";
}
	/**
	 * True once WaitForLayout has run afterFirstLayout for the current create; onCreate resets it.
	 */
	static boolean afterFirstLayout;
	BALayout layout;
    public AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
    /**
     * Scratch vectors that initTiltControls reuses.
     */
    Vector3 tmp = new Vector3();
    Vector3 tmp2 = new Vector3();
    /**
     * Native int buffer of 16 entries that glGetIntegerv fills in _lg_create.
     */
    IntBuffer buf = BufferUtils.newIntBuffer(16);

    /**
     * Shows the rating dialog only when "askreview" is not -1, is at least 6 and _reviewrequested
     * is set. Showing it resets the count to 0, so it comes back after six more creates unless a
     * button stores -1.
     */
    public static String showReviewDialog() throws Exception{
        int _askr = 0;
        _askr = (int) (BA.ObjectToNumber(mostCurrent.starterModule._keyvaluestore._getvalueordefault("askreview", (Object) (0))));
        if (_askr!=-1) {
            if (_askr>=6) {
                if (_reviewrequested) {
                    MaterialDialogBuilderWrapper _dlgbld = new MaterialDialogBuilderWrapper();
                    // Event prefix "DialogReview" routes button presses to
                    // _dialogreview_buttonpressed.
                    _dlgbld.Initialize(mostCurrent.activityBA, "DialogReview");
                    _dlgbld.Title(BA.ObjectToCharSequence(("Rate our app?")));
                    _dlgbld.Tag(1);
                    _dlgbld.Content(BA.ObjectToCharSequence(("If you find the Off-Road Inclinometer useful, perhaps consider rating us 5 stars on Google Play")));
                    _dlgbld.PositiveText(BA.ObjectToCharSequence(("Rate now")));
                    _dlgbld.NegativeText(BA.ObjectToCharSequence(("Later")));
                    _dlgbld.NeutralText(BA.ObjectToCharSequence(("No thanks")));
                    _dlgbld.Show();
                    if (mostCurrent.starterModule._firebaseanalytics.IsInitialized()) {
                        mostCurrent.starterModule._firebaseanalytics.SendEvent("ReviewDialog_shown",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"Presionado",(Object)(true)}));
                    }
                    // Reset right after showing, before the user answers.
                    mostCurrent.starterModule._keyvaluestore._putvalue("askreview",(Object)(0));
                }
            }
        }
        return "";
    }

    /**
     * Returns a matrix that turns the current gravity direction into the reference axis of the
     * screen rotation. For ROTATION_0 the axis is +Y: a reading along +X gives a rotation taking Y
     * to X, and its inverse maps later readings back so this pose reads as level.
     */
    public Matrix4 initTiltControls(Vector3 currentOrientation, int screenOrientation) {
        // Each rotation picks a unit axis; for any other value, tmp keeps the axis from the
        // previous call.
        if (screenOrientation == Surface.ROTATION_0)
            tmp.set(0, 1, 0);
        else if (screenOrientation == Surface.ROTATION_90)
            tmp.set(1, 0, 0);
        else if (screenOrientation == Surface.ROTATION_180)
            tmp.set(0, -1, 0);
        else if (screenOrientation == Surface.ROTATION_270)
            tmp.set(-1, 0, 0);
        // Only the direction matters, so the reading is normalized; a reading of 0, 9.8, 0 becomes
        // 0, 1, 0.
        tmp2.set(currentOrientation).nor();
        // setFromCross builds the rotation from the reference axis to the current direction; when
        // both are equal it is the identity.
        Quaternion q = new Quaternion().setFromCross(tmp, tmp2);
        // Position zero, scale one; inverting gives the rotation from the current direction back
        // to the axis.
        return new Matrix4(Vector3.Zero,q,new Vector3(1, 1, 1)).inv();
    }
    /**
     * Called through JavaObject from _lg_create; returns the same buffer each time.
     */
    public IntBuffer getBuf() {
        return buf;
    }
    /**
     * Reads the first int, where glGetIntegerv stored GL_MAX_TEXTURE_SIZE.
     */
    public int getMaxSize(IntBuffer buffer) {
        return buffer.get(0);
    }
    /**
     * Sensor event for prefix "Sensor". It finds the sender's _sensordata and copies three values
     * into gravity when the sensor is GRAVITY.
     */
    public static String _sensor_sensorchanged(float[] values) throws Exception{
        anywheresoftware.b4a.phone.Phone.PhoneSensors _s = null;
        main._sensordata _sd = null;
        _s = new anywheresoftware.b4a.phone.Phone.PhoneSensors();
        _sd = new main._sensordata();
        // The sender must be a key of _sensormap; if it is absent, _sd is null and the next line
        // throws.
        _s = ((anywheresoftware.b4a.phone.Phone.PhoneSensors) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
        _sd = (_sensordata) (_sensormap.Get((Object) (_s)));
        // Only a three-value sensor named GRAVITY updates gravity; any other entry is ignored.
        if (_sd.ThreeValues) {
            if (_sd.Name.equals("GRAVITY")) {
                 gravity[0] = values[0];
                 gravity[1] = values[1];
                 gravity[2] = values[2];
            }
        }
        return "";
    }
    /**
     * One-shot refresh tick after a user click: it disables itself and shows the interstitial only
     * when "enb" is not true and the ad is loaded and ready.
     */
    public static String _timer_tick() throws Exception{
        _refreshtimer.setEnabled(false);
        if (anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(_enableflags.Get((Object) ("enb"))))) {
            if (mostCurrent.interstitialAd.IsInitialized()) {
                // An ad that is still loading is skipped; the next click re-arms the timer.
                if (mostCurrent.interstitialAd.getReady()) {
                    mostCurrent.interstitialAd.Show(mostCurrent.activityBA);
                }
            }
        }
        return "";
    }
    /**
     * Runs once, 200 ms after the GL view is up: it stops its own timer and, if the camera is not
     * ready by then, stores car = 0
     * both persistently and in memory.
     */
    public static String _timerinc_tick() throws Exception{
        _inctimer.setEnabled(false);
        if (cameraReady==false) {
            if (mostCurrent.starterModule._firebaseanalytics.IsInitialized()) {
                mostCurrent.starterModule._firebaseanalytics.SendEvent("error9Solved",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"solved",(Object)(true)}));
            }
            mostCurrent.starterModule._keyvaluestore._putvalue("car",(Object)(0));
            _car = 0;
        }
        return "";
    }
    /**
     * No action when the interstitial closes.
     */
    public static String _iad_adclosed() throws Exception{
        return "";
    }
    /**
     * Empty handler with the name "complete", the event that configFB waits for.
     */
    public static void _complete(anywheresoftware.b4a.objects.collections.Map _resp) throws Exception{
    }
    public static String _lg_resize(int _width,int _height)throws Exception{
        return "";
    }
    /**
     * The GL render sub does nothing; drawing happens in _lgs1_render through the screen manager.
     */
    public static String _lg_render()throws Exception{
        return "";
    }
    public static String _lg_dispose()throws Exception{
        return "";
    }
    public static String _lgs1_pause() throws Exception{
        return "";
    }
/**
 * The frame of screen LGS1. Until the assets that _lgs1_show queued are loaded it only loads them;
 * then the screen is set up and the stage takes the input, again after a resume that restored the
 * calibration (setupScreen checks ZERO for it). Each frame turns the latest reading
 * into roll and pitch with the formulas of orbackground's Sensor_SensorChanged, draws the screen, and
 * runs the alarm, the data log and the SETT. request.
 */
public static String  _lgs1_render(float _delta) throws Exception{
// Setup runs on the first frame and again on each frame while a restore flag is set; setupScreen
// clears those flags, so this happens once per restore.
if (Common.Not(screenStarted) || calibrationLoaded || calibrationReady) { 
// Update returns false while assets are still loading, so these frames return without drawing.
if (Common.Not(mostCurrent.assetManager.Update())) { 
return "";};
setupScreen();
// The stage takes the input so the four buttons receive touches.
mostCurrent.libGdx.Input().setInputProcessor(mostCurrent.stage);
screenStarted = Common.True;
 };
// The flag set by applyRemoteConfig is cleared before queuing, so the queue runs once per request.
if (_carupdatepending) { 
_carupdatepending = Common.False;
_loadcartextures();
 };
// Applied only after Update reports the queue finished. Update also advances loading, so a later
// frame completes it.
if (carTexturesQueued && mostCurrent.assetManager.Update()) { 
carTexturesQueued = Common.False;
_applycartextures();
 };
 // the faster smoothing that ZERO sets lasts one second
if (fastSmoothing && DateTime.getNow()-zeroTapTime>1000) { 
fastSmoothing = Common.False;
// Back to the configured weight from _lgs1_show.
_filteralpha = _sensorfilteralpha;
 };
// Reading source: gravity when the gravity sensor is used and available, otherwise the live
// accelerometer.
Vector3 _v = new Vector3();
if (_usetypegravity && _typegravityavailable) { 
_v.set(gravity);
 }else {
_v.set(mostCurrent.libGdx.Input().getAccelerometerX(),mostCurrent.libGdx.Input().getAccelerometerY(),mostCurrent.libGdx.Input().getAccelerometerZ());
 };
if (_calibrationenabled) { 
// Multiplying by the calibration matrix rotates the reading so the ZERO pose reads level.
_v.mul(mostCurrent.calibrationMatrix);};
_val _s = mostCurrent.primarySensorValues[(int) (0)];
// The first frame copies the raw reading, so the filter does not ramp up from zero.
if (firstFrame) { 
_s.x = _v.x;
_s.y = _v.y;
_s.z = _v.z;
firstFrame = Common.False;
 };
// Exponential smoothing. With weight 0.05, a previous 0 and a reading of 9.8, x becomes 0.49.
_s.x = (float) (_v.x*_filteralpha+_s.x*(1.0-_filteralpha));
_s.y = (float) (_v.y*_filteralpha+_s.y*(1.0-_filteralpha));
_s.z = (float) (_v.z*_filteralpha+_s.z*(1.0-_filteralpha));
 // the last values that a pause hands to the background service
lastValues[(int) (0)] = _s.x;
// Saved each frame; a pause hands these to the background service.
lastValues[(int) (1)] = _s.y;
lastValues[(int) (2)] = _s.z;
Vector2 _down = new Vector2();
// The reversed x and y of the reading; the factor 30 does not change its angle.
_down.set(-_s.x*30.0F,-_s.y*30.0F);
// Pitch is 90 minus the angle between the reading and the z axis. Flat on its back, 0, 0, 9.8,
// gives 90; upright, 0, 9.8, 0, gives atan of infinity, 90, and so pitch 0.
float _pitch = (float) (90.0-Common.ATanD(Common.Sqrt(Common.Power(_s.x,2.0)+Common.Power(_s.y,2.0))/_s.z));
// Vector2.angle returns 0 to 360 degrees. For x 1 and y 9.7, the vector is -30, -291 and the angle
// is about 264.1.
float _roll = _down.angle();
// A negative z with large x and y makes atan negative and pitch above 90; folding maps 100 to 80.
if (_pitch>90) { 
_pitch = (float) (180-_pitch);};
// Sign of the roll, taken from one axis in each quarter below.
int _signxy = 1;
if (225<_roll && _roll<315) { 
// The quarter around 270: 264.1 gives roll 5.9 with the sign of x, positive for x 1.
_roll = (float) (270-_roll);
// When x is 0 the division gives NaN and the cast gives 0, so the signed roll is 0.
_signxy = (int) (_s.x/Common.Abs(_s.x));
 }else if(135<_roll && _roll<225) { 
// The quarter around 180, signed by the negated y.
_roll = (float) (180-_roll);
_signxy = (int) (-_s.y/Common.Abs(_s.y));
 }else if(45<_roll && _roll<135) { 
// The quarter around 90, signed by the negated x.
_roll = (float) (90-_roll);
_signxy = (int) (-_s.x/Common.Abs(_s.x));
 }else if((315<_roll && _roll<360) || (0<_roll && _roll<45)) { 
// Within this branch, only angles from 315 to 360 pass this test, and they become 360 minus the
// angle: 350 gives 10.
if (_roll>=45) { 
_roll = (float) (360-_roll);};
// At exactly 0, 45, 135, 225 or 315 degrees no branch runs, and the roll keeps the raw angle with
// sign 1.
_signxy = (int) (_s.y/Common.Abs(_s.y));
 };
// NumberFormat with no decimals rounds to a whole number, which is parsed back; the readouts and
// alarms use these rounded values.
_roll = (float) (Double.parseDouble(Common.NumberFormat(Common.Abs(_roll),(int) (1),(int) (0))));
_pitch = (float) (Double.parseDouble(Common.NumberFormat(Common.Abs(_pitch),(int) (1),(int) (0))));
float _signedroll = _signxy*_roll;
// Pitch takes the opposite sign of z. A z of 0 gives 0/0, which is NaN, and the check below uses
// the unsigned pitch instead.
float _signedpitch = (float) (-_s.z/Common.Abs(_s.z)*_pitch);
if (Float.isNaN(_signedpitch)) { 
_signedpitch = _pitch;};
int _w = mostCurrent.libGdx.Graphics().getWidth();
int _h = mostCurrent.libGdx.Graphics().getHeight();
// Image size is 45 percent of the width: 486 px on a 1080 wide screen.
float _size = (float) (_w*0.45);
// The frame is cleared to opaque black before drawing.
mostCurrent.gl.glClearColor((float) (0),(float) (0),(float) (0),(float) (1));
mostCurrent.gl.glClear(mostCurrent.gl.GL_COLOR_BUFFER_BIT);
mostCurrent.spriteBatch.Begin();
if (_themeindex==1) { 
// Theme 1 stretches its background over the whole screen.
mostCurrent.spriteBatch.DrawTex2(mostCurrent.backgroundTexture,(float) (0),(float) (0),(float) (_w),(float) (_h));
 }else if(hasVerticalTexture) { 
// Themes 0 and 2 draw the middle band of their vertical texture when one exists; otherwise the
// black background stays.
mostCurrent.spriteBatch.DrawRegion2(mostCurrent.verticalRegion,(float) (0),(float) (0),(float) (_w),(float) (_h));
 };
 // the front image turns with the roll, the side image with the pitch
mostCurrent.spriteBatch.DrawTex3(mostCurrent.frontTexture,(float) (_w/2.0-_size/2.0),(float) (_h*0.6),(float) (_size/2.0),(float) (_size/2.0),_size,_size,(float) (1),(float) (1),_signedroll);
// The side image is twice as wide as it is tall, drawn at 20 percent of the height and rotated
// about its centre by the signed pitch.
mostCurrent.spriteBatch.DrawTex3(mostCurrent.sideTexture,(float) (_w/2.0-_size),(float) (_h*0.2),_size,(float) (_size/2.0),(float) (_size*2),_size,(float) (1),(float) (1),_signedpitch);
if (_showinpercentage) { 
// Percent is the slope, tan times 100: 10 degrees gives 17.6, shown as 18%.
mostCurrent.font.Draw(mostCurrent.spriteBatch,Common.NumberFormat(Common.Abs(Common.TanD(_roll)*100),(int) (1),(int) (0))+"%",(float) (_w*0.05),(float) (_h*0.95));
mostCurrent.font.Draw(mostCurrent.spriteBatch,Common.NumberFormat(Common.Abs(Common.TanD(_pitch)*100),(int) (1),(int) (0))+"%",(float) (_w*0.05),(float) (_h*0.5));
 }else {
// Degree readouts are drawn at 95 and 50 percent of the height, for roll and pitch.
mostCurrent.font.Draw(mostCurrent.spriteBatch,Common.NumberFormat(_roll,(int) (1),(int) (0))+"\u00b0",(float) (_w*0.05),(float) (_h*0.95));
mostCurrent.font.Draw(mostCurrent.spriteBatch,Common.NumberFormat(_pitch,(int) (1),(int) (0))+"\u00b0",(float) (_w*0.05),(float) (_h*0.5));
 };
mostCurrent.spriteBatch.End();
 // the ticks are drawn around the middle of each image
mostCurrent.shapeRenderer.setProjectionMatrix(new Matrix4().setToOrtho2D((float) (0),(float) (0),(float) (_w),(float) (_h)).translate((float) (_w/2.0),(float) (_h*0.6+_size/2.0),(float) (0)));
// Roll ticks go around the front image. Theme 2 uses green outward ticks, others white inward
// ticks, every 5 degrees on 0.6 times the size, centred at 90 plus the signed roll.
if (_themeindex==2) { 
drawGreenTicks((int) (72),(float) (_size*0.6),(float) (90+_signedroll));
 }else {
drawWhiteTicks((int) (72),(float) (_size*0.6),(float) (90+_signedroll));
 };
// The origin moves to the centre of the side image for the pitch gauge.
mostCurrent.shapeRenderer.setProjectionMatrix(new Matrix4().setToOrtho2D((float) (0),(float) (0),(float) (_w),(float) (_h)).translate((float) (_w/2.0),(float) (_h*0.2+_size/2.0),(float) (0)));
// Pitch gauge: 10 degree chords on 1.1 times the size, centred at 90 plus the signed pitch.
drawGaugeTicks((int) (36),(float) (_size*1.1),(float) (90+_signedpitch));
// The stage is updated and drawn after the images, so the buttons sit on top.
mostCurrent.stage.Act(_delta);
mostCurrent.stage.Draw();
 // the alarm sounds while a switched-on threshold is reached
long _now = DateTime.getNow();
// Uses the rounded absolute angles: with a roll alarm of 30, a roll of 31 starts the tone.
if ((_rollalarmenabled && _roll>=_rollalarm) || (_pitchalarmenabled && _pitch>=_pitchalarm)) { 
if (Common.Not(mostCurrent.music.IsPlaying())) { 
mostCurrent.music.Play();};
// Vibrates for 100 ms at most once per second while the alarm lasts.
if (_vibrateonalarm && _now-pressTime>1000) { 
pressTime = _now;
mostCurrent.libGdx.Input().vibrate((int) (100));
 };
 }else if(mostCurrent.music.IsPlaying()) { 
// The tone pauses as soon as no switched-on threshold is reached.
mostCurrent.music.Pause();
 };
 // data log rows as orbackground writes them, flushed at most every 5 seconds
if (_datalogenabled && _now-_lastdatalogtime>Common.Min(Common.Max(_datalograte,(int) (300)),(double) (10000))) { 
// A row holds time, signed roll and signed pitch; the last three fields are null. The interval is
// the rate clamped to 300..10000 ms, so a rate of 100 waits 300 ms and 20000 waits 10 s.
mostCurrent.starterModule._keyvaluestore._settatdata(_now,(double) (_signedroll),(double) (_signedpitch),Common.Null,Common.Null,Common.Null);
_lastdatalogtime = _now;
if (_now-_lastflushtime>5000) { 
// Queued rows are written at most every 5 seconds; _activity_pause flushes the rest.
mostCurrent.starterModule._keyvaluestore._executeputdata();
_lastflushtime = _now;
 };
 };
if (_settingsrequested) { 
_settingsrequested = Common.False;
// Settings open from the render path, one frame after the request.
Common.StartActivity(processBA,settingsmodule.getObject());
 };
return "";
}
    public static String _lgs1_resize(int _width,int _height) throws Exception{
        return "";
    }
    /**
     * Click sub for prefix "txtbtn"; the sender is one of the text buttons.
     */
    public static String _txtbtn_click(boolean _stt) throws Exception{
        lgTextButton _txtbtn = null;
        _txtbtn = ((lgTextButton)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
        if (_txtbtn.equals(mostCurrent.textButtons[(int) (1)])) {
            
        }
        return "";
    }
    /**
     * Resumable routine behind configFB. state records where the next resume call continues: state
     * 3 waits for "complete", and the result arrives in state 16.
     */
    public static class ResumableSub_ConfigFB extends BA.ResumableSub {
        public ResumableSub_ConfigFB(main parent) {
            this.parent = parent;
        }
        /**
         * Holds the parent passed to the constructor; configFB passes null.
         */
        main parent;
        /**
         * Time of the last fetch, reset to 0 in state 0.
         */
        long _lasttimefetched = 0L;
        anywheresoftware.b4a.objects.collections.Map _default = null;
        anywheresoftware.b4a.objects.collections.Map _resp = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // Each pass handles one state and sets the next; return leaves either at the end,
            // state -1, or while waiting.
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        // Starting from 0 means the check in state 1 compares now against 0, far
                        // more than an hour, so state 3 is taken.
                        _lasttimefetched = 0L;

                        break;
                    case 1:
                        //if: fetch the remote config again when the last fetch is more than an hour old
                        state = 15;
                        // Abs keeps the comparison positive even if the clock were behind the last
                        // fetch time.
                        if (anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_lasttimefetched)>DateTime.TicksPerHour) {
                            state = 3;
                        }
                        else {
                            state = 5;
                        }
                        break;
                    case 3:
                        state = 15;
                        _default = new anywheresoftware.b4a.objects.collections.Map();
                        // Defaults sent to the fetch: ads on, review asked, vehicle 0.
                        _default = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"jeep_ad",(Object)(true),"review_ask2",(Object)(true),"vehicle_selected",(Object)(0)});
                        // WaitFor registers this routine for the "complete" event of the object
                        // that _fetchparameters returns.
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", main.processBA, this, starter._fetchparameters(_default));
                        // Set after WaitFor, so the next resume with the fetch result lands in
                        // state 16.
                        this.state = 16;
                        return;
                    // The no-fetch path reuses the stored review flag and ads state instead of a
                    // fresh config.
                    case 5:
                        state = 6;
                        ;
                        break;
                    case 6:
                        //if
                        state = 11;
                        // A missing "review_ask2" counts as true.
                        if (mostCurrent.starterModule._keyvaluestore._getvalueordefault("review_ask2",(Object)(true)).equals((Object)(true))) {
                            state = 8;
                        }
                        else {
                            state = 10;
                        }
                        break;
                    case 8:
                        state = 11;
                        _reviewrequested = true;
                        showReviewDialog();
                        break;
                    case 10:
                        state = 11;
                        _reviewrequested = false;
                        break;
                    case 11:
                        //if
                        state = 14;
                        // Both conditions must hold: _adsconfig enables ads and the "enb" flag in
                        // _enableflags is not true.
                        if (_adsconfig.Get((Object)("enb")).equals((Object)(true))) {
                            // The "enb" check is nested, so state stays 14 unless both conditions
                            // hold.
                            if (anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(_enableflags.Get((Object) ("enb"))))) {
                                state = 13;
                            }
                        }
                        break;
                    case 13:
                        state = 14;
                        _loadinterstitialad();
                        break;
                    case 14:
                        state = 15;
                        ;
                        break;
                    // Every path ends here, so _adsconfig is always replaced by the stored
                    // "uppertext" map before the routine finishes.
                    case 15:
                        // The routine ends after this pass, once _adsconfig is reloaded.
                        state = -1;
                        anywheresoftware.b4a.objects.collections.Map _fb = new anywheresoftware.b4a.objects.collections.Map();
                        // The stored "uppertext" map is written by loadConfig or applyRemoteConfig
                        // before this point.
                        _fb = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(_fb, (java.util.Map) parent.mostCurrent.starterModule._keyvaluestore._getdata("uppertext"));
                        _adsconfig = _fb;
                        break;
                    case 16:
                        state = 15;
                        // result[0] is the map that the "complete" event delivered.
                        _resp = (anywheresoftware.b4a.objects.collections.Map) result[0];
                        // Applying sets ads, the review flag and the vehicle; state 15 then
                        // reloads _adsconfig from the store.
                        applyRemoteConfig(_resp);
                        ;
                        break;
                }
            }
        }
    }
    /**
     * Polls until the root layout has a size, then runs afterFirstLayout once for the current
     * instance.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            // A run that was queued twice does nothing the second time.
            if (afterFirstLayout)
                return;
            // The activity paused before layout finished, so the wait stops.
            if (mostCurrent == null)
                return;
            
            if (mostCurrent.layout.getWidth() == 0) {
                // Width 0 means layout has not happened yet; it checks again in 5 ms.
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The measured size is fixed into the layout params, so the layout keeps that size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            // The flag is set before the call, so a queued duplicate returns at once.
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Turns a menu item click into the "<eventName>_click" event, with the item title as the event
     * sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            // Every click counts as handled.
            return true;
        }
    }
}

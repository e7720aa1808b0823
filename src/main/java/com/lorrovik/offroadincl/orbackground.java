/*
 * Runs a background Android service that reads the gravity sensor, or the accelerometer where
 * gravity is missing, turns readings into pitch and roll angles and shows them in a foreground
 * notification. onCreate builds the shared processBA once per process and raises service_create,
 * which registers the sensors and loads a looping alarm tone. Each start command reaches
 * _service_start, which starts listening, goes foreground and loads thresholds and calibration
 * from the starter's key-value store. Sensor events reach _sensor_sensorchanged, which filters
 * values, computes angles, drives sound and vibration and logs records. All state sits in static
 * fields, and onDestroy raises service_destroy to stop listeners and release the player.
 */
package com.lorrovik.offroadincl;

import android.app.Notification;
import android.app.Service;
import android.graphics.Bitmap;
import android.hardware.Sensor;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class orbackground extends Service {

	/**
	 * Set in onCreate and cleared in onDestroy; the static subs reach main and starter through it,
	 * so they need a live service.
	 */
	static orbackground mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;
	public static Class<?> getObject() {
		return orbackground.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
        // processBA is static, so the process-wide setup below runs only for the first service
        // instance in the process; later instances reuse it.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.lorrovik.offroadincl", "com.lorrovik.offroadincl.orbackground");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Process globals of the main module are initialized by reflection before any sub
                // runs; any failure is rethrown and aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lorrovik.offroadincl.orbackground", processBA, _service, Common.Density);
		}
        // When the starter helper allows it, service_create is raised right away; otherwise it is
        // raised later by the deferred runnable in onStartCommand.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (orbackground) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
	}
    @Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy entry point, forwarded with zero flags and start id.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the starter helper does not accept the start now, a runnable is queued that raises
    	// service_create before handleStart, so create still precedes the first start on that
    	// path.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        }))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (orbackground) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: after the system kills the service it is not restarted until a new start
		// command arrives.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (orbackground) Start **");
    	// Start is dispatched only if a service_start sub was registered; the wrapped intent is
    	// passed only when that sub declares a parameter.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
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
        BA.LogInfo("** Service (orbackground) Destroy **");
		// service_destroy is raised before mostCurrent is cleared; it stops the sensor listeners
		// whose handler dereferences mostCurrent.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
	/**
	 * Turns any broadcast into a start of this service, with the received intent carried inside
	 * the extra named below.
	 */
	public static class orbackground_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (orbackground) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, orbackground.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; the service is driven only by start commands.
		return null;
	}
public Common __c = null;
public main _main = null;
public starter _starter = null;
public settingsmodule _settingsmodule = null;
public commoncode _commoncode = null;
public httputils2service _httputils2service = null;
/**
 * Alarm thresholds in degrees, compared against the rounded absolute angles in
 * _sensor_sensorchanged.
 */
public static float _rollthreshold = 0f;
public static float _pitchthreshold = 0f;
public static boolean _pitchalarmenabled = false;
public static boolean _rollalarmenabled = false;
/**
 * Keys are PhoneSensors objects and values the matching main._sensordata records; service_start
 * and service_destroy walk it by index.
 */
public static Map _sensordata;
public static float _roll = 0f;
public static float _pitch = 0f;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _alarmplayer = null;
public static long _lastsensortime = 0L;
/**
 * Filtered x, y, z values, kept between readings; service_start seeds them from stored
 * lastVal0..2.
 */
public static float[] _lastvalues;
/**
 * Weight of the newest reading in the low-pass filter; the previous value keeps 1 minus this.
 */
public static float _filteralpha = 0f;
public static boolean _calibrationenabled = false;
public static Phone _phone = null;
public static JavaObject _javahelper = null;
public static Matrix4 _calibrationmatrix = null;
public static long _lastvibratetime = 0L;
/**
 * Cleared during service_start so no angle notification is posted while the service is being
 * reconfigured.
 */
public static boolean _displayangles = false;
public static boolean _rollalarmactive = false;
public static boolean _pitchalarmactive = false;
/**
 * Creates the sensor object and its record and stores them as one map entry; it does not start
 * listening, which is left to _service_start.
 */
public static String  _addsensor(int _sensor,String _name,boolean _threevalues) throws Exception{
com.lorrovik.offroadincl.main._sensordata _data = null;
anywheresoftware.b4a.phone.Phone.PhoneSensors _ps = null;
_data = new com.lorrovik.offroadincl.main._sensordata();
_data.Initialize();
_data.Name = _name;
_data.ThreeValues = _threevalues;
_ps = new anywheresoftware.b4a.phone.Phone.PhoneSensors();
_ps.Initialize2(_sensor,(int) (3));
_sensordata.Put((Object)(_ps),(Object)(_data));
anywheresoftware.b4a.keywords.Common.LogImpl("25046280",_name+" MaxValue = "+BA.NumberToString(_ps.getMaxValue()),0);
return "";
}
/**
 * Builds the notification passed to StartForeground; it carries no angle text, and the title
 * depends only on whether either alarm is enabled.
 */
public static  NotificationWrapper  _createalarmnotification() throws Exception{
nb6 _builder = null;
_builder = new nb6();
_builder._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"DEFAULT")._smallicon(Common.LoadBitmapSample(File.getDirAssets(),"icon.png",Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40))));
_builder._setdefaults(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
// Not ongoing here, unlike the notification posted by _showalarmnotification, which replaces it
// under the same id.
_builder._ongoingevent(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=16) { 
// The Close button sends the action exit to this service, which _service_start handles by leaving
// the foreground and stopping.
_builder._addbuttonaction((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) Common.Null),"Close",getObject(),"exit");
if (_pitchalarmenabled==anywheresoftware.b4a.keywords.Common.False && _rollalarmenabled==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("24849704","Notificacion publicada",0);
return _builder._build("","Alarm Disabled","OffRoadNoti",mostCurrent._main.getObject());
 }
anywheresoftware.b4a.keywords.Common.LogImpl("24849699","Notificacion publicada",0);
return _builder._build("","Alarm Enabled","OffRoadNoti",mostCurrent._main.getObject());
 }
// Below API 16 there is no button, so the text asks for a tap and a separate channel tag is used.
if (_pitchalarmenabled==anywheresoftware.b4a.keywords.Common.False && _rollalarmenabled==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("24849721","Notificacion publicada",0);
return _builder._build("","Alarm Disabled - (tap to close)","OffRoadNoti2",mostCurrent._main.getObject());
 }
anywheresoftware.b4a.keywords.Common.LogImpl("24849716","Notificacion publicada",0);
return _builder._build("","Alarm Enabled - (tap to close)","OffRoadNoti2",mostCurrent._main.getObject());
}
public static String  _process_globals() throws Exception{
// Starting the timer at now means the first sensor reading is only processed after 500 ms.
_lastsensortime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_lastvalues = new float[(int) (3)];
_roll = 0f;
_pitch = 0f;
_rollthreshold = 0f;
_pitchthreshold = 0f;
_filteralpha = 0f;
// With 0.7, a new x of 10 over a previous 0 filters to 7.
_filteralpha = (float) (0.7);
_calibrationenabled = anywheresoftware.b4a.keywords.Common.False;
_javahelper = new JavaObject();
_rollalarmenabled = anywheresoftware.b4a.keywords.Common.False;
_pitchalarmenabled = anywheresoftware.b4a.keywords.Common.False;
_calibrationmatrix = new Matrix4();
_displayangles = anywheresoftware.b4a.keywords.Common.True;
_alarmplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_rollalarmactive = anywheresoftware.b4a.keywords.Common.False;
_pitchalarmactive = anywheresoftware.b4a.keywords.Common.False;
_phone = new anywheresoftware.b4a.phone.Phone();
_sensordata = new Map();
_lastvibratetime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
return "";
}
public static String  _sensor_sensorchanged(float[] _values) throws Exception{
float _newvalx = 0f;
float _newvaly = 0f;
float _newvalz = 0f;
Vector3 _rotated = null;
Vector2 _rotx = null;
Vector2 _y = null;
Vector2 _down = null;
Vector2 _up = null;
Vector2 _roty = null;
Vector2 _rotz = null;
int _signxy = 0;
long _now = 0L;
// Readings are processed at most once per 500 ms; readings in between are dropped, not filtered.
if ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_lastsensortime)>500) { 
_newvalx = _values[(int) (0)];
_newvaly = _values[(int) (1)];
_newvalz = _values[(int) (2)];
if (_calibrationenabled) { 
_rotated = new Vector3();
_rotated.set(_newvalx,_newvaly,_newvalz);
// Applies the stored calibration rotation to the raw vector before filtering.
_rotated.mul(_calibrationmatrix);
_newvalx = _rotated.x;
_newvaly = _rotated.y;
_newvalz = _rotated.z;
 };
// low-pass filter over the previous readings
_lastvalues[(int) (0)] = (float) (_newvalx*_filteralpha+_lastvalues[(int) (0)]*(1.0-_filteralpha));
_lastvalues[(int) (1)] = (float) (_newvaly*_filteralpha+_lastvalues[(int) (1)]*(1.0-_filteralpha));
_lastvalues[(int) (2)] = (float) (_newvalz*_filteralpha+_lastvalues[(int) (2)]*(1.0-_filteralpha));
_rotx = new Vector2();
_y = new Vector2();
_down = new Vector2();
_up = new Vector2();
_roty = new Vector2();
_rotz = new Vector2();
_up.set((float) (0),(float) (0));
// Roll comes from the direction of the negated x-y vector; with x=1, y=9.8 the vector (-30, -294)
// has an angle of about 264.2 degrees.
_down.set(-_lastvalues[(int) (0)]*30.0F,-_lastvalues[(int) (1)]*30.0F);
_y.set((float) (1000),(float) (1000));
_y.setAngle(-_down.angle()-90.0F);
_rotx.set(-_y.x,-_y.y);
_roty.set(-_lastvalues[(int) (2)]*30.0F,-_lastvalues[(int) (1)]*30.0F);
_rotz.set(-_lastvalues[(int) (0)]*30.0F,-_lastvalues[(int) (2)]*30.0F);
// Pitch is 90 minus the angle between the device z axis and gravity: an upright phone (x=0, y=9.8,
// z=0) gives ATanD of infinity, 90, so pitch 0.
_pitch = (float) (90.0-anywheresoftware.b4a.keywords.Common.ATanD(anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(_lastvalues[(int) (0)],2.0)+anywheresoftware.b4a.keywords.Common.Power(_lastvalues[(int) (1)],2.0))/_lastvalues[(int) (2)]));
_roll = _down.angle();
// A negative z gives a negative arctangent; for a horizontal magnitude of 5 and z=-5 pitch is 135
// and folds to 45.
if (_pitch>90) { 
_pitch = (float) (180-_pitch);
 };
// fold the roll angle into its quadrant and keep the tilt direction as a sign
if (225<_roll && _roll<315) { 
// With 264.2 degrees this gives a roll of 5.8 and a sign of +1 for positive x; a zero component
// gives 0/0, NaN, which casts to 0.
_roll = (float) (270-_roll);
_signxy = (int) (_lastvalues[(int) (0)]/anywheresoftware.b4a.keywords.Common.Abs(_lastvalues[(int) (0)]));
 }else if(135<_roll && _roll<225) { 
_roll = (float) (180-_roll);
_signxy = (int) (-_lastvalues[(int) (1)]/anywheresoftware.b4a.keywords.Common.Abs(_lastvalues[(int) (1)]));
 }else if((45<_roll && _roll<135)) { 
_roll = (float) (90-_roll);
_signxy = (int) (-_lastvalues[(int) (0)]/anywheresoftware.b4a.keywords.Common.Abs(_lastvalues[(int) (0)]));
 }else if((315<_roll && _roll<360) || (0<_roll && _roll<45)) { 
if (_roll<45) { 
_roll = _roll;
 }else {
_roll = (float) (360-_roll);
 };
_signxy = (int) (_lastvalues[(int) (1)]/anywheresoftware.b4a.keywords.Common.Abs(_lastvalues[(int) (1)]));
 }else {
_signxy = (int) (1);
 };
// Both angles are rounded to whole degrees, so 5.8 becomes 6 before the threshold checks.
_roll = (float) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Abs(_roll),(int) (1),(int) (0))));
_pitch = (float) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Abs(_pitch),(int) (1),(int) (0))));
// Rounded angles are never negative, so a threshold of 0 with the alarm enabled keeps the alarm
// active on every reading.
if (_roll>=_rollthreshold && _rollalarmenabled) { 
anywheresoftware.b4a.keywords.Common.LogImpl("24980789","Roll Alarm",0);
_rollalarmactive = anywheresoftware.b4a.keywords.Common.True;
 }else {
_rollalarmactive = anywheresoftware.b4a.keywords.Common.False;
 };
if (_pitch>=_pitchthreshold && _pitchalarmenabled) { 
anywheresoftware.b4a.keywords.Common.LogImpl("24980795","Pitch Alarm",0);
_pitchalarmactive = anywheresoftware.b4a.keywords.Common.True;
 }else {
_pitchalarmactive = anywheresoftware.b4a.keywords.Common.False;
 };
if (_displayangles==anywheresoftware.b4a.keywords.Common.True) { 
// Posts text such as "Pitch: 12°   Roll: 6°" on every processed reading.
_showalarmnotification("Pitch: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter(BA.ObjectToString(""),(double)(anywheresoftware.b4a.keywords.Common.Abs(_pitch)))+"\u00b0   "+"Roll: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter(BA.ObjectToString(""),(double)(anywheresoftware.b4a.keywords.Common.Abs(_roll)))+"\u00b0");
 };
if (_pitchalarmactive==anywheresoftware.b4a.keywords.Common.True || _rollalarmactive==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.Not(_alarmplayer.IsPlaying())) { 
// The player loops, so it keeps sounding until the else branch pauses it once no alarm is active.
_alarmplayer.Play();};
if (mostCurrent._main._vibrateonalarm) { 
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Vibration lasts 100 ms and repeats at most once per second while an alarm stays active.
if (_now-_lastvibratetime>1000) { 
_lastvibratetime = _now;
Phone.PhoneVibrate.Vibrate(processBA,100L);
 };
 };
 }else {
if (_alarmplayer.IsPlaying()) { 
_alarmplayer.Pause();};
 };
// The throttle timer is updated only after a reading has been fully handled.
_lastsensortime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if (mostCurrent._main._datalogenabled) { 
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// The logging interval is clamped to 300..10000 ms: a rate of 100 logs every 300 ms, 20000 every
// 10000 ms.
if (_now-mostCurrent._main._lastdatalogtime>anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.Max(mostCurrent._main._datalograte,(int) (300)),(double) (10000))) { 
// Roll is stored with the tilt sign from above; pitch is negated when z is positive, so z=9.8 and
// pitch 40 give -40.
mostCurrent._starter._keyvaluestore._settatdata(_now,(double) (_signxy*_roll),-_lastvalues[(int) (2)]/anywheresoftware.b4a.keywords.Common.Abs(_lastvalues[(int) (2)])*_pitch,anywheresoftware.b4a.keywords.Common.Null,anywheresoftware.b4a.keywords.Common.Null,anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._main._lastdatalogtime = _now;
// Records are flushed to storage at most every 5 seconds, measured against main._lastflushtime,
// which is then reset.
if (_now-mostCurrent._main._lastflushtime>5000) { 
mostCurrent._starter._keyvaluestore._executeputdata();
mostCurrent._main._lastflushtime = _now;
 };
 };
 };
 };
return "";
}
public static String  _service_create() throws Exception{
int _alarmselected = 0;
// Sensors are added in order, accelerometer first, so _service_start has started it before it
// meets gravity and can then stop it.
_sensordata.Initialize();
_addsensor(anywheresoftware.b4a.phone.Phone.PhoneSensors.TYPE_ACCELEROMETER,"ACCELEROMETER",anywheresoftware.b4a.keywords.Common.True);
_addsensor(Sensor.TYPE_GRAVITY,"GRAVITY",anywheresoftware.b4a.keywords.Common.True);
_alarmplayer.Initialize2(processBA,"MP");
_alarmselected = (int)(BA.ObjectToNumber(mostCurrent._starter._keyvaluestore._getvalueordefault("alarmSelected",(Object)(0))));
// Setting 1 loads tone2, 2 loads tone4, and any other value, including the default 0, loads tone3.
if (_alarmselected==1) { 
_alarmplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tone2.wav");
 }else if(_alarmselected==2) { 
_alarmplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tone4.wav");
 }else {
_alarmplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tone3.wav");
 };
_alarmplayer.setLooping(anywheresoftware.b4a.keywords.Common.True);
if (_alarmplayer.IsPlaying()) { 
_alarmplayer.Stop();};
return "";
}
public static String  _service_destroy() throws Exception{
int _keyindex = 0;
anywheresoftware.b4a.phone.Phone.PhoneSensors _ps = null;
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
{
final int step2 = 1;
// An empty map gives a limit of -1, so the loop does not run.
final int limit2 = (int) (_sensordata.getSize()-1);
_keyindex = (int) (0) ;
for (;_keyindex <= limit2 ;_keyindex = _keyindex + step2 ) {
_ps = new anywheresoftware.b4a.phone.Phone.PhoneSensors();
_ps = (anywheresoftware.b4a.phone.Phone.PhoneSensors)(_sensordata.GetKeyAt(_keyindex));
_ps.StopListening(processBA);
 }
};
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize();
// Same id as the foreground and angle notifications, so this removes the one visible notification.
_n.Cancel((int) (134));
if (_alarmplayer.IsPlaying()) { 
_alarmplayer.Stop();};
// After release the player is unusable until service_create initializes and loads it again.
_alarmplayer.Release();
anywheresoftware.b4a.keywords.Common.LogImpl("24784139","Notificacion destruida",0);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneSensors _ps = null;
com.lorrovik.offroadincl.main._sensordata _data = null;
int _i = 0;
int _i2 = 0;
float[] _calimat = null;
boolean _calimatcomplete = false;
_displayangles = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("24718602",_startingintent.getAction(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("24718603",_startingintent.ExtrasToString(),0);
// A start without a usable intent leaves the foreground, stops the service and returns before any
// sensor setup.
if (anywheresoftware.b4a.keywords.Common.Not(_startingintent.IsInitialized())) { 
mostCurrent._service.StopForeground((int) (134));
anywheresoftware.b4a.keywords.Common.StopService(processBA,orbackground.getObject());
if (true) return "";
 };
// The exit action comes from the Close button; this branch has no return, so the setup below still
// runs in this call.
if (_startingintent.getAction().equals("exit")) { 
mostCurrent._service.StopForeground((int) (134));
anywheresoftware.b4a.keywords.Common.StopService(processBA,orbackground.getObject());
 }else {
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=16) { 
mostCurrent._service.StartForeground((int) (134),(Notification)(_createalarmnotification().getObject()));
 }else {
// Below API 16 the service is stopped rather than moved to the foreground.
anywheresoftware.b4a.keywords.Common.StopService(processBA,orbackground.getObject());
 };
 };
{
final int step10 = 1;
final int limit10 = (int) (_sensordata.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_ps = new anywheresoftware.b4a.phone.Phone.PhoneSensors();
_data = new com.lorrovik.offroadincl.main._sensordata();
_ps = (anywheresoftware.b4a.phone.Phone.PhoneSensors)(_sensordata.GetKeyAt(_i));
_data = (com.lorrovik.offroadincl.main._sensordata)(_sensordata.GetValueAt(_i));
// The "Sensor" event prefix routes every reading to _sensor_sensorchanged.
if (_ps.StartListening(processBA,"Sensor")==anywheresoftware.b4a.keywords.Common.False) { 
if ((_data.Name).equals("GRAVITY")) { 
// accelerometer only, no gravity sensor
mostCurrent._main._typegravityavailable = anywheresoftware.b4a.keywords.Common.False;
_ps.StopListening(processBA);
 }else if((_data.Name).equals("ACCELEROMETER")) { 
// Without an accelerometer there is no input left, so the service stops.
mostCurrent._service.StopForeground((int) (134));
anywheresoftware.b4a.keywords.Common.StopService(processBA,orbackground.getObject());
 };
anywheresoftware.b4a.keywords.Common.LogImpl("24718648",_data.Name+" is not supported.",0);
 }else {
if ((_data.Name).equals("GRAVITY")) { 
mostCurrent._main._typegravityavailable = anywheresoftware.b4a.keywords.Common.True;
{
final int step26 = 1;
final int limit26 = (int) (_sensordata.getSize()-1);
_i2 = (int) (0) ;
for (;_i2 <= limit26 ;_i2 = _i2 + step26 ) {
_ps = new anywheresoftware.b4a.phone.Phone.PhoneSensors();
_data = new com.lorrovik.offroadincl.main._sensordata();
// Finds the accelerometer entry by name and stops only that one listener, then leaves the loop.
_data = (com.lorrovik.offroadincl.main._sensordata)(_sensordata.GetValueAt(_i2));
if ((_data.Name).equals("ACCELEROMETER")) { 
_ps = (anywheresoftware.b4a.phone.Phone.PhoneSensors)(_sensordata.GetKeyAt(_i2));
// gravity replaces the accelerometer
_ps.StopListening(processBA);
if (true) break;
 };
 }
};
 };
 };
 }
};
// Thresholds, alarm switches and the calibration switch are reread from storage on each start
// command.
_pitchthreshold = (float) (BA.ObjectToNumber(mostCurrent._starter._keyvaluestore._getdata("pitchAlarm")));
_rollthreshold = (float) (BA.ObjectToNumber(mostCurrent._starter._keyvaluestore._getdata("rollAlarm")));
_rollalarmenabled = BA.ObjectToBoolean(mostCurrent._starter._keyvaluestore._getdata("AlarmR"));
_pitchalarmenabled = BA.ObjectToBoolean(mostCurrent._starter._keyvaluestore._getdata("AlarmP"));
_calibrationenabled = BA.ObjectToBoolean(mostCurrent._starter._keyvaluestore._getdata("rpc"));
_lastvalues[(int) (0)] = (float) (BA.ObjectToNumber(mostCurrent._starter._keyvaluestore._getvalueordefault("lastVal0",(Object)(0))));
// Default seed (0, 9, 0) starts the filter as an upright phone: a first x reading of 1 filters to
// 0.7.
_lastvalues[(int) (1)] = (float) (BA.ObjectToNumber(mostCurrent._starter._keyvaluestore._getvalueordefault("lastVal1",(Object)(9))));
_lastvalues[(int) (2)] = (float) (BA.ObjectToNumber(mostCurrent._starter._keyvaluestore._getvalueordefault("lastVal2",(Object)(0))));
_calimat = new float[(int) (16)];
// the calibration matrix is only used when all 16 entries are stored
_calimatcomplete = true;
// Reads calimat0 to calimat15 and stops at the first missing key, which disables calibration
// below.
for (_i = 0; _i <= 15; _i++) {
if (!mostCurrent._starter._keyvaluestore._containskey("calimat"+BA.NumberToString(_i))) { 
_calimatcomplete = false;
break;
 };
_calimat[_i] = (float) (BA.ObjectToNumber(mostCurrent._starter._keyvaluestore._getdata("calimat"+BA.NumberToString(_i))));
 }
if (_calimatcomplete==anywheresoftware.b4a.keywords.Common.True) { 
_calibrationmatrix.set(_calimat);
 }else {
_calibrationenabled = anywheresoftware.b4a.keywords.Common.False;
 };
_javahelper.InitializeContext(processBA);
// Angle notifications resume only after settings and calibration are loaded.
_displayangles = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Rebuilds the whole notification for each message and posts it under id 134, replacing the
 * foreground notification in place.
 */
public static String  _showalarmnotification(String _message) throws Exception{
nb6 _builder = null;
_builder = new nb6();
_builder._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"DEFAULT")._smallicon(Common.LoadBitmapSample(File.getDirAssets(),"icon.png",Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40))));
_builder._setdefaults(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
// Ongoing, unlike the foreground notification built by _createalarmnotification.
_builder._ongoingevent(anywheresoftware.b4a.keywords.Common.True);
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=16) { 
_builder._addbuttonaction((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) Common.Null),"Close",getObject(),"exit");
if (_pitchalarmenabled==anywheresoftware.b4a.keywords.Common.False && _rollalarmenabled==anywheresoftware.b4a.keywords.Common.False) { 
_builder._build(_message,"Alarm Disabled","OffRoadNoti",mostCurrent._main.getObject()).Notify((int) (134));
 }else {
_builder._build(_message,"Alarm Enabled","OffRoadNoti",mostCurrent._main.getObject()).Notify((int) (134));
 };
 }else {
if (_pitchalarmenabled==anywheresoftware.b4a.keywords.Common.False && _rollalarmenabled==anywheresoftware.b4a.keywords.Common.False) { 
_builder._build(_message,"Alarm Disabled - (tap to close)","OffRoadNoti2",mostCurrent._main.getObject()).Notify((int) (134));
 }else {
_builder._build(_message,"Alarm Enabled - (tap to close)","OffRoadNoti2",mostCurrent._main.getObject()).Notify((int) (134));
 };
 };
return "";
}
}

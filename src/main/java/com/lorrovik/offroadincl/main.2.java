package com.lorrovik.offroadincl;

import android.app.Activity;
import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import com.badlogic.gdx.math.Matrix4;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;

public class main extends Activity implements B4AActivity {
    // Maps each PhoneSensors object to its _sensordata
    public static Map _sensormap;
    public static boolean _backgroundmode;
    public static boolean _datalog_enabled;
    public static long _datalog_interval;
    public static boolean _vibrationenabled;
    public static boolean _sensorsenabled;
    public static boolean _gravityavailable;
    public static boolean _exit;
    public static int _counter9;
    public static boolean _flag15;
    public static float[] _campos;
    public static boolean _rpc;
    public static boolean _firstlogo;
    public static boolean _calibrationloaded;
    public static boolean _calibrationready;
    public static main mostCurrent;
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;
    public LibGDX _gl = null;
    public _val[] _vals = null;
    public _val[] _extravals = null;
    public Matrix4 _calibrationmatrix = null;
    public starter _starter = null;
    public orbackground _orbackground = null;

    /**
     * Per-sensor details stored as values in _sensormap. Name is compared with "GRAVITY" on
     * resume.
     */
    public static class _sensordata {
        public boolean IsInitialized;
        public String Name;
        public boolean ThreeValues;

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
     * Returning true consumes the BACK key, so the default back behaviour never runs; other keys
     * return false and pass through.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            try {
                // On screen 0, BACK finishes the activity and sets _exit, so the pause that
                // follows skips background mode.
                if (mostCurrent._screenmanager.getCurrentScreen().equals(mostCurrent._lg_screen[0])) {
                    if (_vibrationenabled) {
                        mostCurrent._gl.Input().vibrate(100);
                    }
                    _exit = true;
                    mostCurrent._activity.Finish();
                } else if (mostCurrent._screenmanager.getCurrentScreen().equals(mostCurrent._lg_screen[1])) {
                    // On screen 1, BACK sets _flag15 when _counter9 is 0 and resets _counter9 to 0
                    // when it is 1; other values do nothing.
                    if (_counter9 == 0) {
                        if (_vibrationenabled) {
                            mostCurrent._gl.Input().vibrate(100);
                        }
                        _flag15 = true;
                    } else if (_counter9 == 1) {
                        if (_vibrationenabled) {
                            mostCurrent._gl.Input().vibrate(100);
                        }
                        _counter9 = 0;
                    }
                }
            } catch (Exception e) {
                processBA.setLastException(e);
                if (starter._eventnames.IsInitialized()) {
                    starter._eventnames.SendEvent("errorKeyPress",
                            Common.createMap(new Object[]{"value",
                            Common.LastException(mostCurrent.activityBA).getMessage()}));
                }
                mostCurrent._activity.Finish();
            }
            return true;
        }
        return false;
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        if (mostCurrent._gl.IsInitialized()) {
            mostCurrent._gl.Pause();
        }
        Phone.PhoneWakeState.ReleaseKeepAlive();
        // Only a pause that is not an exit hands work to the background service. It saves the 16
        // matrix values as "calimat0" to "calimat15", the last camera position, and the flag, in
        // that order, before the service starts.
        if (_backgroundmode && Common.Not(_exit)) {
            // Keep the calibration and the last values so the background service can go on
            Matrix4 value = mostCurrent._calibrationmatrix;
            // Keys run from 0 to 15 to match the 16 entries of the 4x4 Matrix4; resume expects all
            // of them.
            for (int value0 = 0; value0 <= 15; value0++) {
                starter._storage._saveval2("calimat" + BA.NumberToString(value0), value.getValues()[value0]);
            }
            starter._storage._saveval2("lastVal0", _campos[0]);
            starter._storage._saveval2("lastVal1", _campos[1]);
            starter._storage._saveval2("lastVal2", _campos[2]);
            starter._storage._saveval2("rpc", _rpc);
            Common.StartService(processBA, orbackground.getObject());
        } else {
            // On a normal pause the matrix is kept only while _rpc is set, so a later resume can
            // restore it.
            if (_rpc) {
                Matrix4 value = mostCurrent._calibrationmatrix;
                for (int value0 = 0; value0 <= 15; value0++) {
                    starter._storage._saveval2("calimat" + BA.NumberToString(value0), value.getValues()[value0]);
                }
            }
            starter._storage._saveval2("rpc", _rpc);
            // _exit is reset so the next pause is treated normally again.
            if (_exit) {
                _exit = false;
            }
            Common.StopService(processBA, orbackground.getObject());
        }
        if (_datalog_enabled) {
            starter._storage._savedatalog();
        }
        // Listeners are stopped on every pause; resume starts them again from _sensormap.
        for (int i = 0; i <= _sensormap.getSize() - 1; i++) {
            ((Phone.PhoneSensors) _sensormap.GetKeyAt(i)).StopListening(processBA);
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        _firstlogo = true;
        if (mostCurrent._gl.IsInitialized()) {
            mostCurrent._gl.Resume();
        }
        // Only the first entry of each array is initialized here.
        if (!mostCurrent._vals[0].IsInitialized) {
            mostCurrent._vals[0].Initialize();
        }
        if (!mostCurrent._extravals[0].IsInitialized) {
            mostCurrent._extravals[0].Initialize();
        }
        for (int i = 0; i <= _sensormap.getSize() - 1; i++) {
            Phone.PhoneSensors sensor = (Phone.PhoneSensors) _sensormap.GetKeyAt(i);
            _sensordata value = (_sensordata) _sensormap.GetValueAt(i);
            // Sensors are started or stopped on each resume according to _sensorsenabled, so
            // switching the setting takes effect on the next resume.
            if (_sensorsenabled) {
                if (!sensor.StartListening(processBA, "Sensor")) {
                    // A failed start of the GRAVITY sensor is reported to the starter service so
                    // it stops relying on it.
                    if (value.Name.equals("GRAVITY")) {
                        _gravityavailable = false;
                        Common.CallSubDelayed2(processBA, starter.getObject(), "SetGravityAvailable", _gravityavailable);
                    }
                    Common.LogImpl("2196624", value.Name + " is not supported.", 0);
                } else if (value.Name.equals("GRAVITY")) {
                    _gravityavailable = true;
                    Common.LogImpl("2196628", "Using gravity sensor", 0);
                }
            } else {
                sensor.StopListening(processBA);
            }
        }
        // The screen is kept awake while the activity is in front; pause releases this.
        Phone.PhoneWakeState.KeepAlive(processBA, true);
        // Any leftover background service is stopped on every resume, since the activity now reads
        // the sensors itself.
        Common.StopService(processBA, orbackground.getObject());
        // The stored "rpc" flag decides whether a saved calibration should be restored, and it
        // defaults to false when the key is absent.
        _rpc = BA.ObjectToBoolean(starter._storage._loadval2("rpc", false));
        IntentWrapper intt = mostCurrent._activity.GetStartingIntent();
        if (intt.IsInitialized() && intt.HasExtra("Notification_Tag")) {
            if (intt.GetExtra("Notification_Tag").equals("OffRoadNoti")) {
                if (_rpc) {
                    // Restore the saved calibration matrix, all 16 values must be present
                    float[] calivals = new float[16];
                    boolean ok = true;
                    for (int value1 = 0; value1 <= 15; value1++) {
                        if (!starter._storage._haskey("calimat" + BA.NumberToString(value1))) {
                            ok = false;
                            break;
                        }
                        calivals[value1] = (float) BA.ObjectToNumber(starter._storage._loadval("calimat" + BA.NumberToString(value1)));
                    }
                    if (ok) {
                        mostCurrent._calibrationmatrix.Set2(calivals);
                        _calibrationloaded = true;
                    } else {
                        _rpc = false;
                    }
                }
            } else if (intt.GetExtra("Notification_Tag").equals("OffRoadNoti2")) {
                starter._storage._saveval2("proccesbackground", false);
                _backgroundmode = false;
                // Here the stored flag is read again only when its key exists, so the value loaded
                // above stays when it is missing.
                if (starter._storage._haskey("rpc")) {
                    _rpc = BA.ObjectToBoolean(starter._storage._loadval("rpc"));
                }
                if (_rpc) {
                    float[] calivals = new float[16];
                    boolean ok = true;
                    for (int value1 = 0; value1 <= 15; value1++) {
                        if (!starter._storage._haskey("calimat" + BA.NumberToString(value1))) {
                            ok = false;
                            break;
                        }
                        calivals[value1] = (float) BA.ObjectToNumber(starter._storage._loadval("calimat" + BA.NumberToString(value1)));
                    }
                    if (ok) {
                        mostCurrent._calibrationmatrix.Set2(calivals);
                        _calibrationloaded = true;
                    } else {
                        _rpc = false;
                    }
                }
            }
        } else if (_rpc) {
            float[] calivals = new float[16];
            boolean ok = true;
            for (int value1 = 0; value1 <= 15; value1++) {
                if (!starter._storage._haskey("calimat" + BA.NumberToString(value1))) {
                    Common.LogImpl("2196705", "SALIENDO", Colors.Red);
                    ok = false;
                    break;
                }
                calivals[value1] = (float) BA.ObjectToNumber(starter._storage._loadval("calimat" + BA.NumberToString(value1)));
            }
            if (ok) {
                mostCurrent._calibrationmatrix.Set2(calivals);
                _calibrationready = true;
            } else {
                _rpc = false;
            }
        }
        if (_datalog_enabled) {
            // Data logging is switched off after one hour
            if (DateTime.getNow() - _datalog_interval > DateTime.TicksPerHour) {
                starter._storage._saveval2("datalog_enb", false);
                // The flag is read back from storage after saving so memory and storage agree.
                _datalog_enabled = BA.ObjectToBoolean(starter._storage._loadval2("datalog_enb", false));
            }
        }
        try {
            // When no accelerometer is present this is recorded in storage and a dialog is shown;
            // the app is not closed here.
            if (!mostCurrent._gl.Input().isAccelerometerAvailable()) {
                starter._storage._saveval2("isAccelerometerAvailable", mostCurrent._gl.Input().isAccelerometerAvailable());
                MaterialDialogBuilderWrapper dialog = new MaterialDialogBuilderWrapper();
                dialog.Initialize(mostCurrent.activityBA, "Dialog");
                dialog.Title(BA.ObjectToCharSequence("Device not compatible")).Typeface(
                        TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets("verdana.ttf"), TypefaceWrapper.STYLE_BOLD),
                        TypefaceWrapper.LoadFromAssets("verdana.ttf"));
                dialog.Tag("isAcc").BackgroundColor(Colors.RGB(42, 42, 42));
                dialog.Content(BA.ObjectToCharSequence("Your device is missing the accelerometer sensor, without this sensor the app cannot work"))
                        .PositiveText(BA.ObjectToCharSequence("OK"))
                        .PositiveColor(Colors.RGB(234, 234, 234));
                dialog.Show();
                // A failure to send the analytics event is only logged, so the dialog still shows.
                try {
                    if (starter._eventnames.IsInitialized()) {
                        starter._eventnames.SendEvent("Accelerometer_not_available",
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
     * Registers one sensor. The PhoneSensors object is the map key and its _sensordata the value,
     * so each call adds a separate entry even for the same sensor type.
     */
    public static String _addsensor(int _sensor, String _name, boolean _threevalues) throws Exception {
        _sensordata _data = new _sensordata();
        _data.Initialize();
        _data.Name = _name;
        _data.ThreeValues = _threevalues;
        Phone.PhoneSensors _obj = new Phone.PhoneSensors();
        _obj.Initialize(_sensor);
        _sensormap.Put(_obj, _data);
        // Logs the sensor's maximum value once, when it is registered.
        Common.LogImpl("22228232", _name + " MaxValue = " + BA.NumberToString(_obj.getMaxValue()), 0);
        return "";
    }
}

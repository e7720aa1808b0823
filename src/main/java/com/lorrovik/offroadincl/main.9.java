package com.lorrovik.offroadincl;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.audio.lgMusic;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera;
import anywheresoftware.b4a.libgdx.graphics.lgShapeRenderer;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.libgdx.graphics.strategy.lgCameraGroupStrategy;
import anywheresoftware.b4a.libgdx.utils.lgAssetManager;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class main extends Activity implements B4AActivity{
	private static byte[][] byteGrids;
	public static main mostCurrent;
	public static BA processBA;
	private static boolean processGlobalsRun = false;
	BA activityBA;

	public LibGDX libGdx = null;
	public lgOrthographicCamera camera = null;
	public lgShapeRenderer shapeRenderer = null;
	public lgCameraGroupStrategy cameraGroup = null;
	public lgBitmapFont font = null;
	public lgSpriteBatch batch = null;
	public lgSpriteBatch uiBatch = null;
	public lgSpriteBatch overlayBatch = null;
	public lgSpriteBatch hudBatch = null;
	public lgAssetManager assetManager = null;
	public lgMusic music = null;
	public starter _starter = null;
	public commoncode _commoncode = null;
	public static Timer _refreshtimer = null;
	public static boolean _flag0 = false;
	public static boolean _flag1 = false;
	public static boolean _statusflag = false;
	public static int _themeindex = 0;
	public static int _car = 0;
	public static float _offsetz = 0f;
	public static float _returndelay = 0f;
	public static Timer _inctimer = null;
	public static int _counter2 = 0;
	public static int _counter3 = 0;
	public static int _counter4 = 0;
	public static Map _enableflags = null;
	public static boolean _flag2 = false;
	public static Map _datamap = null;
	public static boolean _flag4 = false;
	public static boolean _datalogenabled = false;
	public static int _counter5 = 0;
	public static String _encodedkey = "";
	public static int _alarmselected = 0;
	public static List _enabledsensors = null;
	public static int _counter7 = 0;
	public static long _datalogstarttime = 0L;
	public static long _elapsedtime = 0L;
	public static boolean _flag7 = false;
	public static boolean _flag10 = false;
	public static int _counter12 = 0;
	public static boolean _traceroute = false;
	public static boolean _backgroundmode = false;
	public static boolean _flag6 = false;
	public static int _combocount = 0;
	public static long _pausestart = 0L;
	public static long _pausetotal = 0L;
	public static long _lasttime = 0L;
	public static boolean _crashed = false;
	public static Map _levelmap = null;
	public static Map _valuesmap = null;
	public static boolean _carupdatepending = false;
	public static boolean _truehorizon = false;
	public static boolean _cameraready = false;

public static String  _lgs1_resume() throws Exception{
if ((_flag1==Common.True)) { 
_flag1 = Common.False;
_lgs1_hide();
_counter12 = (int) (-1);
_lgs1_show();
 };
return "";
}
public static String  _lgs1_show() throws Exception{
float _sf = 0f;
Map _carimages = null;
if (Common.Not(BA.ObjectToBoolean(_enableflags.Get((Object)(""))))) { 
mostCurrent._starter._kvs._put("",_counter2);
_car = _counter2;
mostCurrent._starter._kvs._put("theme",(int) (0));
_themeindex = (int) (0);
 };
try { 
_sf = (float)(BA.ObjectToNumber(mostCurrent._starter._kvs._get("sensor_filter")));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._starter._kvs._put("sensor_filter",(float) (0.51));
try { 
if ((mostCurrent._starter._analytics.IsInitialized())) { 
mostCurrent._starter._analytics.SendEvent("errorSensGet",Common.createMap(new Object[]{(Object)("errorSensGet"),(Object)(Common.True)}));
 };
 } 
       catch (Exception e1) {
			processBA.setLastException(e1);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
_sf = (float) (0.51);
 };
_truehorizon = BA.ObjectToBoolean(mostCurrent._starter._kvs._getdefault("trueHorizon",(Object)(Common.True)));
_returndelay = (float) ((_sf*-0.098)+0.1);
_offsetz = _returndelay;
if ((mostCurrent.batch.IsInitialized()==Common.False)) { 
mostCurrent.batch.Initialize();};
if ((mostCurrent.uiBatch.IsInitialized()==Common.False)) { 
mostCurrent.uiBatch.Initialize();};
if ((mostCurrent.overlayBatch.IsInitialized()==Common.False)) { 
mostCurrent.overlayBatch.Initialize();};
if ((mostCurrent.hudBatch.IsInitialized()==Common.False)) { 
mostCurrent.hudBatch.Initialize();};
mostCurrent.camera.Initialize2(1.0f,1.7777777343750f);
mostCurrent.camera.SetToOrtho(Common.False);
mostCurrent.camera.setNear((float) (0.1));
mostCurrent.camera.setFar((float) (300));
mostCurrent.camera.getPosition().set((float) (200),(float) (0),(float) (1));
// 768-wide screens of 976 or 1024 height use their own zoom factor
if (mostCurrent.libGdx.Graphics().getWidth()==768 && (mostCurrent.libGdx.Graphics().getHeight()==976 || mostCurrent.libGdx.Graphics().getHeight()==1024)) { 
mostCurrent.camera.setZoom((float) (1620.0/(double)mostCurrent.libGdx.Graphics().getWidth()));
 }else {
mostCurrent.camera.setZoom((float) ((1080.0/(double)mostCurrent.libGdx.Graphics().getWidth())*1.1));
 };
if ((mostCurrent.cameraGroup.IsInitialized()==Common.False)) { 
mostCurrent.cameraGroup.Initialize(mostCurrent.camera);};
if ((mostCurrent.shapeRenderer.IsInitialized()==Common.False)) { 
mostCurrent.shapeRenderer.Initialize();};
if ((mostCurrent.font.IsInitialized()==Common.False)) { 
mostCurrent.font.Initialize();};
_cameraready = Common.True;
if ((mostCurrent.assetManager.IsInitialized()==Common.False)) { 
mostCurrent.assetManager.Initialize(processBA,"");};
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
if (_alarmselected==1) { 
mostCurrent.music.Initialize(processBA,"tone2.wav","");
 }else if(_alarmselected==2) { 
mostCurrent.music.Initialize(processBA,"tone4.wav","");
 }else {
mostCurrent.music.Initialize(processBA,"tone3.wav","");
 };
_carimages = new Map();
if (_car==-1) { 
_carimages = mostCurrent._commoncode._getvehicleimages(mostCurrent.activityBA,(int) (_car-1));
 }else {
_carimages = mostCurrent._commoncode._getvehicleimages(mostCurrent.activityBA,_car);
 };
if ((_car!=-10)) { 
if ((mostCurrent.assetManager.IsLoaded(BA.ObjectToString(_carimages.Get((Object)("0"))))==Common.False)) { 
mostCurrent.assetManager.Load(BA.ObjectToString(_carimages.Get((Object)("0"))),mostCurrent.assetManager.TYPE_Texture);
 };
if ((mostCurrent.assetManager.IsLoaded(BA.ObjectToString(_carimages.Get((Object)("1"))))==Common.False)) { 
mostCurrent.assetManager.Load(BA.ObjectToString(_carimages.Get((Object)("1"))),mostCurrent.assetManager.TYPE_Texture);
 };
 };
if ((mostCurrent.assetManager.IsLoaded("atlas/buttons.pack")==Common.False)) { 
mostCurrent.assetManager.Load("atlas/buttons.pack",mostCurrent.assetManager.TYPE_TextureAtlas);};
return "";
}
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
new Runnable() {
	{
		int seed = _offset / 6 + 687410;
		if (main.byteGrids == null) {
			main.byteGrids = new byte[4][];
			main.byteGrids[0] = BA.packageName.getBytes("UTF8");
			main.byteGrids[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
					.getBytes("UTF8");
			if (main.byteGrids[1].length == 0) {
				main.byteGrids[1] = "".getBytes("UTF8");
			}
			main.byteGrids[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
					.getPackageInfo(BA.packageName, 0).versionCode};
		}
		main.byteGrids[3] = new byte[]{(byte) (seed >>> 24), (byte) (seed >>> 16), (byte) (seed >>> 8), (byte) seed};
		for (int row = 0; row < 4; row++) {
			int pos = 0;
			try {
				for (; pos < _encodedbytes.length; pos++) {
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
return new String(_encodedbytes, "UTF8");
}
public static String  _process_globals() throws Exception{
_refreshtimer = new Timer();
_inctimer = new Timer();
_flag1 = false;
_themeindex = 0;
_car = 0;
_counter2 = 0;
_counter3 = 0;
_counter4 = 0;
_flag0 = false;
_statusflag = false;
_flag2 = false;
_datamap = new Map();
_flag4 = false;
_datalogenabled = false;
_counter5 = 300;
_encodedkey = decryptString(new byte[]{}, 395862);
_alarmselected = 0;
_enableflags = new Map();
_flag10 = false;
_enabledsensors = new List();
_offsetz = 0.0f;
_offsetz = 0.05f;
_counter7 = 0;
_combocount = 0;
_datalogstarttime = 0L;
_elapsedtime = 0L;
_flag7 = false;
_pausestart = 0L;
_pausetotal = 0L;
_lasttime = 0L;
_traceroute = false;
_backgroundmode = false;
_flag6 = false;
_levelmap = new Map();
_valuesmap = new Map();
_crashed = false;
_carupdatepending = false;
_truehorizon = false;
return "";
}
}

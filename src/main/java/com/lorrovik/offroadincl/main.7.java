package com.lorrovik.offroadincl;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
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
import anywheresoftware.b4a.libgdx.scene2d.lgStage;
import anywheresoftware.b4a.libgdx.scene2d.lgTable;
import anywheresoftware.b4a.libgdx.scene2d.lgTextButton;
import anywheresoftware.b4a.libgdx.utils.lgAssetManager;
import anywheresoftware.b4a.libgdx.utils.lgFontGenerator;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;
import java.nio.IntBuffer;

public class main extends Activity implements B4AActivity{
	public static boolean cameraReady;
	public static int frameCounter;
	public static boolean screenStarted;
	public static boolean downPressed;
	public static float[] cameraPosition;
	public static boolean stylesApplied;
	public static boolean calibrationReady;
	public static boolean calibrating;
	public static boolean backPressed;
	public static long lastFrameTime;
	public static float[] gravity;
	public static boolean gamePaused;
	public static boolean firstFrame;
	public static boolean exitRequested;
	public static int bufferSize;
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
	public static long pressTime;
	public static main mostCurrent;
	public static BA processBA;
	public LibGDX libGdx = null;
	public lgGL gl = null;
	public JavaObject bufferHelper = null;
	public lgScreenManager screenManager = null;
	public lgScreenManager.lgScreen[] _lg_screen = null;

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
 * Every object this method writes into is reached through mostCurrent, so mostCurrent must be set
 * before this runs. Each call replaces all wrappers and flags with fresh, uninitialized objects.
 */
public static String _globals() throws Exception{
		mostCurrent.libGdx = new LibGDX();
		mostCurrent.gl = new lgGL();
		mostCurrent.camera = new lgOrthographicCamera();
		mostCurrent.shapeRenderer = new lgShapeRenderer();
		mostCurrent.color = new Color();
		mostCurrent.cameraGroup = new lgCameraGroupStrategy();
		scaleX = 0f;
		scaleZ = 0f;
		fadeAlpha = 0f;
		offsetZ = 0f;
		mostCurrent.appConfig = new AndroidApplicationConfiguration();
		mostCurrent.font = new lgBitmapFont();
		mostCurrent.font2 = new lgBitmapFont();
		mostCurrent.uiBatch = new lgSpriteBatch();
		mostCurrent.overlayBatch = new lgSpriteBatch();
		mostCurrent.spriteBatch2 = new lgSpriteBatch();
		mostCurrent.spriteBatch3 = new lgSpriteBatch();
		mostCurrent.stringBuilder1 = new StringBuilderWrapper();
		mostCurrent.stringBuilder2 = new StringBuilderWrapper();
		mostCurrent.stringBuilder3 = new StringBuilderWrapper();
		sensorSampleCount = 0;
		// The count is set before the secondary array is sized from it, so that array holds 2
		// entries, the same as the primary one. Changing it after the allocation would not resize
		// anything.
		sensorSampleCount = 2;
		mostCurrent.primarySensorValues = new _val[2];
		{
			int d0 = mostCurrent.primarySensorValues.length;
			for (int i0 = 0;i0 < d0;i0++) {
				mostCurrent.primarySensorValues[i0] = new _val();
			}
		}
		// Each slot is filled with a fresh _val below, so code reading these arrays never meets a
		// null entry. Each _val still reports IsInitialized as false until its Initialize is
		// called.
		mostCurrent.secondarySensorValues = new _val[sensorSampleCount];
		{
			int d0 = mostCurrent.secondarySensorValues.length;
			for (int i0 = 0;i0 < d0;i0++) {
				mostCurrent.secondarySensorValues[i0] = new _val();
			}
		}
		cameraPosition = new float[3];
		gravity = new float[3];
		mostCurrent.fontGenerator = new lgFontGenerator();
		// -1 means nothing is selected, so any code that indexes with this value has to check for
		// it first.
		selectedIndex = -1;
		mostCurrent.texture1 = new lgTexture();
		mostCurrent.region = new lgTextureRegion();
		// halfTextureSize starts at 4096, which is half of the 8192 that bufferSize starts with.
		// If only one of these defaults is changed, they stop matching.
		halfTextureSize = 4096f;
		mostCurrent.levelTexture = new lgTexture();
		mostCurrent.backTexture = new lgTexture();
		mostCurrent.backgroundTexture = new lgTexture();
		mostCurrent.atlases = new lgTextureAtlas[2];
		{
			int d0 = mostCurrent.atlases.length;
			for (int i0 = 0;i0 < d0;i0++) {
				mostCurrent.atlases[i0] = new lgTextureAtlas();
			}
		}
		mostCurrent.stage = new lgStage();
		mostCurrent.table = new lgTable();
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
		mostCurrent.buttonStyle2 = new lgButton.lgButtonStyle();
		stylesApplied = false;
		mostCurrent.bufferHelper = new JavaObject();
		mostCurrent.screenManager = new lgScreenManager();
		// The screen slots are filled with placeholders here. _lg_create later overwrites slot 0
		// with the screen returned by AddScreen. Slot 1 keeps its placeholder.
		mostCurrent._lg_screen = new lgScreenManager.lgScreen[2];
		{
			int d0 = mostCurrent._lg_screen.length;
			for (int i0 = 0;i0 < d0;i0++) {
				mostCurrent._lg_screen[i0] = new lgScreenManager.lgScreen();
			}
		}
		screenStarted = false;
		mostCurrent.assetManager = new lgAssetManager();
		assetsLoaded = false;
		mostCurrent.music = new lgMusic();
		musicPlaying = false;
		adShown = false;
		mostCurrent.interstitialAd = new AdViewWrapper.InterstitialAdWrapper();
		bufferSize = 8192;
		firstFrame = true;
		calibrating = false;
		mostCurrent.calibrationMatrix = new Matrix4();
		cameraReady = false;
		frameCounter = 0;
		gamePaused = false;
		// The frame timer starts from the moment globals are set, so the first elapsed-time
		// reading counts from here and not from zero.
		lastFrameTime = DateTime.getNow();
		// A fixed step of 0.05 seconds works out to 20 updates per second.
		timeStep = 0.05f;
		calibrationReady = false;
		exitRequested = false;
		backPressed = false;
		pressTime = 0L;
		downPressed = false;
		return "";
	}
/**
 * Any failure during ad setup is caught here and recorded as the last exception, so this method
 * always returns normally.
 */
public static String  _loadinterstitialad() throws Exception{
try {
mostCurrent.interstitialAd.Initialize(mostCurrent.activityBA,"iad","ca-app-pub-0000000000000000/0000000000");
mostCurrent.interstitialAd.LoadAd(mostCurrent.activityBA);
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
 // report the failed ad setup through the starter's event sender
if (mostCurrent._starter._eventsender.IsInitialized()) { 
// The error event goes out only if the sender is initialized, so a failure that happens before the
// starter is set up is recorded but not reported.
mostCurrent._starter._eventsender.SendEvent("Error_initilize_ad",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
 }
 } 
return "";
}
public static String  _lg_create() throws Exception{
// The manager is bound to the LibGDX instance before any screen is added, and the added screen is
// then made current.
mostCurrent.screenManager.Initialize(mostCurrent.libGdx);
mostCurrent._lg_screen[0] = mostCurrent.screenManager.AddScreen(processBA,"LGS1");
mostCurrent.screenManager.setCurrentScreen(mostCurrent._lg_screen[0]);
 // 3379 = GL_MAX_TEXTURE_SIZE
mostCurrent.gl.glGetIntegerv(3379,(IntBuffer)(mostCurrent.bufferHelper.RunMethod("getBuf",(Object[])(Common.Null))));
// bufferSize starts at 8192 and is replaced here by the value getMaxSize reads back from the same
// buffer that glGetIntegerv just filled. The query must therefore run first, or this reads
// whatever the buffer held before.
bufferSize = (int) (BA.ObjectToNumber(mostCurrent.bufferHelper.RunMethod("getMaxSize",new Object[]{mostCurrent.bufferHelper.RunMethod("getBuf",(Object[])(Common.Null))})));
return "";
}
}

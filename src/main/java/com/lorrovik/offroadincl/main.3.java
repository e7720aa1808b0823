package com.lorrovik.offroadincl;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.graphics.lgTexture;
import anywheresoftware.b4a.libgdx.lgScreenManager;
import anywheresoftware.b4a.libgdx.scene2d.lgButton;
import anywheresoftware.b4a.libgdx.scene2d.lgLabel;
import anywheresoftware.b4a.libgdx.utils.lgAssetManager;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class main extends Activity implements B4AActivity{
	public static float  returnDelay;
	public static Timer refreshTimer;
	public static int  car;
	public static int  counter2;
	public static int  counter7;
	public static boolean  flag7;
	public static boolean  flag9;
	public static boolean  flag10;
	public static boolean  flag15;
	public static boolean  downPressed;
	public static boolean  flag17;
	public static boolean  calibrationLoaded;
	public static boolean  calibrationReady;
	public static long  lastFrameTime;
	public static float[]  gravity;
	public static boolean  flag21;
	public static boolean  flag23;
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
	public LibGDX libGdx = null;
	public Color color = null;
	public lgTexture levelTexture = null;
	public lgTexture backTexture = null;
	public lgButton[] buttons = null;
	public lgLabel[] labels = null;
	public lgButton.lgButtonStyle buttonStyle = null;
	public lgButton.lgButtonStyle buttonStyle2 = null;
	public JavaObject bufferHelper = null;
	public lgScreenManager screenManager = null;
	public lgScreenManager.lgScreen[] _lg_screen = null;
	public lgAssetManager assetManager = null;
	public Matrix4 calibrationMatrix = null;
	public starter starterModule = null;
	public commoncode commonModule = null;

	/**
	 * Shared click handler. The sender must be one of buttons. For buttons 0 and 2, z is the new
	 * checked state. Buttons 1 and 3 only set flag15.
	 */
	public static String _btn_click(boolean z) throws Exception {
		lgButton button = (lgButton) Common.Sender(main.mostCurrent.activityBA);
		if (!downPressed) {
			refreshTimer.setEnabled(true);
		}
		if (flag7) {
			main.mostCurrent.libGdx.Input().vibrate(100);
		}
		if (!button.equals(main.mostCurrent.buttons[0])
				&& !button.equals(main.mostCurrent.buttons[2])) {
			if (button.equals(main.mostCurrent.buttons[1])
					|| button.equals(main.mostCurrent.buttons[3])) {
				flag15 = true;
			}
		} else {
			flag17 = z;
			if (z) {
				// Reference gravity: stored values, live accelerometer, or a default
				Vector3 vector = new Vector3();
				// Stored gravity is used only when both flag10 and flag9 are set. Otherwise the
				// live accelerometer is read. Without one, (0, 9.8, 0) is used, which is 9.8 along
				// Y.
				if (flag10 && flag9) {
					vector.set2(gravity);
				} else if (main.mostCurrent.libGdx.Input().isAccelerometerAvailable()) {
					vector.set2(new float[]{main.mostCurrent.libGdx.Input()
							.getAccelerometerX(),
							main.mostCurrent.libGdx.Input().getAccelerometerY(),
							main.mostCurrent.libGdx.Input().getAccelerometerZ()});
				} else {
					vector.set2(new float[]{0.0F, 9.8F, 0.0F});
				}
				// A new calibration matrix is built only when neither flag is set, so an existing
				// calibration is never overwritten here.
				if (Common.Not(calibrationLoaded)
						&& Common.Not(calibrationReady)) {
					main mostCurrent = main.mostCurrent;
					mostCurrent.calibrationMatrix = (Matrix4) mostCurrent.bufferHelper.RunMethod("initTiltControls",
							new Object[]{vector, counter7});
				}
				// Only indices 0 and 2 are restyled. Index 1 is skipped on purpose.
				for (int i = 0; i <= 2; i++) {
					if (i != 1) {
						main mostCurrent = main.mostCurrent;
						mostCurrent.buttons[i]
								.setStyle(mostCurrent.buttonStyle);
						// labels[i] is reattached to cell 0 in both branches, so the cell always
						// ends up holding it. The font colour changes only when the cell already
						// had an actor.
						if (main.mostCurrent.buttons[i].GetCell2(0).HasActor()) {
							lgLabel.lgLabelStyle style = main.mostCurrent.labels[i]
									.getStyle();
							Color color = main.mostCurrent.color;
							style.fontColor = Color.YELLOW;
							main.mostCurrent.buttons[i].GetCell2(0)
									.setActor(main.mostCurrent.labels[i]);
						} else {
							main.mostCurrent.buttons[i].GetCell2(0)
									.setActor(main.mostCurrent.labels[i]);
						}
						main.mostCurrent.buttons[i].setChecked(z);
					}
				}
			} else {
				// This mirrors the checked branch with buttonStyle2 and light grey text, so the
				// two branches must stay in step.
				for (int i = 0; i <= 2; i++) {
					if (i != 1) {
						main mostCurrent = main.mostCurrent;
						mostCurrent.buttons[i]
								.setStyle(mostCurrent.buttonStyle2);
						if (main.mostCurrent.buttons[i].GetCell2(0).HasActor()) {
							lgLabel.lgLabelStyle style = main.mostCurrent.labels[i]
									.getStyle();
							Color color = main.mostCurrent.color;
							style.fontColor = Color.LIGHT_GRAY;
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
			// Button 0 also stamps the current time and sets a 0.15 delay along with flag21.
			if (button.equals(main.mostCurrent.buttons[0])) {
				flag21 = true;
				DateTime time = Common.DateTime_2;
				lastFrameTime = DateTime.getNow();
				returnDelay = 0.15F;
			}
		}
		return "";
	}

	public static String _loadcartextures() throws Exception {
		// The car choice is copied and saved to settings before the screen check, so it persists
		// even when no textures are queued.
		car = counter2;
		starter starter1 = main.mostCurrent.starterModule;
		starter._settings._put("car", car);
		// Textures are queued only while screen 0 is current.
		if (!main.mostCurrent.screenManager.getCurrentScreen()
				.equals(main.mostCurrent._lg_screen[0])) {
			return "";
		}
		Map map;
		if (car == -1) {
			new Map();
			main mostCurrent = main.mostCurrent;
			commoncode commoncode1 = mostCurrent.commonModule;
			map = commoncode._getcarassets(mostCurrent.activityBA, car - 1);
		} else {
			new Map();
			main mostCurrent = main.mostCurrent;
			commoncode commoncode1 = mostCurrent.commonModule;
			map = commoncode._getcarassets(mostCurrent.activityBA, car);
		}
		try {
			// Queue both car textures for loading if not loaded yet
			if (Common.Not(main.mostCurrent.assetManager.IsLoaded(BA.ObjectToString(map.Get("0"))))) {
				lgAssetManager manager = main.mostCurrent.assetManager;
				String s1 = BA.ObjectToString(map.Get("0"));
				lgAssetManager manager1 = main.mostCurrent.assetManager;
				manager.Load(s1, lgAssetManager.TYPE_Texture);
			}
			if (Common.Not(main.mostCurrent.assetManager.IsLoaded(BA.ObjectToString(map.Get("1"))))) {
				lgAssetManager manager = main.mostCurrent.assetManager;
				String s1 = BA.ObjectToString(map.Get("1"));
				lgAssetManager manager1 = main.mostCurrent.assetManager;
				manager.Load(s1, lgAssetManager.TYPE_Texture);
			}
			flag23 = true;
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("2720916", BA.ObjectToString(Common.LastException(main.mostCurrent.activityBA)), 0);
		}
		return "";
	}

	public static String _applycartextures() throws Exception {
		Map map;
		// This must use the same index mapping as _loadcartextures. Otherwise the paths looked up
		// here would not match the ones queued there.
		if (car == -1) {
			new Map();
			main mostCurrent = main.mostCurrent;
			commoncode commoncode1 = mostCurrent.commonModule;
			map = commoncode._getcarassets(mostCurrent.activityBA, car - 1);
		} else {
			new Map();
			main mostCurrent = main.mostCurrent;
			commoncode commoncode1 = mostCurrent.commonModule;
			map = commoncode._getcarassets(mostCurrent.activityBA, car);
		}
		try {
			// Take the car textures from the asset manager once they are loaded
			if (main.mostCurrent.assetManager.IsLoaded(BA.ObjectToString(map.Get("0")))) {
				main.mostCurrent.levelTexture = (lgTexture) main.mostCurrent.assetManager.Get(BA.ObjectToString(map.Get("0")));
			}
			if (main.mostCurrent.assetManager.IsLoaded(BA.ObjectToString(map.Get("1")))) {
				main.mostCurrent.backTexture = (lgTexture) main.mostCurrent.assetManager.Get(BA.ObjectToString(map.Get("1")));
			}
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("2786442", BA.ObjectToString(Common.LastException(main.mostCurrent.activityBA)), 0);
		}
		return "";
	}
}

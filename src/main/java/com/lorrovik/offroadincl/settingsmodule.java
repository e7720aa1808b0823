package com.lorrovik.offroadincl;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/** The settings activity: a B4A activity like main, with its own process BA. */
public class settingsmodule extends Activity implements B4AActivity {
	public static settingsmodule mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	public static WeakReference<Activity> previousOne;
	public static BA processBA;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	public main _main = null;
	public starter _starter = null;
	public commoncode _commoncode = null;

	public static Class<?> getObject() {
		return settingsmodule.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorrovik.offroadincl", "com.lorrovik.offroadincl.settingsmodule");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this)
				p.finish();
		}
		processBA.setActivityPaused(true);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postAtFrontOfQueue(wl);
	}

	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorrovik.offroadincl", "com.lorrovik.offroadincl.settingsmodule");
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
		BA.LogInfo("** Activity (settingsmodule) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (settingsmodule) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		if (activityBA != null) {
			BA.handler.post(new Runnable() {
				public void run() {
					if (mostCurrent != settingsmodule.this)
						return;
					processBA.setActivityPaused(false);
					BA.LogInfo("** Activity (settingsmodule) Resume **");
					processBA.raiseEvent(_activity, "activity_resume");
				}
			});
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null || this != mostCurrent)
			return;
		BA.LogInfo("** Activity (settingsmodule) Pause, UserClosed = " + isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		if (!isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.subExists("activity_keypress")) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	public static String _globals() throws Exception {
		return "";
	}

	public static String _activity_create(boolean _firsttime) throws Exception {
		return "";
	}

	public static String _activity_resume() throws Exception {
		return "";
	}

	public static String _activity_pause(boolean _userclosed) throws Exception {
		return "";
	}

	/** Called by the starter when a purchase changed while this screen shows. */
	public static String _updateadsstate() throws Exception {
		return "";
	}
}

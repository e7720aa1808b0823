/*
 * Runs the settings screen, which lists one item for each setting and lets the user change it.
 * Creation mirrors main: the first instance in a process builds processBA, then WaitForLayout
 * holds back the globals and create events until the layout has a width. activity_create loads
 * settingslayout and adds one panel per setting to clvset, and each panel's views carry the
 * setting key as their tag. Click handlers find the item through the sender's tag. They change
 * main's fields and the starter's key-value store, then redraw that item through _showitem. Every
 * static handler reaches the screen through mostCurrent, so each one needs a current instance.
 */
package com.lorrovik.offroadincl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/** The settings activity: a B4A activity like main, with its own process BA. */
public class settingsmodule extends Activity implements B4AActivity {
	/**
	 * Set in onCreate and onResume and cleared in onPause; WaitForLayout and every static handler
	 * read the screen through it.
	 */
	public static settingsmodule mostCurrent;
	/**
	 * Static, so it is shared by all instances; onCreate clears it and WaitForLayout sets it once
	 * the new layout has a width.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, then cleared, so only the first create in
	 * a process sees true.
	 */
	static boolean isFirst = true;
	/**
	 * An instance paused without finishing; the next onCreate in the same process finishes it so
	 * one settings instance remains.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * Created by the first onCreate of a process and reused after that; every event of this module
	 * is raised through it.
	 */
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
		// A later instance reuses the process BA and only finishes the leftover paused instance,
		// unless that instance is itself.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorrovik.offroadincl", "com.lorrovik.offroadincl.settingsmodule");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this)
				p.finish();
		}
		// The screen counts as paused until afterFirstLayout has raised the create and resume
		// events.
		processBA.setActivityPaused(true);
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that the WaitForLayout below runs afterFirstLayout again for this new layout.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// WaitForLayout is posted at the front of the queue only when startFromActivity returns
		// true; otherwise this method does not post it.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postAtFrontOfQueue(wl);
	}

	/**
	 * Polls every 5 ms until the current layout has a nonzero width, then runs afterFirstLayout
	 * once; it stops if that already happened or no instance is current.
	 */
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
		// A newer instance may have become current between the post and this run.
		if (this != mostCurrent)
			return;
		// The activity BA draws into this instance's layout, with processBA as its parent.
		activityBA = new BA(this, layout, processBA, "com.lorrovik.offroadincl", "com.lorrovik.offroadincl.settingsmodule");
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		// Raising globals first matters, because _globals creates the _items map that
		// activity_create initializes and fills.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
		BA.LogInfo("** Activity (settingsmodule) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced this instance, in which case the resume event is
		// skipped.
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
		// Before the first layout activityBA is null, and afterFirstLayout raises the first resume
		// itself, so resume is never raised twice.
		if (activityBA != null) {
			BA.handler.post(new Runnable() {
				public void run() {
					// The post runs later, so a newer instance may have taken over by then.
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
		// Nothing is raised before afterFirstLayout has created _activity, or for an instance that
		// is no longer current.
		if (_activity == null || this != mostCurrent)
			return;
		BA.LogInfo("** Activity (settingsmodule) Pause, UserClosed = " + isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		// Clearing it stops pending WaitForLayout and resume posts from acting on this instance.
		mostCurrent = null;
		// Only an instance left in the background is kept; a finishing one needs no cleanup by the
		// next onCreate.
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
		// The key is consumed when the keypress event returns true or nothing; false passes it to
		// the default handling, where Back finishes the activity.
		if (processBA.subExists("activity_keypress")) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public ConcreteViewWrapper _clvset = null;
	public Map _items = null;
	public LabelWrapper _lbldate = null;
	/**
	 * Start, in ticks, of the day picked for the export; the date buttons move it by whole days.
	 */
	public static long _exportfrom = 0L;

	public static String _process_globals() throws Exception {
		_exportfrom = 0L;
		return "";
	}

	public static String _globals() throws Exception {
		mostCurrent._clvset = new ConcreteViewWrapper();
		mostCurrent._items = new Map();
		mostCurrent._lbldate = new LabelWrapper();
		return "";
	}

	/** Lists one item for each stored setting that main acts on, then the data log export and about. */
	public static String _activity_create(boolean _firsttime) throws Exception {
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> _views = null;
		_views = mostCurrent._activity.LoadLayout("settingslayout", mostCurrent.activityBA);
		// The first child of clvset is the container that _additem appends item panels to.
		mostCurrent._clvset = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_views.get("clvset").vw.getObject()));
		_label(_views, "lblsettitle").setText(BA.ObjectToCharSequence("SETTINGS"));
		_label(_views, "lblback").setText(BA.ObjectToCharSequence("BACK"));
		mostCurrent._items.Initialize();
		// The last number is the panel height in dip, converted to pixels in _additem.
		_additem("itemimageleftright", "theme", "THEME", (int) (130));
		_additem("itemimageleftright", "car", "VEHICLE", (int) (130));
		_additem("itemimageleftright", "alarmSelected", "ALARM TONE", (int) (130));
		_additem("itemangles", "pitchAlarm", "PITCH ALARM", (int) (90));
		_additem("itemangles", "rollAlarm", "ROLL ALARM", (int) (90));
		_additem("itemangles", "sensor_filter", "SENSOR FILTER", (int) (90));
		_additem("itemangles", "datalog_rate", "DATA LOG", (int) (90));
		_additem("itemswitchs", "showInPercentage", "Show the angles in percent", (int) (60));
		_additem("itemswitchs", "vibrateOnClick", "Vibrate on click", (int) (60));
		_additem("itemswitchs", "vibrateOnAlarm", "Vibrate on alarm", (int) (60));
		_additem("itemswitchs", "useTypeGravity", "Use the gravity sensor", (int) (60));
		_additem("itemswitchs", "proccesbackground", "Keep measuring in the background", (int) (60));
		_additem("itemdatetimepicker", "export", "EXPORT THE DATA LOG (CSV)", (int) (150));
		_additem("itemabout", "about", B4AApplication.getLabelName() + " " + B4AApplication.getVersionName(), (int) (60));
		// Values are drawn only after every item exists. _showitem draws nothing for the export
		// and about items.
		for (int _i = 0; _i <= mostCurrent._items.getSize() - 1; _i++) {
			_showitem(BA.ObjectToString(mostCurrent._items.GetKeyAt(_i)));
		}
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
		// Only these three items depend on _ispaid, through their lock labels or the background
		// switch.
		_showitem("theme");
		_showitem("car");
		_showitem("proccesbackground");
		return "";
	}

	/**
	 * The layout must contain a view with this name, because the lookup result is used directly.
	 */
	public static LabelWrapper _label(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> _views, String _name) throws Exception {
		return (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_views.get(_name).vw.getObject()));
	}

	/** Adds a panel of the given height (dip) to clvset and loads the item's layout into it; its views carry the key as tag. */
	public static String _additem(String _layout, String _key, String _title, int _height) throws Exception {
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> _views = null;
		BALayout _p = new BALayout(mostCurrent.activityBA.context);
		// The panel tag is the setting key, which the launcher matches for KEY:NAME taps.
		_p.setTag(_key);
		((ViewGroup) ((ViewGroup) mostCurrent._clvset.getObject()).getChildAt(0)).addView(_p, new LinearLayout.LayoutParams(mostCurrent._clvset.getWidth(), Common.DipToCurrent(_height)));
		_views = LayoutBuilder.LoadLayout(_layout, mostCurrent.activityBA, _p);
		for (LayoutBuilder.ViewWrapperAndAnchor _v : _views.values()) {
			// Every view of the item gets the key, so _senderkey works from whichever label was
			// clicked.
			_v.vw.setTag(_key);
		}
		mostCurrent._items.Put(_key, _views);
		// Indexes are 0 itemimageleftright, 1 itemangles, 2 itemdatetimepicker, 3 itemabout;
		// itemswitchs items fall to default, which writes only the title.
		switch (BA.switchObjectToInt(_layout, "itemimageleftright", "itemangles", "itemdatetimepicker", "itemabout")) {
		case 0: {
			_label(_views, "lbltitle").setText(BA.ObjectToCharSequence(_title));
			_label(_views, "lblleft").setText(BA.ObjectToCharSequence("<"));
			_label(_views, "lblright").setText(BA.ObjectToCharSequence(">"));
			_label(_views, "lbllock").setText(BA.ObjectToCharSequence("LOCKED"));
			break; }
		case 1: {
			_label(_views, "lbltitle").setText(BA.ObjectToCharSequence(_title));
			_label(_views, "lblless").setText(BA.ObjectToCharSequence("-"));
			_label(_views, "lblplus").setText(BA.ObjectToCharSequence("+"));
			break; }
		case 2: {
			_label(_views, "datetimepicker1").setText(BA.ObjectToCharSequence(_title));
			break; }
		case 3: {
			_label(_views, "lbldesc").setText(BA.ObjectToCharSequence(_title));
			_label(_views, "lblopen").setText(BA.ObjectToCharSequence(">"));
			break; }
		default: {
			_label(_views, "lbldesc").setText(BA.ObjectToCharSequence(_title));
			break; }
		}
		return "";
	}

	public static String _onoff(boolean _on) throws Exception {
		if (_on) {
			return "ON";
		}
		return "OFF";
	}

	/** Shows the item's value as main holds it. */
	public static String _showitem(String _key) throws Exception {
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> _views = null;
		boolean _paid = false;
		Map _images = null;
		LabelWrapper _img = null;
		_views = (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>) (mostCurrent._items.Get((Object) (_key)));
		// _lgs1_show forces theme 0 and the remote vehicle while no purchase removed the ads
		_paid = _ispaid();
		// The switch items go to default, where their key is also their switch name for _ison.
		switch (BA.switchObjectToInt(_key, "theme", "car", "alarmSelected", "pitchAlarm", "rollAlarm", "sensor_filter", "datalog_rate", "export", "about")) {
		case 0: {
			_img = _label(_views, "lblimg");
			_img.setText(BA.ObjectToCharSequence("Theme " + BA.NumberToString(mostCurrent._main._themeindex)));
			// _themeindex picks one of three assets, so it must stay in the range 0 to 2, which
			// _cycle keeps.
			_img.SetBackgroundImageNew(Common.LoadBitmapResize(File.getDirAssets(), new String[] { "vertical3.png", "backgroundtheme1.png", "verticalfighter.png" }[mostCurrent._main._themeindex], _img.getWidth(), _img.getHeight(), Common.True).getObject());
			_label(_views, "lbllock").setVisible(Common.Not(_paid));
			break; }
		case 1: {
			_images = commoncode._getvehicleimages(mostCurrent.activityBA, mostCurrent._main._car);
			_img = _label(_views, "lblimg");
			// The vehicle map gives the image file under "0" and the shown name under "2",
			// followed by the vehicle number.
			_img.setText(BA.ObjectToCharSequence(BA.ObjectToString(_images.Get((Object) ("2"))) + " " + BA.NumberToString(mostCurrent._main._car)));
			_img.SetBackgroundImageNew(Common.LoadBitmapResize(File.getDirAssets(), BA.ObjectToString(_images.Get((Object) ("0"))), _img.getWidth(), _img.getHeight(), Common.True).getObject());
			_label(_views, "lbllock").setVisible(Common.Not(_paid));
			break; }
		case 2: {
			// The tone is shown counting from 1, so index 0 shows "Tone 1".
			_label(_views, "lblimg").setText(BA.ObjectToCharSequence("Tone " + BA.NumberToString(mostCurrent._main._alarmselected + 1)));
			_label(_views, "lbllock").setVisible(Common.False);
			break; }
		case 3: {
			_label(_views, "lbldesc").setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._main._pitchalarm) + "\u00b0"));
			_label(_views, "lblonoff").setText(BA.ObjectToCharSequence(_onoff(mostCurrent._main._pitchalarmenabled)));
			break; }
		case 4: {
			_label(_views, "lbldesc").setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._main._rollalarm) + "\u00b0"));
			_label(_views, "lblonoff").setText(BA.ObjectToCharSequence(_onoff(mostCurrent._main._rollalarmenabled)));
			break; }
		case 5: {
			// The filter defaults to 0.51 when unset and is formatted with at least 1 integer
			// digit and at most 2 decimals, so 0.5 shows "0.5".
			_label(_views, "lbldesc").setText(BA.ObjectToCharSequence(Common.NumberFormat(BA.ObjectToNumber(mostCurrent._starter._keyvaluestore._getvalueordefault("sensor_filter", (Object) (0.51))), (int) (1), (int) (2))));
			_label(_views, "lblonoff").setVisible(Common.False);
			break; }
		case 6: {
			// For example, a rate of 1000 shows "a row every 1000 ms".
			_label(_views, "lbldesc").setText(BA.ObjectToCharSequence("a row every " + BA.NumberToString(mostCurrent._main._datalograte) + " ms"));
			_label(_views, "lblonoff").setText(BA.ObjectToCharSequence(_onoff(mostCurrent._main._datalogenabled)));
			break; }
		case 7:
		case 8: {
			break; }
		default: {
			_label(_views, "lblonoff").setText(BA.ObjectToCharSequence(_onoff(_ison(_key))));
			break; }
		}
		return "";
	}

	/** The key of the sender's item (its tag). */
	public static String _senderkey() throws Exception {
		ConcreteViewWrapper _v = new ConcreteViewWrapper();
		// The sender is the view whose click raised the current event.
		_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (Common.Sender(mostCurrent.activityBA)));
		return BA.ObjectToString(_v.getTag());
	}

	public static String _lblback_click() throws Exception {
		// The finish lets the launcher pause and destroy this screen and resume main.
		mostCurrent._activity.Finish();
		return "";
	}

	public static String _lblleft_click() throws Exception {
		_cycle(_senderkey(), (int) (-1));
		return "";
	}

	public static String _lblright_click() throws Exception {
		_cycle(_senderkey(), (int) (1));
		return "";
	}

	/** The next or previous theme, vehicle of main's list or alarm tone; main shows it again when it resumes. */
	public static String _cycle(String _key, int _direction) throws Exception {
		List _cars = mostCurrent._main._vehiclelist;
		int _i = 0;
		// theme and vehicle stay locked while "enb" isn't true, as _lgs1_show keeps them
		if (Common.Not(_key.equals("alarmSelected")) && Common.Not(_ispaid())) {
			return "";
		}
		switch (BA.switchObjectToInt(_key, "theme", "car", "alarmSelected")) {
		case 0: {
			// Adding 3 keeps the sum non-negative: theme 0 with direction -1 gives (0+3-1)%3 = 2.
			mostCurrent._main._themeindex = (mostCurrent._main._themeindex + 3 + _direction) % 3;
			mostCurrent._starter._keyvaluestore._putvalue("theme", (Object) (mostCurrent._main._themeindex));
			// theme 2 has vehicles of its own
			mostCurrent._commoncode._restorelastcarstate(mostCurrent.activityBA);
			// A theme change can change the vehicle, so the car item is redrawn as well.
			_showitem("car");
			break; }
		case 1: {
			// IndexOf gives -1 for a car that is not in the list, which Math.max treats as index
			// 0. For example, with 4 cars and direction -1 the result is (0+4-1)%4 = 3. With an
			// empty list the modulo by zero throws.
			_i = _cars.IndexOf((Object) (mostCurrent._main._car));
			_i = (Math.max(_i, 0) + _cars.getSize() + _direction) % _cars.getSize();
			mostCurrent._main._car = (int) (BA.ObjectToNumber(_cars.Get(_i)));
			mostCurrent._starter._keyvaluestore._putvalue("car", (Object) (mostCurrent._main._car));
			break; }
		case 2: {
			// Tones wrap within 0 to 2 in the same way as themes.
			mostCurrent._main._alarmselected = (mostCurrent._main._alarmselected + 3 + _direction) % 3;
			mostCurrent._starter._keyvaluestore._putvalue("alarmSelected", (Object) (mostCurrent._main._alarmselected));
			break; }
		}
		// LGS1 loads the theme, vehicle and tone again when it resumes
		mostCurrent._main._reloadscreen = Common.True;
		_showitem(_key);
		return "";
	}

	public static String _lblless_click() throws Exception {
		_step(_senderkey(), (int) (-1));
		return "";
	}

	public static String _lblplus_click() throws Exception {
		_step(_senderkey(), (int) (1));
		return "";
	}

	/** One step down or up: alarm angles by 1 degree (1 to 90), the filter by 0.05 (0 to 1), the log rate by 100 ms (300 to 10000). */
	public static String _step(String _key, int _direction) throws Exception {
		float _sf = 0f;
		switch (BA.switchObjectToInt(_key, "pitchAlarm", "rollAlarm", "sensor_filter", "datalog_rate")) {
		case 0: {
			// Clamped to 1 to 90, so 90 plus one stays 90 and 1 minus one stays 1.
			mostCurrent._main._pitchalarm = (int) (Common.Max(1, Common.Min(90, mostCurrent._main._pitchalarm + _direction)));
			mostCurrent._starter._keyvaluestore._putvalue("pitchAlarm", (Object) (mostCurrent._main._pitchalarm));
			break; }
		case 1: {
			mostCurrent._main._rollalarm = (int) (Common.Max(1, Common.Min(90, mostCurrent._main._rollalarm + _direction)));
			mostCurrent._starter._keyvaluestore._putvalue("rollAlarm", (Object) (mostCurrent._main._rollalarm));
			break; }
		case 2: {
			_sf = (float) (BA.ObjectToNumber(mostCurrent._starter._keyvaluestore._getvalueordefault("sensor_filter", (Object) (0.51))));
			// Snaps to a 0.05 grid: from 0.51, +1 gives round(10.2+1)=11, which is 0.55, and -1
			// gives round(9.2)=9, which is 0.45.
			_sf = (float) (Common.Max(0, Common.Min(1, Math.round(_sf * 20 + _direction) / 20.0)));
			mostCurrent._starter._keyvaluestore._putvalue("sensor_filter", (Object) (_sf));
			// _lgs1_show reads it again when LGS1 resumes
			mostCurrent._main._reloadscreen = Common.True;
			break; }
		case 3: {
			// Clamped to 300 to 10000, so 300 minus one step stays 300 and 9950 plus one step
			// becomes 10000.
			mostCurrent._main._datalograte = (int) (Common.Max(300, Common.Min(10000, mostCurrent._main._datalograte + 100 * _direction)));
			mostCurrent._starter._keyvaluestore._putvalue("datalog_rate", (Object) (mostCurrent._main._datalograte));
			break; }
		}
		_showitem(_key);
		return "";
	}

	/** The on/off of an item: its own key, or the alarm or data log switch of an angles item. */
	public static String _lblonoff_click() throws Exception {
		String _key = _senderkey();
		String _switch = _key;
		boolean _on = false;
		// Angle items have separate switch names; every other item toggles its own key.
		switch (BA.switchObjectToInt(_key, "pitchAlarm", "rollAlarm", "datalog_rate")) {
		case 0: {
			_switch = "AlarmP";
			break; }
		case 1: {
			_switch = "AlarmR";
			break; }
		case 2: {
			_switch = "datalog_enb";
			break; }
		}
		// The new value is the opposite of main's current value.
		_on = Common.Not(_ison(_switch));
		// main keeps the background mode off while "enb" isn't true
		if (_switch.equals("proccesbackground") && Common.Not(_ispaid())) {
			_on = Common.False;
		}
		_seton(_switch, _on);
		// The value is stored under the switch name, for example "AlarmP", not under the item key.
		mostCurrent._starter._keyvaluestore._putvalue(_switch, (Object) (_on));
		// The redraw uses the item key, because that is what _items is keyed by.
		_showitem(_key);
		return "";
	}

	/** True once a purchase removed the ads ("enb" of main's lowertext.txt flags). */
	public static boolean _ispaid() throws Exception {
		return BA.ObjectToBoolean(mostCurrent._main._enableflags.Get((Object) ("enb")));
	}

	public static boolean _ison(String _switch) throws Exception {
		// An unknown switch name reads as off.
		switch (BA.switchObjectToInt(_switch, "AlarmP", "AlarmR", "datalog_enb", "showInPercentage", "vibrateOnClick", "vibrateOnAlarm", "useTypeGravity", "proccesbackground")) {
		case 0:
			return mostCurrent._main._pitchalarmenabled;
		case 1:
			return mostCurrent._main._rollalarmenabled;
		case 2:
			return mostCurrent._main._datalogenabled;
		case 3:
			return mostCurrent._main._showinpercentage;
		case 4:
			return mostCurrent._main._vibrateonclick;
		case 5:
			return mostCurrent._main._vibrateonalarm;
		case 6:
			return mostCurrent._main._usetypegravity;
		case 7:
			return mostCurrent._main._backgroundmode;
		}
		return Common.False;
	}

	public static String _seton(String _switch, boolean _on) throws Exception {
		switch (BA.switchObjectToInt(_switch, "AlarmP", "AlarmR", "datalog_enb", "showInPercentage", "vibrateOnClick", "vibrateOnAlarm", "useTypeGravity", "proccesbackground")) {
		case 0: {
			mostCurrent._main._pitchalarmenabled = _on;
			break; }
		case 1: {
			mostCurrent._main._rollalarmenabled = _on;
			break; }
		case 2: {
			mostCurrent._main._datalogenabled = _on;
			// the log switches itself off an hour after this if no row follows
			mostCurrent._main._lastdatalogtime = DateTime.getNow();
			break; }
		case 3: {
			mostCurrent._main._showinpercentage = _on;
			break; }
		case 4: {
			mostCurrent._main._vibrateonclick = _on;
			break; }
		case 5: {
			mostCurrent._main._vibrateonalarm = _on;
			break; }
		case 6: {
			mostCurrent._main._usetypegravity = _on;
			break; }
		case 7: {
			mostCurrent._main._backgroundmode = _on;
			break; }
		}
		return "";
	}

	public static String _lblopen_click() throws Exception {
		MaterialDialogBuilderWrapper _dialog = new MaterialDialogBuilderWrapper();
		_dialog.Initialize(mostCurrent.activityBA, "About");
		// The About dialog shows the app label, the version and a single OK button.
		_dialog.Title(BA.ObjectToCharSequence(B4AApplication.getLabelName())).Content(BA.ObjectToCharSequence("Version " + B4AApplication.getVersionName())).PositiveText(BA.ObjectToCharSequence("OK"));
		_dialog.Show();
		return "";
	}

	/** The export asks for the day the rows start from, today at first. */
	public static String _datetimepicker1_click() throws Exception {
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> _views = null;
		BALayout _p = new BALayout(mostCurrent.activityBA.context);
		// The date picker panel is 280 by 60 dip.
		_p.setLayoutParams(new ViewGroup.LayoutParams(Common.DipToCurrent((int) (280)), Common.DipToCurrent((int) (60))));
		_views = LayoutBuilder.LoadLayout("datetimelayout", mostCurrent.activityBA, _p);
		_label(_views, "lblprev").setText(BA.ObjectToCharSequence("<"));
		_label(_views, "lblnext").setText(BA.ObjectToCharSequence(">"));
		mostCurrent._lbldate = _label(_views, "lbldate");
		// Formatting now as a date and parsing it back gives the start of today in ticks.
		_exportfrom = DateTime.DateParse(DateTime.Date(DateTime.getNow()));
		_showdate();
		MaterialDialogBuilderWrapper _dialog = new MaterialDialogBuilderWrapper();
		// The event prefix "DateDialog" routes the button presses to _datedialog_buttonpressed.
		_dialog.Initialize(mostCurrent.activityBA, "DateDialog");
		_dialog.Title(BA.ObjectToCharSequence("Export the rows since")).CustomView(_p, Common.False).PositiveText(BA.ObjectToCharSequence("EXPORT")).NegativeText(BA.ObjectToCharSequence("CANCEL"));
		_dialog.Show();
		return "";
	}

	public static String _showdate() throws Exception {
		mostCurrent._lbldate.setText(BA.ObjectToCharSequence(DateTime.Date(_exportfrom)));
		return "";
	}

	public static String _lblprev_click() throws Exception {
		// The date moves by whole days and has no bound in either direction.
		_exportfrom = _exportfrom - DateTime.TicksPerDay;
		_showdate();
		return "";
	}

	public static String _lblnext_click() throws Exception {
		_exportfrom = _exportfrom + DateTime.TicksPerDay;
		_showdate();
		return "";
	}

	public static String _datedialog_buttonpressed(MaterialDialogWrapper _dialog, String _action) throws Exception {
		// Only the positive button exports; cancel just closes the dialog.
		if (_action.equals(MaterialDialogWrapper.ACTION_POSITIVE)) {
			_export();
		}
		return "";
	}

	public static void _export() throws Exception {
		// No instance is passed in; the steps reach the screen through the static fields.
		ResumableSub_Export rsub = new ResumableSub_Export(null);
		// State starts at 0, so this first call asks for the log rows.
		rsub.resume(processBA, null);
	}

	/** Writes the data log rows since the picked day to a CSV file and shares it through the file provider. */
	public static class ResumableSub_Export extends BA.ResumableSub {
		public ResumableSub_Export(settingsmodule parent) {
			this.parent = parent;
		}

		settingsmodule parent;
		List _lines = null;
		IntentWrapper _in = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					this.state = -1;
					// State is set to 1 after WaitFor, so when the "complete" event arrives,
					// resume continues at case 1 with the rows in result.
					Common.WaitFor("complete", processBA, this, mostCurrent._starter._keyvaluestore._getdatalogasync(_exportfrom));
					this.state = 1;
					return;
				case 1:
					this.state = -1;
					_lines = (List) result[0];
					// Each export overwrites datalog.csv in the provider's shared folder.
					File.WriteList(mostCurrent._starter._fileprovider._sharedfolder, "datalog.csv", _lines);
					_in = new IntentWrapper();
					_in.Initialize(IntentWrapper.ACTION_SEND, "");
					_in.SetType("text/csv");
					// The file is shared through a URI from the file provider; the launcher prints
					// the file when the URI has the file scheme.
					_in.PutExtra("android.intent.extra.STREAM", mostCurrent._starter._fileprovider._getfileuri("datalog.csv"));
					// The read grant lets the receiving app open the shared URI.
					_in.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					Common.StartActivity(processBA, _in.getObject());
					// After the break the loop sees state -1 and returns, which ends this
					// resumable sub.
					break;
				}
			}
		}
	}
}

package com.lorrovik.offroadincl.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.audio.lgMusic;
import anywheresoftware.b4a.libgdx.graphics.Frame;
import anywheresoftware.b4a.libgdx.scene2d.lgStage;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;

import com.lorrovik.offroadincl.httpjob;
import com.lorrovik.offroadincl.main;
import com.lorrovik.offroadincl.starter;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * Android's part of a run, and nothing of the app's: a device with an accelerometer and a gravity
 * sensor, the starter service created first, then the main activity; then user actions.
 */
public final class Host {
	/**
	 * newProcess clears the statics of each of these app classes. A class that lacks one of the
	 * fields is skipped for that field, but a name that is not a class stops the run with
	 * ClassNotFoundException.
	 */
	private static final String[] APP_CLASSES = { "main", "starter", "orbackground", "settingsmodule", "httputils2service" };
	public final ShadowSensorManager sensors;
	public final Sensor accelerometer;
	public final Sensor gravitySensor;
	public ActivityController<main> mainController;
	/** The app's services that are created now, by class (Android's part of startService/stopService). */
	private final java.util.Map<Class<?>, ServiceController<? extends Service>> services = new java.util.HashMap<>();
	/**
	 * One counter for all services, as Android's start ids. Every onStartCommand gets the next
	 * value, so the starter gets 1.
	 */
	private int startId;
	/** The app's activity that Android started over main (the settings screen). */
	public ActivityController<? extends Activity> otherController;
	/** The intents the app started for other apps (a store page, a share), in order. */
	public final java.util.List<Intent> startedIntents = new java.util.ArrayList<Intent>();

	/**
	 * Runs after newProcess, so the app's classes already look like a new process when the device
	 * is built.
	 */
	private Host() {
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		sensors = shadowOf(sm);
		// the device keeps its sensors when a run starts the app again (a new process)
		if (sm.getDefaultSensor(Sensor.TYPE_GRAVITY) != null) {
			accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			gravitySensor = sm.getDefaultSensor(Sensor.TYPE_GRAVITY);
		} else {
			accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
			// Ranges in m/s²: 78.4 is 8 × 9.8 and 19.6 is 2 × 9.8.
			shadowOf(accelerometer).setMaximumRange(78.4f);
			sensors.addSensor(accelerometer);
			gravitySensor = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
			shadowOf(gravitySensor).setMaximumRange(19.6f);
			sensors.addSensor(gravitySensor);
		}
		// the tone files play through Android's MediaPlayer, whose shadow needs to know a length
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** A fresh process: the app's statics as Android would have them in a new process. */
	public static void newProcess() throws Exception {
		// the parameters server is asked on this machine: nothing listens on port 9 unless a run starts one
		if (System.getProperty("offroad.params.base") == null)
			System.setProperty("offroad.params.base", "http://127.0.0.1:9");
		// Class.forName also initializes the class, so its static initializers have run before the
		// fields are reset.
		for (String name : APP_CLASSES) {
			Class<?> c = Class.forName("com.lorrovik.offroadincl." + name);
			set(c, "processBA", null);
			set(c, "mostCurrent", null);
			set(c, "previousOne", null);
			set(c, "afterFirstLayout", false);
			set(c, "isFirst", true);
			set(c, "processGlobalsRun", false);
		}
		// Library statics outlive a process in this JVM. Clearing them means the new process sees
		// no waiters, starter state, billing, interstitial, shown dialog or music of an earlier
		// one.
		BA.clearWaiters();
		ServiceHelper.StarterHelper.reset();
		BillingClientWrapper.testOnlyReset();
		AdViewWrapper.InterstitialAdWrapper.reset();
		MaterialDialogBuilderWrapper.lastShown = null;
		lgMusic.reset();
	}

	/**
	 * Sets a static field by reflection. A missing field is ignored. A value that does not fit the
	 * field's type makes Field.set throw IllegalArgumentException.
	 */
	private static void set(Class<?> c, String field, Object value) throws Exception {
		java.lang.reflect.Field f;
		try {
			f = c.getDeclaredField(field);
		} catch (NoSuchFieldException e) {
			return;
		}
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Adds the device, creates the starter service as Android does first, then starts main. */
	public static Host start() throws Exception {
		newProcess();
		Host h = new Host();
		// The starter is created and started before main exists, as Android runs it before the
		// first activity.
		h.services.put(starter.class, Robolectric.buildService(starter.class).create().startCommand(0, ++h.startId));
		// With 0 ms the loop still makes one pass, so the starter's posted work runs before main
		// is built.
		h.idle(0);
		h.openMain();
		return h;
	}

	private void openMain() throws InterruptedException {
		// setup() takes main through create, start, resume and visible. The 100 ms that follow let
		// its posted work, such as a wait for the first layout, run before the first readings
		// arrive.
		mainController = Robolectric.buildActivity(main.class).setup();
		idle(100);
		// a device delivers a first reading as soon as a listener registers: upright, at rest
		sensor(gravitySensor, 0f, 9.81f, 0f);
		sensor(accelerometer, 0f, 9.81f, 0f);
	}

	/** The user leaves the app and opens it again: main finishes and a new main activity starts in this process. */
	public void restart() throws InterruptedException {
		// A main that a finish already destroyed is left alone; only a new main is opened.
		if (!mainController.get().isDestroyed()) {
			mainController.get().finish();
			// Pauses, stops and destroys the finishing main before the new one is built, so there
			// are never two live mains.
			activities();
		}
		openMain();
	}

	/** A file the app shares: its first line and how many lines it has. */
	private static void printFile(String path) {
		try {
			// readAllLines decodes UTF-8. Bytes that are not UTF-8 throw an IOException and are
			// printed as unreadable.
			java.util.List<String> lines = java.nio.file.Files.readAllLines(java.nio.file.Paths.get(path));
			System.out.println("  shared file: " + lines.size() + " lines" + (lines.isEmpty() ? "" : ", first: " + lines.get(0)));
			if (lines.size() > 1)
				System.out.println("  last: " + lines.get(lines.size() - 1));
		} catch (java.io.IOException e) {
			System.out.println("  shared file unreadable: " + e);
		}
	}

	/** Runs the main looper for the given time of the device's clock, with real time for network threads. */
	public void idle(long ms) throws InterruptedException {
		// Each pass first waits up to 20 s of real time for HTTP requests in flight, then moves
		// the device clock by at most 20 ms. idle(50) moves it 20, 20, then 10 ms.
		long end = SystemClock.uptimeMillis() + ms;
		do {
			// The limit holds per pass: a request that never ends delays each pass by 20 s, then
			// the clock moves on.
			long realEnd = System.currentTimeMillis() + 20000;
			while (httpjob.requestsInFlight.get() > 0 && System.currentTimeMillis() < realEnd)
				Thread.sleep(5);
			runServices();
			// Clamped to 0..20. Once no time is left, idleFor(0) runs only the tasks already due.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(20, Math.max(0, end - SystemClock.uptimeMillis()))));
			activities();
		} while (SystemClock.uptimeMillis() < end);
		// Runs whatever the last pass posted for now, then hands its service and activity starts
		// to Android's part.
		shadowOf(Looper.getMainLooper()).idle();
		runServices();
		activities();
	}

	/**
	 * Android's part when the app starts or stops one of its own services (Robolectric only records the
	 * intents): a service not created yet is created, every start gets onStartCommand, a stop destroys it.
	 */
	private void runServices() {
		org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// Drains every recorded start. Intents for other packages, or for app classes that are not
		// services, are dropped.
		for (Intent in; (in = app.getNextStartedService()) != null;) {
			Class<? extends Service> c = appService(in);
			if (c == null)
				continue;
			ServiceController<? extends Service> sc = services.get(c);
			// The first start creates the service with its intent; a later start passes the new
			// intent to the same instance.
			if (sc == null)
				services.put(c, sc = Robolectric.buildService(c, in).create());
			else
				sc.withIntent(in);
			sc.startCommand(0, ++startId);
		}
		for (Intent in; (in = app.getNextStoppedService()) != null;) {
			// A stop of a service that was never created, or not of the app, finds nothing and
			// does nothing.
			ServiceController<? extends Service> sc = services.remove(appService(in));
			if (sc != null)
				sc.destroy();
		}
	}

	private static Class<? extends Service> appService(Intent in) {
		// Only components in the app's own package count. An implicit intent has no component and
		// returns null.
		if (in.getComponent() == null || !in.getComponent().getClassName().startsWith("com.lorrovik.offroadincl."))
			return null;
		try {
			return Class.forName(in.getComponent().getClassName()).asSubclass(Service.class);
		} catch (ClassNotFoundException | ClassCastException e) {
			return null;
		}
	}

	/**
	 * As Android: an app activity that was started comes over main (main pauses), and main resumes when
	 * it finishes; a finishing main is paused and destroyed; an intent for another app (e.g. a share) is
	 * printed and kept in startedIntents.
	 */
	private void activities() {
		// Drains every recorded activity start. An app activity other than main goes over it: main
		// is paused, not stopped.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
			// An implicit intent (no component) gets "" and so is taken as an intent for another
			// app.
			String cls = i.getComponent() == null ? "" : i.getComponent().getClassName();
			if (cls.startsWith("com.lorrovik.offroadincl.") && !cls.equals(main.class.getName())) {
				mainController.pause();
				try {
					otherController = Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), i).setup();
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			} else {
				startedIntents.add(i);
				System.out.println("started: " + i.getAction() + (i.getData() != null ? " " + i.getData() : "")
						+ (i.getType() != null ? " " + i.getType() : "") + (i.getExtras() != null ? " " + i.getExtras() : ""));
				android.net.Uri stream = i.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri.class);
				// Only a file: URI is read and printed; other schemes are just listed.
				if (stream != null && "file".equals(stream.getScheme()))
					printFile(stream.getPath());
			}
		}
		// Order as Android: the top activity pauses, main resumes under it, and only then is the
		// top stopped and destroyed.
		if (otherController != null && otherController.get().isFinishing()) {
			otherController.pause();
			mainController.resume();
			otherController.stop().destroy();
			closeDialogOf(otherController.get());
			otherController = null;
			// Runs what main's resume posted, so it is current again before the next action.
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The isDestroyed check keeps a later pass from destroying main twice.
		if (mainController != null && mainController.get().isFinishing() && !mainController.get().isDestroyed()) {
			mainController.pause().stop().destroy();
			closeDialogOf(mainController.get());
		}
	}

	/** As Android removes the windows of a destroyed activity: the dialog shown on it goes with it. */
	private static void closeDialogOf(Activity a) {
		// Only the last shown dialog is known here; earlier dialogs stay as they are.
		MaterialDialogWrapper d = MaterialDialogBuilderWrapper.lastShown;
		if (d == null)
			return;
		Context c = d.getObject().getContext();
		// The dialog's context may wrap the activity, so the base contexts are followed until the
		// activity or a non-wrapper context is reached.
		while (c != a && c instanceof android.content.ContextWrapper)
			c = ((android.content.ContextWrapper) c).getBaseContext();
		if (c == a)
			d.getObject().dismiss();
	}

	/**
	 * Timestamps come from the device clock, so readings sent after an idle are later by the time
	 * it ran.
	 */
	public void sensor(Sensor s, float x, float y, float z) {
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s).setValues(new float[] { x, y, z })
				.setTimestamp(SystemClock.elapsedRealtimeNanos()).build(), s);
	}

	/**
	 * The settings screen comes first while it is current. Its onPause clears its mostCurrent, and
	 * main is returned then.
	 */
	public Activity currentActivity() {
		Activity a = settingsActivity();
		return a != null ? a : main.mostCurrent;
	}

	private static Activity settingsActivity() {
		return com.lorrovik.offroadincl.settingsmodule.mostCurrent;
	}

	/**
	 * A tap on a dialog button, on a view of a layout (NAME, or KEY:NAME for the view of the settings item
	 * KEY), or on a button of the stage that takes the input. While a dialog shows, it takes the taps: only
	 * its own buttons and views answer.
	 */
	public boolean tap(String name) throws Exception {
		MaterialDialogWrapper d = MaterialDialogBuilderWrapper.lastShown;
		boolean dialog = d != null && d.getObject().isShowing();
		if (dialog && (name.equals("POSITIVE") || name.equals("NEGATIVE") || name.equals("NEUTRAL"))) {
			d.press(name);
			return true;
		}
		View v = dialog ? LayoutViews.find(d.getObject().getWindow().getDecorView(), name)
				: currentActivity() != null ? LayoutViews.find(currentActivity().getWindow().getDecorView(), name) : null;
		if (v != null)
			return v.performClick();
		return !dialog && lgStage.tapOnScreen(name);
	}

	public void back() {
		Activity a = currentActivity();
		// A down then an up, as a key press. With no current activity this throws
		// NullPointerException.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** What the app shows now, in words. */
	public String screen() {
		StringBuilder sb = new StringBuilder();
		Activity a = currentActivity();
		sb.append("activity: ").append(a == null ? "none" : a.getClass().getSimpleName()).append('\n');
		// Main draws through the frame, so its screen is the last frame's lines. Other activities
		// are described from their views.
		if (a != null && a != main.mostCurrent)
			LayoutViews.describe(a.getWindow().getDecorView(), sb);
		else
			for (String line : Frame.lastFrame())
				sb.append("  ").append(line).append('\n');
		MaterialDialogWrapper d = MaterialDialogBuilderWrapper.lastShown;
		if (d != null && d.getObject().isShowing()) {
			sb.append("dialog: ").append(d.getTitle()).append(" — ").append(d.getContent()).append('\n');
			LayoutViews.describe(d.getObject().getWindow().getDecorView(), sb);
		}
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification n : shadowOf(nm).getAllNotifications())
			sb.append("notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" | ")
					.append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
		return sb.toString();
	}

	/** Runs one user action line. */
	public void perform(String line) throws Exception {
		// An empty or blank line splits to [""], hence the isEmpty check. A missing argument or a
		// non-number throws and stops the run.
		String[] w = line.trim().split("\\s+");
		if (w.length == 0 || w[0].isEmpty() || w[0].startsWith("#"))
			return;
		System.out.println("> " + line.trim());
		switch (w[0]) {
		case "gravity":
			sensor(gravitySensor, Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]));
			break;
		case "accel":
			sensor(accelerometer, Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]));
			break;
		case "tap":
			if (!tap(w[1]))
				System.out.println("(nothing named " + w[1] + " takes a tap here)");
			break;
		case "back":
			back();
			break;
		case "pause":
			mainController.pause();
			break;
		case "resume":
			mainController.resume();
			break;
		case "restart":
			restart();
			break;
		case "wait":
			// A wait without a number is 500 ms. wait, screen and unknown actions return without
			// the 50 ms idle below.
			idle(w.length > 1 ? Long.parseLong(w[1]) : 500);
			return;
		case "screen":
			System.out.print(screen());
			return;
		default:
			System.out.println("(unknown action " + w[0] + ")");
			return;
		}
		// Lets what the action posted run before the next line.
		idle(50);
	}
}

package com.lorrovik.offroadincl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.Sensor;
import android.os.Vibrator;

import anywheresoftware.b4a.keywords.DateTime;

import com.lorrovik.offroadincl.launcher.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {
	// gravity tilted 20° in roll and 5° in pitch (z > 0), and the same mirrored (x < 0, z < 0)
	static final float[] TILT = { 3.343f, 9.184f, 0.855f }, MIRRORED = { -3.343f, 9.184f, -0.855f };

	/** The user leaves with Back and opens the app again: a new main activity in the same process. */
	static void reopen(Host h) throws Exception {
		// Back finishes main. The new activity runs in the same process, so starter and its store
		// keep their state.
		h.perform("back");
		h.mainController = Robolectric.buildActivity(main.class).setup();
		h.idle(1500);
	}

	/**
	 * Starts the app behind the purchase check: the test's own purchase, then the given settings, and the
	 * main activity opened again so that Activity_Create reads them.
	 */
	static Host startPurchased(Object... settings) throws Exception {
		Host h = Host.start();
		h.idle(1500);
		// buy() puts the test's public key into starter before the purchase arrives; the idle lets
		// the update be handled.
		OwnPurchase.buy();
		h.idle(100);
		// Settings come as key, value pairs; an odd count fails at settings[i + 1].
		for (int i = 0; i < settings.length; i += 2)
			starter._keyvaluestore._putvalue((String) settings[i], settings[i + 1]);
		// the data log's start time, as the settings screen sets it when the log is switched on
		main._lastdatalogtime = DateTime.getNow();
		reopen(h);
		return h;
	}

	/** Readings 510 ms apart (the service takes one each 500 ms and filters them). */
	static void send(Host h, Sensor s, float[] g, int times) throws Exception {
		for (int i = 0; i < times; i++) {
			// 510 ms is past the 500 ms step, so each reading falls into a new step.
			h.idle(510);
			h.sensor(s, g[0], g[1], g[2]);
		}
	}

	static void send(Host h, float[] g, int times) throws Exception {
		send(h, h.gravitySensor, g, times);
	}

	static Notification notification134() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).getNotification(134);
	}

	static String text(Notification n) {
		return n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
	}

	/** The last data-log row, flushed first: "roll pitch". */
	static String lastRow(Host h) throws Exception {
		// Rows wait in memory until _executeputdata writes them; the idle lets that write finish.
		starter._keyvaluestore._executeputdata();
		h.idle(100);
		return starter._keyvaluestore.sql.ExecQuerySingleResult("SELECT roll || ' ' || pitch FROM datalog ORDER BY time DESC LIMIT 1");
	}

	@Test
	public void withoutThePurchaseBackgroundModeStaysOff() throws Exception {
		Host h = Host.start();
		h.idle(1500);
		starter._keyvaluestore._putvalue("proccesbackground", true);
		reopen(h);
		// Without the purchase, reopening main sets the stored switch back to false.
		assertEquals(false, starter._keyvaluestore._getdata("proccesbackground"));
		h.perform("pause");
		send(h, TILT, 2);
		assertNull(orbackground.mostCurrent);
		assertNull(notification134());
	}

	@Test
	public void inBackgroundTheAnglesShowInTheNotificationTheAlarmSoundsVibratesAndLogsByItsRulesUntilResumeOrExit() throws Exception {
		Host h = startPurchased("proccesbackground", true, "AlarmR", true, "rollAlarm", 20, "AlarmP", false,
				"pitchAlarm", 5, "vibrateOnAlarm", true, "datalog_enb", true);
		// a device without a gravity sensor: the service listens to the accelerometer
		h.sensors.removeSensor(h.gravitySensor);
		h.perform("pause");
		// In background the wake lock is let go; it is held again after resume.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(orbackground.mostCurrent != null);
		Vibrator v = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		// a threshold is reached at equality; a switched-off alarm stays quiet; roll takes the sign of x, pitch that of -z
		h.perform("accel " + TILT[0] + " " + TILT[1] + " " + TILT[2]);
		// The notification shows sizes only. TILT and MIRRORED both read "Pitch: 5°   Roll: 20°",
		// while the log keeps the signs.
		assertEquals("Pitch: 5°   Roll: 20° | Alarm Enabled", text(notification134()));
		assertTrue(orbackground._alarmplayer.IsPlaying());
		assertTrue(orbackground._rollalarmactive);
		assertFalse(orbackground._pitchalarmactive);
		assertTrue(shadowOf(v).isVibrating());
		// 510 ms after the first pulse nothing vibrates; at 1020 ms a new pulse runs.
		send(h, h.accelerometer, TILT, 1);
		assertFalse("one pulse a second at most", shadowOf(v).isVibrating());
		send(h, h.accelerometer, TILT, 1);
		assertTrue(shadowOf(v).isVibrating());
		assertEquals("20.0 -5.0", lastRow(h));
		// tilted the other way: pitch beyond 90 folds back, both signs turn; the service logs a row a reading
		int rows = starter._keyvaluestore._getdatalogcount();
		send(h, h.accelerometer, MIRRORED, 6);
		assertEquals("Pitch: 5°   Roll: 20° | Alarm Enabled", text(notification134()));
		assertEquals("-20.0 5.0", lastRow(h));
		// Six readings, six rows.
		assertEquals(rows + 6, starter._keyvaluestore._getdatalogcount());
		// lying on its side (down between 135° and 225°): roll against the x axis, sign of -y
		send(h, h.accelerometer, new float[] { 9.184f, 3.343f, 0.855f }, 6);
		assertEquals("-20.0 -5.0", lastRow(h));
		assertTrue(orbackground._alarmplayer.IsPlaying());
		// one degree under the threshold
		send(h, h.accelerometer, new float[] { 3.182f, 9.241f, 0.855f }, 6);
		assertEquals("Pitch: 5°   Roll: 19° | Alarm Enabled", text(notification134()));
		assertFalse(orbackground._alarmplayer.IsPlaying());
		h.perform("resume");
		assertNull(orbackground.mostCurrent);
		assertNull(notification134());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// "Close" in the notification sends "exit": the service stops, its notification goes, readings no longer count
		h.perform("pause");
		// Pausing again starts the service anew, and TILT sounds the alarm again.
		send(h, h.accelerometer, TILT, 6);
		assertTrue(orbackground._alarmplayer.IsPlaying());
		// actions[0] is the "Close" action.
		notification134().actions[0].actionIntent.send();
		h.idle(100);
		assertNull(orbackground.mostCurrent);
		assertNull(notification134());
		send(h, h.accelerometer, MIRRORED, 2);
		assertNull(notification134());
	}

	@Test
	public void theCalibrationGoesToTheServiceAndBackToANewMainFromTheNotification() throws Exception {
		Host h = startPurchased("proccesbackground", true);
		// One reading gives main a tilt to zero on.
		send(h, TILT, 1);
		h.perform("tap Btn0");
		assertTrue(main._calibrationenabled);
		float[] calibration = main.mostCurrent.calibrationMatrix.getValues().clone();
		h.perform("pause");
		// A delta of zero: the matrix reaches the service unchanged.
		assertArrayEquals(calibration, orbackground._calibrationmatrix.getValues(), 0f);
		// the service's angles are relative to the calibrated position
		send(h, TILT, 6);
		assertEquals("Pitch: 0°   Roll: 0° | Alarm Disabled", text(notification134()));
		// Level after a zero taken at TILT reads as that tilt reversed, shown as 20° and 5°.
		send(h, new float[] { 0, 9.81f, 0 }, 6);
		assertEquals("Pitch: 5°   Roll: 20° | Alarm Disabled", text(notification134()));
		// the paused activity is gone; a tap on the notification opens a new main with the calibration
		h.mainController.stop().destroy();
		notification134().contentIntent.send();
		// The started intent is the one from the notification, so the new main gets what it
		// carries.
		h.mainController = Robolectric.buildActivity(main.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
		h.idle(100);
		assertArrayEquals(calibration, main.mostCurrent.calibrationMatrix.getValues(), 0f);
		assertTrue(main._calibrationenabled);
		assertNull(orbackground.mostCurrent);
		assertNull(notification134());
	}
}

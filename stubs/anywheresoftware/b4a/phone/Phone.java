// Stand-in for the B4A Phone library (outside code), written from its callers: the SDK version, sensors
// (SensorManager listeners raising "<event>_SensorChanged"), vibration and the screen wake lock, all over
// the real Android services.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;

import anywheresoftware.b4a.BA;

public class Phone {
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * One sensor of a type. A plain class: instances are Map keys by identity, and the sender of their
	 * events.
	 */
	public static class PhoneSensors {
		public static final int TYPE_ACCELEROMETER = Sensor.TYPE_ACCELEROMETER;
		private int type;
		private int sensorDelay;
		private SensorEventListener listener;

		public void Initialize(int type) {
			Initialize2(type, SensorManager.SENSOR_DELAY_NORMAL);
		}

		public void Initialize2(int type, int sensorDelay) {
			this.type = type;
			this.sensorDelay = sensorDelay;
		}

		private static SensorManager manager() {
			return (SensorManager) BA.applicationContext.getSystemService(Context.SENSOR_SERVICE);
		}

		/** The maximum range of the device's sensor of this type, 0 when it has none. */
		public float getMaxValue() {
			Sensor s = manager().getDefaultSensor(type);
			return s == null ? 0 : s.getMaximumRange();
		}

		/**
		 * Listens to the default sensor of this type; each reading raises "<eventName>_SensorChanged" on ba
		 * with this object as sender and the values as parameter. False when the device has no such sensor.
		 */
		public boolean StartListening(final BA ba, String eventName) {
			StopListening(ba);
			SensorManager sm = manager();
			final Sensor sensor = sm.getDefaultSensor(type);
			if (sensor == null)
				return false;
			final String event = eventName + "_SensorChanged";
			SensorEventListener l = new SensorEventListener() {
				public void onSensorChanged(SensorEvent e) {
					if (e.sensor != null && e.sensor != sensor)
						return;
					final float[] values = e.values.clone();
					if (Looper.myLooper() == Looper.getMainLooper())
						ba.raiseEvent(PhoneSensors.this, event, values);
					else
						ba.raiseEventFromUI(PhoneSensors.this, event, values);
				}

				public void onAccuracyChanged(Sensor s, int accuracy) {
				}
			};
			if (!sm.registerListener(l, sensor, sensorDelay, BA.handler))
				return false;
			listener = l;
			return true;
		}

		public void StopListening(BA ba) {
			if (listener != null) {
				manager().unregisterListener(listener);
				listener = null;
			}
		}
	}

	public static class PhoneVibrate {
		@SuppressWarnings("deprecation")
		public static void Vibrate(BA ba, long ms) {
			Vibrator v = (Vibrator) BA.applicationContext.getSystemService(Context.VIBRATOR_SERVICE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				v.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE));
			else
				v.vibrate(ms);
		}
	}

	/** Keeps the screen on (bright or dim) through a PowerManager wake lock until released. */
	public static class PhoneWakeState {
		private static PowerManager.WakeLock wakeLock;

		@SuppressWarnings("deprecation")
		public static void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
			int level = brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK;
			wakeLock = pm.newWakeLock(level, "B4A:KeepAlive");
			wakeLock.acquire();
		}

		public static void ReleaseKeepAlive() {
			if (wakeLock != null) {
				if (wakeLock.isHeld())
					wakeLock.release();
				wakeLock = null;
			}
		}
	}
}

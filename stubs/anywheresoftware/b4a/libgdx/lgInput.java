// Stand-in for what the B4A libGDX wrapper's LibGDX.Input() returns (outside code; a PLAIN STAND-IN for
// libGDX's Android input): the device's vibrator, its accelerometer (the latest values of a listener that is
// registered while the view draws), and the input processor that touches go to (see lgStage.tap).
package anywheresoftware.b4a.libgdx;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.VibrationEffect;
import android.os.Vibrator;

import anywheresoftware.b4a.BA;

public class lgInput {
	private final LibGDX lg;
	private final float[] accel = new float[3];
	private Object inputProcessor;
	private boolean listening;
	private final SensorEventListener listener = new SensorEventListener() {
		// Raw sensor axes are kept here; on devices whose natural orientation is landscape, libGDX
		// swaps X and Y and negates the new Y.
		public void onSensorChanged(SensorEvent event) {
			if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
				System.arraycopy(event.values, 0, accel, 0, 3);
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	lgInput(LibGDX lg) {
		this.lg = lg;
	}

	private Context context() {
		return lg.getView() != null ? lg.getView().getContext() : BA.applicationContext;
	}

	private SensorManager sensors() {
		return (SensorManager) context().getSystemService(Context.SENSOR_SERVICE);
	}

	void startSensor() {
		SensorManager sm = sensors();
		Sensor s = sm == null ? null : sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (s != null && !listening)
			listening = sm.registerListener(listener, s, SensorManager.SENSOR_DELAY_GAME);
	}

	void stopSensor() {
		if (listening)
			sensors().unregisterListener(listener);
		listening = false;
	}

	public void vibrate(int milliseconds) {
		Vibrator v = context().getSystemService(Vibrator.class);
		if (v != null)
			v.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
	}

	public boolean isAccelerometerAvailable() {
		SensorManager sm = sensors();
		return sm != null && sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
	}

	public float getAccelerometerX() {
		return accel[0];
	}

	public float getAccelerometerY() {
		return accel[1];
	}

	public float getAccelerometerZ() {
		return accel[2];
	}

	public void setInputProcessor(Object processor) {
		inputProcessor = processor;
	}

	public Object getInputProcessor() {
		return inputProcessor;
	}
}

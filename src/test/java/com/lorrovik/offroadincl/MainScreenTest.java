/*
 * Drives the main screen through Host and reads the last rendered frame as text. The checks cover
 * how tilt readings turn the roll and pitch images, how the ZERO button calibrates and survives a
 * pause, and how the settings button and Back move between activities. The tilted helper starts
 * the app with one gravity reading and idles two seconds so that it gets drawn; later readings are
 * sent as Host commands, each followed by an idle.
 */
package com.lorrovik.offroadincl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.libgdx.graphics.Frame;

import com.lorrovik.offroadincl.launcher.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private static String frame() {
		// Joins the frame's draw calls one per line, so a check ending in \n pins the whole
		// rotation value and rotation=10 cannot match 100.
		return String.join("\n", Frame.lastFrame());
	}

	private static Host tilted(float x, float y, float z) throws Exception {
		Host h = Host.start();
		h.sensor(h.gravitySensor, x, y, z);
		h.idle(2000);
		return h;
	}

	@Test
	public void anglesTurnTheImagesFromGravityOrElseTheAccelerometer() throws Exception {
		Host h = tilted(0f, 9.81f, 0f);
		assertTrue(frame(), frame().contains("texture 86.png x=88 y=282 w=144 h=144 rotation=0\n"));
		assertTrue(frame(), frame().contains("text '0°'"));
		// atan(1.7/9.66) is about 9.98°, so the roll image 86.png turns by 10 and its label reads
		// 10°.
		h.perform("gravity 1.7 9.66 0");
		h.idle(2000);
		assertTrue(frame(), frame().contains("86.png x=88 y=282 w=144 h=144 rotation=10\n"));
		assertTrue(frame(), frame().contains("text '10°'"));
		// The same tilt put into z moves the pitch image 87.png instead.
		h.perform("gravity 0 9.66 -1.7");
		h.idle(2000);
		assertTrue(frame(), frame().contains("87.png x=16 y=94 w=288 h=144 rotation=10\n"));
		// With gravity marked unavailable the screen reads the accelerometer, and a negative x
		// gives a negative roll.
		main._typegravityavailable = false;
		h.perform("accel -1.7 9.66 0");
		h.idle(2000);
		assertTrue(frame(), frame().contains("86.png x=88 y=282 w=144 h=144 rotation=-10\n"));
	}

	@Test
	public void zeroCalibratesUntilItIsTurnedOffAndSurvivesAPause() throws Exception {
		Host h = tilted(1.7f, 9.66f, 0f);
		// ZERO takes the current 10° tilt as its zero, so the roll image reads 0 while Btn0 and
		// Btn2 both show checked.
		h.perform("tap Btn0");
		h.idle(2000);
		assertTrue(frame(), frame().contains("Btn0[checked, bg=btnUP, label 'ZERO' yellow]"));
		assertTrue(frame(), frame().contains("Btn2[checked, bg=btnUP, label 'ZERO' yellow]"));
		assertTrue(frame(), frame().contains("86.png x=88 y=282 w=144 h=144 rotation=0\n"));
		// Pausing saves the calibration flag under rpc and the matrix as 16 entries, calimat0 to
		// calimat15.
		h.perform("pause");
		assertEquals(true, starter._keyvaluestore._getdata("rpc"));
		for (int i = 0; i <= 15; i++)
			assertTrue(starter._keyvaluestore._containskey("calimat" + i));
		h.perform("resume");
		h.idle(1000);
		assertTrue(frame(), frame().contains("Btn0[checked, bg=btnUP, label 'ZERO' yellow]"));
		assertTrue(frame(), frame().contains("86.png x=88 y=282 w=144 h=144 rotation=0\n"));
		// Turning ZERO off brings back the raw 10° roll.
		h.perform("tap Btn0");
		h.idle(2000);
		assertTrue(frame(), frame().contains("Btn0[unchecked, bg=btnDOWN, label 'ZERO' light_gray]"));
		assertTrue(frame(), frame().contains("rotation=10\n"));
		// after the resume ZERO takes a new zero, here at a roll of 20°
		h.perform("gravity 3.36 9.22 0");
		h.perform("tap Btn0");
		h.idle(2000);
		assertTrue(frame(), frame().contains("86.png x=88 y=282 w=144 h=144 rotation=0\n"));
	}

	@Test
	public void settOpensTheSettingsAndBackFinishesMain() throws Exception {
		Host h = tilted(0f, 9.81f, 0f);
		h.perform("tap Btn1");
		assertTrue(h.currentActivity() instanceof settingsmodule);
		// The request flag is cleared once the settings activity is open.
		assertFalse(main._settingsrequested);
		h.perform("back");
		assertTrue(h.currentActivity() instanceof main);
		h.perform("back");
		// Back from main finishes it rather than returning to another screen.
		assertTrue(h.mainController.get().isDestroyed());
	}
}

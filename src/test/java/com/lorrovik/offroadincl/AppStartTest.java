/*
 * Checks under Robolectric that the app's first start fills the settings store with its defaults,
 * writes the flags file lowertext.txt and leaves the flag map's "enb" entry at the string "false".
 * It also checks that the main screen stopped its repeating timer after the camera check.
 */
package com.lorrovik.offroadincl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrovik.offroadincl.launcher.Host;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void firstStartWritesTheDefaultSettings() throws Exception {
		// Idling a second after Host.start gives the starter service and the main screen time to
		// finish their first-run work before the store is read.
		Host.start().idle(1000);
		keyvaluestore store = starter._keyvaluestore;
		for (String key : new String[] { "theme", "car", "lastCar", "pitchAlarm", "rollAlarm", "AlarmR", "AlarmP",
				"proccesbackground", "sensor_filter", "version", "askreview", "uppertext" })
			assertTrue(key, store._containskey(key));
		// Each value is cast through Number, so the check holds whatever boxed numeric type the
		// store hands back.
		assertEquals(30, ((Number) store._getdata("rollAlarm")).intValue());
		assertEquals(1, ((Number) store._getdata("version")).intValue());
		assertEquals(1, ((Number) store._getdata("askreview")).intValue());
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "lowertext.txt").exists());
		// The flag is compared as the string "false", the form it has in the flag map on a start
		// without a purchase.
		assertEquals("false", main._enableflags.Get("enb"));
		// the screen came up, so the camera check ran once and stopped its timer
		assertFalse(main._inctimer.getEnabled());
	}
}

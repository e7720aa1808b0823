/*
 * Opens the settings activity from the main screen and checks its layout, the locks lifted by a
 * purchase, settings that the next start reads back, and the CSV export. settings() is the shared
 * entry: it starts the host, feeds a level gravity reading, taps Btn1 and asserts that
 * settingsmodule is in front. Views are found by name through LayoutViews, where a name such as
 * car:lblimg picks a view of the car entry. The last drawn frame, the music now playing and the
 * started intents show what main does after the settings change.
 */
package com.lorrovik.offroadincl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.libgdx.audio.lgMusic;
import anywheresoftware.b4a.libgdx.graphics.Frame;

import com.lorrovik.offroadincl.launcher.Host;
import com.lorrovik.offroadincl.launcher.LayoutViews;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
	private static Host settings() throws Exception {
		Host h = Host.start();
		// Gravity along y only is a pitch of 0°, well below any alarm.
		h.perform("gravity 0 9.81 0");
		h.idle(1500);
		h.perform("tap Btn1");
		h.idle(200);
		assertTrue(h.currentActivity() instanceof settingsmodule);
		return h;
	}

	/**
	 * getLeft and getTop are relative to the parent, so views inside an entry report positions
	 * within that entry, not on the screen.
	 */
	private static int[] bounds(Host h, String view) {
		View v = LayoutViews.find(h.currentActivity().getWindow().getDecorView(), view);
		return new int[] { v.getLeft(), v.getTop(), v.getWidth(), v.getHeight() };
	}

	private static String frame() {
		return String.join("\n", Frame.lastFrame());
	}

	@Test
	public void settLaysTheScreenOutByTheDesignerScripts() throws Exception {
		Host h = settings();
		// a 320 x 470 screen at scale 1
		assertEquals("[40, 80, 240, 370]", Arrays.toString(bounds(h, "clvset")));
		assertEquals("[60, 15, 200, 40]", Arrays.toString(bounds(h, "lblsettitle")));
		assertEquals("[10, 15, 80, 40]", Arrays.toString(bounds(h, "lblback")));
		assertEquals("[46, 40, 148, 85]", Arrays.toString(bounds(h, "car:lblimg")));
		assertEquals("[95, 57, 50, 50]", Arrays.toString(bounds(h, "car:lbllock")));
		assertEquals("[60, 30, 96, 45]", Arrays.toString(bounds(h, "pitchAlarm:lbldesc")));
		assertEquals("[190, 10, 40, 40]", Arrays.toString(bounds(h, "vibrateOnClick:lblonoff")));
	}

	@Test
	public void themeTwoOnceAPurchaseRemovedTheAdsDrawsItsBackgroundTicksAndVehicle() throws Exception {
		Host h = settings();
		// locked while nothing is bought: the arrows change nothing
		h.perform("tap theme:lblright");
		h.perform("tap car:lblright");
		assertTrue(h.screen(), h.screen().contains("lblimg=\"Theme 0\" lbllock=\"LOCKED\""));
		assertTrue(h.screen(), h.screen().contains("2 car: lbltitle=\"VEHICLE\" lblleft=\"<\" lblright=\">\" lblimg=\"Vehicle 0\" lbllock=\"LOCKED\""));
		assertEquals(0, starter._keyvaluestore._getdata("theme"));
		OwnPurchase.buy();
		h.idle(200);
		assertEquals(true, main._enableflags.Get("enb"));
		assertFalse(h.screen(), h.screen().contains("LOCKED"));
		// Two right taps from Theme 0 land on Theme 2, one step each.
		h.perform("tap theme:lblright");
		h.perform("tap theme:lblright");
		assertTrue(h.screen(), h.screen().contains("lblimg=\"Theme 2\""));
		h.perform("tap lblback");
		h.idle(1000);
		assertTrue(h.currentActivity() instanceof main);
		// Leaving through lblback stores theme 2; car 15 and lastCar 0 are expected too, though
		// the car arrow was tapped only while locked.
		assertEquals(2, starter._keyvaluestore._getdata("theme"));
		assertEquals(15, starter._keyvaluestore._getdata("car"));
		assertEquals(0, starter._keyvaluestore._getdata("lastCar"));
		// The background is expected to fill the whole 320 x 470 screen from x=0, y=0.
		assertTrue(frame(), frame().contains("texture verticalfighter.png[0,128 64x768] x=0 y=0 w=320 h=470"));
		assertTrue(frame(), frame().contains("texture 52.png x=88 y=282"));
		assertTrue(frame(), frame().contains("texture 53.png x=16 y=94"));
		assertTrue(frame(), frame().contains("lines: 9 color=97da3bff width=4"));
	}

	@Test
	public void aRaisedPitchAlarmSwitchedOnIsStoredAndTheNextStartActsOnIt() throws Exception {
		Host h = settings();
		// The plus tap and the switch store pitchAlarm 31 and AlarmP true at once, before the
		// screen is left.
		h.perform("tap pitchAlarm:lblplus");
		h.perform("tap pitchAlarm:lblonoff");
		// the background mode stays off while no purchase removed the ads, as main keeps it
		h.perform("tap proccesbackground:lblonoff");
		assertTrue(h.screen(), h.screen().contains("lbldesc=\"31°\" lblonoff=\"ON\""));
		assertTrue(h.screen(), h.screen().contains("in the background\" lblonoff=\"OFF\""));
		assertEquals(31, starter._keyvaluestore._getdata("pitchAlarm"));
		assertEquals(true, starter._keyvaluestore._getdata("AlarmP"));
		assertEquals(false, starter._keyvaluestore._getdata("proccesbackground"));
		// The first back returns to main, the second leaves main, and Host.start then begins a
		// fresh run that must read 31 back.
		h.perform("back");
		assertTrue(h.currentActivity() instanceof main);
		h.perform("back");
		h = Host.start();
		assertEquals(31, main._pitchalarm);
		// atan(4.9 / 8.5) is about 30° and atan(5.2 / 8.32) about 32°, either side of the alarm at
		// 31, so tone3.wav plays only while the pitch is above it and stops once it drops back.
		h.perform("gravity 0 8.5 -4.9"); // 30°
		h.idle(2000);
		assertTrue(lgMusic.nowPlaying().isEmpty());
		h.perform("gravity 0 8.32 -5.2"); // 32°
		h.idle(2000);
		assertEquals("[tone3.wav]", lgMusic.nowPlaying().toString());
		h.perform("gravity 0 8.5 -4.9");
		h.idle(2000);
		assertTrue(lgMusic.nowPlaying().isEmpty());
	}

	@Test
	public void theExportWritesTheRowsSinceThePickedDayAsCsvAndSharesIt() throws Exception {
		Host h = settings();
		// Parsing back the date string drops the time of day, giving today's midnight in ticks.
		long today = DateTime.DateParse(DateTime.Date(DateTime.getNow()));
		// Rows at two days ago, 1 s before midnight and 1 s after it; a start on yesterday keeps
		// the last two, so the file holds a header plus 2 rows.
		for (long t : new long[] { today - 2 * DateTime.TicksPerDay, today - 1000, today + 1000 })
			starter._keyvaluestore._settatdata(t, 1.5, -2, null, null, null);
		// The rows are written in one batch before the export reads them.
		starter._keyvaluestore._executeputdata();
		h.perform("tap export:datetimepicker1");
		// lblprev steps the picked day back by one, from today to yesterday.
		h.perform("tap lblprev");
		assertTrue(h.screen(), h.screen().contains("lbldate=\"" + DateTime.Date(today - DateTime.TicksPerDay) + "\""));
		h.perform("tap POSITIVE");
		h.idle(500);
		Intent shared = h.startedIntents.get(0);
		assertEquals(Intent.ACTION_SEND, shared.getAction());
		assertEquals("text/csv", shared.getType());
		// The CSV is read from the path of the shared stream URI.
		List<String> lines = Files.readAllLines(Paths.get(((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()));
		assertEquals(3, lines.size());
		assertEquals("Time (MM/dd/yyyy HH:mm:ss.SSS),Roll (Degrees),Pitch (Degrees),Lat,Lng,Accuracy (m)", lines.get(0));
		// The first data row is the one 1000 ms before midnight, with roll 1.5, pitch -2 and empty
		// location columns.
		assertTrue(lines.get(1), lines.get(1).endsWith(" 23:59:59.000,1.5,-2,,,"));
	}
}

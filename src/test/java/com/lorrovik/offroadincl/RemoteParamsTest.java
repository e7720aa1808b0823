/*
 * Drives the app under Robolectric against a local parameter server and checks how the fetched
 * key=value lines, or a failed fetch, set the ad mode, the remote vehicle, the "askreview" prompt
 * and the notices for a region or a missing accelerometer. Each test that calls serve does so
 * before Host.start, so the app finds the server through a system property. stopServer stops the
 * server and clears that property after every test. Assertions read state from starter's key-value
 * store, main's static fields, the interstitial counters and the dialog still on screen.
 */
package com.lorrovik.offroadincl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper;
import anywheresoftware.b4a.libgdx.graphics.Frame;

import com.lorrovik.offroadincl.launcher.Host;
import com.lorrovik.offroadincl.paramsserver.ParamsServer;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteParamsTest {
	/**
	 * Stays null in tests that never call serve, which stopServer allows for.
	 */
	private ParamsServer server;

	/**
	 * Writes one line per argument to a temp file and serves it; the property must be set before
	 * Host.start for the app's fetch to reach this server.
	 */
	private void serve(String... lines) throws Exception {
		File f = File.createTempFile("params", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), Arrays.asList(lines));
		server = ParamsServer.start(f);
		System.setProperty("offroad.params.base", server.base());
	}

	@After
	public void stopServer() {
		if (server != null)
			server.stop();
		System.clearProperty("offroad.params.base");
	}

	/**
	 * The map stored under "uppertext", whose "tipo" and "enb" entries carry the ad mode.
	 */
	private static java.util.Map<?, ?> upperText() throws Exception {
		return (java.util.Map<?, ?>) starter._keyvaluestore._getdata("uppertext");
	}

	/**
	 * Only the last dialog built counts, and only while it is still showing, so a dismissed dialog
	 * gives null just as no dialog does.
	 */
	private static MaterialDialogWrapper shownDialog() {
		MaterialDialogWrapper d = MaterialDialogBuilderWrapper.lastShown;
		return d != null && d.getObject().isShowing() ? d : null;
	}

	@Test
	public void serverParametersTurnAdsOffSetTheRemoteVehicleAndAskForReview() throws Exception {
		// With jeep_ad=false no interstitial is loaded, and vehicle_selected=3 lands in remoteCar,
		// main._remotecar and the stored car.
		serve("jeep_ad=false", "review_ask2=true", "vehicle_selected=3");
		Host h = Host.start();
		h.idle(2000);
		assertEquals("noads", upperText().get("tipo"));
		assertEquals(false, upperText().get("enb"));
		assertEquals(0, InterstitialAdWrapper.loads);
		assertEquals(3, ((Number) starter._keyvaluestore._getdata("remoteCar")).intValue());
		assertEquals(3, main._remotecar);
		// the frame sub takes the request: the car becomes 3, is stored and drawn
		assertEquals(3, main._car);
		assertEquals(3, ((Number) starter._keyvaluestore._getdata("car")).intValue());
		String frame = String.join("\n", Frame.lastFrame());
		assertTrue(frame, frame.contains("texture 62.png") && frame.contains("texture 65.png"));
		// The restart must leave the vehicle list at this size.
		int listSize = main._vehiclelist.getSize();
		// a start with "askreview" at 6: the prompt shows
		starter._keyvaluestore._putvalue("askreview", 5);
		// Starting with 5 stored moves the count to 6, which opens the prompt; the count then
		// reads 0.
		h.restart();
		h.idle(2000);
		assertEquals(listSize, main._vehiclelist.getSize());
		assertEquals("Rate our app?", shownDialog().getTitle());
		assertEquals(0, ((Number) starter._keyvaluestore._getdata("askreview")).intValue());
	}

	@Test
	public void serverParametersKeepAdsOnWithoutReviewAndAddANewVehicle() throws Exception {
		// No jeep_ad line, so ads stay on and one interstitial loads; vehicle 150 is expected as
		// the last entry of the vehicle list.
		serve("review_ask2=false", "vehicle_selected=150");
		Host h = Host.start();
		h.idle(2000);
		assertEquals("ads", upperText().get("tipo"));
		assertEquals(true, upperText().get("enb"));
		assertEquals(1, InterstitialAdWrapper.loads);
		// a tap enables the refresh timer, which shows the loaded ad
		assertTrue(h.tap("Btn0"));
		h.idle(600);
		assertEquals(1, InterstitialAdWrapper.shows);
		assertEquals(false, starter._keyvaluestore._getdata("review_ask2"));
		// With review_ask2 stored as false, the count still goes from 5 to 6 on restart, but no
		// prompt opens.
		starter._keyvaluestore._putvalue("askreview", 5);
		h.restart();
		h.idle(2000);
		assertNull(shownDialog());
		assertEquals(6, ((Number) starter._keyvaluestore._getdata("askreview")).intValue());
		assertEquals(main._vehiclelist.getSize() - 1, main._vehiclelist.IndexOf(150));
		assertEquals(150, main._remotecar);
	}

	@Test
	public void aFailedFetchAppliesTheDefaults() throws Exception {
		// No serve call and no property, so the fetch fails: no lastTimeFetched, ads on,
		// review_ask2 true, no remoteCar, and main keeps running.
		Host h = Host.start();
		h.idle(2000);
		assertFalse(starter._keyvaluestore._containskey("lastTimeFetched"));
		assertEquals("ads", upperText().get("tipo"));
		assertEquals(true, starter._keyvaluestore._getdata("review_ask2"));
		assertEquals(1, InterstitialAdWrapper.loads);
		assertFalse(starter._keyvaluestore._containskey("remoteCar"));
		assertEquals(0, main._remotecar);
		assertFalse(main.mostCurrent.isFinishing());
	}

	@Test
	public void theReviewButtonsStoreTheAnswer() throws Exception {
		Host h = Host.start();
		h.idle(2000);
		String[] buttons = { "POSITIVE", "NEGATIVE", "NEUTRAL" };
		// Expected askreview after each button: POSITIVE and NEUTRAL store -1, NEGATIVE stores 0.
		int[] stored = { -1, 0, -1 };
		for (int i = 0; i < buttons.length; i++) {
			starter._keyvaluestore._putvalue("askreview", 6);
			main.showReviewDialog();
			// Setting 5 after the dialog opens means the value read back can only come from the
			// tapped button.
			starter._keyvaluestore._putvalue("askreview", 5);
			assertTrue(h.tap(buttons[i]));
			h.idle(100);
			assertEquals(buttons[i], stored[i], ((Number) starter._keyvaluestore._getdata("askreview")).intValue());
			assertNull(shownDialog());
		}
		// Across the three taps exactly one ACTION_VIEW intent is started.
		assertEquals(1, h.startedIntents.size());
		Intent store = h.startedIntents.get(0);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.offroadincl", store.getDataString());
	}

	@Test
	public void aFirstStartInBrazilShowsTheNoticeOnce() throws Exception {
		// The default locale is put back in finally so later tests run unchanged.
		Locale before = Locale.getDefault();
		Locale.setDefault(new Locale("pt", "BR"));
		try {
			Host h = Host.start();
			h.idle(2000);
			MaterialDialogWrapper notice = shownDialog();
			assertEquals("Não disponível", notice.getTitle());
			h.tap("POSITIVE");
			h.restart();
			h.idle(2000);
			// No new dialog was built on the second start, so the notice shows on the first start
			// only.
			assertSame(notice, MaterialDialogBuilderWrapper.lastShown);
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void noAccelerometerShowsTheNotice() throws Exception {
		Host h = Host.start();
		h.idle(2000);
		assertNull(shownDialog());
		// The notice comes through a pause and resume after the sensor is removed, not while the
		// app keeps running.
		h.sensors.removeSensor(h.accelerometer);
		h.perform("pause");
		h.perform("resume");
		assertEquals("Device not compatible", shownDialog().getTitle());
		assertEquals(false, starter._keyvaluestore._getdata("isAccelerometerAvailable"));
	}
}

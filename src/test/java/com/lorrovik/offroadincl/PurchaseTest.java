/*
 * Checks how billing results change the app. A start with the purchased flag set but no owned
 * purchase clears the flag and logs an analytics event. A signed purchase in the purchased state
 * sets the flag, is acknowledged and stops the interstitial ads. Updates with a bad signature or a
 * pending state change nothing. Purchases come from OwnPurchase, whose key pair replaces starter's
 * public key, and reach the app through BillingClientWrapper.testOnlyPurchasesUpdated.
 */
package com.lorrovik.offroadincl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import com.android.billingclient.api.Purchase;
import com.lorrovik.offroadincl.launcher.Host;

import java.security.KeyPairGenerator;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	/**
	 * Reads the flags file from disk on each call, so the checks see what was saved, not main's
	 * in-memory copy.
	 */
	private static Map lowerText() throws Exception {
		return File.ReadMap(File.getDirInternal(), "lowertext.txt");
	}

	@Test
	public void aStartWithoutAnOwnedPurchaseTurnsThePurchasedFlagOff() throws Exception {
		Host h = Host.start();
		h.idle(2000);
		Map flags = lowerText();
		// The flag is forced to true on disk and the first main destroyed, so the second start
		// finds a purchased flag with no purchase behind it.
		flags.Put("enb", true);
		File.WriteMap(File.getDirInternal(), "lowertext.txt", flags);
		h.mainController.pause().stop().destroy();
		// Clearing the recorded events leaves only those from the second start for the check
		// below.
		FirebaseAnalyticsWrapper.sentEvents.clear();
		Host.start();
		assertEquals("false", lowerText().Get("enb"));
		assertFalse(BA.ObjectToBoolean(main._enableflags.Get("enb")));
		assertTrue(FirebaseAnalyticsWrapper.sentEvents.contains("PurchaseFromTrueToFalse {Prev=True}"));
	}

	@Test
	public void aVerifiedPurchaseUpdateRemovesTheAds() throws Exception {
		Host h = Host.start();
		h.idle(2000);
		// Without a purchase the first start loads one interstitial.
		assertEquals(1, InterstitialAdWrapper.loads);
		Purchase p = OwnPurchase.purchase(OwnPurchase.ownKey(), 1, "t1");
		BillingClientWrapper.testOnlyPurchasesUpdated(starter.processBA, Collections.singletonList(p));
		h.idle(100);
		assertTrue(p.isAcknowledged());
		assertEquals("true", lowerText().Get("enb"));
		// The purchase time and product id are saved as strings next to the flag.
		assertEquals("1700000000000", lowerText().Get("time"));
		assertEquals(starter._offroadsku, lowerText().Get("tipo"));
		// In memory the flag is a Boolean true, while the file holds the string "true".
		assertEquals(true, main._enableflags.Get("enb"));
		// the loaded ad is not shown any more, and the next start loads none
		assertTrue(h.tap("Btn0"));
		h.idle(600);
		assertEquals(0, InterstitialAdWrapper.shows);
		// Counters are reset before the restart, so the load count reflects the new start alone.
		InterstitialAdWrapper.reset();
		h.restart();
		h.idle(2000);
		assertEquals(0, InterstitialAdWrapper.loads);
	}

	@Test
	public void anUnverifiedOrUnpaidPurchaseUpdateChangesNothing() throws Exception {
		Host h = Host.start();
		h.idle(2000);
		// The first purchase is signed with a key that starter does not hold, so verification
		// fails. The second uses the right key but state 2, the pending state, not a completed
		// purchase.
		Purchase otherKey = OwnPurchase.purchase(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate(), 1, "t1");
		Purchase pending = OwnPurchase.purchase(OwnPurchase.ownKey(), 2, "t2");
		String before = lowerText().getObject().toString();
		BillingClientWrapper.testOnlyPurchasesUpdated(starter.processBA, java.util.Arrays.asList(otherKey, pending));
		h.idle(100);
		assertFalse(otherKey.isAcknowledged() || pending.isAcknowledged());
		// The file's whole text is compared, so no key may be added or changed.
		assertEquals(before, lowerText().getObject().toString());
		assertEquals("false", main._enableflags.Get("enb"));
		assertTrue(h.tap("Btn0"));
		h.idle(600);
		// Still without a purchase, the tap on Btn0 shows the interstitial.
		assertEquals(1, InterstitialAdWrapper.shows);
	}
}

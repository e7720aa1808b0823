// PLAIN BILLING STAND-IN (not rebuilt) for the B4A BillingClient wrapper of Google Play Billing (outside
// code), written from its callers: it connects at once, holds NO purchase and so answers "unpaid". Only a
// test's own call may hand it purchases (testOnlyPurchasesUpdated). VerifyPurchase
// is a real SHA1withRSA check of the purchase's JSON against its signature.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.android.billingclient.api.Purchase;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;

public class BillingClientWrapper {
	public static final int OK = 0, ITEM_NOT_OWNED = 8;
	private static final ArrayList<Purchase> held = new ArrayList<Purchase>();
	private static BillingClientWrapper lastInitialized;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.eventName = eventName;
		lastInitialized = this;
	}

	/** Connects (always succeeds); raises "<event>_Connected"(result) with the returned sender. */
	public Object ConnectIfNeeded(BA ba) {
		Object sender = new Object();
		ba.raiseEventFromUI(sender, eventName + "_Connected", new BillingResultWrapper(OK));
		return sender;
	}

	/** Raises "<event>_PurchasesQueryCompleted"(result, List of the held Purchases). */
	public Object QueryPurchases(BA ba, String type) {
		Object sender = new Object();
		List list = new List();
		list.Initialize();
		synchronized (held) {
			// The type argument is ignored, so every held purchase is listed; Play Billing lists
			// only the purchases of the product type asked for.
			list.getObject().addAll(held);
		}
		ba.raiseEventFromUI(sender, eventName + "_PurchasesQueryCompleted", new BillingResultWrapper(OK), list);
		return sender;
	}

	/** Marks the held purchase with that token acknowledged; raises "<event>_AcknowledgeCompleted"(result). */
	public Object AcknowledgePurchase(BA ba, String purchaseToken, String developerPayload) {
		Object sender = new Object();
		int code = ITEM_NOT_OWNED;
		synchronized (held) {
			for (Purchase p : held) {
				if (p.getPurchaseToken().equals(purchaseToken)) {
					p.markAcknowledged();
					code = OK;
				}
			}
		}
		ba.raiseEventFromUI(sender, eventName + "_AcknowledgeCompleted", new BillingResultWrapper(code));
		return sender;
	}

	/**
	 * True only when the purchase's signature (base64) verifies its original JSON with SHA1withRSA under the
	 * given X.509 public key (base64). An empty or invalid key or signature gives false.
	 */
	public boolean VerifyPurchase(PurchaseWrapper p, String base64PublicKey) {
		try {
			if (base64PublicKey == null || base64PublicKey.isEmpty())
				return false;
			Purchase pu = p.getObject();
			if (pu.getSignature() == null || pu.getSignature().isEmpty())
				return false;
			PublicKey key = KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(base64PublicKey)));
			Signature s = Signature.getInstance("SHA1withRSA");
			s.initVerify(key);
			s.update(pu.getOriginalJson().getBytes(StandardCharsets.UTF_8));
			return s.verify(Base64.getMimeDecoder().decode(pu.getSignature()));
		} catch (Exception e) {
			return false;
		}
	}

	// ---- test-only hooks: nothing else ever hands the stand-in a purchase ----

	/**
	 * As a purchase flow finishing: the store holds the purchases and the last initialized client raises
	 * "<event>_PurchasesUpdated"(result, List) on ba (posted on the main looper).
	 */
	public static void testOnlyPurchasesUpdated(BA ba, java.util.List<Purchase> purchases) {
		if (lastInitialized == null)
			throw new IllegalStateException("No BillingClient was initialized.");
		synchronized (held) {
			held.addAll(purchases);
		}
		List list = new List();
		list.Initialize();
		list.getObject().addAll(purchases);
		ba.raiseEventFromUI(lastInitialized, lastInitialized.eventName + "_PurchasesUpdated",
				new BillingResultWrapper(OK), list);
	}

	public static void testOnlyReset() {
		synchronized (held) {
			held.clear();
		}
		lastInitialized = null;
	}

	public static class BillingResultWrapper {
		private final int responseCode;

		public BillingResultWrapper(int responseCode) {
			this.responseCode = responseCode;
		}

		public boolean getIsSuccess() {
			return responseCode == OK;
		}

		@Override
		public String toString() {
			return "BillingResult(" + responseCode + ")";
		}
	}

	public static class PurchaseWrapper extends AbsObjectWrapper<Purchase> {
		public String getSku() {
			return getObject().getProducts().get(0);
		}

		public int getPurchaseState() {
			return getObject().getPurchaseState();
		}

		public boolean getIsAcknowledged() {
			return getObject().isAcknowledged();
		}

		public String getPurchaseToken() {
			return getObject().getPurchaseToken();
		}

		public long getPurchaseTime() {
			return getObject().getPurchaseTime();
		}
	}
}

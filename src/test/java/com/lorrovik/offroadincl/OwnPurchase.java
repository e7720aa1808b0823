package com.lorrovik.offroadincl;

import anywheresoftware.b4a.objects.BillingClientWrapper;

import com.android.billingclient.api.Purchase;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;
import java.util.Collections;

import org.json.JSONObject;

/**
 * A test's own purchase: a key pair made for that test, whose public key goes to starter._publickey
 * for that test only, and purchases of the product that starter accepts (its hidden id, as it is).
 */
final class OwnPurchase {
	static PrivateKey ownKey() throws Exception {
		KeyPair kp = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		// Each call makes a new pair and replaces the key, so purchases signed with an earlier key
		// no longer verify.
		starter._publickey = Base64.getEncoder().encodeToString(kp.getPublic().getEncoded());
		return kp.getPrivate();
	}

	static Purchase purchase(PrivateKey key, int state, String token) throws Exception {
		// purchaseTime comes back as "time" in lowertext.txt.
		String json = new JSONObject().put("productId", starter._offroadsku).put("purchaseState", state)
				.put("purchaseToken", token).put("purchaseTime", 1700000000000L).toString();
		// The signature covers the UTF-8 bytes of json, and the same string goes to the Purchase
		// with it.
		Signature s = Signature.getInstance("SHA1withRSA");
		s.initSign(key);
		s.update(json.getBytes(StandardCharsets.UTF_8));
		return new Purchase(json, Base64.getEncoder().encodeToString(s.sign()));
	}

	/** The billing stand-in reports a verified purchase that removes the ads. */
	static void buy() throws Exception {
		BillingClientWrapper.testOnlyPurchasesUpdated(starter.processBA, Collections.singletonList(purchase(ownKey(), 1, "t")));
	}
}

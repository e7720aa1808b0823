// Stand-in for Google Play Billing's Purchase (outside code), part of the PLAIN BILLING STAND-IN: a
// purchase read from its original JSON (org.json) and kept with its signature. Only a test hands one in.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class Purchase {
	private final String originalJson;
	private final String signature;
	private final JSONObject json;
	private boolean acknowledged;

	public Purchase(String originalJson, String signature) throws JSONException {
		this.originalJson = originalJson;
		this.signature = signature;
		this.json = new JSONObject(originalJson);
		this.acknowledged = json.optBoolean("acknowledged", false);
	}

	public String getOriginalJson() {
		return originalJson;
	}

	public String getSignature() {
		return signature;
	}

	public List<String> getProducts() {
		return Collections.singletonList(json.optString("productId"));
	}

	/** 1 = purchased (the JSON's "purchaseState"; 0 when absent). */
	public int getPurchaseState() {
		return json.optInt("purchaseState", 0);
	}

	public String getPurchaseToken() {
		return json.optString("purchaseToken");
	}

	public long getPurchaseTime() {
		return json.optLong("purchaseTime");
	}

	public boolean isAcknowledged() {
		return acknowledged;
	}

	/** The stand-in's store acknowledged it (the JSON and its signature stay as they were). */
	public void markAcknowledged() {
		acknowledged = true;
	}

	@Override
	public String toString() {
		return "Purchase. Json: " + originalJson;
	}
}

/* Stand-in for Google Play Billing (the store cannot be reached from here): see StandInStore. */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {}
    }

    final String productType;
    private final String productId;
    private final String orderId;
    private final String purchaseToken;
    private final long purchaseTime = System.currentTimeMillis();
    private boolean acknowledged;

    Purchase(String productId, String productType, String orderId, String purchaseToken) {
        this.productId = productId;
        this.productType = productType;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() { return Collections.singletonList(productId); }
    public String getOrderId() { return orderId; }
    public String getPurchaseToken() { return purchaseToken; }
    /**
     * This stub always reports PURCHASED, while Play Billing can also report a purchase that is
     * still pending payment.
     */
    public int getPurchaseState() { return PurchaseState.PURCHASED; }
    public boolean isAcknowledged() { return acknowledged; }
    /**
     * This stub always gives the empty string, where Play Billing gives the package name of the
     * app that made the purchase.
     */
    public String getPackageName() { return ""; }

    void acknowledge() { acknowledged = true; }

    public String getOriginalJson() {
        try {
            return new JSONObject().put("orderId", orderId).put("productIds", new JSONArray(getProducts()))
                    .put("purchaseToken", purchaseToken).put("purchaseTime", purchaseTime)
                    .put("purchaseState", getPurchaseState()).put("acknowledged", acknowledged).toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    @Override
    public String toString() { return "Purchase. Json: " + getOriginalJson(); }
}

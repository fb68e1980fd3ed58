/*
 * Stand-in for Google Play Billing: the store behind BillingClient. Its catalogue is read from the
 * JSON file named by the system property "gallery.billing.products" (an array of products:
 * productId, type "subs" or "inapp", title, name, description, and for a subscription
 * "offers": [{basePlanId, offerId, offerToken, offerTags, phases: [{price, micros, currency,
 * period, cycles, recurrence}]}], for a one-time product price/micros/currency). No property or
 * no file: the catalogue is empty. Nothing is owned and no purchase goes through (the flow answers
 * USER_CANCELED) unless a test's own call approves it: approveNextPurchase() or addPurchase().
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class StandInStore {
    public static final String SETTING = "gallery.billing.products";

    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean approveNext;
    private static int orderCount;

    private StandInStore() {}

    /** Test hook: the next billing flow buys what it was launched for. */
    public static synchronized void approveNextPurchase() {
        approveNext = true;
    }

    /** Test hook: the account owns this product. */
    public static synchronized Purchase addPurchase(String productId, String productType) {
        Purchase purchase = new Purchase(productId, productType, "GPA.stand-in-" + (++orderCount), "token-" + productId + "-" + orderCount);
        owned.add(purchase);
        return purchase;
    }

    /** Test hook: back to nothing owned and no approval pending. */
    public static synchronized void reset() {
        owned.clear();
        approveNext = false;
    }

    static synchronized boolean takeApproval() {
        boolean approved = approveNext;
        approveNext = false;
        return approved;
    }

    static synchronized List<Purchase> purchases(String productType) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase p : owned) if (p.productType.equals(productType)) list.add(p);
        return list;
    }

    static synchronized Purchase find(String purchaseToken) {
        for (Purchase p : owned) if (p.getPurchaseToken().equals(purchaseToken)) return p;
        return null;
    }

    /** The catalogue entries for the requested products, in request order; unknown ids are left out. */
    static List<ProductDetails> details(List<QueryProductDetailsParams.Product> requested) throws Exception {
        List<ProductDetails> list = new ArrayList<>();
        String path = System.getProperty(SETTING);
        if (path == null || path.isEmpty() || !new File(path).isFile()) return list;
        JSONArray catalogue = new JSONArray(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        for (QueryProductDetailsParams.Product want : requested) {
            for (int i = 0; i < catalogue.length(); i++) {
                JSONObject p = catalogue.getJSONObject(i);
                if (want.productId.equals(p.optString("productId")) && want.productType.equals(p.optString("type"))) {
                    list.add(new ProductDetails(p));
                }
            }
        }
        return list;
    }
}

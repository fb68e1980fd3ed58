/* Stand-in for Google Play Billing (the store cannot be reached from here): see StandInStore. */
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}

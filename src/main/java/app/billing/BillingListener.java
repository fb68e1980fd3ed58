/*
 * Interface for receiving a BillingResult and for being told that the billing service
 * disconnected.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;

public interface BillingListener {

     void onBillingResult(BillingResult billingResult);

     void onBillingServiceDisconnected();
}

/*
 * Receives the billing client's connection events and passes them on. A successful setup runs
 * setupCallback, and every setup result and every disconnection is forwarded to the helper's
 * billingClientListener. The listener is read when each event arrives, so one set after
 * construction is still told.
 */
package app.billing2;

import com.selrabex.common.utilities.subscription_module.helper.ProductBillingClientListener;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements BillingClientStateListener {
    public final Function0 setupCallback;
    public final BillingHelper manager;

    public BillingSetupListener(Function0 function0, BillingHelper billingHelper) {
        this.setupCallback = function0;
        this.manager = billingHelper;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Code 0 is OK; the callback runs only on success, and before the listener hears the
        // result.
        if (billingResult.getResponseCode() == 0) {
            this.setupCallback.invoke();
        }
        ProductBillingClientListener productBillingClientListener = this.manager.billingClientListener;
        if (productBillingClientListener != null) {
            String responseCodeToString = BillingHelper.responseCodeToString(billingResult.getResponseCode());
            String json = JsonSupport.gson.toJson(billingResult);
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            // The listener gets the code's lowercase name and the whole BillingResult as JSON,
            // whether or not setup succeeded.
            productBillingClientListener.onBillingSetupFinished(responseCodeToString, json);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        ProductBillingClientListener productBillingClientListener = this.manager.billingClientListener;
        if (productBillingClientListener != null) {
            productBillingClientListener.onBillingServiceDisconnected();
        }
    }
}

package app.billing2;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

// BillingStateListener implements app.billing.BillingListener
// It wraps a function that is invoked when billing is ready or disconnected
public final class BillingStateListener implements BillingClientStateListener {
    // The callback function to be invoked based on billing state
    public final Function1 callback;

    // Constructor that takes the callback function
    public BillingStateListener( Function1 callback) {
        
        this.callback = callback;
    }

    // Called when a billing request completes with a result
    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Every result produces exactly one callback. Any code other than 0 counts as not ready,
        // and so does a disconnect, so the callback can receive false several times.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // If response code is 0, billing is ready; invoke callback with true
        if (billingResult.getResponseCode() == 0) {
            callback.invoke(Boolean.TRUE);
        } else {
            // Otherwise, notify callback that billing is not ready
            callback.invoke(Boolean.FALSE);
        }
    }

    // Called when the billing service disconnects
    @Override
    public final void onBillingServiceDisconnected() {
        // Notify callback that billing is not ready
        this.callback.invoke(Boolean.FALSE);
    }
}

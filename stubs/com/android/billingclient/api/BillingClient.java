/* Stand-in for Google Play Billing (the store cannot be reached from here): see StandInStore. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Answers from StandInStore on the main thread, as the real client answers on its callback thread. */
public class BillingClient {
    /**
     * The library defines more codes, such as FEATURE_NOT_SUPPORTED (-2), SERVICE_UNAVAILABLE (2)
     * and DEVELOPER_ERROR (5).
     */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {}
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }

    /**
     * The library also has CLOSED (3), set by endConnection, which this stub lacks.
     */
    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTING = 1;
        public static final int CONNECTED = 2;

        private ConnectionState() {}
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private int state = ConnectionState.DISCONNECTED;

    BillingClient(PurchasesUpdatedListener listener) {
        purchasesListener = listener;
    }

    public static Builder newBuilder(Context context) { return new Builder(context); }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) { this.context = context; }

        public Builder setListener(PurchasesUpdatedListener l) { listener = l; return this; }
        /**
         * Ignores its argument, and build skips the library's check that throws when pending
         * purchases are not enabled.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) { return this; }

        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public boolean isReady() { return state == ConnectionState.CONNECTED; }

    public int getConnectionState() { return state; }

    public void startConnection(BillingClientStateListener listener) {
        if (state == ConnectionState.CONNECTED) {
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            return;
        }
        state = ConnectionState.CONNECTING;
        // Setup always succeeds here; the library can report errors such as BILLING_UNAVAILABLE.
        main.post(() -> {
            state = ConnectionState.CONNECTED;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!isReady()) {
            listener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), new ArrayList<>());
            return;
        }
        main.post(() -> {
            // Only a catalogue that cannot be read is an error; the listener is told once.
            List<ProductDetails> details;
            try {
                details = StandInStore.details(params.products);
            } catch (Exception e) {
                listener.onProductDetailsResponse(result(BillingResponseCode.ERROR, String.valueOf(e.getMessage())), new ArrayList<>());
                return;
            }
            listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details);
        });
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!isReady()) {
            listener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), new ArrayList<>());
            return;
        }
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), StandInStore.purchases(params.productType)));
    }

    /** The purchase goes through only when a test approved it; otherwise the user "cancels". */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
        final ProductDetails details = params.products.get(0).productDetails;
        // No purchase screen opens and the activity goes unused, unlike the library's Play
        // purchase flow.
        main.post(() -> {
            if (StandInStore.takeApproval()) {
                Purchase purchase = StandInStore.addPurchase(details.getProductId(), details.getProductType());
                purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
            } else {
                purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled."), null);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // Runs even when not connected; the library answers SERVICE_DISCONNECTED then.
        main.post(() -> {
            Purchase purchase = StandInStore.find(params.purchaseToken);
            if (purchase == null) {
                listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned."));
            } else {
                purchase.acknowledge();
                listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
            }
        });
    }
}

/*
 * Turns billing purchase results into analytics events and follow-up coroutine work for the plan
 * currently selected on the shared PaywallManager. Both callbacks read host.selectedModel and do
 * nothing when that selection has no product details. A failure is split by
 * host.subscriptionBuilder.isUserCancel into a cancel event or a failure event. Each event name is
 * built from eventPrefix, a string resource, "_", the product id and a subscription suffix. Each
 * failure then launches its own coroutine on GalleryUtils.mediaScope carrying scope, and a success
 * hands everything to a PaywallAnalyticsLogger coroutine.
 */
package app.paywall.ui;

import android.content.Context;
import android.os.Bundle;

import com.selvenor.presentation.paywall.activity.PaywallAllDataModel;
import com.selrabex.common.utilities.subscription_module.data.PaywallModel;
import com.selrabex.common.utilities.subscription_module.data.ProductDetailsModel;
import com.selrabex.common.utilities.subscription_module.helper.ProductPurchaseHandleListener;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.PathUtils.EventNameBuilder;
import app.analytics.AnalyticsLogger;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;

public final class PaywallPurchaseListener implements ProductPurchaseHandleListener {
    /**
     * Shared paywall state: the selected plan, the subscription builder, the Context for string
     * resources, and the isPurchasing flag set on success.
     */
    public final PaywallManager host;
    /**
     * Never invoked here; it is only passed into whichever coroutine is launched.
     */
    public final Function2 scope;
    /**
     * Goes first in every failure event name and is passed on to PaywallAnalyticsLogger on
     * success.
     */
    public final String eventPrefix;

    public PaywallPurchaseListener(PaywallManager manager, Function2 scope, String eventPrefix) {
        this.host = manager;
        this.scope = scope;
        this.eventPrefix = eventPrefix;
    }

    @Override
    public final void onPurchaseFailed(int responseCode, String billingCodeString, String billingResult) {
        Intrinsics.checkNotNullParameter(billingCodeString, "billingCodeString");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        PaywallAllDataModel selectedModel = host.selectedModel;
        PaywallModel paywallDataModel;
        ProductDetailsModel productDetailsModel;
        if (selectedModel != null && (paywallDataModel = selectedModel.getPaywallDataModel()) != null) {
            productDetailsModel = paywallDataModel.getProductDetailsModel();
        } else {
            productDetailsModel = null;
        }
        // A failure for a selection without product details produces no event and no coroutine.
        if (productDetailsModel != null) {
            // Subscriptions add "_<planId>" to the event name, one-time products add nothing
            PaywallAllDataModel selectedModel2 = host.selectedModel;
            String subEventSuffix;
            // isSubscription() == 0 marks a one-time product; a null selectedModel2 takes the
            // subscription branch.
            if (selectedModel2 != null && selectedModel2.isSubscription() == 0) {
                subEventSuffix = "";
            } else {
                PaywallAllDataModel selectedModel3 = host.selectedModel;
                PaywallModel paywallDataModel2;
                ProductDetailsModel productDetailsModel2;
                String subscriptionPlanId;
                if (selectedModel3 != null && (paywallDataModel2 = selectedModel3.getPaywallDataModel()) != null
                        && (productDetailsModel2 = paywallDataModel2.getProductDetailsModel()) != null) {
                    subscriptionPlanId = productDetailsModel2.getSubscriptionPlanId();
                } else {
                    subscriptionPlanId = null;
                }
                subEventSuffix = EventNameBuilder.concat("_", subscriptionPlanId);
            }
            // Decides both which event is logged and which coroutine class is launched.
            boolean userCancel = host.subscriptionBuilder.isUserCancel(responseCode);
            Context context = host.context;
            Function2 callback = scope;
            String prefix = eventPrefix;
            if (userCancel) {
                String eventName = context.getString(R.string.PAYWALL_SCREEN_D_EVENT);
                PaywallAllDataModel selectedModel4 = host.selectedModel;
                PaywallModel paywallDataModel3;
                ProductDetailsModel productDetailsModel3;
                String purchaseProductId;
                if (selectedModel4 != null && (paywallDataModel3 = selectedModel4.getPaywallDataModel()) != null
                        && (productDetailsModel3 = paywallDataModel3.getProductDetailsModel()) != null) {
                    purchaseProductId = productDetailsModel3.getPurchaseProductId();
                } else {
                    purchaseProductId = null;
                }
                // The pieces are prefix, the cancel event string, "_", the product id and
                // subEventSuffix, in that order; for example, product "gold" on plan "monthly"
                // contributes "gold" and then "_monthly".
                String eventKey = EventNameBuilder.concatAll(prefix, eventName, "_", purchaseProductId, subEventSuffix);
                Bundle bundle = new Bundle();
                String contextKey = context.getString(R.string.PAYWALL_SCREEN_KEY_EVENT);
                PaywallAllDataModel selectedModel5 = host.selectedModel;
                String productKey;
                // The bundle's single value is the product id for one-time products and the plan
                // id for subscriptions, so it never carries both.
                if (selectedModel5 != null && selectedModel5.isSubscription() == 0) {
                    PaywallAllDataModel selectedModel6 = host.selectedModel;
                    PaywallModel paywallDataModel6;
                    ProductDetailsModel productDetailsModel6;
                    if (selectedModel6 != null && (paywallDataModel6 = selectedModel6.getPaywallDataModel()) != null
                            && (productDetailsModel6 = paywallDataModel6.getProductDetailsModel()) != null) {
                        productKey = productDetailsModel6.getPurchaseProductId();
                    } else {
                        productKey = null;
                    }
                } else {
                    PaywallAllDataModel selectedModel7 = host.selectedModel;
                    PaywallModel paywallDataModel7;
                    ProductDetailsModel productDetailsModel7;
                    if (selectedModel7 != null && (paywallDataModel7 = selectedModel7.getPaywallDataModel()) != null
                            && (productDetailsModel7 = paywallDataModel7.getProductDetailsModel()) != null) {
                        productKey = productDetailsModel7.getSubscriptionPlanId();
                    } else {
                        productKey = null;
                    }
                }
                bundle.putString(contextKey, productKey);
                AnalyticsLogger.logEvent(bundle, eventKey);
                // launch returns without waiting, so onPurchaseFailed finishes before the launched
                // coroutine has to run.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallbackInvokeContinuation(callback, null));
            } else {
                String eventName2 = context.getString(R.string.PAYWALL_SCREEN_F_EVENT);
                PaywallAllDataModel selectedModel8 = host.selectedModel;
                PaywallModel paywallDataModel4;
                ProductDetailsModel productDetailsModel4;
                String purchaseProductId2;
                if (selectedModel8 != null && (paywallDataModel4 = selectedModel8.getPaywallDataModel()) != null
                        && (productDetailsModel4 = paywallDataModel4.getProductDetailsModel()) != null) {
                    purchaseProductId2 = productDetailsModel4.getPurchaseProductId();
                } else {
                    purchaseProductId2 = null;
                }
                // This uses the same name layout as the cancel event, with the failure event
                // string in place of the cancel one.
                String eventKey2 = EventNameBuilder.concatAll(prefix, eventName2, "_", purchaseProductId2, subEventSuffix);
                Bundle bundle2 = new Bundle();
                // Only non-cancel failures record the numeric responseCode and the
                // billingCodeString reason; a cancel records just the product or plan key.
                bundle2.putInt(context.getString(R.string.PAYWALL_SCREEN_FAILED_CODE_EVENT), responseCode);
                bundle2.putString(context.getString(R.string.PAYWALL_SCREEN_FAILED_REASON_EVENT), billingCodeString);
                AnalyticsLogger.logEvent(bundle2, eventKey2);
                // Non-cancel failures launch FalseCallbackInvoker instead of
                // CallbackInvokeContinuation, passing it the same scope.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FalseCallbackInvoker(callback, null));
            }
        }
    }

    @Override
    public final void onPurchaseSuccess(String billingCodeString, String orderId, String purchaseToken) {
        Intrinsics.checkNotNullParameter(billingCodeString, "billingCodeString");
        // This is set before the product-details check, so isPurchasing becomes true even when no
        // event is logged.
        host.isPurchasing = true;
        PaywallAllDataModel paywallAllDataModel = host.selectedModel;
        PaywallModel paywallDataModel;
        ProductDetailsModel productDetailsModel;
        if (paywallAllDataModel != null && (paywallDataModel = paywallAllDataModel.getPaywallDataModel()) != null) {
            productDetailsModel = paywallDataModel.getProductDetailsModel();
        } else {
            productDetailsModel = null;
        }
        // As with failures, a success without product details launches nothing.
        if (productDetailsModel != null) {
            PaywallAllDataModel paywallAllDataModel2 = host.selectedModel;
            String subKey;
            if (paywallAllDataModel2 != null && paywallAllDataModel2.isSubscription() == 0) {
                subKey = "";
            } else {
                PaywallAllDataModel paywallAllDataModel3 = host.selectedModel;
                PaywallModel paywallDataModel2;
                ProductDetailsModel productDetailsModel2;
                String subscriptionPlanId;
                if (paywallAllDataModel3 != null && (paywallDataModel2 = paywallAllDataModel3.getPaywallDataModel()) != null
                        && (productDetailsModel2 = paywallDataModel2.getProductDetailsModel()) != null) {
                    subscriptionPlanId = productDetailsModel2.getSubscriptionPlanId();
                } else {
                    subscriptionPlanId = null;
                }
                // subKey follows the same rule as subEventSuffix in onPurchaseFailed: empty for
                // one-time products, "_" joined with the plan id otherwise.
                subKey = EventNameBuilder.concat("_", subscriptionPlanId);
            }
            // All success handling past this point runs inside PaywallAnalyticsLogger, which
            // receives the token, the host, scope, the prefix and subKey; this method returns
            // without waiting for it.
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaywallAnalyticsLogger(purchaseToken, host, scope, eventPrefix, subKey, null));
        }
    }
}

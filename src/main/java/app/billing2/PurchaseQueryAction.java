/*
 * Runs a chained purchase lookup through BillingHelper.queryPurchases. An instance with a non-zero
 * caseIndex queries "inapp" purchases and hands over a case-0 instance as the follow-up action.
 * That case-0 instance queries "subs", and its own follow-up tells the listener that no "subs"
 * purchase was found. The helper, context and listener are passed unchanged down the chain.
 */
package app.billing2;

import android.content.Context;

import com.selrabex.common.utilities.subscription_module.helper.ProductPurchaseFoundListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PurchaseQueryAction extends Lambda implements Function0 {
    public final int caseIndex;
    public final BillingHelper billingClient;
    public final Context context;
    /**
     * May be null; the final follow-up checks for null before calling onPurchaseNotFound.
     */
    public final ProductPurchaseFoundListener listener;

    public PurchaseQueryAction(BillingHelper billingManager, Context context, ProductPurchaseFoundListener productPurchaseFoundListener, int i) {
        super(0);
        this.caseIndex = i;
        this.billingClient = billingManager;
        this.context = context;
        this.listener = productPurchaseFoundListener;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches call runQuery, so invoke acts the same for every caseIndex; runQuery is
        // where the cases differ.
        switch (this.caseIndex) {
            case 0:
                runQuery();
                return unit;
            default:
                runQuery();
                return unit;
        }
    }

    public final void runQuery() {
        int i = this.caseIndex;
        ProductPurchaseFoundListener productPurchaseFoundListener = this.listener;
        Context context = this.context;
        BillingHelper billingManager = this.billingClient;
        switch (i) {
            case 0:
                // The last query: with no subscription either, nothing is owned.
                BillingHelper.queryPurchases(billingManager, context, "subs", productPurchaseFoundListener, () -> {
                    if (productPurchaseFoundListener != null) {
                        productPurchaseFoundListener.onPurchaseNotFound("subs");
                    }
                    return Unit.INSTANCE;
                });
                return;
            default:
                // The in-app query runs first, and the subscription query starts only if
                // queryPurchases invokes the case-0 action passed here.
                BillingHelper.queryPurchases(billingManager, context, "inapp", productPurchaseFoundListener, new PurchaseQueryAction(billingManager, context, productPurchaseFoundListener, 0));
                return;
        }
    }
}

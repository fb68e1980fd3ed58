/*
 * Supplies the initializer for BillingHelper.instance: the lazy calls invoke once and keeps the
 * BillingHelper it returns, whose productList starts empty.
 */
package app.billing2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BillingManagerFactory extends Lambda implements Function0 {
    public static final BillingManagerFactory instance = new BillingManagerFactory(0);

    @Override
    public final Object invoke() {
        BillingHelper helper = new BillingHelper();
        helper.productList = new ArrayList<>();
        return helper;
    }

    public BillingManagerFactory(int i) {
        super(i);
    }
}

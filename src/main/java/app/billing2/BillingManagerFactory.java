package app.billing2;

import java.util.ArrayList;

import app.functions.Function0;
import app.lambda.LambdaBase;

/**
 * Supplier for BillingHelper.instance. It gives each new helper an empty productList, which would
 * otherwise be null.
 */
public final class BillingManagerFactory extends LambdaBase implements Function0 {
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

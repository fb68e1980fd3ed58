package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The answer of SubscriptionBuilder.getAllPurchaseData (the store's response text, or null) handed
 * on to the caller's callback. {@code source} names the caller (21 = the paywall's plan loading).
 */
public final class PurchaseDataCallback extends Lambda implements Function1 {
    public final int source;
    public final Function1 callback;

    public PurchaseDataCallback(int source, Function1 callback) {
        super(1);
        this.source = source;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object response) {
        if (callback != null) {
            callback.invoke(response);
        }
        return Unit.INSTANCE;
    }
}

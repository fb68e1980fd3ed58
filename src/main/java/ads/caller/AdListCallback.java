/*
 * Turns a call carrying an ad model and a boxed index into a call to the stored two-argument
 * function, with the ad wrapped in a new AdInListDataModel. invoke unboxes the index and delegates
 * to notifyAd. Both methods switch on kind, yet every branch does the same forwarding, so kinds
 * differ only in whether the callback itself is null-checked, and kind 0 falls into the default
 * branch.
 */
package ads.caller;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import com.selvenor.model.AdInListDataModel;
import com.selrabex.common.utilities.ads.model.AdDataModel;

/**
 * One class serves several lambdas, and kind picks the body. Kind 0 wraps composable content;
 * every other kind forwards an ad with its index. Kind 0
 * waits in pending/ as AdListCallback2.
 */
public final class AdListCallback extends Lambda implements Function2
{
    // Selects which of the shared lambda bodies this instance runs
    public final int kind;
    /**
     * Receives the wrapped ad and its index; kinds 1 and 2 skip the call when this is null, while
     * other kinds check only the ad.
     */
    public final Function2 callback;
    
    public AdListCallback(final Function2 callback, final int kind) {
        super(2);
        this.kind = kind;
        this.callback = callback;
    }
    
    /**
     * A null ad is dropped with no call; otherwise each call builds a fresh wrapper, e.g. ad A at
     * index 3 reaches the callback as (new AdInListDataModel(A), 3).
     */
    public final void notifyAd(final AdDataModel adDataModel, final int n) {
        final int kind = this.kind;
        final Function2 callback = this.callback;
        switch (kind) {
            case 1:
                if (adDataModel != null && callback != null) {
                    callback.invoke(new AdInListDataModel(adDataModel), n);
                }
                return;
            case 2:
                if (adDataModel != null && callback != null) {
                    callback.invoke(new AdInListDataModel(adDataModel), n);
                }
                return;
            case 3:
                if (adDataModel != null) {
                    callback.invoke(new AdInListDataModel(adDataModel), n);
                }
                return;
            default:
                if (adDataModel != null) {
                    callback.invoke(new AdInListDataModel(adDataModel), n);
                }
                return;
        }
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 1:
                // A null or non-Number second argument fails here, before notifyAd runs.
                this.notifyAd((AdDataModel)o, ((Number)o1).intValue());
                return unit;
            case 2:
                this.notifyAd((AdDataModel)o, ((Number)o1).intValue());
                return unit;
            case 3:
                this.notifyAd((AdDataModel)o, ((Number)o1).intValue());
                return unit;
            default:
                this.notifyAd((AdDataModel)o, ((Number)o1).intValue());
                return unit;
        }
    }
}

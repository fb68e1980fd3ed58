/*
 * Provides two shared two-argument callbacks that take an ad-in-list model and a number and only
 * return Unit. The static block builds both instances once, with ids 0 and 1. Both branches of
 * invoke behave the same: the first argument is cast and the second unboxed, so a wrong type
 * throws ClassCastException.
 */
package app.home;

import com.selvenor.model.AdInListDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AdInListNoOpAction extends Lambda implements Function2 {

    public static final AdInListNoOpAction firstInstance;

    public static final AdInListNoOpAction secondInstance;

    // selects which of the two shared instances this is
    public final int actionId;

    static {
        AdInListNoOpAction adInListNoOpAction = new AdInListNoOpAction(0);
        firstInstance = adInListNoOpAction;
        AdInListNoOpAction adInListNoOpAction2 = new AdInListNoOpAction(1);
        secondInstance = adInListNoOpAction2;
    }

    public AdInListNoOpAction(int i) {
        // The arity 2 passed to Lambda matches the two arguments of Function2.
        super(2);
        this.actionId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.actionId) {
            case 0:
                AdInListDataModel adInList = (AdInListDataModel) obj;
                ((Number) obj2).intValue();
                Unit adInList2 = Unit.INSTANCE;
                return adInList2;
            default:
                AdInListDataModel it = (AdInListDataModel) obj;
                ((Number) obj2).intValue();
                Unit it2 = Unit.INSTANCE;
                return it2;
        }
    }
}

package app.dispatch2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A deferred "carry on" step: wraps the next step of a flow (an ad's finish callback, a fallback
 * action, the splash navigation) so that a timer, dialog or ad listener can run it later. The kind
 * names the call site that built it (6 banner loaded, 7/8 splash interstitial fallback, 9 auto
 * interstitial finished, 10/11 auto interstitial timer fallback, 13 app redirect dialog, 17/18
 * media auto interstitial, 23 splash interstitial finished); every kind runs its target once per
 * invoke.
 */
public final class DispatchingLambda extends Lambda implements Function0 {

    public final int kind;
    public final Object target;

    public DispatchingLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object step = this.target;
        if (step instanceof Function0) {
            ((Function0) step).invoke();
        } else if (step instanceof Runnable) {
            ((Runnable) step).run();
        }
        return Unit.INSTANCE;
    }
}

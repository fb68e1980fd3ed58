/*
 * A zero-argument Kotlin function that does nothing and returns Unit, shared through INSTANCE.
 */
package ads.caller;

import kotlin.Unit;

public final class UnitLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final UnitLambda INSTANCE = new UnitLambda(0);

    /**
     * The int is passed to Lambda as the arity, and INSTANCE uses 0.
     */
    public UnitLambda(int i) {
        super(i);
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

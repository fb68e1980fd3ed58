/*
 * No-argument function that always returns Unit; invoke reads no state, so the ONE, TWO and ZERO
 * instances behave identically.
 */
package app.zoomanim;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitLambda extends Lambda implements Function0 {
    public static final UnitLambda ONE = new UnitLambda(1);
    public static final UnitLambda TWO = new UnitLambda(2);
    public static final UnitLambda ZERO = new UnitLambda(0);

    public UnitLambda(int i) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

/*
 * One-argument function that casts its argument to Number, reads its float value and returns Unit;
 * a non-Number argument throws ClassCastException.
 */
package app.zoomanim;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FloatLambda extends Lambda implements Function1 {
    public static final FloatLambda INSTANCE = new FloatLambda(1);

    public FloatLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object scaleEvent) {
        ((Number) scaleEvent).floatValue();
        return Unit.INSTANCE;
    }
}

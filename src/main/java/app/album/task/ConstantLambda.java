/*
 * Supplies four shared no-argument Kotlin callbacks that do nothing but return Unit.
 */
package app.album.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument callbacks that do nothing and return Unit.
 */
public final class ConstantLambda extends Lambda implements Function0 {
    public static final ConstantLambda ZERO = new ConstantLambda(0);
    public static final ConstantLambda ONE = new ConstantLambda(1);
    public static final ConstantLambda TWO = new ConstantLambda(2);
    public static final ConstantLambda THREE = new ConstantLambda(3);

    /**
     * The argument is ignored, so ZERO to THREE behave identically.
     */
    public ConstantLambda(int i) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

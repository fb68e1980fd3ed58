/*
 * A zero-argument Kotlin function that does nothing and returns Unit, offered as two shared
 * instances.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitLambda extends Lambda implements Function0 {

    public static final UnitLambda ZERO_ARG = new UnitLambda(0);
    public static final UnitLambda ONE_ARG = new UnitLambda(1);

    public UnitLambda(int arity) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

}

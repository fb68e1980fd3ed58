package app.permission2;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Shared no-op callback. invoke has no effect and returns Unit.INSTANCE.
 */
public final class UnitCallback extends Lambda implements Function0 {
    public static final UnitCallback INSTANCE = new UnitCallback(0);

    public UnitCallback(int i) {
        super(i);
    }

    @Override // app.function.NoArgFunction
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

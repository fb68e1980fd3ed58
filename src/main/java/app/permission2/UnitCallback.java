package app.permission2;

import app.base.LambdaBase;
import app.function.NoArgFunction;
import app.result.EmptyResult;

/**
 * Shared no-op callback. invoke has no effect and returns EmptyResult.INSTANCE.
 */
public final class UnitCallback extends LambdaBase implements NoArgFunction {
    public static final UnitCallback INSTANCE = new UnitCallback(0);

    public UnitCallback(int i) {
        super(i);
    }

    @Override // app.function.NoArgFunction
    public final Object invoke() {
        return EmptyResult.INSTANCE;
    }
}

package app.cleaner.main;

import app.core.Unit;
import app.lambdas.LambdaBase;
import app.functions.Function0;

/**
 * This is a Function0 with no effect that always returns Unit. The shared INSTANCE avoids creating
 * a new one per use.
 */
public final class UnitLambda extends LambdaBase implements Function0 {
    public static final UnitLambda INSTANCE = new UnitLambda(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitLambda(int i) {
        super(i);
    }
}

package app.theme;

import app.function.Function0;
import app.lambda.LambdaBase;
import app.runtime.Unit;

/**
 * Action with no arguments that does nothing and returns Unit; DEFAULT_INSTANCE is a shared
 * instance.
 */
public final class ThemeUnitAction extends LambdaBase implements Function0 {
    public static final ThemeUnitAction DEFAULT_INSTANCE = new ThemeUnitAction(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public ThemeUnitAction(int arity) {
        super(arity);
    }
}

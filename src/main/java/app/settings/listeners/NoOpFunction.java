package app.settings.listeners;

import app.internal.LambdaBase;
import app.functions.Function0;
import app.lang.Unit;

public final class NoOpFunction extends LambdaBase implements Function0<Unit> {
    /**
     * Shared instance: invoke has no effect and returns Unit, so every caller can reuse it.
     */
    public static final NoOpFunction INSTANCE = new NoOpFunction(0);

    public NoOpFunction(int arity) {
        super(arity);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}

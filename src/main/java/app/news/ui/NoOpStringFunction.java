package app.news.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Callback taking a string that does nothing with it.
public final class NoOpStringFunction extends Lambda implements Function1 {
    /**
     * Arity 1. One shared instance is enough, since it holds no state and always returns Unit.
     */
    public static final NoOpStringFunction INSTANCE = new NoOpStringFunction(1);

    public NoOpStringFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object p0) {
        return Unit.INSTANCE;
    }
}

/*
 * Shared callback that takes a Boolean and does nothing with it, returning Unit; a null or
 * non-Boolean argument throws when cast or unboxed.
 */
package app.paywall.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanCallback extends Lambda implements Function1 {
    public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback(1);

    @Override
    public final Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        return Unit.INSTANCE;
    }

    public NoOpBooleanCallback(int i) {
        super(i);
    }
}

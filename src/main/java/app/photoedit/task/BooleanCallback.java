/*
 * A one-argument callback that unboxes its argument as a Boolean and returns Unit; the cast throws
 * ClassCastException for any non-Boolean argument, and one shared instance is exposed under two
 * names.
 */
package app.photoedit.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanCallback extends Lambda implements Function1 {
    public static final BooleanCallback INSTANCE = new BooleanCallback(1);
    /** The same instance under the name the photo editor uses. */
    public static final BooleanCallback instance = INSTANCE;

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    public BooleanCallback(int i) {
        super(i);
    }
}

/*
 * A no-argument function that does nothing and returns Unit. ZERO and ONE are two shared
 * instances, and the constructor ignores its argument.
 */
package app.removebackground.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction ZERO = new EmptyAction(0);
    public static final EmptyAction ONE = new EmptyAction(1);

    public EmptyAction(int i) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

/*
 * Function with no arguments that does nothing and returns Unit. The constructor ignores its int,
 * so DEFAULT and EMPTY behave the same.
 */
package app.gallery.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitFunction extends Lambda implements Function0 {
    public static final UnitFunction DEFAULT = new UnitFunction(1);
    public static final UnitFunction EMPTY = new UnitFunction(2);

    public UnitFunction(int i) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

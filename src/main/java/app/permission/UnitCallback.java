/*
 * Provides shared Function0 constants for places that need a Kotlin callback where nothing should
 * happen; both constants behave identically.
 */
package app.permission;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/** Callback that does nothing and returns the unit value. */
public final class UnitCallback extends Lambda implements Function0 {
    public static final UnitCallback INSTANCE = new UnitCallback(1);
    public static final UnitCallback ALT_INSTANCE = new UnitCallback(3);

    public UnitCallback(int id) {
        // Arity zero matches Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

/*
 * A Kotlin Lambda whose invoke returns only Unit.INSTANCE; DEFAULT_INSTANCE is a shared instance
 * built with arity 0.
 */
package app.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThemeUnitAction extends Lambda implements Function0 {
    public static final ThemeUnitAction DEFAULT_INSTANCE = new ThemeUnitAction(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public ThemeUnitAction(int arity) {
        super(arity);
    }
}

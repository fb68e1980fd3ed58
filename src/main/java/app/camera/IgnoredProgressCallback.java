/*
 * Accepts an integer progress value, reads it and discards it, then returns Unit, so it can fill a
 * Function1 slot where progress needs no handling.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoredProgressCallback extends Lambda implements Function1 {
    /**
     * Shared instances; FIRST and SECOND behave alike, since both switch branches do the same
     * work.
     */
    public static final IgnoredProgressCallback FIRST = new IgnoredProgressCallback(0);
    public static final IgnoredProgressCallback SECOND = new IgnoredProgressCallback(1);

    // Selects which of the shared lambda variants this instance acts as.
    public final int kind;
    public IgnoredProgressCallback(int kind) {
        super(1);
        this.kind = kind;
    }


    /**
     * A non-Number argument throws ClassCastException, and null throws on unboxing.
     */
    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Number) p1).intValue();
                return unit;
            default:
                ((Number) p1).intValue();
                return unit;
        }
    }
}

package app.permission;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.functions.Invokable;

/** Callback that does nothing and returns the unit value. */
public final class UnitCallback extends Lambda implements Invokable {
    /**
     * Both instances behave the same. The id is not stored, and the superclass always gets 0.
     */
    public static final UnitCallback INSTANCE = new UnitCallback(1);
    public static final UnitCallback ALT_INSTANCE = new UnitCallback(3);

    public UnitCallback(int id) {
        super(0);
    }

    @Override // app.functions.Invokable
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

/*
 * A no-argument function object that always returns Unit, exposed as four shared instances.
 */
package ai.blurbg.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitSupplier extends Lambda implements Function0 {

    public static final UnitSupplier ZERO = new UnitSupplier(0);
    public static final UnitSupplier ONE = new UnitSupplier(1);
    public static final UnitSupplier TWO = new UnitSupplier(2);
    public static final UnitSupplier THREE = new UnitSupplier(3);

    /**
     * The argument is ignored, so ZERO through THREE behave identically.
     */
    public UnitSupplier(int i) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

/*
 * Provides a shared zero-argument function that returns Boolean.FALSE on every call, reached
 * through its INSTANCE singleton.
 */
package app.continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FalseSupplier extends Lambda implements Function0 {
    /** Singleton instance. */
    public static final FalseSupplier INSTANCE = new FalseSupplier(0);

    public FalseSupplier(int arity) {
        super(arity);
    }

    @Override public final Object invoke() {
        return Boolean.FALSE;
    }
}

/*
 * Builds a shared Predicate once, at class load, backed by a supplier that returns false on every
 * call.
 */
package app.continuation;

import app.predicate.Predicate;

public abstract class DefaultPredicateHolder {
    public static final Predicate DEFAULT_PREDICATE;

    static {
        new DispatchSwitchLambda(0, null);
        FalseSupplier supplier = FalseSupplier.INSTANCE;
        DEFAULT_PREDICATE = new Predicate(supplier);
    }
}

/*
 * Loading the class sets DEFAULT_MODE to 0 and builds a SupplierHolder over FlagSupplier.INSTANCE,
 * discarding it.
 */
package app.dispatch2;

import app.compose.internal.SupplierHolder;

public abstract class Defaults {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        FlagSupplier flagSupplier = FlagSupplier.INSTANCE;
        new SupplierHolder(flagSupplier);
    }
}

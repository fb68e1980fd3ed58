/*
 * Stateless class whose public constructor ignores its TextEditDialog argument.
 */
package app.core.config;

import app.runtime.TextEditDialog;

public final class UtilityHolder {
    public UtilityHolder(TextEditDialog marker) {
        this();
    }

    private UtilityHolder() {
    }
}

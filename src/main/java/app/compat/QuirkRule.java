/*
 * Extends Rule with a match test on device state and run mode, and makes isAffected default to
 * false.
 */
package app.compat;

import app.core.DeviceState;
import app.core.Rule;
import app.mode.RunMode;

public interface QuirkRule extends Rule {

    boolean matches(DeviceState device, RunMode runMode);

    default boolean isAffected() {
        return false;
    }
}

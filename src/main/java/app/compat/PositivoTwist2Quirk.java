/*
 * Matches one device by brand, model, device code 0 and the default run mode, and never marks it
 * as affected.
 */
package app.compat;

import android.os.Build;

import app.core.DeviceState;
import app.mode.RunMode;

public class PositivoTwist2Quirk implements QuirkRule {

    @Override
    public final boolean matches(DeviceState device, RunMode runMode) {
        boolean brandOk = "positivo".equalsIgnoreCase(Build.BRAND);
        boolean modelOk = "twist 2 pro".equalsIgnoreCase(Build.MODEL);
        // equalsIgnoreCase is called on the literal, so a null Build value gives false, while
        // "POSITIVO" still matches.
        return brandOk
                && modelOk
                && device.getCode() == 0
                && runMode == RunMode.DEFAULT;
    }

    @Override
    public final boolean isAffected() {
        return false;
    }
}

/*
 * Packages a CrashlyticsCore and a SettingsProvider into a Runnable for deferred execution; run
 * passes both, core first, to one of two static CrashlyticsCore methods.
 */
package app.crashlytics.runnables;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

// Runs a CrashlyticsCore action taking a SettingsProvider
public final class CoreSettingsTask implements Runnable {
    public final int kind;
    public final CrashlyticsCore core;
    public final SettingsProvider prov;

    public CoreSettingsTask(CrashlyticsCore core, SettingsProvider p, int k) {
        this.kind = k;
        this.core = core;
        this.prov = p;
    }

    @Override public void run() {
        var o = this.prov;
        var oo = this.core;
        // Only kind 0 takes the first branch; any other value, including out-of-range ones, runs
        // the default.
        switch (this.kind) {
            case 0 -> CrashlyticsCore.OooO00o(oo, o);
            default -> CrashlyticsCore.R7N8DF4OVS(oo, o);
        }
    }
}

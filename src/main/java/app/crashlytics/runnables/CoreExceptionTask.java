/*
 * Wraps a CrashlyticsCore and a Throwable as a Runnable so the pair can be run later, with kind
 * choosing which of two static CrashlyticsCore methods receives them.
 */
package app.crashlytics.runnables;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

// Runs a CrashlyticsCore action taking a Throwable
public final class CoreExceptionTask implements Runnable {
    public final int kind;
    public final Throwable throwable;
    public final CrashlyticsCore coreCopy;

    public CoreExceptionTask(CrashlyticsCore core, Throwable th, int k) {
        this.kind = k;
        this.throwable = th;
        this.coreCopy = core;
    }

    @Override
    public void run() {
        var o = this.throwable;
        var oo = this.coreCopy;
        // Only kind 0 selects the first call; every other value falls through to the second.
        switch (this.kind) {
            case 0 -> CrashlyticsCore.SJowARcXwM(oo, o);
            default -> CrashlyticsCore.eyd3OXAZgV(oo, o);
        }
    }
}

/*
 * Defers a call that takes a CrashlyticsCore and two strings, choosing by kind between two static
 * CrashlyticsCore methods.
 */
package app.crashlytics.runnables;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

// Runs a CrashlyticsCore action taking two strings
public final class CoreStringTask implements Runnable {
    public final int kind;
    public final CrashlyticsCore core;
    public final String arg1;
    public final String arg2;

    public CoreStringTask(CrashlyticsCore c, String s, String s1, int k) {
        this.kind = k;
        this.core = c;
        this.arg1 = s;
        this.arg2 = s1;
    }

    @Override public void run() {
        var o = this.core;
        var s = this.arg2;
        var st = this.arg1;
        // The constructor's argument order is kept despite the crossed local names, so arg1 (s) is
        // passed before arg2 (s1). Kind 0 picks the first call and anything else the second.
        switch (this.kind) {
            case 0 -> CrashlyticsCore.cWbN6pumKk(o, st, s);
            default -> CrashlyticsCore.OooO0O0(o, st, s);
        }
    }
}

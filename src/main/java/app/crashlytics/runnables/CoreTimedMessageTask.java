/*
 * Holds a CrashlyticsCore, a long time value and a message so that one of two static
 * CrashlyticsCore methods can be called with them later, on whatever thread runs this Runnable.
 */
package app.crashlytics.runnables;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

// Runs a CrashlyticsCore action taking a timestamp and a message
public final class CoreTimedMessageTask implements Runnable {
    public final int kind;
    public final CrashlyticsCore core;
    public final long time;
    public final String msg;

    public CoreTimedMessageTask(CrashlyticsCore c, long t, String m, int k) {
        this.kind = k;
        this.core = c;
        this.time = t;
        this.msg = m;
    }

    @Override public void run() {
        var o = this.core;
        var s = this.msg;
        var t = this.time;
        // Kind 0 picks the first method and all other values the second; both receive time before
        // msg.
        switch (this.kind) {
            case 0 -> CrashlyticsCore.BsUTWEAMAI(o, t, s);
            default -> CrashlyticsCore.HISPj7KHQ7(o, t, s);
        }
    }
}

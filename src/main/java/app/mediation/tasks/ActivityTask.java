/*
 * Runnable that calls one static method of g on the stored adapter and activity, chosen by mode.
 * Modes 0, 1 and 2 each select their own method, and every other value selects the default one, so
 * each run makes exactly one call.
 */
package app.mediation.tasks;

import android.app.Activity;

import com.applovin.impl.mediation.g;

public final class ActivityTask implements Runnable {
    public final int mode;
    public final g adapter;
    public final Activity activity;

    public ActivityTask(g adapter, Activity activity, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Activity activity = this.activity;
        g adapter = this.adapter;
        switch (mode) {
            case 0:
                g.OooO(adapter, activity);
                return;
            case 1:
                g.OooO0o0(adapter, activity);
                return;
            case 2:
                g.OooO0oo(adapter, activity);
                return;
            default:
                g.OooO0o(adapter, activity);
        }
    }
}

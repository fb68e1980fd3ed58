package app.ads.splash;

import app.ads.launch.ActivityProvider;

import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00OOoo.HISPj7KHQ7;
import oOOO0O0O.oO00Oo00.OooO0O0;

/**
 * kind 0 posts a TaskRunnable to the UI thread and returns OooOOOO.HISPj7KHQ7. Any other kind
 * returns ActivityProvider.provide for the activity.
 */
public final class SplashLambda extends OooO0O0 implements HISPj7KHQ7 {
    public final int kind;
    public final AdBaseActivity activity;

    public SplashLambda(AdBaseActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        AdBaseActivity activity = this.activity;
        if (i != 0) {
            return ActivityProvider.provide(activity);
        }
        activity.runOnUiThread(new TaskRunnable(activity, 0));
        return OooOOOO.HISPj7KHQ7;
    }
}

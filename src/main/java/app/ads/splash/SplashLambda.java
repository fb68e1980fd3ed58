package app.ads.splash;

import app.ads.launch.ActivityProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * kind 0 posts a TaskRunnable to the UI thread and returns Unit.INSTANCE. Any other kind
 * returns ActivityProvider.provide for the activity.
 */
public final class SplashLambda extends Lambda implements Function0 {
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
        return Unit.INSTANCE;
    }
}

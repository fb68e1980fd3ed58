package app.callbacks;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * What a screen does once its entry interstitial is over (AutoIntAds.showAutoInt). Kind 11, the
 * sticker screen: its list is already loading, so nothing more is to be done.
 */
public final class ActivityLambda extends Lambda implements Function0 {
    public final Activity activity;
    public final int kind;

    public ActivityLambda(Activity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

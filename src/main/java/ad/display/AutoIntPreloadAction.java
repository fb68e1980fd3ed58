package ad.display;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The auto-interstitial's preload step: run at the midpoint before a tap count is due (or on the
 * pending tap), it starts loading the auto interstitial for the screen so that the ad is ready when
 * the count is reached. The tap number it may be handed (mix mode) is only informative.
 */
public final class AutoIntPreloadAction extends Lambda implements Function1 {

    public final Activity activity;
    public final String screenName;

    public AutoIntPreloadAction(Activity activity, String screenName) {
        super(1);
        this.activity = activity;
        this.screenName = screenName;
    }

    @Override
    public final Object invoke(Object tapNumber) {
        AutoIntAds.resetAndShowAutoInt(this.activity, this.screenName);
        return Unit.INSTANCE;
    }
}

/*
 * Function1 whose behaviour is picked by mode, serving three splash callbacks. Mode 0 receives a
 * number and schedules the activity's polling runnable; mode 1 marks a launch intent with a FROM
 * extra of 0; any other mode sends a redirection intent through the splash interstitial ad before
 * it is dispatched.
 */
package app.splash;

import android.content.Intent;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view.SplashActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view.SplashAdController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.dispatch2.DispatchingLambda;
import app.editor.actions.ContinuationDispatch;

public final class SplashIntentLauncher extends Lambda implements Function1 {
    public final SplashActivity activity;
    /**
     * Selects the branch in both invoke methods; only 0 and 1 have their own cases, and every
     * other value takes the interstitial path.
     */
    public final int mode;

    public SplashIntentLauncher(SplashActivity splashActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = splashActivity;
    }

    public final void invoke(Intent intent) {
        SplashActivity baseActivity = this.activity;
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(intent, "$this$start");
                intent.putExtra(baseActivity.getResources().getString(R.string.FROM), 0);
                return;
            default:
                Intrinsics.checkNotNullParameter(intent, "redirectionIntent");
                // Wraps the activity and intent into the action to run after the ad; the ad
                // controller receives it, inside DispatchingLambda, as its callback argument.
                ContinuationDispatch method = new ContinuationDispatch(20, baseActivity, intent);
                baseActivity.getClass();
                SplashAdController splashAdController = SplashAdController.INSTANCE;
                String string = baseActivity.getResources().getString(R.string.SPL_SCREEN_ACT_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                splashAdController.showSplashInterstitialAd(baseActivity, string, true, new DispatchingLambda(23, method));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        long jLongValue;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                jLongValue = ((Number) obj).longValue();
                SplashActivity splashActivity = this.activity;
                splashActivity.navigationHandler = new SplashNavigationAction(splashActivity, 0);
                // The polling delay is one hundredth of the incoming value, e.g. 3000 gives 30 ms;
                // it is stored on the activity and used for the first post.
                long j = jLongValue / 100;
                splashActivity.pollDelayMs = j;
                splashActivity.mainHandler.postDelayed(splashActivity.pollRunnable, j);
                return unit;
            case 1:
                invoke((Intent) obj);
                return unit;
            default:
                invoke((Intent) obj);
                return unit;
        }
    }
}

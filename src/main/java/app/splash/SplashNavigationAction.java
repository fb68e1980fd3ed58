/*
 * Drives the splash screen's flow as Function0 callbacks; each instance is bound to one step and
 * is invoked later by ad, paywall or permission code. Step 0 shows the app-open ad and continues
 * at step 5, which handles all-files storage access before the notification check. Step 1 picks
 * between a paywall and an interstitial, and steps 3 and 4 follow the paywall by showing the
 * interstitial. Each interstitial path hands over step 2, which opens HomeActivity and finishes
 * the splash, and any other step only sets the app-open-ad guard for system dialogs and sharing.
 */
package app.splash;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.selvenor.presentation.paywall.activity.PaywallActivity;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.PermissionActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view.SplashActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view.SplashAdController;

import java.util.ArrayList;

import androidx.activity.result.ActivityResultLauncher;
import app.dispatch2.DispatchingLambda;
import app.gallery.task.GalleryUtils;
import app.result.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashNavigationAction extends Lambda implements Function0 {
    public final int step;
    public final SplashActivity activity;

    public SplashNavigationAction(SplashActivity splashActivity, int i) {
        super(0);
        this.step = i;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every case forwards to runAction and returns Unit, and runAction reads the step again.
        switch (this.step) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            case 5:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    public final void runAction() {
        int i = this.step;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SplashActivity.INITIAL_FLAG;
                splashActivity.getClass();
                // Step 5 is passed as the callback, so storage access is checked after the
                // app-open ad flow hands control back.
                SplashAdController.INSTANCE.showSplashAppOpenAd(splashActivity, true, new SplashNavigationAction(splashActivity, 5));
                return;
            case 1:
                ArrayList arrayList = splashActivity.jsonValues;
                // The app-open count is compared as a string. Example: with jsonValues ["1", "3"]
                // and count 3 the paywall is shown, while count 2, or an empty list, shows the
                // interstitial instead.
                if (!arrayList.isEmpty() && arrayList.contains(String.valueOf(splashActivity.getAppOpenCount2()))) {
                    // The close callback lives in a static field on PaywallActivity, so it is set
                    // before the paywall opens; step 4 goes in as a further callback argument to
                    // showPaywall.
                    PaywallActivity.closeCallback = new SplashNavigationAction(splashActivity, 3);
                    String string = splashActivity.getResources().getString(R.string.SPLASH_SCREEN_ACT_EVENT);
                    Intrinsics.checkNotNull(string);
                    ResultKt.showPaywall(splashActivity, string, 0, null, true, null, false, null, null, false, false, null, new SplashNavigationAction(splashActivity, 4), 2004);
                    return;
                } else {
                    SplashNavigationAction splashNavigationAction = new SplashNavigationAction(splashActivity, 2);
                    SplashAdController splashAdController = SplashAdController.INSTANCE;
                    String string2 = splashActivity.getResources().getString(R.string.SPL_SCREEN_ACT_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    // Step 2 is wrapped in DispatchingLambda kind 23 rather than being passed
                    // directly.
                    splashAdController.showSplashInterstitialAd(splashActivity, string2, true, new DispatchingLambda(23, splashNavigationAction));
                    return;
                }
            case 2:
                splashActivity.startActivity(new Intent(splashActivity, (Class<?>) HomeActivity.class));
                // finish removes the splash from the back stack, so pressing back from home does
                // not return here.
                splashActivity.finish();
                return;
            case 3:
                // Clearing the static callback first drops its reference to this splash activity,
                // so a later paywall close cannot run this step again.
                PaywallActivity.closeCallback = null;
                int i3 = SplashActivity.INITIAL_FLAG;
                splashActivity.getClass();
                SplashNavigationAction splashNavigationAction2 = new SplashNavigationAction(splashActivity, 2);
                SplashAdController splashAdController2 = SplashAdController.INSTANCE;
                String string3 = splashActivity.getResources().getString(R.string.SPL_SCREEN_ACT_EVENT);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                splashAdController2.showSplashInterstitialAd(splashActivity, string3, true, new DispatchingLambda(23, splashNavigationAction2));
                return;
            case 4:
                // Same interstitial path as step 3, but PaywallActivity.closeCallback is left as
                // it is.
                int i4 = SplashActivity.INITIAL_FLAG;
                splashActivity.getClass();
                SplashNavigationAction splashNavigationAction3 = new SplashNavigationAction(splashActivity, 2);
                SplashAdController splashAdController3 = SplashAdController.INSTANCE;
                String string4 = splashActivity.getResources().getString(R.string.SPL_SCREEN_ACT_EVENT);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                splashAdController3.showSplashInterstitialAd(splashActivity, string4, true, new DispatchingLambda(23, splashNavigationAction3));
                return;
            case 5:
                int i5 = SplashActivity.INITIAL_FLAG;
                // isExternalStorageManager exists only from API 30, so the version check must come
                // first. Below 30, or with access already granted, navigation goes straight to the
                // notification check.
                if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
                    splashActivity.getClass();
                    int i6 = PermissionActivity.INITIAL_FLAG;
                    ActivityResultLauncher activityLauncher = splashActivity.activityLauncher;
                    Intent intent = new Intent(splashActivity, (Class<?>) PermissionActivity.class);
                    // With a launcher, the permission screen is started for a result with
                    // request_result true. Without one, it is started plainly with request_result
                    // false.
                    if (activityLauncher != null) {
                        intent.putExtra("request_result", true);
                        activityLauncher.launch(intent, null);
                        return;
                    }
                    intent.putExtra("request_result", false);
                    splashActivity.startActivity(intent);
                    return;
                }
                splashActivity.navigateAfterNotificationCheck();
                return;
            default:
                Intrinsics.checkNotNullParameter(splashActivity, "context");
                // The guard is set only for users who are not ad-free and are online; otherwise
                // nothing happens.
                if (!GalleryUtils.isAdFree2(splashActivity) && GalleryUtils.isInternetAvailable(splashActivity)) {
                    AdModuleController.Companion.with().setControlOnPreventOpenAdForSystemDialogAndShare(true);
                    return;
                }
                return;
        }
    }
}

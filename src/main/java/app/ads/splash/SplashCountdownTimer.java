/*
 * Counts down while polling the application's app-open ad manager, calling the callback as soon as
 * an ad is available. The host's stored timer is then cancelled and cleared. Each tick with no
 * ready ad asks the application to load one. When time runs out, the callback fires only if an ad
 * is ready, and the host's timer is cleared either way.
 */
package app.ads.splash;

import android.app.Activity;
import android.app.Application;
import android.os.CountDownTimer;

import app.base.BaseApplication;
import com.selrabex.common.utilities.ads.all_ads.app_open.AppOpenAdManager;

import kotlin.jvm.functions.Function0;

public final class SplashCountdownTimer extends CountDownTimer {
    public final Activity activity;
    public final Function0 onFinished;

    public SplashCountdownTimer(AdBaseActivity adBaseActivity, Function0 callback, AdBaseActivity adBaseActivity2) {
        // Runs for 7000 ms with a tick about every 1000 ms.
        super(7000L, 1000L);
        this.activity = adBaseActivity;
        this.onFinished = callback;
        this.host = adBaseActivity2;
    }

    public final AdBaseActivity host;

    @Override
    public final void onFinish() {
        Application application = this.activity.getApplication();
        // Any Application that is not a BaseApplication gives null, which skips both the ad check
        // and the callback.
        BaseApplication adApplication = application instanceof BaseApplication ? (BaseApplication) application : null;
        if (adApplication != null) {
            AppOpenAdManager appOpenAdManager = adApplication.appOpenAdManager;
            if (appOpenAdManager != null && appOpenAdManager.isAdAvailable()) {
                // At the end the callback runs only if an ad became available in time; otherwise
                // it is never called.
                this.onFinished.invoke();
            }
        }
        // The host's timer is cancelled and cleared whether or not an ad was shown, so the host no
        // longer holds it.
        CountDownTimer countDownTimer = this.host.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.host.countDownTimer = null;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Application application = this.activity.getApplication();
        BaseApplication adApplication = application instanceof BaseApplication ? (BaseApplication) application : null;
        if (adApplication != null) {
            AppOpenAdManager appOpenAdManager = adApplication.appOpenAdManager;
            if (appOpenAdManager != null && appOpenAdManager.isAdAvailable()) {
                this.onFinished.invoke();
                // Cancelling and clearing the host's timer right after the callback ends the
                // countdown early once the ad is ready.
                CountDownTimer countDownTimer = this.host.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                this.host.countDownTimer = null;
                return;
            }
        }
        // No ad ready yet: ask the application to load one.
        Application application3 = this.activity.getApplication();
        BaseApplication adApplication3 = application3 instanceof BaseApplication ? (BaseApplication) application3 : null;
        if (adApplication3 != null) {
            // A load is requested on every tick that finds no ready ad, so up to about one request
            // per second.
            adApplication3.loadAd(this.activity);
        }
    }
}

/*
 * Deferred action bound to an AppOpenAdHolder. With tag 0 it loads an app-open ad through the
 * holder's manager, and with any other tag it shows the ad through the holder with the holder's
 * finish listener. Both paths first need AnalyticsConfig.instance to be set and the weakly held
 * activity to still exist. If either is missing, the action silently does nothing.
 */
package app.ads.core;

import android.app.Activity;

import app.ads.analytics.AnalyticsConfig;
import com.selrabex.common.utilities.ads.all_ads.app_open.AppOpenAdManager;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppOpenAdLaunch extends Lambda implements Function0 {

    public final int tag;
    public final AppOpenAdHolder state;

    public AppOpenAdLaunch(AppOpenAdHolder state, int tag) {
        super(0);
        this.tag = tag;
        this.state = state;
    }

    // Every tag runs runAction(), which picks the work by tag itself.
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (tag) {
            case 0:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    public final void runAction() {
        AppOpenAdHolder state = this.state;
        int tag = this.tag;
        switch (tag) {
            case 0: {
                // Nothing is loaded until the analytics configuration has been created.
                if (AnalyticsConfig.instance == null) {
                    return;
                }
                // activityRef holds the activity weakly. get returns null once the activity has
                // been collected, and then the load is skipped.
                Reference weakReference = state.activityRef;
                if (weakReference != null) {
                    Activity activity = (Activity) weakReference.get();
                    if (activity != null) {
                        AppOpenAdManager appOpenAdManager = state.appOpenAdManager;
                        // The manager may not have been assigned yet. In that case the load is
                        // skipped.
                        if (appOpenAdManager == null) {
                            return;
                        }
                        appOpenAdManager.loadOpenAd(activity);
                        return;
                    }
                }
                return;
            }
            default: {
                Activity activity;
                AdFinishListener adShowInterstitialOrOpenFinishListener;
                if (AnalyticsConfig.instance != null) {
                    // The reference is read again below, and showAd runs only if both reads still
                    // return an activity.
                    Reference weakReference = state.activityRef;
                    if (weakReference != null && (Activity) weakReference.get() != null) {
                        // The finish listener is taken from the holder at call time, so whatever
                        // listener is set on the holder at that moment receives the result.
                        adShowInterstitialOrOpenFinishListener = state.adShowInterstitialOrOpenFinishListener;
                        Reference weakReference2 = state.activityRef;
                        if (weakReference2 != null && (activity = (Activity) weakReference2.get()) != null) {
                            state.showAd(activity, false, adShowInterstitialOrOpenFinishListener);
                        }
                    }
                }
                return;
            }
        }
    }

}

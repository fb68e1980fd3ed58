package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.selrabex.common.utilities.ads.all_ads.app_open.AppOpenAdManager;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import app.ads.appopen2.AppOpenAdConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.gallery.task.GalleryUtils;

/**
 * The app's Application base, which the ad module knows as its AdApplication: it holds the
 * app-open ad manager, follows the started activity, and when the process comes back to the
 * foreground shows an app-open ad on that activity (unless the user is ad-free, the activity is one
 * of AppOpenAdConfig's prevented screens, an open ad is already showing, or the app is exiting).
 * The outcome is handed to the listener that the current screen set in openAdFinishedListener.
 */
public class BaseApplication extends Application
        implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAdManager appOpenAdManager;
    public AdFinishListener openAdFinishedListener;
    /** When set, the manager is not made again by loadAd once it has been dropped. */
    public boolean wantMakeAppOpenAdManagerNull;
    public boolean isOpenAdShowing;
    /** Set once the exit screen has run; no open ad shows after it. */
    public boolean exitFlag;
    /** The ad held for the exit screen. */
    public Object exitAd;

    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Starts the Mobile Ads SDK when ads are enabled; the callback gets its status when it is ready. */
    public void initializeMobileAds(Activity activity, boolean enabled, Function1<? super InitializationStatus, Unit> callback) {
        if (!enabled) {
            return;
        }
        if (callback != null) {
            MobileAds.initialize(activity, callback::invoke);
        } else {
            MobileAds.initialize(activity);
        }
    }

    /**
     * Starts the Mobile Ads SDK ahead of the first screen for a user who is not ad-free, so the
     * splash's ads can load; onReady runs once the SDK has started. An ad-free user starts nothing.
     */
    public void preloadAds(Context context, boolean isAdFree, Function0<Unit> onReady) {
        if (isAdFree) {
            return;
        }
        MobileAds.initialize(context, status -> onReady.invoke());
    }

    /** Requests an app-open ad, making the manager first unless it was dropped on purpose. */
    public void loadAd(Activity activity) {
        if (appOpenAdManager == null && !wantMakeAppOpenAdManagerNull) {
            appOpenAdManager = new AppOpenAdManager();
        }
        if (appOpenAdManager != null) {
            appOpenAdManager.loadOpenAd(activity);
        }
    }

    public void loadOpenAd(Activity activity) {
        loadAd(activity);
    }

    /** Shows the loaded full-screen open ad on activity; without one the listener hears adFailed. */
    public void showInterstitial(Activity activity, boolean isForeground, AdFinishListener listener) {
        if (appOpenAdManager == null) {
            listener.adFailed();
            return;
        }
        appOpenAdManager.showAdIfAvailable(activity, isForeground, listener);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Activity activity = currentActivity;
        // Users who bought the ad-free upgrade never see the foreground ad.
        if (activity == null || GalleryUtils.isAdFree2(this) || exitFlag || isOpenAdShowing || appOpenAdManager == null
                || !AppOpenAdConfig.isEnabled || !AppOpenAdConfig.canShowOpenAd
                || AppOpenAdConfig.pendingEvents.contains(activity.getClass())) {
            return;
        }
        isOpenAdShowing = true;
        appOpenAdManager.showAdIfAvailable(activity, true, new ForegroundAdListener());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!isOpenAdShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /** Clears isOpenAdShowing when the foreground ad ends, then tells the screen's listener. */
    private final class ForegroundAdListener extends AdFinishListener {
        @Override
        public void adFinished() {
            isOpenAdShowing = false;
            if (openAdFinishedListener != null) {
                openAdFinishedListener.adFinished();
            }
        }

        @Override
        public void adFailed() {
            isOpenAdShowing = false;
            if (openAdFinishedListener != null) {
                openAdFinishedListener.adFailed();
            }
        }

        @Override
        public void adFreeOrDisabled() {
            isOpenAdShowing = false;
            if (openAdFinishedListener != null) {
                openAdFinishedListener.adFreeOrDisabled();
            }
        }

        @Override
        public void adException() {
            isOpenAdShowing = false;
            if (openAdFinishedListener != null) {
                openAdFinishedListener.adException();
            }
        }

        @Override
        public void adSkipped() {
            isOpenAdShowing = false;
            if (openAdFinishedListener != null) {
                openAdFinishedListener.adSkipped();
            }
        }
    }
}

/*
 * Turns the ad events of one banner AdView into analytics events and keeps the loader's shared
 * cachedBanners list in step with the outcome. Each event is sent through
 * AnalyticsConfig.eventFunction under a name built from "ads_" and the ad type, with the ad key
 * and ad unit id. A failed load drops the model from the cache. A successful load attaches a
 * paid-event listener and swaps the cached entry. Both outcomes are then forwarded to the optional
 * BannerAdCallback, such as BannerViewCallback.
 */
package app.ads.banner;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.selrabex.common.utilities.ads.model.AdType;
import com.selrabex.common.utilities.ads.model.BannerCachingAdModel;
import com.selrabex.common.utilities.ads.model.BannerLoadingState;

import java.util.ArrayList;
import java.util.Iterator;

import app.events.EventNameBuilder;
import app.ads.analytics.AnalyticsConfig;
import app.dispatch.CallbackDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {

    /**
     * The callback may be null. Then a loaded banner is kept in the cache for later rather than
     * handed to a view.
     */
    public BannerAdListener(AdType adType, String adKey, AdView adView, BannerCacheAdLoader cache, BannerCachingAdModel model,
            BannerCacheAdLoader.BannerAdCallback callback, Activity activity) {
        super();
        this.adType = adType;
        this.adKey = adKey;
        this.adView = adView;
        this.cache = cache;
        this.model = model;
        this.callback = callback;
        this.activity = activity;
    }

    public final void onAdClicked() {
        super.onAdClicked();
        boolean adFlag = AnalyticsConfig.debugEnabled;
        ResponseInfo responseInfo = adView.getResponseInfo();
        // The mediation adapter class name is sent only when the SDK has response info for the
        // view. Otherwise that slot is null.
        AnalyticsConfig.eventFunction.invoke(EventNameBuilder.buildEventName("ads_", adType.name()), "f_click", adKey, adView.getAdUnitId(), "", responseInfo != null ? responseInfo.getMediationAdapterClassName() : null, null);
    }

    public final void onAdFailedToLoad(LoadAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // A failed load has no adapter to report, so that slot is null and the error code goes in
        // the last slot as text, for example code 3 becomes "3".
        AnalyticsConfig.eventFunction.invoke(EventNameBuilder.buildEventName("ads_", adType.name()), "f_ftl", adKey, adView.getAdUnitId(), "", null, String.valueOf(error.getCode()));
        // Removal uses equals and drops only the first equal entry. If the model is no longer
        // cached, the list is left unchanged.
        cache.cachedBanners.remove(model);
        BannerCacheAdLoader.BannerAdCallback callback = this.callback;
        if (callback != null) {
            callback.onAdFailedToLoad(error, adView);
        }
    }

    public final void onAdImpression() {
        super.onAdImpression();
        boolean adFlag = AnalyticsConfig.debugEnabled;
        ResponseInfo responseInfo = adView.getResponseInfo();
        AnalyticsConfig.eventFunction.invoke(EventNameBuilder.buildEventName("ads_", adType.name()), "f_impr", adKey, adView.getAdUnitId(), "", responseInfo != null ? responseInfo.getMediationAdapterClassName() : null, null);
    }

    public final void onAdLoaded() {
        ResponseInfo responseInfo = adView.getResponseInfo();
        AnalyticsConfig.eventFunction.invoke(EventNameBuilder.buildEventName("ads_", adType.name()), "f_load", adKey, adView.getAdUnitId(), "", responseInfo != null ? responseInfo.getMediationAdapterClassName() : null, null);
        AdView aView = adView;
        AdType aType = adType;
        Activity activity = this.activity;
        // The paid-event listener is set only once a load has succeeded, so revenue is reported
        // just for banners that actually loaded.
        aView.setOnPaidEventListener(new CallbackDispatcher(20, aType, activity, aView));
        // This is the loader's own list, edited in place, so every user of the loader sees the
        // swap.
        ArrayList<BannerCachingAdModel> list = cache.cachedBanners;
        Iterator iterator = list.iterator();
        int index = 0;
        // Replaces the first matching cache entry; without a callback the loaded banner is cached again.
        while (iterator.hasNext()) {
            BannerCachingAdModel current = (BannerCachingAdModel) iterator.next();
            BannerCachingAdModel model = this.model;
            if (Intrinsics.areEqual(current, model)) {
                if (index != -1) {
                    list.remove(model);
                    BannerCacheAdLoader.BannerAdCallback callback = this.callback;
                    if (callback == null) {
                        String adUnitId = aView.getAdUnitId();
                        BannerLoadingState state = BannerLoadingState.LOADED;
                        Intrinsics.checkNotNull(adUnitId);
                        // The replacement entry reuses this view and ad type with state LOADED.
                        // checkNotNull throws if the view has no ad unit id.
                        list.add(new BannerCachingAdModel(aView, adUnitId, aType, state));
                    }
                }
                // Leaving the loop right after changing the list keeps the iterator from being
                // advanced over a modified list, which would throw
                // ConcurrentModificationException.
                break;
            }
            index++;
        }
        // The callback runs after the cache update, whether or not a matching entry was found.
        BannerCacheAdLoader.BannerAdCallback callback = this.callback;
        if (callback != null) {
            callback.onAdLoaded(aView);
        }
    }

    public final Activity activity;

    public final String adKey;

    /**
     * This is the cache entry the load was registered under. It is matched against the list by
     * equals, not by identity.
     */
    public final BannerCachingAdModel model;

    public final AdView adView;

    public final AdType adType;

    public final BannerCacheAdLoader.BannerAdCallback callback;

    /**
     * The shared loader whose cachedBanners list this listener removes from and adds to.
     */
    public final BannerCacheAdLoader cache;

}

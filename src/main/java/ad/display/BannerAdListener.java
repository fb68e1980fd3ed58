/*
 * Handles the outcome of an ad load into a frame layout, and keeps every setting of the request so
 * a failed load can be retried in another format. When a big native ad requested native-first
 * fails, a remote config flag decides between retrying through
 * AdDisplayHelper.showBannerOrNativeAd with the same settings and hiding the layout. Any other
 * failure hides the layout and runs the failure callback. A successful load runs the loaded
 * callback and then the impression callback, and a separate impression event runs the impression
 * callback again.
 */
package ad.display;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.callbacks2.AnalyticsSetup;
import app.dispatch2.DispatchingLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.ui.dispatch.DebugLog;
import app.remoteconfig2.RemoteConfigProvider;

public final class BannerAdListener extends AdFinishListener {

    public final int $adStyle;
    public final String $adType;
    public final String $adSize;
    public final Activity $activity;
    public final FrameLayout $adLayout;
    public final boolean $isCollapsible;
    public final String $placement;
    public final String $tag;
    public final String $screenName;
    public final boolean $showCloseButton;
    public final boolean $isFullWidth;
    public final boolean $isRefreshEnabled;
    public final boolean $useNativeFirst;
    public final boolean $useAdaptive;
    /**
     * The caller's callbacks: the failure one runs after the layout is hidden, and the loaded one
     * is wrapped again for the retry.
     */
    public final Function0 $onFailedCallback;
    public final Function0 $onLoadedCallback;
    public final Function0 $onImpressionCallback;

    public BannerAdListener(int $adStyle, Activity $activity, FrameLayout $adLayout, String $adType, String $adSize,
                            String $placement, String $screenName, String $tag, Function0 $onLoadedCallback,
                            Function0 $onImpressionCallback, Function0 $onFailedCallback, boolean $useNativeFirst,
                            boolean $useAdaptive, boolean $isCollapsible, boolean $showCloseButton, boolean $isFullWidth,
                            boolean $isRefreshEnabled) {
        this.$onLoadedCallback = $onLoadedCallback;
        this.$onImpressionCallback = $onImpressionCallback;
        this.$useNativeFirst = $useNativeFirst;
        this.$adType = $adType;
        this.$activity = $activity;
        this.$adLayout = $adLayout;
        this.$adSize = $adSize;
        this.$useAdaptive = $useAdaptive;
        this.$placement = $placement;
        this.$isCollapsible = $isCollapsible;
        this.$showCloseButton = $showCloseButton;
        this.$isFullWidth = $isFullWidth;
        this.$adStyle = $adStyle;
        this.$isRefreshEnabled = $isRefreshEnabled;
        this.$screenName = $screenName;
        this.$tag = $tag;
        this.$onFailedCallback = $onFailedCallback;
    }

    @Override
    public final void adFailed() {
        // A failed big native ad falls back to a banner when remote config enables it
        if (this.$useNativeFirst
                && Intrinsics.areEqual(this.$adType, $activity.getResources().getString(R.string.ADLIB_CONST_BIG_NATIVE))) {
            // The flag key is a string resource, so the name of the remote config entry is set in
            // resources. Its value is logged before it is used.
            String key = AnalyticsSetup.getString($activity, R.string.enable_banner_when_native_fail,
                    "getString(...)");
            boolean value = RemoteConfigProvider.getRemoteConfig().getBoolean(key);
            DebugLog.log("getFirebaseConfigBoolean: ", key, " : ", value, "message");
            if (value) {
                // The retry loads into the same layout, so whatever the failed native ad left
                // there is cleared and the layout is made visible again.
                $adLayout.removeAllViews();
                $adLayout.setVisibility(View.VISIBLE);
                // An adaptive banner size turns adaptive mode off for the retry, and any other
                // size keeps the caller's setting. For example, the adaptive banner size with
                // useAdaptive true retries with false.
                boolean adjustedUseAdaptive = Intrinsics.areEqual(
                        this.$adSize, $activity.getResources().getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER))
                        ? false
                        : this.$useAdaptive;
                // The retry reuses the original placement, size and display flags. It passes the
                // square banner constant, wraps the loaded callback in a DispatchingLambda, and
                // gives a no-op as the last callback.
                AdDisplayHelper.showBannerOrNativeAd(
                        $activity,
                        this.$placement,
                        this.$adSize,
                        this.$isCollapsible,
                        this.$showCloseButton,
                        this.$isFullWidth,
                        this.$adStyle,
                        this.$isRefreshEnabled,
                        $adLayout,
                        this.$screenName,
                        this.$tag,
                        adjustedUseAdaptive,
                        $activity.getString(R.string.ADLIB_CONST_SQUARE_BANNER),
                        new DispatchingLambda(6, this.$onLoadedCallback),
                        // A failed banner hides the layout before the caller's failure callback.
                        () -> {
                            $adLayout.setVisibility(View.GONE);
                            this.$onFailedCallback.invoke();
                            return Unit.INSTANCE;
                        },
                        () -> Unit.INSTANCE
                );
                // Returning here keeps the hide-and-fail path below from running while the retry
                // is in progress, so the failure callback is left to the retry's own failure
                // handler.
                return;
            }
        }
        // Reached when the ad was not a native-first big native ad, or when the remote flag is
        // off.
        $adLayout.setVisibility(View.GONE);
        this.$onFailedCallback.invoke();
    }

    @Override
    public final void adLoaded() {
        // The impression callback runs on load as well as in onAdImpression, so a caller can see
        // it twice for one ad.
        this.$onLoadedCallback.invoke();
        this.$onImpressionCallback.invoke();
    }

    @Override
    public final void onAdImpression() {
        this.$onImpressionCallback.invoke();
    }
}

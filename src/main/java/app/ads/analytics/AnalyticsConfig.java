/*
 * Holds process-wide static ad and analytics settings: ad unit ids, per-format option maps,
 * logging switches and two callback slots that other classes call to report events. The static
 * initializer puts no-op lambdas in both callback slots, so callers can invoke them before
 * anything reassigns them. ScreenViewFunction, for example, calls eventFunction directly. No
 * member guards against concurrent writes.
 */
package app.ads.analytics;

import com.selrabex.common.utilities.ads.model.AdIdModel;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function6;

public abstract class AnalyticsConfig {

    public static AdIdModel adIdAppOpen;

    public static AdIdModel adIdBanner;

    public static AdIdModel adIdInterstitial;

    public static AdIdModel adIdNative;

    public static Map appOpenParams = null;
    /**
     * This is the second gate on the lines logged by AppOpenAdConfig's setters, which log only
     * when this flag and AppOpenAdConfig.debugEnabled are both true.
     */
    public static boolean debugEnabled = true;

    /**
     * Seven-argument event callback. Its default checks that the first three arguments are
     * non-null strings and does nothing else.
     */
    public static Function7 eventFunction = null;

    public static Function6 eventSink = null;

    public static Map interstitialParams = null;
    public static boolean isLoggingEnabled = true;

    /** The ad-free gate every ad loader checks; set by AdModuleController.setIsAppAdFree. */
    public static boolean isAppAdFree = false;

    public static Map nativeParams = null;

    public static ArrayList pendingEvents = new ArrayList();

    public static Map rewardedParams = null;
    public static boolean analyticsEnabled = false;
    public static long timeoutMillis = 6000;

    public static Map bannerParams = null;

    public static Map customParams = null;

    // Ad unit ids and options that AdModuleController's setters give the loaders.
    public static Map<String, AdIdModel> nativeAdIdModelMap = null;
    public static Map<String, AdIdModel> interstitialAdIdModelMap = null;
    public static Map<String, AdIdModel> rewardIntAdIdModelMap = null;
    public static Map<String, AdIdModel> rewardAdIdsMap = null;
    public static Map<String, AdIdModel> bannerAdIdModelMap = null;
    public static AdIdModel splashBannerAdIdModel;
    public static AdIdModel openAdIdModel;
    public static ArrayList<String> testDeviceAdIds = new ArrayList<>();
    public static Map<String, Object> fullScreenAdDialogData = null;

    static {
        // This runs after the field initializers above, so these defaults replace the null given
        // in the declarations.
        eventFunction = IgnoredEventFunction7.instance;
        eventSink = IgnoredEventFunction6.instance;
    }

    /**
     * Never returns null: an unset map gives the empty map.
     */
    public static Map getCustomParams() {

        Map map = customParams;
        if (map != null) {
            return map;
        }
        return MapsKt.emptyMap();
    }
}

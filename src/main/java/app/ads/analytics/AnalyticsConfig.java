package app.ads.analytics;

import com.selrabex.common.utilities.ads.model.AdIdModel;

import java.util.ArrayList;
import java.util.Map;

import app.collections.AdIdRegistry;
import app.functions.AdEventLogger;
import kotlin.jvm.functions.Function6;

public abstract class AnalyticsConfig {

    public static AdIdModel adIdAppOpen;

    public static AdIdModel adIdBanner;

    public static AdIdModel adIdInterstitial;

    public static AdIdModel adIdNative;

    public static Map appOpenParams = null;
    public static boolean debugEnabled = true;

    public static AdEventLogger eventFunction = null;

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

    static {
        eventFunction = IgnoredEventFunction7.instance;
        eventSink = IgnoredEventFunction6.instance;
    }

    /**
     * Never returns null: an unset map gives AdIdRegistry.EMPTY_MAP.
     */
    public static Map getCustomParams() {

        Map map = customParams;
        if (map != null) {
            return map;
        }
        return AdIdRegistry.EMPTY_MAP;
    }
}

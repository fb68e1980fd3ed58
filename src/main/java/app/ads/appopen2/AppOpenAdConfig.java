/*
 * Static switches for app-open ads, with setters that store a new value and may log it. A setter
 * logs only when both this class's debugEnabled (false by default) and
 * AnalyticsConfig.debugEnabled (true by default) are set, so normally only this flag needs turning
 * on. eventSink defaults to ScreenViewFunction, which forwards to AnalyticsConfig.eventFunction.
 */
package app.ads.appopen2;

import android.util.Log;

import java.util.ArrayList;

import app.ads.analytics.AnalyticsConfig;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppOpenAdConfig {

    public static Function6 eventSink;
    public static boolean preventOpenAdForDialog;
    public static boolean preventOpenAdForSystemDialogAndShare;
    public static boolean debugEnabled = false;
    public static boolean isEnabled = true;

    public static ArrayList pendingEvents = new ArrayList();
    public static boolean canShowOpenAd = true;

    static {
        eventSink = ScreenViewFunction.instance;
    }

    public static void setCanShowOpenAd(boolean z) {
        // The value is stored before the logging check, so it takes effect even when nothing is
        // logged.
        canShowOpenAd = z;
        if (debugEnabled) {
            String msg = "appopen setCanShowOpenAd: " + z;
            Intrinsics.checkNotNullParameter(msg, "message");
            if (AnalyticsConfig.debugEnabled) {
                Log.i("firebaseEvents", msg);
            }
        }
    }

    public static void setPreventOpenAdForSystemDialogAndShare(boolean z) {
        preventOpenAdForSystemDialogAndShare = z;
        if (debugEnabled) {
            String msg = "appopen setPreventOpenAdForSystemDialogAndShare: " + z;
            Intrinsics.checkNotNullParameter(msg, "message");
            if (AnalyticsConfig.debugEnabled) {
                Log.i("firebaseEvents", msg);
            }
        }
    }
}

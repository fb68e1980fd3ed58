package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.remoteconfig2.RemoteConfigProvider;

/**
 * The app's analytics entry point. Events go to Firebase Analytics through
 * {@link AnalyticsTracker#logEvent2}, which lowercases the name and skips names over 40
 * characters; the bundle may be null. Values that are only worth a look while debugging
 * (logValue and its other names) go to logcat.
 */
public final class AnalyticsLogger {
    /**
     * The system navigation mode (0 three buttons, 1 two buttons, 2 gestures), which the viewer's
     * footer spacing reads; 0 when the device does not say.
     */
    public static int getPermissionState(android.content.Context context) {
        return android.provider.Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0);
    }

    private static final String TAG = "AnalyticsLogger";

    private AnalyticsLogger() {
    }

    public static void logEvent(Bundle bundle, String eventName) {
        AnalyticsTracker.logEvent2(bundle, eventName);
    }

    public static void logBundleEvent(Bundle bundle, String eventName) {
        AnalyticsTracker.logEvent2(bundle, eventName);
    }

    public static void trackEvent(Bundle bundle, String eventName) {
        AnalyticsTracker.logEvent2(bundle, eventName);
    }

    public static void log(Bundle bundle, String eventName) {
        AnalyticsTracker.logEvent2(bundle, eventName);
    }

    public static void logScreenView(Bundle bundle, String eventName) {
        AnalyticsTracker.logEvent2(bundle, eventName);
    }

    /** Logs the screen's class name as an event, e.g. "wallpaperactivity". */
    public static void trackScreen(Activity activity) {
        AnalyticsTracker.logEvent2(null, activity.getClass().getSimpleName());
    }

    public static void logPortraitRotation(Context context) {
        AnalyticsTracker.logEvent2(null, "rotate_portrait");
    }

    public static void logLandscapeRotation(Context context) {
        AnalyticsTracker.logEvent2(null, "rotate_landscape");
    }

    public static void logValue(String name, String value) {
        Log.d(TAG, name + ": " + value);
    }

    public static void logEventWithValue(String name, String value) {
        logValue(name, value);
    }

    public static void logEventValue(String name, String value) {
        logValue(name, value);
    }

    /** The remote config string under key, "" when it has none. */
    public static String getConfigValue(Context context, String key) {
        try {
            String value = RemoteConfigProvider.getRemoteConfig().getString(key);
            return value == null ? "" : value;
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return "";
        }
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** Hides the status and navigation bars; a swipe shows them for a moment. */
    public static void enterImmersive(Activity activity) {
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    /** The status bar's height in px (0 when the system names none). */
    public static int getTopInset(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The navigation bar's height in px (0 when the system names none). */
    public static int getHeightInset(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}

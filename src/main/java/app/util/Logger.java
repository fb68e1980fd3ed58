package app.util;

import android.content.Context;
import android.util.Log;

/** The push callbacks' log: errors with the class and method they come from, and mediation impressions. */
public final class Logger {
    private static final String TAG = "mireTix";

    private Logger() {
    }

    /** The app's package name, as the news hub's getting-started link carries it. */
    public static String getPackageNameSafe(Context context) {
        return miretix.util2.MiretixEncoderUtil.getPackageNameSafe(context);
    }

    public static void error(Context context, String message, String className, String method) {
        Log.e(TAG, className + "." + method + ": " + message);
    }

    public static void trackMediationImpression(Context context, String event, String payload) {
        Log.i(TAG, event + ": " + payload);
    }
}

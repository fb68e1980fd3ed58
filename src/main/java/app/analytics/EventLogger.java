package app.analytics;

import android.os.Bundle;

/** The wallpaper screen's name for the analytics log (AnalyticsLogger). */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(Bundle bundle, String eventName) {
        AnalyticsLogger.logEvent(bundle, eventName);
    }
}

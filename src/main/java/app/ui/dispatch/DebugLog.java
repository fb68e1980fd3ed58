package app.ui.dispatch;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.analytics.AnalyticsLogger;

/**
 * Small helpers the screens share: the debug line written after each remote-config read
 * (prefix + key + separator + value), analytics events by name, string-resource reads and
 * comparisons, and layout inflation into a parent.
 */
public final class DebugLog {
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    /** Writes a message already put together (the news reel's search page's form). */
    public static String log(String message) {
        Log.d(TAG, message);
        return message;
    }

    /** Writes prefix + key + separator + value to the debug log; name is the message's label. */
    public static String log(String prefix, Object key, String separator, Object value, String name) {
        String message = prefix + key + separator + value;
        Log.d(TAG, name + ": " + message);
        return message;
    }

    public static String logValue(String prefix, Object key, String separator, Object value, String name) {
        return log(prefix, key, separator, value, name);
    }

    public static String logConfigValue(String prefix, Object key, String separator, Object value, String name) {
        return log(prefix, key, separator, value, name);
    }

    public static String buildMessage(String prefix, Object key, String separator, Object value, String name) {
        return log(prefix, key, separator, value, name);
    }

    public static String logValues(String prefix, Object key, String separator, Object value, String name) {
        return log(prefix, key, separator, value, name);
    }

    public static String logFlag(String prefix, Object key, String separator, Object value, String name) {
        return log(prefix, key, separator, value, name);
    }

    public static String checkMessage(String prefix, Object key, String separator, Object value, String name) {
        return log(prefix, key, separator, value, name);
    }

    public static String logParts(String prefix, Object key, String separator, Object value, String name) {
        return log(prefix, key, separator, value, name);
    }

    public static String logKeyValue(String prefix, Object key, String separator, Object value, String name) {
        return log(prefix, key, separator, value, name);
    }

    public static String logConfigBoolean(String prefix, Object key, String separator, Object value, String name) {
        return log(prefix, key, separator, value, name);
    }

    public static String logConfig(String prefix, Object key, String separator, Object value, String name) {
        return log(prefix, key, separator, value, name);
    }

    public static String logBoolean(String prefix, Object key, String separator, Object value, String name) {
        return log(prefix, key, separator, value, name);
    }

    public static void message(String message) {
        Log.d(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    /** A tagged log line; level names the kind of line ("[Log.e]->" for errors). */
    public static void runInBackground(String tag, String message, String level) {
        if (level != null && level.contains("Log.e")) {
            Log.e(tag, level + message);
        } else {
            Log.d(tag, level + message);
        }
    }

    /** The push callbacks' form: the SDK's context in place of a tag. */
    public static void runInBackground(Context context, String message, String level) {
        runInBackground("mireTix", message, level);
    }

    /** Logs the analytics event of that name. */
    public static void logMessage(Bundle bundle, String eventName) {
        AnalyticsLogger.logEvent(bundle, eventName);
    }

    public static void logEvent(Bundle bundle, String eventName) {
        AnalyticsLogger.logEvent(bundle, eventName);
    }

    /** The string resource resId of context; expression names the read in the null check. */
    public static String getStringRes(Context context, int resId, String expression) {
        String value = context.getString(resId);
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
        return value;
    }

    public static String getString(Context context, int resId, String expression) {
        return getStringRes(context, resId, expression);
    }

    /** True when value equals the string resource resId. */
    public static boolean matchesType(Context context, int resId, String value) {
        return context.getString(resId).equals(value);
    }

    public static boolean isFeatureEnabled(Context context, int resId, String value) {
        return matchesType(context, resId, value);
    }

    public static boolean isAiEnabled(Context context, int resId, String value) {
        return matchesType(context, resId, value);
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static View inflateLayout(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return inflate(parent, layoutId, root, attachToRoot);
    }

    public static Object getPart(List<?> parts, int index) {
        return parts.get(index);
    }

    /** A number followed by its unit, as 3 and "s" give "3s". */
    public static String formatWithUnit(int value, String unit) {
        return value + unit;
    }
}

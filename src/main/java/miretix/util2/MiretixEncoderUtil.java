package miretix.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.selvenor.model.SplashData;
import com.selvenor.utility.PreferenceStore;

import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import kotlin.coroutines.CoroutineContext;


/**
 * Process-wide holder and helpers shared by the app and its notification module: the splash
 * settings read at start-up, the preference store the application made, error reports, and the
 * date, number and link helpers the notification code uses.
 */
public final class MiretixEncoderUtil {
    private static final String TAG = "MiretixEncoderUtil";

    /** Date format of getCurrentDate; getDaysBetween reads the same format back. */
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /** Splash settings parsed from remote config; null until they have been read. */
    public static SplashData splashData;

    /** The store that the application created at start-up. */
    public static PreferenceStore preferenceStore;

    private MiretixEncoderUtil() {
    }

    public static SplashData getSplashData() {
        return splashData;
    }

    public static void setSplashData(SplashData data) {
        splashData = data;
    }

    public static PreferenceStore getPreferenceStore() {
        return preferenceStore;
    }

    public static void setPreferenceStore(PreferenceStore store) {
        preferenceStore = store;
    }

    // Error reports: each is logged and recorded as a non-fatal in Crashlytics.

    public static void reportException(Context context, String error, String className, String method) {
        String message = className + "." + method + ": " + error;
        Log.e(TAG, message);
        try {
            FirebaseCrashlytics.getInstance().recordException(new Exception(message));
        } catch (Exception e) {
            // Crashlytics is not set up (no FirebaseApp): the report stays in the log.
            Log.w(TAG, "Crashlytics unavailable: " + e.getMessage());
        }
    }

    public static void logError(Context context, String error, String className, String method) {
        reportException(context, error, className, method);
    }

    public static void sendErrorReport(Context context, String error, String className, String method) {
        reportException(context, error, className, method);
    }

    public static void logException(Context context, String error, String className, String method) {
        reportException(context, error, className, method);
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(new Date());
    }

    /** Whole days from the earlier date to the later one; 0 when either is empty or unreadable. */
    public static long getDaysBetween(String firstDate, String secondDate) {
        if (TextUtils.isEmpty(firstDate) || TextUtils.isEmpty(secondDate)) {
            return 0L;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date first = format.parse(firstDate);
            Date second = format.parse(secondDate);
            if (first == null || second == null) {
                return 0L;
            }
            return TimeUnit.MILLISECONDS.toDays(Math.abs(first.getTime() - second.getTime()));
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** True when the device language is written right to left. */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static String getPackageNameSafe(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    /** The number in text, 0 when text is empty or not a number. */
    public static int parseInteger(String text) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isValidLink(String link) {
        return link != null && Patterns.WEB_URL.matcher(link).matches();
    }

    /** Downloads and decodes the image at url; null when the url is empty or the load fails. */
    public static Bitmap loadBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try (InputStream stream = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            Log.e(TAG, "loadBitmap: " + e.getMessage());
            return null;
        }
    }

    /** A link as the notification opens it: trimmed, and given https:// when it has no scheme. */
    public static String processUrl(String url) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        if (trimmed.isEmpty() || trimmed.contains("://")) {
            return trimmed;
        }
        return "https://" + trimmed;
    }

    /** The numbered-host index held in the domain setting; 0 (the plain host) when it has none. */
    public static int parseDomainIndex(String domainConfig) {
        return parseInteger(domainConfig);
    }

    /** The domain setting as binary digits; its last digit switches impression tracking on. */
    public static String toBinaryConfig(String domainConfig) {
        if (TextUtils.isEmpty(domainConfig)) {
            return "";
        }
        return Integer.toBinaryString(parseInteger(domainConfig));
    }

    /** The value as binary digits, padded with zeros on the left to nine digits (the flag positions). */
    public static String toPaddedBinary(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        StringBuilder binary = new StringBuilder(Integer.toBinaryString(parseInteger(value)));
        while (binary.length() < 9) {
            binary.insert(0, '0');
        }
        return binary.toString();
    }

    /**
     * The seconds left on a notification's countdown: the expiry length less the time passed
     * since timerBase (epoch seconds or milliseconds); "" when there is no countdown or it ran out.
     */
    public static String getTimerValue(String timerBase, String expiryTimer) {
        if (TextUtils.isEmpty(expiryTimer) || !TextUtils.isDigitsOnly(expiryTimer)) {
            return "";
        }
        long remaining = Long.parseLong(expiryTimer);
        if (!TextUtils.isEmpty(timerBase) && TextUtils.isDigitsOnly(timerBase)) {
            long base = Long.parseLong(timerBase);
            long baseSeconds = base > 100_000_000_000L ? base / 1000 : base;
            long elapsed = System.currentTimeMillis() / 1000 - baseSeconds;
            if (elapsed > 0) {
                remaining -= elapsed;
            }
        }
        return remaining > 0 ? String.valueOf(remaining) : "";
    }

    private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\w+)\\}");

    /**
     * Resolves a link template against the payload's data: a template that is itself a key of
     * data gives that value, and each {key} inside it is replaced by data's value for key.
     */
    public static String resolveJsonValue(String template, JSONObject data) {
        if (template == null || data == null) {
            return template;
        }
        if (data.has(template)) {
            return data.optString(template);
        }
        Matcher matcher = PLACEHOLDER.matcher(template);
        StringBuffer resolved = new StringBuffer();
        while (matcher.find()) {
            String key = matcher.group(1);
            String value = data.has(key) ? data.optString(key) : matcher.group(0);
            matcher.appendReplacement(resolved, Matcher.quoteReplacement(value));
        }
        matcher.appendTail(resolved);
        return resolved.toString();
    }

    /** The key the app sends with its notification requests: its package name. */
    public static String getBKey(Context context) {
        return getPackageNameSafe(context);
    }

    /** Hands a coroutine failure that nothing caught to the thread's uncaught-exception handler. */
    public static void handleUncaughtCoroutineException(CoroutineContext context, Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}

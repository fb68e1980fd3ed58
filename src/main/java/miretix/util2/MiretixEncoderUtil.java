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
import java.util.concurrent.TimeUnit;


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
}

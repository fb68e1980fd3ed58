package media.track;

import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

/** Debug log of the app's helpers, and the switch of the app's language. */
public final class Logger2 {
    private static final String TAG = "Gallery";

    private Logger2() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /** Makes the given locales the app's own, which recreates the started activities under them. */
    public static void applyLocales(LocaleListCompat locales) {
        AppCompatDelegate.setApplicationLocales(locales);
    }
}

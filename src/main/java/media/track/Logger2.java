package media.track;

import android.util.Log;

/** Debug log of the app's helpers. */
public final class Logger2 {
    private static final String TAG = "Gallery";

    private Logger2() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}

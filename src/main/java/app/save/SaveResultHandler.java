package app.save;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * A saved result's scan is over (MediaScanListener): the next step (the share screen) runs on the
 * screen's main thread, unless the screen is gone. handleSaved: the scanner registered the file at
 * path; handleUnscanned: it did not, and path is where the copy was written.
 */
public final class SaveResultHandler {
    private SaveResultHandler() {
    }

    public static void handleSaved(Activity activity, Context context, String path, Function0 next) {
        runOnScreen(activity, next);
    }

    public static void handleUnscanned(Activity activity, String path, Function0 next) {
        runOnScreen(activity, next);
    }

    private static void runOnScreen(Activity activity, Function0 next) {
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                next.invoke();
            }
        });
    }
}

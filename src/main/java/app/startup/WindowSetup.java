package app.startup;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/** Window set-up of a screen before its content is set: the content stays inside the system bars. */
public final class WindowSetup {
    private WindowSetup() {
    }

    public static void setup(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), true);
    }
}

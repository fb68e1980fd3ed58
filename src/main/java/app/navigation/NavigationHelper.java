package app.navigation;

import android.app.Activity;

/** The AI screens' back step (handed to checkLaunchSource): the screen closes. */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static void navigateBack(Activity activity) {
        activity.finish();
    }
}

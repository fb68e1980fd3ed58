package app.navigation;

import app.ads.splash.AdBaseActivity;

/** Leaving a screen (AdBaseActivity.finishActivity: finish, then the screen's clean-up). */
public final class NavigationUtils {
    private NavigationUtils() {
    }

    public static void finishActivity(AdBaseActivity activity) {
        AdBaseActivity.finishActivity(activity);
    }
}

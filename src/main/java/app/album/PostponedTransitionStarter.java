package app.album;

import android.app.Activity;

/** The viewer's shared-element opening: once its page is about to draw, the postponed transition starts. */
public final class PostponedTransitionStarter {
    private PostponedTransitionStarter() {
    }

    public static void handle(Activity activity) {
        activity.startPostponedEnterTransition();
    }
}

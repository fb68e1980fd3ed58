package app.ui.dispatch;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import media.track.BaseActivity;

/**
 * Back-press handler that a screen adds to its OnBackPressedDispatcher. Mode 1 hands the press to
 * the screen's onContentReady hook (AdBaseActivity's screens); mode 2 closes the call-end screen.
 */
public final class CallEndTask extends OnBackPressedCallback {
    public final Activity activity;
    public final int mode;

    public CallEndTask(Activity activity, int mode) {
        super(true);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void handleOnBackPressed() {
        if (mode == 1) {
            ((BaseActivity) activity).onContentReady();
        } else {
            activity.finish();
        }
    }
}

package app.ui.dispatch;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import app.ads.splash.AdBaseActivity;

/**
 * Back-press handler that a screen adds to its OnBackPressedDispatcher. Mode 1 hands the press to
 * the hooked screen's onContentReady (AdBaseActivity); mode 2 closes the call-end screen.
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
            ((AdBaseActivity) activity).onContentReady();
        } else {
            activity.finish();
        }
    }
}

/*
 * Receives the outcome of a keyguard dismissal for the lock news screen. On success it calls
 * openNextScreen with keepSettings, or finishes the screen when returnToSettings is false. An
 * error or cancellation only shows a short toast and does nothing else to the screen.
 */
package app.lockscreen;

import android.app.KeyguardManager;
import android.widget.Toast;

import com.selrabex.lockscreencompose.LockNewsScreen;

public final class UnlockCallback extends KeyguardManager.KeyguardDismissCallback {
    public final LockNewsScreen newsScreen;
    public final boolean keepSettings;
    public final boolean returnToSettings;

    /**
     * Arguments run returnToSettings, screen, keepSettings, so the two booleans sit apart and are
     * easy to swap.
     */
    public UnlockCallback(boolean returnToSettings, LockNewsScreen screen, boolean keepSettings) {
        this.returnToSettings = returnToSettings;
        this.newsScreen = screen;
        this.keepSettings = keepSettings;
    }

    public final void onDismissSucceeded() {
        if (this.returnToSettings) {
            int defaultValue = LockNewsScreen.defaultValue;
            this.newsScreen.openNextScreen(this.keepSettings);
        } else {
            this.newsScreen.finish();
        }
    }

    public final void onDismissError() {
        Toast.makeText(this.newsScreen, "Error unlocking", 0).show();
    }

    public final void onDismissCancelled() {
        Toast.makeText(this.newsScreen, "Unlock cancelled", 0).show();
    }
}

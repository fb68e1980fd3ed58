/*
 * Switches the full-screen media window into its immersive look in two steps chosen by the action
 * code. Code 0 only posts a new instance with code 1 to the window's decor view, so the real work
 * runs on a later pass of the UI message queue. Any other code sets the status bar colour, hides
 * the navigation bar view, changes the decor view's system UI flags and records the entry in
 * analytics.
 */
package app.editor.actions;

import android.view.View;

import app.analytics.AnalyticsLogger;
import app.binding3.MainViews;
import androidx.core.content.ContextCompat;

import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class ImmersiveModeRunnable implements Runnable {
    public final int action;
    public final MediaFullScreenActivity activity;
    public final MainViews holder;

    public ImmersiveModeRunnable(MediaFullScreenActivity mediaFullScreenActivity, MainViews mainViews, int i) {
        this.action = i;
        this.activity = mediaFullScreenActivity;
        this.holder = mainViews;
    }

    @Override
    public final void run() {
        int i = this.action;
        MainViews mainViews = this.holder;
        MediaFullScreenActivity mediaFullScreenActivity = this.activity;
        switch (i) {
            case 0:
                // The posted instance reuses the same activity and views; only the action code
                // changes, so it takes the default branch.
                mediaFullScreenActivity.getWindow().getDecorView().post(new ImmersiveModeRunnable(mediaFullScreenActivity, mainViews, 1));
                return;
            default:
                mediaFullScreenActivity.getWindow().setStatusBarColor(ContextCompat.getColor(mediaFullScreenActivity, R.color.short_video_bottom_bg));
                View view = mainViews.navBar;
                // 8 is View.GONE, so the navigation bar also gives up its layout space.
                view.setVisibility(8);
                // Toggles the fullscreen, layout-fullscreen and immersive-sticky flags
                int systemUiVisibility = mediaFullScreenActivity.getWindow().getDecorView().getSystemUiVisibility() ^ 0x1404;
                // Because the mask is applied with XOR, running this branch a second time switches
                // the same three flags back to their earlier state instead of setting them again.
                mediaFullScreenActivity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
                AnalyticsLogger.enterImmersive(mediaFullScreenActivity);
                return;
        }
    }
}

/*
 * Runnable that sets the GestureImageView in the activity binding's fullImageView back to a scale
 * of 1.0 when run.
 */
package app.viewmodel5;

import com.zenranix.custom.gestures.views.GestureImageView;
import com.zenranix.presentation.wallpaper.view.activity.WallpaperActivity;

import app.databinding.ActionProgressBinding;

public final class ResetScaleRunnable implements Runnable {
    /**
     * Picks the switch branch in run; the 0 branch and every other value perform the same reset.
     */
    public final int mode;
    public final WallpaperActivity activity;

    public ResetScaleRunnable(WallpaperActivity wallpaperActivity, int i) {
        this.mode = i;
        this.activity = wallpaperActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        WallpaperActivity wallpaperActivity = this.activity;
        switch (i) {
            case 0:
                ActionProgressBinding binding = wallpaperActivity.binding;
                GestureImageView gestureImageView = null;
                // binding may be unset; with no binding or no view, run returns without any
                // effect.
                if (binding != null) {
                    gestureImageView = (GestureImageView) binding.fullImageView;
                }
                if (gestureImageView != null) {
                    // 1.0f is the unzoomed scale, the same value WallpaperOptionClickListener uses
                    // when it leaves zoom.
                    gestureImageView.setScale(1.0f);
                    return;
                }
                return;
            default:
                ActionProgressBinding binding2 = wallpaperActivity.binding;
                GestureImageView gestureImageView2 = null;
                if (binding2 != null) {
                    gestureImageView2 = (GestureImageView) binding2.fullImageView;
                }
                if (gestureImageView2 != null) {
                    gestureImageView2.setScale(1.0f);
                    return;
                }
                return;
        }
    }
}

/*
 * Click handler shared by two toggles on the wallpaper screen, chosen by mode: mode 0 flips the
 * activity's isReady flag and the background of the binding's resolution view, and any other mode
 * flips zoom between scale 1.0 and 2.0. Both paths keep their on/off state in fields of
 * WallpaperActivity, not in the listener, so several listener instances for one activity see the
 * same state. Each toggle logs an analytics event named by a string resource. Each one also swaps
 * a button background between ic_wallpaper_bg for off and ic_wallpaper_trans_bg for on.
 */
package app.viewmodel5;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenranix.custom.gestures.views.GestureImageView;
import com.zenranix.presentation.wallpaper.view.activity.WallpaperActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.databinding.ActionProgressBinding;
import app.prefs2.BooleanPreference;
import androidx.core.content.ContextCompat;
import app.analytics.AnalyticsLogger;

public final class WallpaperOptionClickListener implements View.OnClickListener {
    /**
     * 0 selects the isReady toggle; every other value selects the zoom toggle.
     */
    public final int mode;
    public final WallpaperActivity activity;

    public WallpaperOptionClickListener(WallpaperActivity wallpaperActivity, int i) {
        this.mode = i;
        this.activity = wallpaperActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        WallpaperActivity wallpaperActivity = this.activity;
        switch (i) {
            case 0:
                View scrollToggleView = null;
                int defaultValueOnScroll = WallpaperActivity.DEFAULT_VALUE;
                // The flag is flipped first, so the test below reads the new state: starting from
                // false, a click makes it true, logs the ON event and sets the transparent
                // background.
                wallpaperActivity.isReady = !wallpaperActivity.isReady;
                if (!wallpaperActivity.isReady) {
                    // Turned off: log the OFF event and put ic_wallpaper_bg back on the image view
                    // held in binding.resolution; with a null binding only the event is logged.
                    AnalyticsLogger.logEvent(null, wallpaperActivity.getResources().getString(R.string.SET_AS_WALLP_SCROLLABLE_OFF_EVENT));
                    ActionProgressBinding videoProfileResolver2 = wallpaperActivity.binding;
                    if (videoProfileResolver2 != null) {
                        scrollToggleView = (AppCompatImageView) videoProfileResolver2.resolution;
                    }
                    if (scrollToggleView != null) {
                        scrollToggleView.setBackground(ContextCompat.getDrawable(wallpaperActivity, R.drawable.ic_wallpaper_bg));
                        return;
                    }
                    return;
                }
                AnalyticsLogger.logEvent(null, wallpaperActivity.getResources().getString(R.string.SET_AS_WALLP_SCROLLABLE_ON_EVENT));
                ActionProgressBinding videoProfileResolver3 = wallpaperActivity.binding;
                if (videoProfileResolver3 != null) {
                    scrollToggleView = (AppCompatImageView) videoProfileResolver3.resolution;
                }
                if (scrollToggleView != null) {
                    scrollToggleView.setBackground(ContextCompat.getDrawable(wallpaperActivity, R.drawable.ic_wallpaper_trans_bg));
                    return;
                }
                return;
            default:
                int defaultValueOnZoom = WallpaperActivity.DEFAULT_VALUE;
                BooleanPreference wallpaperTooltip = wallpaperActivity.getPreferenceStore().getWallpaperTooltip();
                // A null preference or a stored false both count as not yet seen. On that first
                // zoom click the binding's videoProfile text view is hidden and the preference is
                // set to true, so later clicks skip this block.
                if (wallpaperTooltip == null || !wallpaperTooltip.getBoolean(false)) {
                    ActionProgressBinding videoProfileResolver4 = wallpaperActivity.binding;
                    View appCompatTextView = null;
                    if (videoProfileResolver4 != null) {
                        appCompatTextView = (AppCompatTextView) videoProfileResolver4.videoProfile;
                    }
                    if (appCompatTextView != null) {
                        appCompatTextView.setVisibility(8);
                    }
                    BooleanPreference wallpaperTooltip2 = wallpaperActivity.getPreferenceStore().getWallpaperTooltip();
                    if (wallpaperTooltip2 != null) {
                        wallpaperTooltip2.setBoolean(true);
                    }
                }
                View zoomToggleView = null;
                // isLoading holds the zoom state from before this click: true means zoomed, so
                // this branch resets the sizes image view to 1.0 and restores the plain background
                // without logging an event.
                if (wallpaperActivity.isLoading) {
                    ActionProgressBinding videoProfileResolver6 = wallpaperActivity.binding;
                    GestureImageView gestureImageView = null;
                    if (videoProfileResolver6 != null) {
                        gestureImageView = (GestureImageView) videoProfileResolver6.sizes;
                    }
                    if (gestureImageView != null) {
                        gestureImageView.setScale(1.0f);
                    }
                    ActionProgressBinding videoProfileResolver7 = wallpaperActivity.binding;
                    if (videoProfileResolver7 != null) {
                        zoomToggleView = (AppCompatImageView) videoProfileResolver7.frameRateRange;
                    }
                    if (zoomToggleView != null) {
                        zoomToggleView.setBackground(ContextCompat.getDrawable(wallpaperActivity, R.drawable.ic_wallpaper_bg));
                    }
                } else {
                    // Not zoomed: only entering zoom is logged, then the image is set to 2.0 and
                    // frameRateRange gets the transparent background.
                    AnalyticsLogger.logEvent(null, wallpaperActivity.getResources().getString(R.string.SET_AS_WALLP_ZOOM_EVENT));
                    ActionProgressBinding videoProfileResolver8 = wallpaperActivity.binding;
                    GestureImageView gestureImageView2 = null;
                    if (videoProfileResolver8 != null) {
                        gestureImageView2 = (GestureImageView) videoProfileResolver8.sizes;
                    }
                    if (gestureImageView2 != null) {
                        gestureImageView2.setScale(2.0f);
                    }
                    ActionProgressBinding videoProfileResolver9 = wallpaperActivity.binding;
                    if (videoProfileResolver9 != null) {
                        zoomToggleView = (AppCompatImageView) videoProfileResolver9.frameRateRange;
                    }
                    if (zoomToggleView != null) {
                        zoomToggleView.setBackground(ContextCompat.getDrawable(wallpaperActivity, R.drawable.ic_wallpaper_trans_bg));
                    }
                }
                // Flipped after the branch, so two clicks starting from false go to scale 2.0 and
                // then back to 1.0, leaving isLoading false again.
                wallpaperActivity.isLoading = !wallpaperActivity.isLoading;
                return;
        }
    }
}

/*
 * Groups the wallpaper screen's callbacks in one Function1, with the behaviour chosen by actionId.
 * The chooser callback shows a MediaDialog whose callback is a new instance with actionId 0. The
 * screen target picked there arrives in that branch, which shows the progress bar and starts
 * ApplyWallpaperTask. Boolean callbacks go through invoke(boolean), which posts a
 * ResetScaleRunnable to one of two image views.
 */
package app.viewmodel5;

import android.view.View;
import android.widget.ProgressBar;

import com.zenranix.custom.gestures.views.GestureImageView;
import com.zenranix.presentation.wallpaper.view.activity.WallpaperActivity;

import app.databinding.ActionProgressBinding;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.MediaDialog;
import app.gallery.task.GalleryUtils;

public final class WallpaperActions extends Lambda implements Function1 {
    public final WallpaperActivity activity;
    public final int actionId;


    public WallpaperActions(WallpaperActivity wallpaperActivity, int i) {
        super(1);
        this.actionId = i;
        this.activity = wallpaperActivity;
    }

    // actionId 0: apply to the chosen screen, 1: open the screen chooser, 2 and others: post to the image view
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        WallpaperActivity wallpaperActivity = this.activity;
        ProgressBar progressBar = null;
        switch (this.actionId) {
            case 0:
                // The argument type depends on actionId: Number here, View for 1 and Boolean
                // otherwise; a wrong type throws ClassCastException.
                int intValue = ((Number) obj).intValue();
                ActionProgressBinding videoProfileResolver2 = wallpaperActivity.binding;
                if (videoProfileResolver2 != null) {
                    progressBar = (ProgressBar) videoProfileResolver2.languageViewModel;
                }
                // If binding is null no progress bar is shown, but the task is still launched.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // launch returns at once, so Unit is returned before the wallpaper is applied.
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyWallpaperTask(wallpaperActivity, intValue, null));
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                new MediaDialog(wallpaperActivity, new WallpaperActions(wallpaperActivity, 0), 2).show();
                return unit;
            case 2:
                invoke(((Boolean) obj).booleanValue());
                return unit;
            default:
                invoke(((Boolean) obj).booleanValue());
                return unit;
        }
    }

    /**
     * The boolean value is not read; only actionId decides which view receives the runnable and
     * which argument ResetScaleRunnable gets.
     */
    public final void invoke(boolean z) {
        WallpaperActivity wallpaperActivity = this.activity;
        GestureImageView gestureImageView = null;
        switch (this.actionId) {
            case 2:
                ActionProgressBinding videoProfileResolver = wallpaperActivity.binding;
                if (videoProfileResolver != null) {
                    gestureImageView = (GestureImageView) videoProfileResolver.fullImageView;
                }
                if (gestureImageView != null) {
                    // post queues the runnable on the view's UI thread message queue, so it runs
                    // after the current callback returns.
                    gestureImageView.post(new ResetScaleRunnable(wallpaperActivity, 0));
                    return;
                }
                return;
            default:
                ActionProgressBinding videoProfileResolver2 = wallpaperActivity.binding;
                if (videoProfileResolver2 != null) {
                    gestureImageView = (GestureImageView) videoProfileResolver2.sizes;
                }
                if (gestureImageView != null) {
                    gestureImageView.post(new ResetScaleRunnable(wallpaperActivity, 1));
                    return;
                }
                return;
        }
    }
}

/*
 * One-shot pre-draw hook on the thumbnail that hands the adapter's activity to
 * PostponedTransitionStarter.handle just before the thumbnail is first drawn.
 */
package app.gallery.ui;

import android.app.Activity;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.zenranix.custom.gestures.views.GestureImageView;

import app.album.AlbumActionDialogBuilder;
import app.album.PostponedTransitionStarter;

public final class ThumbnailPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ImageView thumbnail;
    public final FullMediaAdapter adapter;

    public ThumbnailPreDrawListener(GestureImageView gestureImageView, FullMediaAdapter fullMediaAdapter) {
        this.thumbnail = gestureImageView;
        this.adapter = fullMediaAdapter;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first so the hook runs only once, even though later frames keep drawing.
        this.thumbnail.getViewTreeObserver().removeOnPreDrawListener(this);
        Activity activity = this.adapter.activity;
        int i = AlbumActionDialogBuilder.classInit;
        PostponedTransitionStarter.handle(activity);
        // Returning true lets the current draw pass proceed.
        return true;
    }
}

/*
 * Deferred action that ends with the adapter's onScaleChanged callback; for kind 0 it first
 * re-enables scrolling and zooming on the holder's gesture thumbnail.
 */
package app.gallery.ui;

import com.zenranix.custom.gestures.views.GestureImageView;

import app.controller.DeferredAction;

public final class PlaybackRunnable implements DeferredAction {
    public final int kind;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder parent;
    public final FullMediaAdapter owner;

    public PlaybackRunnable(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, FullMediaAdapter fullMediaAdapter, int i) {
        this.kind = i;
        this.parent = viewHolder;
        this.owner = fullMediaAdapter;
    }

    public final void execute() {
        int i = this.kind;
        FullMediaAdapter fullMediaAdapter = this.owner;
        switch (i) {
            case 0:
                // Kind 0 requires parent to be an OverlayClearTask, and any other holder type
                // throws ClassCastException here; every other kind skips the gesture settings and
                // only notifies.
                OverlayClearTask mediaViewHolder = (OverlayClearTask) this.parent;
                ((GestureImageView) mediaViewHolder.binding.thumbnail).getController().settings.scrollEnabled = true;
                ((GestureImageView) mediaViewHolder.binding.thumbnail).getController().settings.zoomEnabled = true;
                fullMediaAdapter.onScaleChanged.invoke();
                return;
            default:
                fullMediaAdapter.onScaleChanged.invoke();
                return;
        }
    }
}

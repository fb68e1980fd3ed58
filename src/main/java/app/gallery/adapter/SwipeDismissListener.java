/*
 * A touch listener that turns a long horizontal drag on an item into a callback with that item's
 * position, but only while the adapter has a non-empty selection. mode picks which of three
 * adapter types target is cast to. Each type keeps the drag's start X in one of its own fields and
 * has its own callback. The steps are the same in all three branches.
 */
package app.gallery.adapter;

import android.view.MotionEvent;
import android.view.View;

import app.album.adapters.RecycleBinAdapter;

public final class SwipeDismissListener implements View.OnTouchListener {
    public final androidx.recyclerview.widget.RecyclerView.Adapter target;
    /**
     * Adapter position reported to the callback; fixed when the listener is built.
     */
    public final int position;

    public SwipeDismissListener(androidx.recyclerview.widget.RecyclerView.Adapter target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    /**
     * 0 casts target to GalleryAdapter2, 1 to GalleryAdapter, and any other value to
     * RecycleBinAdapter; a mismatched target throws ClassCastException on the first touch.
     */
    public final int mode;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A horizontal move of more than 100px while items are selected reports this position.
        switch (this.mode) {
            case 0: {
                GalleryAdapter2 adapter = (GalleryAdapter2) this.target;
                // Action 0 is ACTION_DOWN. The start X is stored on the adapter, so every listener
                // of that adapter shares it and the latest touch-down wins.
                if (event.getAction() == 0) {
                    adapter.zoomLevel = event.getX();
                    event.getY();
                }
                // Action 2 is ACTION_MOVE, and dX is measured from the stored start. For example,
                // a touch-down at 40 and a move to 150 give dX 110, which is past the limit.
                if (event.getAction() == 2) {
                    float dX = event.getX() - adapter.zoomLevel;
                    // Math.abs makes left and right drags count alike; exactly 100 is still no
                    // swipe, and false leaves the event to the view.
                    if (Math.abs(dX) <= 100.0f) {
                        return false;
                    }
                    if (!adapter.selectedModels.isEmpty()) {
                        // Returning true consumes the move; with an empty selection a long drag
                        // falls through to false.
                        adapter.onSwipe.invoke(Integer.valueOf(this.position));
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                // Same steps as mode 0, with scaleFactor as the start X, selectedItems as the
                // selection and selectionCallback as the callback.
                GalleryAdapter adapter = (GalleryAdapter) this.target;
                if (event.getAction() == 0) {
                    adapter.scaleFactor = event.getX();
                    event.getY();
                }
                if (event.getAction() == 2) {
                    float dX = event.getX() - adapter.scaleFactor;
                    if (Math.abs(dX) <= 100.0f) {
                        return false;
                    }
                    if (!adapter.selectedItems.isEmpty()) {
                        adapter.selectionCallback.invoke(Integer.valueOf(this.position));
                        return true;
                    }
                }
                return false;
            }
            default: {
                // Same steps again, with cardScale, selectedItems and mediaListener; the position
                // is boxed with Integer.valueOf for the callback.
                RecycleBinAdapter adapter = (RecycleBinAdapter) this.target;
                if (event.getAction() == 0) {
                    adapter.cardScale = event.getX();
                    event.getY();
                }
                if (event.getAction() == 2) {
                    float dX = event.getX() - adapter.cardScale;
                    if (Math.abs(dX) <= 100.0f) {
                        return false;
                    }
                    if (!adapter.selectedItems.isEmpty()) {
                        adapter.mediaListener.invoke(Integer.valueOf(this.position));
                        return true;
                    }
                }
                return false;
            }
        }
    }
}

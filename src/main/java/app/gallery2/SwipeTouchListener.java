/*
 * Treats a horizontal drag of more than 100 pixels on a gallery item like a long press, calling
 * the adapter's longPressHandler once per gesture.
 */
package app.gallery2;

import android.view.MotionEvent;
import android.view.View;

import com.selvenor.model.GalleryModel;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final GalleryAdapter adapter;
    public final GalleryModel model;
    public final int position;
    /**
     * Set once the handler fires, so later moves in the same gesture don't fire it again.
     */
    private boolean fired;

    public SwipeTouchListener(GalleryAdapter galleryAdapter, GalleryModel galleryModel, int i) {
        this.adapter = galleryAdapter;
        this.model = galleryModel;
        this.position = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GalleryAdapter galleryAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(galleryAdapter, "this$0");
        GalleryModel galleryModel = this.model;
        Intrinsics.checkNotNullParameter(galleryModel, "$galleryModel");
        if (motionEvent.getAction() == 0) {
            // On ACTION_DOWN (0) the start X is stored in the adapter's scaleFactor, a field
            // shared by every listener of that adapter.
            galleryAdapter.scaleFactor = motionEvent.getX();
            motionEvent.getY();
            this.fired = false;
        }
        // ACTION_MOVE (2): down at x=50 and a move to x=160 gives 110, over 100, so the event is
        // taken; x=140 gives 90 and is not.
        if (motionEvent.getAction() == 2 && Math.abs(motionEvent.getX() - galleryAdapter.scaleFactor) > 100.0f) {
            if (!this.fired) {
                this.fired = true;
                galleryAdapter.longPressHandler.invoke(galleryModel, this.position);
            }
            return true;
        }
        // Events not taken return false, so the view's own touch handling still receives them.
        return false;
    }
}

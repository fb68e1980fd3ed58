package app.gallery.result;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.photo.widget.ArtTouchListener;
import app.photo.widget.TextArtView;

/**
 * A sticker's gestures (kind 2: an image sticker, kind 3: a text sticker): a double tap on a text
 * sticker opens its text for editing (its edit button).
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ArtTouchListener owner;
    public final int kind;

    public GestureListener(ArtTouchListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (kind == 3 && owner.target instanceof TextArtView) {
            ((TextArtView) owner.target).editButton.performClick();
            return true;
        }
        return false;
    }
}

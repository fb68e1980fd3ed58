package app.gallery.result;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.photo.widget.ArtTouchListener;
import app.photo.widget.TextArtView;
import kotlin.jvm.functions.Function4;

/**
 * A gesture listener by kind. A sticker's gestures (kind 2: an image sticker, kind 3: a text
 * sticker): a double tap on a text sticker opens its text for editing (its edit button). The AI
 * tools list (kind 5): each scroll goes to the action with its two events and distances. The
 * merged gesture listener AlbumMenuListener (still listed) has the same type 5, over its Action4.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ArtTouchListener owner;
    public final Function4 action;
    public final int kind;

    public GestureListener(ArtTouchListener owner, int kind) {
        this.owner = owner;
        this.action = null;
        this.kind = kind;
    }

    public GestureListener(Function4 action, int kind) {
        this.owner = null;
        this.action = action;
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

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (kind == 5) {
            action.invoke(e1, e2, distanceX, distanceY);
            return false;
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}

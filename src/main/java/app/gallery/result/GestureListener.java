package app.gallery.result;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.example.inshortnews.features.languageselection.alleria.custom.ZoomImageView;

import app.photo.widget.ArtTouchListener;
import app.photo.widget.TextArtView;
import kotlin.jvm.functions.Function4;

/**
 * A gesture listener by kind. A sticker's gestures (kind 2: an image sticker, kind 3: a text
 * sticker): a double tap on a text sticker opens its text for editing (its edit button). The AI
 * tools list (kind 5): each scroll goes to the action with its two events and distances. The
 * merged gesture listener AlbumMenuListener (still listed) has the same type 5, over its Action4.
 * The news image's zoomable view (kind 4): a tap and a long press go to the view's listeners, a
 * double tap zooms in or back, a drag pans the zoomed image or, at 1x, drags it towards a swipe
 * away, and a fling goes on from the drag's speed.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ArtTouchListener owner;
    public final Function4 action;
    public final ZoomImageView view;
    public final int kind;

    public GestureListener(ArtTouchListener owner, int kind) {
        this.owner = owner;
        this.action = null;
        this.view = null;
        this.kind = kind;
    }

    public GestureListener(Function4 action, int kind) {
        this.owner = null;
        this.action = action;
        this.view = null;
        this.kind = kind;
    }

    public GestureListener(ZoomImageView view, int kind) {
        this.owner = null;
        this.action = null;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (kind == 4 && view.onClickListener != null) {
            view.onClickListener.onClick(view);
        }
        return kind == 4;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        if (kind == 4 && view.onLongClickListener != null) {
            view.onLongClickListener.onLongClick(view);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (kind != 4) {
            return false;
        }
        if (view.getCurrentZoom() > 1f) {
            view.gestureHelper.lastX = 0f;
            view.gestureHelper.lastY = 0f;
            view.scroller.fling(0, 0, (int) -velocityX, (int) -velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
            view.postOnAnimation(view.gestureHelper);
        } else {
            view.onFling.invoke();
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (kind == 4) {
            view.scale = view.getCurrentZoom();
            view.animateZoomTo(view.scale > 1f ? 1f : 2f, event.getX(), event.getY());
            return true;
        }
        if (kind == 3 && owner.target instanceof TextArtView) {
            ((TextArtView) owner.target).editButton.performClick();
            return true;
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (kind == 4) {
            if (view.getCurrentZoom() > 1f) {
                view.setTranslation(distanceX, distanceY, false);
            } else if (view.swipeToDismissEnabled) {
                view.isDismissing = true;
                view.setTranslation(0f, distanceY, false);
            }
            return true;
        }
        if (kind == 5) {
            action.invoke(e1, e2, distanceX, distanceY);
            return false;
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}

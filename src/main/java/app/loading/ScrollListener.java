package app.loading;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Scroll listener of an image list. Kind 3 (a fragment's list): image loads pause while the list
 * is flung and resume once it settles, so thumbnails that only fly past are not decoded. Kind 1
 * (the AI tools list, added as its item-touch listener): every touch goes to the owner, a
 * GestureDetector, and the list handles the touch as usual.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {
    public final Object owner;
    public final int kind;

    public ScrollListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (kind != 3) {
            return;
        }
        Fragment fragment = (Fragment) owner;
        if (!fragment.isAdded()) {
            return;
        }
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(fragment).pauseRequests();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Glide.with(fragment).resumeRequests();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, android.view.MotionEvent event) {
        if (kind == 1) {
            ((android.view.GestureDetector) owner).onTouchEvent(event);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, android.view.MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

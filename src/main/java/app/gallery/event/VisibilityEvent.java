package app.gallery.event;

import app.view.ViewUtils;

public final class VisibilityEvent extends ViewUtils {

    public final int count;

    public final boolean visible;

    /**
     * count and visible are independent; a zero count can still be visible.
     */
    public VisibilityEvent(int count, boolean visible) {
        this.count = count;
        this.visible = visible;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean isVisible() {
        return this.visible;
    }
}

package app.gallery.event;

import app.view.ViewUtils;

public final class VisibleEvent extends ViewUtils {

    public final boolean visible;

    /**
     * Immutable visibility flag, fixed at construction and never changed.
     */
    public VisibleEvent(boolean visible) {
        this.visible = visible;
    }
}

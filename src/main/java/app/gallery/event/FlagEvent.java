package app.gallery.event;

import app.view.ViewUtils;

public final class FlagEvent extends ViewUtils {

    public final boolean flag;

    /**
     * Immutable carrier for one boolean, fixed once at construction.
     */
    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}

package app.gallery.event;

import app.view.ViewUtils;

public final class ResetEvent extends ViewUtils {

    public final boolean reset;

    /**
     * reset is always false; no constructor argument can change it.
     */
    public ResetEvent() {
        this.reset = false;
    }
}

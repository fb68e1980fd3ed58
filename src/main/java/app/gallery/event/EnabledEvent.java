package app.gallery.event;

import app.view.ViewUtils;

public final class EnabledEvent extends ViewUtils {

    public final boolean enabled;

    /**
     * Immutable single boolean, set once when the event is built.
     */
    public EnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }
}

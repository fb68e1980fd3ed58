package app.gallery.event;

import app.view.ViewUtils;

public final class IndexHolder extends ViewUtils {

    /**
     * Mutable index, 0 until set, so holders can update it in place.
     */
    public int index;
}

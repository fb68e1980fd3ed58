package app.gallery.event;

import app.view.ViewUtils;

/**
 * No payload; receivers act on the type alone, never on data.
 */
public final class RefreshEvent extends ViewUtils {
}

package app.gallery.event;

import app.view.ViewUtils;

/**
 * No fields; the type is the only information delivered.
 */
public final class BackEvent extends ViewUtils {
}

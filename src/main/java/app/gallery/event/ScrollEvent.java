package app.gallery.event;

import app.view.ViewUtils;

/**
 * Stateless marker; nothing to read beyond the type itself.
 */
public final class ScrollEvent extends ViewUtils {
}

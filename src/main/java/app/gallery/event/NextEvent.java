package app.gallery.event;

import app.view.ViewUtils;

/**
 * Stateless marker type with nothing for receivers to read.
 */
public final class NextEvent extends ViewUtils {
}

package app.gallery.event;

import app.view.ViewUtils;

/**
 * Stateless marker; every instance means exactly the same thing.
 */
public final class DetachEvent extends ViewUtils {
}

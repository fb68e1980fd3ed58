package app.gallery.event;

import app.view.ViewUtils;

/**
 * Carries no data; receivers must find their target some other way.
 */
public final class DeleteEvent extends ViewUtils {
}

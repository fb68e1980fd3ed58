package app.gallery.event;

import app.view.ViewUtils;

/**
 * Has no state, so every instance is interchangeable with another.
 */
public final class DismissEvent extends ViewUtils {
}

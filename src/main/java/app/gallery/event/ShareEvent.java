package app.gallery.event;

import app.view.ViewUtils;

/**
 * No fields at all; the event's type is its whole content.
 */
public final class ShareEvent extends ViewUtils {
}

package app.gallery.event;

import app.view.ViewUtils;

/**
 * Marker with no payload; only its type tells receivers anything.
 */
public final class OpenEvent extends ViewUtils {
}

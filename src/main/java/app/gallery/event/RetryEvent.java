package app.gallery.event;

import app.view.ViewUtils;

/**
 * Marker without payload; receivers rely on the type alone.
 */
public final class RetryEvent extends ViewUtils {
}

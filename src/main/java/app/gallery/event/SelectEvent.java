package app.gallery.event;

import app.view.ViewUtils;

/**
 * Payload-free marker whose type is all a receiver inspects.
 */
public final class SelectEvent extends ViewUtils {
}

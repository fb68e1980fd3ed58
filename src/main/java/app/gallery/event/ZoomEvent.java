package app.gallery.event;

import app.view.ViewUtils;

/**
 * Has no fields, so receivers react to the type only.
 */
public final class ZoomEvent extends ViewUtils {
}

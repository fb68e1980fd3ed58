package app.gallery.event;

import app.view.ViewUtils;

/**
 * Empty marker; carries nothing beyond its own type.
 */
public final class ExitEvent extends ViewUtils {
}

package app.gallery.event;

import app.view.ViewUtils;

/**
 * Field-free marker; identical meaning for every instance created.
 */
public final class StopEvent extends ViewUtils {
}

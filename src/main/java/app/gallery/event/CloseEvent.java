package app.gallery.event;

import app.view.ViewUtils;

/**
 * Carries no fields, so receiving the type is the entire signal.
 */
public final class CloseEvent extends ViewUtils {
}

package app.gallery.event;

import app.view.ViewUtils;

/**
 * No payload; the type alone tells receivers what happened.
 */
public final class PauseEvent extends ViewUtils {
}

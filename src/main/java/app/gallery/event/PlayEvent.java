package app.gallery.event;

import app.view.ViewUtils;

/**
 * Empty marker event; every instance carries the same meaning.
 */
public final class PlayEvent extends ViewUtils {
}

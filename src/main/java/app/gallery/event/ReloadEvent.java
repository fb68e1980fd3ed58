package app.gallery.event;

import app.view.ViewUtils;

/**
 * Empty marker type with nothing to read; the type is the message.
 */
public final class ReloadEvent extends ViewUtils {
}

package app.gallery.event;

import app.view.ViewUtils;

/**
 * Field-free marker; any instance carries exactly the same meaning.
 */
public final class ClickEvent extends ViewUtils {
}

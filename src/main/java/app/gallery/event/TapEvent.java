package app.gallery.event;

import app.view.ViewUtils;

/**
 * Empty marker; two instances are indistinguishable except by identity.
 */
public final class TapEvent extends ViewUtils {
}

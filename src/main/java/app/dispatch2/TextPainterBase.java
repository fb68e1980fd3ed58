/*
 * Abstract MediaAction subclass adding one mutable BorderCache field, paint, which its subclasses
 * inherit.
 */
package app.dispatch2;

import app.actions.MediaAction;

public abstract class TextPainterBase extends MediaAction {

    public BorderCache paint;
}

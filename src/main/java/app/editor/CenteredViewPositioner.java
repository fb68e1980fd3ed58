/*
 * Places an image view at the centre of the colour picker reached through its anchor; center and
 * refresh both do this, and both need the anchor set first.
 */
package app.editor;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import app.photoedit.task.ToolVisibilityController;

public final class CenteredViewPositioner {
    public ColorPickerAdapter anchor = null;
    public int offset = 0;
    public final ImageView targetView;
    public final ToolVisibilityController container;

    public CenteredViewPositioner(ImageView imageView, ToolVisibilityController toolVisibilityController) {
        this.targetView = imageView;
        this.container = toolVisibilityController;
    }

    public final void center() {
        ColorPickerAdapter colorPickerAdapter = this.anchor;
        // Throws while anchor is null, which it stays until setSelectorListener is called.
        Intrinsics.checkNotNull(colorPickerAdapter);
        ColorPickerView pickerView = colorPickerAdapter.adapter;
        // Integer halves: a 300-wide picker and a 41-wide view give 150 - 20 = 130 as x.
        int measuredWidth = (pickerView.getMeasuredWidth() / 2) - (this.targetView.getWidth() / 2);
        int measuredHeight = (pickerView.getMeasuredHeight() / 2) - (this.targetView.getHeight() / 2);
        this.targetView.setX(measuredWidth);
        this.targetView.setY(measuredHeight);
    }

    /** The picker this selector sits on (anchor). */
    public final ColorPickerAdapter getSelectorListener() {
        return anchor;
    }

    public final void setSelectorListener(ColorPickerAdapter listener) {
        this.anchor = listener;
    }

    /** Puts the selector back in the centre of its picker. */
    public final void refresh() {
        center();
    }
}

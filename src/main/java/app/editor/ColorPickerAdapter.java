/*
 * Holds the colour picker view whose size a positioner centres against.
 */
package app.editor;

public final class ColorPickerAdapter {
    public final ColorPickerView adapter;

    public ColorPickerAdapter(ColorPickerView colorPickerView) {
        this.adapter = colorPickerView;
    }
}

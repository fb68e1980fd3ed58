/*
 * Brush outline as an Android Path plus left and top offsets; its text form always reports right
 * and bottom as 0.0.
 */
package app.brush;

import android.graphics.Path;

public final class BrushShape {
    public float left = 0.0f;
    public float top = 0.0f;
    public final Path path = new Path();

    public final String describe() {
        return "BrushShape: left: " + this.left + " - top: " + this.top + " - right: 0.0 - bottom: 0.0";
    }

    @Override
    public final String toString() {
        return describe();
    }
}

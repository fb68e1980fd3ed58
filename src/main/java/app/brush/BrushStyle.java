/*
 * Mutable brush size and packed colour int, with defaults set at creation.
 */
package app.brush;

public final class BrushStyle {
    public float size = 25.0f;
    public int color = -16777216;
}

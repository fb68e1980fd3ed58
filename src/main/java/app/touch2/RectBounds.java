package app.touch2;

/**
 * Plain mutable rectangle; nothing keeps left <= right or top <= bottom.
 */
public final class RectBounds {
    public float left;
    public float top;
    public float right;
    public float bottom;
}

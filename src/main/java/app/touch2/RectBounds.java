package app.touch2;

/**
 * Plain mutable rectangle; nothing keeps left <= right or top <= bottom.
 */
public final class RectBounds {
    public float left;
    public float top;
    public float right;
    public float bottom;
    /**
     * The transform handlers' sizes (app.touch): a pinch scales right (the width) and regionX (the
     * height) together, and never below artBounds (the smallest width) and displayBounds (the
     * smallest height).
     */
    public float regionX;
    public float artBounds;
    public float displayBounds;
}

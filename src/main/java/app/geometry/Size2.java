/*
 * Holds a mutable width and height; the no-arg constructor gives 1x1, and toString prints, for
 * example, 2.0x3.0.
 */
package app.geometry;

public final class Size2 {
    public float width;
    public float height;

    public Size2() {
        this(1f, 1f);
    }

    public Size2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return width + "x" + height;
    }
}

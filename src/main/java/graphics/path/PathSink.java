package graphics.path;

/** What a path is built through (PathBuilder): the SVG path commands in absolute coordinates. */
public interface PathSink {
    void moveTo(float x, float y);

    void lineTo(float x, float y);

    void quadTo(float x1, float y1, float x, float y);

    void cubicTo(float x1, float y1, float x2, float y2, float x, float y);

    /** An elliptical arc as SVG gives it: radii, the ellipse's rotation in degrees, the two flags, the end point. */
    void arcTo(float rx, float ry, float rotation, boolean largeArc, boolean sweep, float x, float y);

    void close();
}

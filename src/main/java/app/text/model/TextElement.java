package app.text.model;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

import app.geometry.GeometryUtils;

public abstract class TextElement {
    public final String text;
    public final String language;
    /** The element's box, mapped by the matrix when one is given. */
    public final Rect boundingBox;
    /** The element's corner points, mapped by the matrix when one is given. */
    public final Point[] cornerPoints;

    /**
     * The box and every corner point are copied before mapping, so the caller's Rect and Point
     * objects are never changed.
     */
    public TextElement(String text, Rect rect, List<Point> points, String language, Matrix matrix) {
        this.text = text;
        Rect boundingBox = this.boundingBox = new Rect(rect);
        if (matrix != null) {
            GeometryUtils.mapRectInPlace(matrix, boundingBox);
        }

        // A null matrix leaves the copies unmapped.
        Point[] cornerPoints = new Point[points.size()];

        for(int i = 0; i < points.size(); ++i) {
            cornerPoints[i] = new Point((Point)points.get(i));
        }

        if (matrix != null) {
            // Flattened x/y pairs so the matrix can map all corners at once
            float[] coords = new float[cornerPoints.length * 2];

            for(int i = 0; i < cornerPoints.length; ++i) {
                Point point = cornerPoints[i];
                coords[2 * i] = (float)point.x;
                coords[2 * i + 1] = (float)point.y;
            }

            matrix.mapPoints(coords);

            for(int i = 0; i < cornerPoints.length; ++i) {
                Point point = cornerPoints[i];
                // The int cast truncates toward zero, so 10.7 becomes 10 and -0.6 becomes 0.
                point.set((int)coords[i * 2], (int)coords[i * 2 + 1]);
            }
        }

        this.cornerPoints = cornerPoints;
        this.language = language;
    }
}

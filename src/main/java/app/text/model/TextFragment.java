/*
 * A TextElement with no extra state; its box and corner points are mapped when the matrix is
 * non-null.
 */
package app.text.model;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

public final class TextFragment extends TextElement {
    public TextFragment(String text, Rect boundingBox, List<Point> cornerPoints, String language, Matrix matrix) {
        super(text, boundingBox, cornerPoints, language, matrix);
    }
}

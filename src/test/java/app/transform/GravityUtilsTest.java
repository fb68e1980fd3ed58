/*
 * Checks the full-screen viewer's placement helpers on plain GravityParams. applyGravityWithMatrix
 * centres the image at the size the matrix maps it to, computeGravityBounds gives the area the
 * image may move in, and computeGravityPoint gives the gravity point.
 */
package app.transform;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fullview.gesture.GravityParams;

import static org.junit.Assert.assertEquals;

/** Where the full-screen viewer places an image in its view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GravityUtilsTest {
    /**
     * Only the sizes are filled in. Gravities and the fixed-size fields keep GravityParams'
     * defaults, and the first test's centred results come from those defaults.
     */
    private static GravityParams params(int viewWidth, int viewHeight, float imageWidth, float imageHeight) {
        GravityParams params = new GravityParams();
        params.viewWidth = viewWidth;
        params.viewHeight = viewHeight;
        params.imageWidth = imageWidth;
        params.imageHeight = imageHeight;
        return params;
    }

    @Test
    public void transformedImageIsCentredOnItsMappedSize() {
        GravityParams params = params(300, 300, 100, 50);
        Matrix zoom = new Matrix();
        zoom.setScale(2f, 2f);
        Rect out = new Rect();

        // Scale 2 maps 100 x 50 to 200 x 100. Centred in 300 x 300, that leaves (300 - 200) / 2 =
        // 50 on the left and (300 - 100) / 2 = 100 at the top.
        GravityUtils.applyGravityWithMatrix(zoom, params, out);
        assertEquals(new Rect(50, 100, 250, 200), out);

        Matrix quarterTurn = new Matrix();
        quarterTurn.setRotate(90f);
        // A quarter turn maps the size to 50 x 100, so left is (300 - 50) / 2 = 125 and top stays
        // 100. The same out rect is reused, and all four of its sides are rewritten.
        GravityUtils.applyGravityWithMatrix(quarterTurn, params, out);
        assertEquals(new Rect(125, 100, 175, 200), out);
    }

    @Test
    public void fixedMovementAreaReplacesTheViewSize() {
        GravityParams params = params(100, 50, 10, 10);
        params.gravityHorizontal = Gravity.LEFT;
        params.gravityVertical = Gravity.TOP;
        Rect out = new Rect();

        // With left and top gravity and no fixed size, the area spans the whole 100 x 50 view.
        GravityUtils.computeGravityBounds(params, out);
        assertEquals(new Rect(0, 0, 100, 50), out);

        params.hasFixedSize = true;
        params.minWidth = 40;
        params.minHeight = 20;
        // With hasFixedSize set, the 40 x 20 minimum replaces the view's size as the area.
        GravityUtils.computeGravityBounds(params, out);
        assertEquals(new Rect(0, 0, 40, 20), out);

        params.gravityHorizontal = Gravity.CENTER_HORIZONTAL;
        params.gravityVertical = Gravity.CENTER_VERTICAL;
        Point pivot = new Point();
        // The centred point is (50, 25), which is half of the 100 x 50 view, not of the 40 x 20
        // area set just above.
        GravityUtils.computeGravityPoint(params, pivot);
        assertEquals(new Point(50, 25), pivot);
    }
}

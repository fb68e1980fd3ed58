package fullview.internal;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;

import fullview.gesture.GravityParams;
import fullview.gesture.TransformState;

/**
 * The positions (x, y of the state) an image may take: where it is larger than the view it may
 * move until its edges meet the view's; where smaller, it stays at its gravity.
 */
public final class MovementBounds {
    public static final Matrix TEMP_MATRIX = new Matrix();
    private static final RectF TEMP_RECT = new RectF();
    private static final Rect TEMP_AREA = new Rect();
    private static final Rect TEMP_OUT = new Rect();

    public final GravityParams params;
    public final RectF bounds = new RectF();
    /** The bounds are worked out on the rotated image already, so they need no turn. */
    public float rotation;
    public float pivotX;
    public float pivotY;

    public MovementBounds(GravityParams params) {
        this.params = params;
    }

    public MovementBounds set(TransformState state) {
        RectF image = TEMP_RECT;
        image.set(0f, 0f, params.imageWidth, params.imageHeight);
        state.matrix.mapRect(image);
        float dx = image.left - state.x;
        float dy = image.top - state.y;
        int vw = params.hasFixedSize ? params.minWidth : params.viewWidth;
        int vh = params.hasFixedSize ? params.minHeight : params.viewHeight;
        TEMP_AREA.set(0, 0, vw, vh);
        Gravity.apply(params.getGravity(), Math.round(Math.min(image.width(), vw)),
                Math.round(Math.min(image.height(), vh)), TEMP_AREA, TEMP_OUT);
        float left;
        float right;
        if (image.width() <= vw) {
            left = right = TEMP_OUT.left - dx;
        } else {
            left = vw - image.width() - dx;
            right = -dx;
        }
        float top;
        float bottom;
        if (image.height() <= vh) {
            top = bottom = TEMP_OUT.top - dy;
        } else {
            top = vh - image.height() - dy;
            bottom = -dy;
        }
        bounds.set(left, top, right, bottom);
        rotation = 0f;
        pivotX = 0f;
        pivotY = 0f;
        return this;
    }
}

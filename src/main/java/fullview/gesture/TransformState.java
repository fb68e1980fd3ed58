package fullview.gesture;

import android.graphics.Matrix;

/**
 * Position, zoom and rotation of an image in its view, kept in a matrix. x, y, zoom and rotation
 * are read back from the matrix after each change.
 */
public class TransformState {
    /** Two values closer than this count as equal. */
    public static final float EPSILON = 0.001f;

    public final Matrix matrix = new Matrix();
    private final float[] values = new float[9];

    public float x;
    public float y;
    public float zoom = 1f;
    /** The zoom under the name the image view reads. */
    public float scale = 1f;
    public float rotation;

    public void set(TransformState other) {
        x = other.x;
        y = other.y;
        zoom = other.zoom;
        scale = other.scale;
        rotation = other.rotation;
        matrix.set(other.matrix);
    }

    public void translateTo(float toX, float toY) {
        matrix.postTranslate(-x + toX, -y + toY);
        applyChanges(false, false);
    }

    public void zoomTo(float toZoom, float pivotX, float pivotY) {
        matrix.postScale(toZoom / zoom, toZoom / zoom, pivotX, pivotY);
        applyChanges(true, false);
    }

    public void rotateTo(float toRotation, float pivotX, float pivotY) {
        matrix.postRotate(-rotation + toRotation, pivotX, pivotY);
        applyChanges(false, true);
    }

    /** Reads x, y, zoom and rotation back after the matrix was changed directly. */
    public void updateFromMatrix() {
        applyChanges(true, true);
    }

    /** The same, under the form the gesture controller calls. */
    public void updateFromMatrix(boolean updateZoom, boolean updateRotation) {
        applyChanges(updateZoom, updateRotation);
    }

    /** Moves to a position; the pivot is where the caller turned the state about. */
    public void translate(android.graphics.PointF position, float pivotX, float pivotY) {
        translateTo(position.x, position.y);
    }

    /** Reads the translation from the matrix, and zoom and rotation when asked. */
    public void applyChanges(boolean updateZoom, boolean updateRotation) {
        matrix.getValues(values);
        x = values[Matrix.MTRANS_X];
        y = values[Matrix.MTRANS_Y];
        if (updateZoom) {
            zoom = (float) Math.hypot(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_Y]);
            scale = zoom;
        }
        if (updateRotation) {
            rotation = (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_Y]));
        }
    }

    /** The value handed to the matrix; kept as one place to change the precision. */
    public static float normalize(float value) {
        return value;
    }

    /** A translation offset as handed to the matrix. */
    public static float toOffset(float value) {
        return value;
    }

    public static boolean nearlyEqual(float a, float b) {
        return a >= b - EPSILON && a <= b + EPSILON;
    }

    /** 1, -1 or 0 as a is above, below or within EPSILON of b. */
    public static int compare(float a, float b) {
        return a > b + EPSILON ? 1 : (a < b - EPSILON ? -1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransformState)) {
            return false;
        }
        TransformState state = (TransformState) other;
        return nearlyEqual(state.x, x) && nearlyEqual(state.y, y) && nearlyEqual(state.zoom, zoom)
                && nearlyEqual(state.rotation, rotation);
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(x);
        result = 31 * result + Float.floatToIntBits(y);
        result = 31 * result + Float.floatToIntBits(zoom);
        return 31 * result + Float.floatToIntBits(rotation);
    }
}

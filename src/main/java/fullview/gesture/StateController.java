package fullview.gesture;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import app.transform.GravityUtils;
import fullview.internal.MovementBounds;
import fullview.internal.ZoomBounds;

/**
 * Works out the fitted state of an image in its view and keeps a state inside its zoom and
 * movement bounds.
 */
public final class StateController {
    public static final TransformState TEMP_STATE = new TransformState();
    private static final Matrix TEMP_MATRIX = new Matrix();
    private static final Rect TEMP_RECT = new Rect();

    public final GestureTouchBase handler;
    public final ZoomBounds zoomBounds;
    /** The zoom bounds under the name the view reads its fitted scale from. */
    public final ZoomBounds bounds;
    public final MovementBounds movementBounds;
    public final PositionInfo transformState = new PositionInfo();
    /** Set while a new image size rescales the state (old size / new size). */
    public float pendingRatio;

    public StateController(GestureTouchBase handler) {
        this.handler = handler;
        zoomBounds = new ZoomBounds(handler.settings);
        bounds = zoomBounds;
        movementBounds = new MovementBounds(handler.settings);
    }

    /** Fits the image in the view at its gravity, unrotated; false when a size is still unknown. */
    public boolean resetState(TransformState state) {
        GravityParams params = handler.settings;
        state.matrix.reset();
        state.updateFromMatrix();
        if (params.imageWidth <= 0f || params.imageHeight <= 0f || params.viewWidth <= 0 || params.viewHeight <= 0) {
            return false;
        }
        zoomBounds.set(state);
        float zoom = zoomBounds.minZoom;
        Matrix matrix = TEMP_MATRIX;
        matrix.setScale(zoom, zoom);
        GravityUtils.applyGravityWithMatrix(matrix, params, TEMP_RECT);
        state.matrix.setScale(zoom, zoom);
        state.matrix.postTranslate(TEMP_RECT.left, TEMP_RECT.top);
        state.updateFromMatrix();
        return true;
    }

    /**
     * Puts the state's zoom inside the zoom bounds (around the pivot) and its position inside the
     * movement bounds; true when it changed. The prev state and the flags are the callers' hints.
     */
    public boolean restrictStateBounds(TransformState state, TransformState prev, float pivotX, float pivotY,
                                       boolean allowOverscroll, boolean allowOverzoom, boolean restrictRotation) {
        GravityParams params = handler.settings;
        if (params.imageWidth <= 0f || params.imageHeight <= 0f || params.viewWidth <= 0 || params.viewHeight <= 0) {
            return false;
        }
        float x = state.x;
        float y = state.y;
        float zoom = state.zoom;
        zoomBounds.set(state);
        float bounded = Math.max(zoomBounds.minZoom, Math.min(zoom, zoomBounds.maxZoom));
        if (!TransformState.nearlyEqual(bounded, zoom)) {
            state.zoomTo(bounded, pivotX, pivotY);
        }
        if (params.flipCount <= 0) {
            movementBounds.set(state);
            RectF area = movementBounds.bounds;
            float nx = Math.max(area.left, Math.min(state.x, area.right));
            float ny = Math.max(area.top, Math.min(state.y, area.bottom));
            if (nx != state.x || ny != state.y) {
                state.translateTo(nx, ny);
            }
        }
        return !TransformState.nearlyEqual(x, state.x) || !TransformState.nearlyEqual(y, state.y)
                || !TransformState.nearlyEqual(zoom, state.zoom);
    }

    /** Where a state's position belongs inside the movement bounds. */
    public final class PositionInfo {
        public final PointF position = new PointF();

        public void apply(TransformState state) {
            movementBounds.set(state);
            RectF area = movementBounds.bounds;
            position.set(Math.max(area.left, Math.min(state.x, area.right)),
                    Math.max(area.top, Math.min(state.y, area.bottom)));
        }
    }
}

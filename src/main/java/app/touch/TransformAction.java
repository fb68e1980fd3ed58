/*
 * Function passed to the rotation detector (mode 0) and the span detector (mode 1), applying each
 * delta it receives to the owning handler's matrix around its pivot. Mode 0 rotates. Other modes
 * scale only if the scaled size stays at or above the handler's minimums; the new size is then
 * stored, the scale listeners are told, and the status is marked dirty when deferred.
 */
package app.touch;

import android.graphics.PointF;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.touch2.RectBounds;
import app.stroke.BrushToolStatus;

public final class TransformAction extends Lambda implements Function1 {
    public final int mode;
    public final TransformGestureHandler owner;

    public TransformAction(final TransformGestureHandler owner, final int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    // Mode 0 rotates around the pivot, any other mode scales around it.
    public final void applyGestureDelta(final float f) {
        final int mode = this.mode;
        final TransformGestureHandler owner = this.owner;
        switch (mode) {
            case 0:
                if (owner.rotationEnabled) {
                    final PointF pivot = owner.pivot;
                    final float x = pivot.x;
                    final float y = pivot.y;
                    // The delta is negated, so the matrix turns opposite to the sign the detector
                    // reports.
                    owner.matrix.postRotate(-f, x, y);
                    return;
                }
                return;
            default:
                if (owner.scalingEnabled) {
                    final RectBounds bounds = owner.imageSize;
                    // right and regionX are scaled by f and checked before anything changes: with
                    // 400 and 300, f 0.5 gives 200 and 150, and a minWidth of 250 rejects the
                    // step, leaving bounds and matrix as they were. The negated comparisons also
                    // reject NaN.
                    final float f1 = bounds.right * f;
                    final float f2 = bounds.regionX * f;
                    if (!(f1 >= owner.minWidth)) {
                        return;
                    }
                    if (!(f2 >= owner.minHeight)) {
                        return;
                    }
                    // These only skip a store when a minimum is negative, since values that passed
                    // the checks above are otherwise non-negative.
                    if (!(f1 < 0.0f)) {
                        bounds.right = f1;
                    }
                    if (!(f2 < 0.0f)) {
                        bounds.regionX = f2;
                    }
                    final PointF pivot = owner.pivot;
                    final float x = pivot.x;
                    final float y = pivot.y;
                    owner.matrix.postScale(f, f, x, y);
                    final BrushToolStatus status = owner.brushToolStatus;
                    // Each scale listener receives the new width and height values as boxed
                    // floats.
                    Iterator iterator = status.scaleListeners.iterator();
                    while (iterator.hasNext()) {
                        ((Function2) iterator.next()).invoke(Float.valueOf(f1), Float.valueOf(f2));
                    }
                    // When deferred, dirty asks TransformGestureHandler.onGestureEnd to run its
                    // end callbacks.
                    if (status.deferred) {
                        status.dirty = true;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(final Object o) {
        final Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                applyGestureDelta(((Number) o).floatValue());
                return unit;
            default:
                applyGestureDelta(((Number) o).floatValue());
                return unit;
        }
    }
}

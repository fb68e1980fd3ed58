/*
 * Draws a single-finger brush stroke into the brush view's bitmaps and queues the touched area on
 * the view's op queue. The constructor builds a pair of circle effects: one draws on the
 * destination bitmap in the brush colour, the other on the second bitmap in white. It wraps the
 * pair with a BrushCanvas in a StrokeState. Start, update and end events drive the pair through
 * press, update and release, and each is followed by redrawing both bitmaps onto the brush canvas
 * and drawing the stroke. A second pointer sets multiTouch and ends the stroke, and later start
 * and end events then return early.
 */
package app.touch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import app.base.ActivityHelper;
import app.brush.BrushView;
import kotlin.jvm.internal.Intrinsics;
import ripple.effect.CircleEffect;
import ripple.effect.OvalEffect;
import kotlin.NoWhenBranchMatchedException;
import app.math.MathUtils;
import app.touch2.Ratio;
import app.touch2.TouchEvent;
import app.touch2.TouchMode;
import app.draw.ops.BitmapOp;
import app.brush.bitmap.BrushBitmaps;
import app.stroke.BrushCanvas;
import app.stroke.StrokePaints;
import app.stroke.StrokeState;

public final class BrushStrokeController implements TouchGestureListener {
    public final BrushView view;
    public final StrokeState strokeState;
    public final TouchEvent touchPoint;
    /**
     * Set once a second pointer is seen, either by a pointer-down in onGestureStart or by an
     * update with more than one pointer; onGestureStart, onGestureEnd and cancel then skip their
     * work.
     */
    public boolean multiTouch;
    /**
     * Wall-clock time of the latest onGestureUpdate, recorded before its pointer-count check;
     * finishStroke compares against it.
     */
    public long lastTouchTime;
    /**
     * Id of pointer 0 from the latest single-pointer update; start and end look up its index in
     * their own event, so the field default of 0 is used until an update arrives.
     */
    public int pointerId;

    public BrushStrokeController(final BrushView brushView) {
        view = brushView;
        final BrushBitmaps bitmaps = brushView.getBitmaps();
        final Bitmap destinationBitmap = bitmaps.destinationBitmap;
        Intrinsics.checkNotNullParameter(destinationBitmap, "destinationBitmap");
        final Bitmap secondBitmap = bitmaps.secondBitmap;
        Intrinsics.checkNotNullParameter(secondBitmap, "secondBitmap");
        final int brushColor = brushView.brushColor;
        final Ratio brushConfig = brushView.brushConfig;
        Intrinsics.checkNotNullParameter(brushConfig, "brushConfig");
        // Alpha is brushConfig.initial scaled to 0–255 and the colour channels come from
        // brushColor, so initial 0.4 gives alpha 102 over the brush's red, green and blue.
        final int argb = Color.argb(MathUtils.roundFloat(255 * brushConfig.initial), Color.red(brushColor), Color.green(brushColor), Color.blue(brushColor));
        final Paint paint = new Paint(5);
        paint.setColor(argb);
        final Paint paint2 = new Paint(5);
        // -1 is opaque white, so the second bitmap's effect paints at full alpha whatever
        // brushConfig.initial is.
        paint2.setColor(-1);
        final TouchMode mode = TouchMode.PRESS;
        ActivityHelper pair;
        if (Intrinsics.areEqual(mode, mode)) {
            // Stroke width is the configured value scaled as value * 79 + 1.
            final float k = brushConfig.value * 79 + 1;
            final int size1 = MathUtils.roundFloat(k);
            final CircleEffect circle1 = new CircleEffect(destinationBitmap, size1, paint);
            // Same width as size1: value 0 gives 1 and value 1 gives 80.
            final int n = MathUtils.roundFloat(brushConfig.value * 79 + 1);
            final CircleEffect circle2 = new CircleEffect(secondBitmap, n, paint2);
            // The destination effect comes first and the second-bitmap effect second; the
            // controller drives this pair through strokeState.pair.
            pair = new ActivityHelper(circle1, circle2);
        } else {
            if (!Intrinsics.areEqual(mode, TouchMode.RELEASE)) {
                throw new NoWhenBranchMatchedException();
            }
            final float k2 = brushConfig.value * 79 + 1;
            final int size2 = MathUtils.roundFloat(k2);
            final OvalEffect oval1 = new OvalEffect(destinationBitmap, size2, paint);
            final int n2 = MathUtils.roundFloat(brushConfig.value * 79 + 1);
            final OvalEffect oval2 = new OvalEffect(secondBitmap, n2, paint2);
            pair = new ActivityHelper(oval1, oval2);
        }
        final BrushCanvas brushCanvas = new BrushCanvas(bitmaps, brushConfig);
        final float max = Math.max((float) Math.rint(MathUtils.roundFloat(brushConfig.value * 79 + 1) * 0.0f), 1.0f);
        strokeState = new StrokeState(pair, brushCanvas, max);
        touchPoint = new TouchEvent();
    }

    /**
     * Clamps a copy of the stroke's dirtyRect to sourceBitmap and queues a BitmapOp for that
     * region, leaving strokeState.dirtyRect itself untouched. For example, dirtyRect (-10, 5, 120,
     * 80) on a 100x100 bitmap becomes (0, 5, 100, 80) and is queued, while (-20, 0, -5, 10) clamps
     * to width -5 and is dropped.
     */
    public final void commitBitmap() {
        final Rect rect = new Rect(strokeState.dirtyRect);
        final BrushView view = this.view;
        final BrushBitmaps bitmaps = view.getBitmaps();
        rect.left = Math.max(rect.left, 0);
        rect.top = Math.max(rect.top, 0);
        final Bitmap sourceBitmap = bitmaps.sourceBitmap;
        rect.right = Math.min(rect.right, sourceBitmap.getWidth());
        rect.bottom = Math.min(rect.bottom, sourceBitmap.getHeight());
        // Nothing is queued when the clamped area is empty or inverted, which also covers a
        // dirtyRect left empty by setEmpty.
        if (rect.width() <= 0) {
            return;
        }
        if (rect.height() <= 0) {
            return;
        }
        view.opQueue.enqueue(new BitmapOp(sourceBitmap, rect, rect));
    }

    /**
     * Ends the stroke without a final pointer position: the pair is released with the stroke
     * object itself, and the overlay is switched off with its pending flag cleared. Called on a
     * second pointer and from cancel.
     */
    public final void finishStroke() {
        final StrokeState strokeState = this.strokeState;
        strokeState.pair.release(strokeState.stroke);
        final BrushView view = this.view;
        view.overlay.setActive(false);
        view.overlay.pending = false;
        // Commit only if more than 500 ms passed since the stroke began.
        if (System.currentTimeMillis() - lastTouchTime > 500L) {
            commitBitmap();
        }
    }

    @Override
    public final void onGestureStart(final MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (multiTouch) {
            return;
        }
        // pointerId comes from the previous update, and its index is looked up in this event
        // because pointer order can differ between events.
        final int findPointerIndex = event.findPointerIndex(pointerId);
        touchPoint.x = event.getX(findPointerIndex);
        touchPoint.y = event.getY(findPointerIndex);
        // ACTION_POINTER_DOWN: a second finger ends the stroke.
        if (event.getActionMasked() == 5) {
            multiTouch = true;
            // finishStroke runs once here; cancel checks multiTouch, so it does not finish the
            // stroke a second time.
            finishStroke();
        } else {
            final StrokeState strokeState = this.strokeState;
            strokeState.getClass();
            final TouchEvent touchPoint = this.touchPoint;
            Rect rect = strokeState.touchRect;
            // touchRect is reset before press and then grown by 5 on every side, and only that
            // region of both bitmaps is drawn onto the brush canvas, unlike update and end, which
            // redraw the whole canvas.
            rect.setEmpty();
            strokeState.pair.press(touchPoint);
            rect.inset(-5, -5);
            final BrushCanvas brushCanvas = strokeState.brushCanvas;
            brushCanvas.getClass();
            Ratio brushConfig = brushCanvas.brushConfig;
            brushConfig.getClass();
            final Canvas canvas = brushCanvas.canvas;
            Paint paint = StrokePaints.basePaint;
            // Destination goes down first with basePaint, then the second bitmap with secondPaint
            // on top, and the stroke is drawn last so it sits above both.
            canvas.drawBitmap(brushCanvas.destinationBitmap, rect, rect, paint);
            canvas.drawBitmap(brushCanvas.secondBitmap, rect, rect, brushCanvas.secondPaint);
            strokeState.stroke.drawTo(touchPoint);
        }
    }

    @Override
    public final void onGestureUpdate(final MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Recorded before the multi-touch check, so even ignored multi-pointer updates push back
        // the 500 ms commit window in finishStroke.
        lastTouchTime = System.currentTimeMillis();
        if (event.getPointerCount() > 1) {
            multiTouch = true;
            return;
        }
        // Only pointer 0 is followed; its id is kept for the next start or end event.
        pointerId = event.getPointerId(0);
        touchPoint.x = event.getX(0);
        touchPoint.y = event.getY(0);
        final BrushView view = this.view;
        view.getClass();
        view.overlay.setActive(true);
        // Both sourceBitmap and destinationBitmap are cleared to transparent, and dirtyRect is
        // emptied, on every update before the pair redraws for the new point.
        view.getBitmaps().sourceBitmap.eraseColor(0);
        view.getBitmaps().destinationBitmap.eraseColor(0);
        view.brushConfig.getClass();
        final StrokeState strokeState = this.strokeState;
        strokeState.getClass();
        final TouchEvent touchPoint = this.touchPoint;
        strokeState.dirtyRect.setEmpty();
        strokeState.pair.update(touchPoint);
        final BrushCanvas brushCanvas = strokeState.brushCanvas;
        brushCanvas.getClass();
        final Canvas canvas = brushCanvas.canvas;
        // Full-canvas rect: each update redraws all of both bitmaps, not just the touched region
        // as onGestureStart does.
        final Rect rect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        brushCanvas.brushConfig.getClass();
        final Paint basePaint = StrokePaints.basePaint;
        canvas.drawBitmap(brushCanvas.destinationBitmap, rect, rect, basePaint);
        canvas.drawBitmap(brushCanvas.secondBitmap, rect, rect, brushCanvas.secondPaint);
        strokeState.stroke.drawTo(touchPoint);
    }

    @Override
    public final void cancel() {
        if (!multiTouch) {
            finishStroke();
        }
    }

    @Override
    public final void onGestureEnd(final MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (multiTouch) {
            return;
        }
        // Same pointer lookup as onGestureStart, using the id stored by the last update.
        final int findPointerIndex = event.findPointerIndex(pointerId);
        touchPoint.x = event.getX(findPointerIndex);
        touchPoint.y = event.getY(findPointerIndex);
        final BrushView view = this.view;
        view.getClass();
        final StrokeState strokeState = this.strokeState;
        strokeState.getClass();
        final TouchEvent touchPoint = this.touchPoint;
        // Release gets the final touch point here, whereas finishStroke releases with the stroke
        // object.
        strokeState.pair.release(touchPoint);
        final BrushCanvas brushCanvas = strokeState.brushCanvas;
        brushCanvas.getClass();
        final Canvas canvas = brushCanvas.canvas;
        final Rect rect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        brushCanvas.brushConfig.getClass();
        final Paint basePaint = StrokePaints.basePaint;
        canvas.drawBitmap(brushCanvas.destinationBitmap, rect, rect, basePaint);
        canvas.drawBitmap(brushCanvas.secondBitmap, rect, rect, brushCanvas.secondPaint);
        // Unlike finishStroke, a normal gesture end commits without the 500 ms check and leaves
        // overlay.pending unchanged.
        view.overlay.setActive(false);
        commitBitmap();
    }
}

/*
 * Wraps an output Surface with its format and size, and builds at construction a 4x4 GL transform.
 * The transform combines flip, rotation, optional mirror and crop, then applies the inverse of the
 * camera's own transform. Closing runs in two steps: requestClose hands the listener to its
 * executor, and close marks the output closed and clears the processor. lock guards the listener,
 * executor and both flags.
 */
package app.dispatch;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.Matrix;
import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import app.callbacks.SwitchingCallback2;
import app.camera.CaptureRequest2;
import app.future.CloseFuture;
import app.future.OutputProcessor;
import app.listener.OutputListener;
import app.loader.DbUtil;
import app.logging.Logger2;
import app.resource.SurfaceOutput;
import app.media.tasks.BitmapUtilsKt;
import app.util.TransformUtil;
import app.view.ViewUtils;

public final class SurfaceOutputImpl implements SurfaceOutput {

    public final Surface surface;
    public final int format;
    public final Size size;
    public final Object lock;
    public final CloseFuture closeFuture;
    public Executor executor;
    public OutputListener outputListener;
    /**
     * close() calls set(null) on this field, so it must be assigned before close() runs.
     */
    public OutputProcessor outputProcessor;

    public SurfaceOutputImpl(Surface surface, int mode, Size size, Size origSize, Rect rect, int rotation,
                             boolean mirror, CaptureRequest2 captureRequest2) {
        this.lock = new Object();
        this.flushPending = false;
        this.closed = false;
        this.surface = surface;
        this.format = mode;
        this.size = size;
        // Copied so that mapping never changes the caller's Rect.
        Rect rect2 = new Rect(rect);
        final float[] userViewportMatrix = new float[16];
        Matrix.setIdentityM(userViewportMatrix, 0);
        ViewUtils.flipVertically(userViewportMatrix);
        ViewUtils.rotateAroundCenter(rotation, userViewportMatrix);
        if (mirror) {
            // translateM and scaleM multiply on the right, so the scale applies first: x becomes 1
            // - x, and 0.25 maps to 0.75 inside the unit square.
            Matrix.translateM(userViewportMatrix, 0, 1.0f, 0.0f, 0.0f);
            Matrix.scaleM(userViewportMatrix, 0, -1.0f, 1.0f, 1.0f);
        }
        // Map the crop rect into the rotated buffer and express it relative to that buffer's size.
        Size rotatedSize = TransformUtil.rotateSize(rotation, origSize);
        float originX = 0;
        float originY = 0;
        RectF viewportRectF2 = new RectF(originX, originY, origSize.getWidth(), origSize.getHeight());
        float origin = originX;
        RectF rectF = new RectF(origin, origin, rotatedSize.getWidth(), rotatedSize.getHeight());
        android.graphics.Matrix matrix = TransformUtil.getRectToRect(rotation, viewportRectF2, rectF, mirror);
        RectF rectTransformed = new RectF(rect2);
        matrix.mapRect(rectTransformed);

        // These values are normalized to the rotated buffer; a left of 80 in a width of 640 gives
        // 0.125, and a crop width of 480 gives a scale of 0.75.
        float translateX = rectTransformed.left / rotatedSize.getWidth();
        // The rect's origin is at the top while GL's is at the bottom, so Y is measured up from
        // the bottom edge: (480 - 400 - 40) / 480 = 40 / 480.
        float translateY = (rotatedSize.getHeight() - rectTransformed.height() - rectTransformed.top) / rotatedSize.getHeight();
        float scaleX = rectTransformed.width() / rotatedSize.getWidth();
        float scaleY = rectTransformed.height() / rotatedSize.getHeight();
        Matrix.translateM(userViewportMatrix, 0, translateX, translateY, 0.0f);
        Matrix.scaleM(userViewportMatrix, 0, scaleX, scaleY, 1.0f);

        // Undo the camera's own sensor transform.
        final float[] cameraMatrix = new float[16];
        Matrix.setIdentityM(cameraMatrix, 0);
        ViewUtils.flipVertically(cameraMatrix);
        if (captureRequest2 != null) {
            DbUtil.checkState(captureRequest2.hasTransform(), "Camera has no transform.");
            ViewUtils.rotateAroundCenter(captureRequest2.getInfo().getRotationDegrees(), cameraMatrix);
            // A lens-facing value of 0 adds the same 1 - x mirror used for the user transform.
            if (captureRequest2.getInfo().getLensFacing() == 0) {
                Matrix.translateM(cameraMatrix, 0, 1.0f, 0.0f, 0.0f);
                Matrix.scaleM(cameraMatrix, 0, -1.0f, 1.0f, 1.0f);
            }
        }
        // The camera matrix is inverted in place, then multiplied on the left, so the camera's
        // transform is undone after the viewport transform.
        Matrix.invertM(cameraMatrix, 0, cameraMatrix, 0);
        Matrix.multiplyMM(userViewportMatrix, 0, cameraMatrix, 0, userViewportMatrix, 0);
        this.transform = userViewportMatrix;

        this.closeFuture = BitmapUtilsKt.getFuture(new SwitchingCallback2(this, 12));

    }

    // Posts the close request to the listener's executor, or marks it pending until both are set.
    public final void requestClose() {
        Executor executor;
        AtomicReference atomicRef = new AtomicReference();
        OutputListener outputListener;
        synchronized (this.lock) {
            outputListener = this.outputListener;
            executor = this.executor;
            // A request is posted only when both the executor and the listener are set and close()
            // has not already run.
            if (executor != null && outputListener != null) {
                if (this.closed) {
                    executor = null;
                } else {
                    atomicRef.set(outputListener);
                    executor = this.executor;
                    this.flushPending = false;
                }
            } else {
                // Records that the close is still owed, because there is nowhere to deliver it
                // yet.
                this.flushPending = true;
                executor = null;
            }
        }
        // Runs outside the lock, so listener code never executes while the lock is held.
        if (executor != null) {
            try {
                executor.execute(new ClosePoster(3, this, atomicRef));
            } catch (RejectedExecutionException e) {
                // flushPending was already cleared, so a rejected post is only logged and the
                // request is dropped.
                Logger2.warn("SurfaceOutputImpl", "Processor executor closed. Close request not posted.", e);
            }
        }
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            // The closed flag only ever goes from false to true; later requestClose calls then
            // post nothing.
            if (!this.closed) {
                this.closed = true;
            }
        }
        OutputProcessor outputProcessor = this.outputProcessor;
        // Runs on every call, outside the lock, even when the output was already closed.
        outputProcessor.set(null);

    }
    /**
     * The final product of the viewport and inverse-camera matrices, in column-major GL order.
     */
    public final float[] transform;
    public boolean flushPending;
    public boolean closed;
}

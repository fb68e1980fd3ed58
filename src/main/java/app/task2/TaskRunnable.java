/*
 * Packs several small deferred jobs into one Runnable that run() picks by tag. Each tag casts
 * target and payload to its own types, so the constructor used must match the tag. The jobs cover
 * destroying a WebView, raising a counter, handing work to a pipeline or scheduler, starting a
 * camera preview, swapping a camera frame, draining a worker's task queue, forwarding a pending
 * request, and failing a continuation.
 */
package app.task2;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.webkit.WebView;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.logging.Level;

import app.result.ResultUtils;
import kotlinx.coroutines.Job;
import app.pipeline.Pipeline;
import app.pipeline.Stage;
import app.handle.Handle;
import app.handle.Owner;
import app.camera.CameraRenderer;
import app.command.Command;
import app.command.Scheduler;
import app.worker.Worker2;
import app.concurrent.Queue;
import app.concurrent.Request;
import app.concurrent.PushAnalyticsTracker;
import app.task4.Session;
import app.task4.Counter;
import app.flow.Frame;
import app.event.Event;
import app.key.CompositionKeyKind;
import app.key.Resumable;
import app.coroutines.ContinuationUtils;
import app.utils.AppUtilsKt;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run(); any value other than 0 to 9 resumes a continuation with a
     * failure.
     */
    public final int tag;
    public final Object target;
    /**
     * Not final, because the draining branch replaces it with each next task it polls.
     */
    public Object payload;

    public TaskRunnable(int tag, Object target, Object payload) {
        this.tag = tag;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Uses tag 0, so run() destroys the holder's value as a WebView.
     */
    public TaskRunnable(Holder holder) {
        this.tag = 0;
        this.target = holder;
        this.payload = holder.value;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0: {
                ((WebView) this.payload).destroy();
                return;
            }
            case 1: {
                Session session;
                session = (Session) this.payload;
                // The new count is double the old one, but if doubling overflows to a negative
                // number, max keeps the old count; for example 5 becomes 10.
                long l10 = session.count;
                long l11 = Math.max(2L * l10, l10);
                Counter counter = session.counter;
                // Only updates and logs if no other thread changed the value since count was read.
                if (counter.value.compareAndSet(l10, l11))
                    Counter.logger.log(Level.WARNING, "Increased {0} to {1}", new Object[]{counter.name, Long.valueOf(l11)});
                return;
            }
            case 2: {
                Stage stage = (Stage) this.target;
                Job job = (Job) this.payload;
                ((Pipeline) stage).submit(job);
                return;
            }
            case 3: {
                Handle handle = (Handle) this.payload;
                Owner owner = (Owner) this.target;
                // Both getClass calls dereference their objects, so a null handle or owner fails
                // here with NullPointerException.
                handle.getClass();
                owner.getClass();
                throw null;
            }
            case 4: {
                int[] iArr = new int[1];
                // Generates one GL texture name into iArr[0], which then backs the SurfaceTexture
                // the camera previews into.
                GLES20.glGenTextures(1, iArr, 0);
                CameraRenderer cameraRenderer = (CameraRenderer) this.target;
                cameraRenderer.surfaceTexture = new SurfaceTexture(iArr[0]);
                try {
                    ((Camera) this.payload).setPreviewTexture(cameraRenderer.surfaceTexture);
                    ((Camera) this.payload).setPreviewCallback(cameraRenderer);
                    ((Camera) this.payload).startPreview();
                } catch (IOException e) {
                    // If attaching the texture fails, the error is only printed and the preview is
                    // not started.
                    e.printStackTrace();
                }
                return;
            }
            case 5: {
                CameraRenderer cameraRenderer = (CameraRenderer) this.target;
                Frame frame = cameraRenderer.frame;
                Frame frame2 = (Frame) this.payload;
                // The new frame is stored before the old one is released, and only the new frame
                // is prepared and drawn.
                cameraRenderer.frame = frame2;
                if (frame != null) {
                    frame.release();
                }
                Frame anFrame = cameraRenderer.frame;
                anFrame.prepare();
                GLES20.glUseProgram(cameraRenderer.frame.programId);
                cameraRenderer.frame.draw(cameraRenderer.featureAdapter, cameraRenderer.viewHeight);
                return;
            }
            case 6: {
                ((Scheduler) this.target).schedule((Command) this.payload);
                return;
            }
            case 7: {
                ((Scheduler) this.payload).schedule((Event) this.target);
                return;
            }
            case 8: {
                // Runs queued tasks; after 16 in a row, hands itself back to the executor if it asks for it.
                int mScreen = 0;
                Worker2 worker2;
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable ee) {
                        // A failing task is passed to the handler instead of ending the loop, so
                        // later queued tasks still run.
                        AppUtilsKt.handleCoroutineException(CompositionKeyKind.DEFAULT, ee);
                    }
                    worker2 = (Worker2) this.target;
                    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = Worker2.featureAdapter;
                    Runnable runnable = worker2.pollTask();
                    if (runnable == null) {
                        // An empty queue ends the loop without resubmitting.
                        return;
                    }
                    // Storing the next task in payload lets a resubmitted instance continue with
                    // it.
                    this.payload = runnable;
                    mScreen++;
                } while (mScreen < 16 || !worker2.executor.shouldYield(worker2));
                worker2.executor.resubmit(worker2, this);
                return;
            }
            case 9: {
                Request request;
                PushAnalyticsTracker postponed;
                postponed = (PushAnalyticsTracker) this.payload;
                request = postponed.dequeue();
                if (request == null) {
                    // Running this branch requires the tracker to hold a pending request.
                    throw new IllegalStateException("No pending post available");
                }
                ((Queue) this.target).accept(request);
                return;
            }
            default: {
                // The continuation is intercepted first, and then resumed with a failure wrapping
                // target as a Throwable.
                Resumable continuation = ContinuationUtils.interceptContinuation((Resumable) this.payload);
                continuation.resumeWith(ResultUtils.createFailure((Throwable) this.target));
                return;
            }
        }
    }

    /**
     * The first argument becomes the payload and the second the target, the reverse of the
     * three-argument constructor above.
     */
    public TaskRunnable(Object object, Object object2, int tag) {
        this.tag = tag;
        this.payload = object;
        this.target = object2;
    }

    public TaskRunnable(Queue queue) {
        // Tag 9 makes run() take one request from a fresh tracker and pass it to the queue.
        this.tag = 9;
        this.target = queue;
        int resultCodeImp = 18;
        this.payload = new PushAnalyticsTracker(resultCodeImp, null);
    }
}

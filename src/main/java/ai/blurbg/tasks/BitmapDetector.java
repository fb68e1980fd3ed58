/*
 * Wraps a bitmap as a BitmapInput and passes it to the BitmapHolder's analyze, which returns a
 * Task. Success and failure listeners are then attached to that Task. On success, the input and
 * this detector go to an ActionDispatcher. On failure, onFailure is called directly.
 */
package ai.blurbg.tasks;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;

import app.camera.TaskResultListener;
import app.ai.avatar.adapter.ActionDispatcher;
import kotlin.jvm.functions.Function1;
import app.text.holder.BitmapHolder;
import app.vision.BitmapInput;

public final class BitmapDetector {
    // RGB triples
    public static final int[][] COLOR_PALETTE = {{255, 0, 255}, {0, 255, 255}, {255, 255, 0}, {255, 0, 0}, {0, 255, 0},
            {0, 0, 255}, {128, 0, 128}, {0, 128, 128}, {128, 128, 0}, {128, 0, 0}, {0, 128, 0}, {0, 0, 128}};
    public final BitmapHolder detector;
    /**
     * Set to true by the only constructor and final, so it is always true.
     */
    public final boolean enabled;
    /**
     * detect does not pass this callback to the Task; on success the detector itself is handed to
     * the ActionDispatcher.
     */
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public BitmapDetector(BitmapHolder detector, Function1 onSuccess, Function1 onFailure) {
        this.detector = detector;
        this.enabled = true;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    public final void detect(Bitmap bitmap) {
        BitmapInput input = BitmapInput.from(bitmap);
        Task task = ((BitmapHolder) this.detector).analyze(input);
        // Both listeners go on the same Task, so exactly one of them handles each analyze call.
        task.addOnSuccessListener(
                        new TaskResultListener(
                                7, new ActionDispatcher(6, input, this)))
                .addOnFailureListener(new TaskResultListener(16, this.onFailure));
    }

}

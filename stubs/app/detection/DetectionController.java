package app.detection;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Size;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import app.face.Face;
import app.resource.close.ResolutionSize;
import app.vision.BitmapInput;
import face.detection.FaceDetectionModule;
import face.track.FaceTracker;
import listener.OutputListener;

/**
 * Stand-in for ML Kit's camera analyser (MlKitAnalyzer of camera-mlkit-vision, not served): each
 * frame goes to every detector, and once all have answered the faces of each (or its error) go to
 * the consumer on the given executor.
 */
public final class DetectionController {
    private final List<FaceDetectionModule> detectors;
    private final Executor executor;
    private final OutputListener consumer;
    public int rotation;
    private ResolutionSize resolution;

    public DetectionController(List<FaceDetectionModule> detectors, Executor executor, OutputListener consumer) {
        this.detectors = detectors;
        this.executor = executor;
        this.consumer = consumer;
    }

    /**
     * The matrix is ignored here, so results stay in the frame's own pixels; CameraX's
     * MlKitAnalyzer keeps this transform to map results into view coordinates when configured that
     * way.
     */
    public void setTransform(Matrix matrix) {
    }

    public Size getTargetResolution() {
        return new Size(480, 640);
    }

    public void setResolution(ResolutionSize resolution) {
        this.resolution = resolution;
    }

    public void analyze(Bitmap frame) {
        Map<FaceDetectionModule, Task<List<Face>>> tasks = new HashMap<>();
        for (FaceDetectionModule detector : detectors) {
            tasks.put(detector, detector.detect(BitmapInput.fromBitmap(frame)));
        }
        Tasks.whenAllComplete(tasks.values()).addOnCompleteListener(executor, done -> {
            Map<FaceDetectionModule, List<Face>> faces = new HashMap<>();
            Map<FaceDetectionModule, Throwable> errors = new HashMap<>();
            for (Map.Entry<FaceDetectionModule, Task<List<Face>>> entry : tasks.entrySet()) {
                if (entry.getValue().isSuccessful()) {
                    faces.put(entry.getKey(), entry.getValue().getResult());
                } else {
                    errors.put(entry.getKey(), entry.getValue().getException());
                }
            }
            consumer.accept(new FaceTracker(faces, errors));
        });
    }
}

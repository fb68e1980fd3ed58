package face.track;

import java.util.List;
import java.util.Map;

import app.face.Face;
import face.detection.FaceDetectionModule;

/**
 * Stand-in for ML Kit's camera analyser result (MlKitAnalyzer.Result, not served): the faces each
 * detector found in one frame, and the detectors that failed on it with their errors.
 */
public final class FaceTracker {
    public final Map<FaceDetectionModule, List<Face>> faces;
    public final Map<FaceDetectionModule, Throwable> otherFaces;

    public FaceTracker(Map<FaceDetectionModule, List<Face>> faces, Map<FaceDetectionModule, Throwable> otherFaces) {
        this.faces = faces;
        this.otherFaces = otherFaces;
    }
}

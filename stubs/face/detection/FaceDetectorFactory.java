package face.detection;

import face.detection.options.FaceDetectorOptions;

/** Stand-in for ML Kit's FaceDetection.getClient (not served): a detector for the given options. */
public final class FaceDetectorFactory {
    private FaceDetectorFactory() {
    }

    public static FaceDetectionModule createDetector(FaceDetectorOptions options) {
        return new FaceDetectionModule(options);
    }
}

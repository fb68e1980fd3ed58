package app.face;

import app.faceoptions.FaceOptions;

/**
 * Stand-in for ML Kit's face detector client (ML Kit face detection is not served; no model is
 * shipped). getClient hands out the client for the given options.
 */
public final class FaceDetectorClient {
    public final FaceOptions options;

    private FaceDetectorClient(FaceOptions options) {
        this.options = options;
    }

    public static FaceDetectorClient getClient(FaceOptions options) {
        return new FaceDetectorClient(options);
    }
}

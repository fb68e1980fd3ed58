package face.detection.options;

/**
 * Stand-in for ML Kit's face detector options (ML Kit face detection is not served): the modes the
 * app asks for and the smallest face it accepts, as a share of the image's width.
 */
public final class FaceDetectorOptions {
    /** ML Kit's "all" value of the landmark, contour and classification modes. */
    public static final int ALL = 2;

    public final int landmarkMode;
    public final int contourMode;
    public final int classificationMode;
    public final int performanceMode;
    public final boolean trackingEnabled;
    public final float minFaceSize;

    public FaceDetectorOptions(int landmarkMode, int contourMode, int classificationMode, int performanceMode,
                               boolean trackingEnabled, float minFaceSize) {
        this.landmarkMode = landmarkMode;
        this.contourMode = contourMode;
        this.classificationMode = classificationMode;
        this.performanceMode = performanceMode;
        this.trackingEnabled = trackingEnabled;
        this.minFaceSize = minFaceSize;
    }
}

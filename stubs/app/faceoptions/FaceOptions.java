package app.faceoptions;

/**
 * Stand-in for ML Kit's face detector options (ML Kit face detection is not served). The options
 * only name a detector; there is no detection model to set up.
 */
public final class FaceOptions {
}

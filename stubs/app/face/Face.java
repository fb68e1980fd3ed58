package app.face;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Stand-in for ML Kit's detected face (not served): its bounding box, its landmarks by type and its
 * contours by type (landmarks holds the contours, as the app reads them).
 */
public final class Face {
    public final Rect boundingBox;
    public final SparseArray<FaceLandmark> landmarkPoints = new SparseArray<>();
    public final SparseArray<FaceLandmarks> landmarks = new SparseArray<>();
    public int trackingId = -1;
    /** The head's pose in degrees: turned sideways, up or down, tilted. */
    public float yaw;
    public float pitch;
    public float roll;

    public Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public FaceLandmark getLandmark(int type) {
        return landmarkPoints.get(type);
    }
}

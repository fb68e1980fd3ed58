package app.face;

import android.graphics.PointF;

import java.util.List;

/** Stand-in for ML Kit's face contour (not served): its type and its points in the image. */
public final class FaceLandmarks {
    /** The face's outline. */
    public static final int FACE = 1;
    /** The eyes' contours. */
    public static final int LEFT_EYE = 6;
    public static final int RIGHT_EYE = 7;

    public final int type;
    public final List<PointF> points;

    public FaceLandmarks(int type, List<PointF> points) {
        this.type = type;
        this.points = points;
    }
}

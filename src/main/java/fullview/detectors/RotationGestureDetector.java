package fullview.detectors;

import fullview.gesture.RotationCallback;

/**
 * Two-finger rotation state, fed by the gesture controller: the angles of the line between the
 * fingers, its centre, and whether a rotation is under way and accepted.
 */
public final class RotationGestureDetector {
    public final RotationCallback listener;
    public float initialAngle;
    public float previousAngle;
    public float currentAngle;
    public float focusX;
    public float focusY;
    public boolean inProgress;
    public boolean accepted;

    public RotationGestureDetector(RotationCallback listener) {
        this.listener = listener;
    }

    /** Ends a rotation; an accepted one lets the controller settle the state. */
    public void cancel() {
        if (inProgress) {
            inProgress = false;
            if (accepted) {
                listener.handler.onRotationEnd();
            }
            accepted = false;
        }
    }
}

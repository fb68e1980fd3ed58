package fullview.gesture;

/** Links the rotation detector to the gesture controller it turns the state of. */
public final class RotationCallback {
    public final GestureTouchBase handler;

    public RotationCallback(GestureTouchBase handler) {
        this.handler = handler;
    }
}

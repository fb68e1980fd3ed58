package app.layer;

import fullview.gesture.GestureTouchBase;

/** A view with a gesture controller. */
public interface ControllerProvider {
    GestureTouchBase getController();
}

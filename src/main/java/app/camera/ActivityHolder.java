/*
 * Wraps one CameraActivity reference in a holder whose field is fixed at construction.
 */
package app.camera;

import com.belvinix.commons.activities.CameraActivity;

public final class ActivityHolder {
    public final CameraActivity activity;

    public ActivityHolder(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }
}

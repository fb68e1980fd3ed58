/*
 * Empty marker type; CameraOverlayController holds its instances as tasks.
 */
package app.camera.task;

public interface CameraTask {

}

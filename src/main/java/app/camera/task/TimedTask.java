/*
 * A CameraTask that holds only a public, mutable timestamp.
 */
package app.camera.task;

public final class TimedTask implements CameraTask {
    public long timestamp;

    public TimedTask() {

    }
}

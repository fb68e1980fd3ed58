package app.brush;

/** Whether the stroke being drawn is shown over the picture (active), and whether one waits to be committed. */
public final class StrokeOverlay {
    public boolean active;
    public boolean pending;

    public void setActive(boolean active) {
        this.active = active;
        if (active) {
            pending = true;
        }
    }
}

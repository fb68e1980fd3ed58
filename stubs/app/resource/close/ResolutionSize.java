package app.resource.close;

/** Stand-in for CameraX's analysis resolution (ResolutionInfo's size): the frame's width and height. */
public final class ResolutionSize {
    public final int width;
    public final int height;

    public ResolutionSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

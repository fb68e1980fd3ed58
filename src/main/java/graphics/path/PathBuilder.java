package graphics.path;

import android.graphics.Path;

import app.listener.PathListener;

/**
 * Builds an android.graphics.Path and keeps its current end point, because arcs are worked out
 * from their start point.
 */
public final class PathBuilder implements PathSink {
    public final Object path;
    // Current end point of the path, used as the start point of arcs.
    public float lastX;
    public float lastY;
    // Start point of the current contour, where the path stands after close.
    private float startX;
    private float startY;
    public Object attachment;

    public PathBuilder(ArcHelper arcHelper, PathListener pathListener) {
        this.path = new Path();
        // The listener is optional; without one the builder is simply not attached.
        if (pathListener == null) return;
        pathListener.attach(this);
    }

    @Override
    public final void arcTo(float rx, float ry, float rotation, boolean largeArc, boolean sweep, float x, float y) {
        // lastX and lastY must still hold the previous end point here, so they are updated only
        // after the arc is added.
        ArcHelper.appendArc(this.lastX, this.lastY, rx, ry, rotation, largeArc, sweep, x, y, this);
        this.lastX = x;
        this.lastY = y;
    }

    @Override
    public final void cubicTo(float x1, float y1, float x2, float y2, float x, float y) {
        ((Path) this.path).cubicTo(x1, y1, x2, y2, x, y);
        this.lastX = x;
        this.lastY = y;
    }

    @Override
    public final void quadTo(float x1, float y1, float x, float y) {
        ((Path) this.path).quadTo(x1, y1, x, y);
        this.lastX = x;
        this.lastY = y;
    }

    @Override
    public final void lineTo(float x, float y) {
        ((Path) this.path).lineTo(x, y);
        this.lastX = x;
        this.lastY = y;
    }

    @Override
    public final void moveTo(float x, float y) {
        ((Path) this.path).moveTo(x, y);
        this.startX = x;
        this.startY = y;
        this.lastX = x;
        this.lastY = y;
    }

    /**
     * Close sets lastX and lastY to the contour start, so a following arc starts from there.
     */
    @Override
    public final void close() {
        ((Path) this.path).close();
        this.lastX = this.startX;
        this.lastY = this.startY;
    }
}

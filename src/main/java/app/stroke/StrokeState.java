package app.stroke;

import android.graphics.Rect;

import app.base.ActivityHelper;

/**
 * One brush stroke (app.touch.BrushStrokeController): its pen over the two stamps, the canvas it is
 * composed on, the area the latest step stamped (touchRect) and the whole stroke's area (dirtyRect,
 * what is committed), and the point it has reached.
 */
public final class StrokeState {
    public final Rect touchRect = new Rect();
    public final Rect dirtyRect = new Rect();
    public final StrokePen pair;
    public final BrushCanvas brushCanvas;
    public final StrokePoint stroke = new StrokePoint();

    public StrokeState(ActivityHelper stamps, BrushCanvas brushCanvas, float spacing) {
        this.pair = new StrokePen(stamps, touchRect, dirtyRect, spacing);
        this.brushCanvas = brushCanvas;
    }
}

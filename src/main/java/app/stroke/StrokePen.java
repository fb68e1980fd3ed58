package app.stroke;

import android.graphics.Rect;

import app.base.ActivityHelper;
import app.brush.bitmap.StrokeRenderer;
import app.draw.motion.BezierCurve;
import app.draw.motion.PathSink;
import app.draw.motion.PolylineFlattener;
import app.touch2.TouchEvent;

/**
 * A stroke's pen, in the names BrushStrokeController calls it by: update starts the stroke at a
 * point, press draws on to a point, release ends it there. The points are smoothed into curves
 * (BezierCurve), cut into steps of the spacing (PolylineFlattener) and stamped (StrokeRenderer).
 */
public final class StrokePen {
    public final PathSink path;

    public StrokePen(ActivityHelper stamps, Rect touchRect, Rect dirtyRect, float spacing) {
        path = new BezierCurve(spacing, new PolylineFlattener(spacing, new StrokeRenderer(stamps, touchRect, dirtyRect)));
    }

    public void update(TouchEvent event) {
        path.moveTo(event);
    }

    public void press(TouchEvent event) {
        path.lineTo(event);
    }

    public void release(TouchEvent event) {
        path.curveTo(event);
    }

    public void release(StrokePoint stroke) {
        release(stroke.point);
    }
}

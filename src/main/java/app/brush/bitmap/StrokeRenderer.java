package app.brush.bitmap;

import android.graphics.Rect;

import app.base.ActivityHelper;
import app.draw.motion.PathSink;
import app.touch2.TouchEvent;

/**
 * The end of the stroke's smoothing chain (app.draw.motion): stamps both of the stroke's effects at
 * each point it is handed, and grows the touched and the dirty rectangles by what each stamp covers.
 */
public final class StrokeRenderer implements PathSink {
    public final ActivityHelper stamps;
    public final Rect touchRect;
    public final Rect dirtyRect;
    private final Rect stamped = new Rect();

    public StrokeRenderer(ActivityHelper stamps, Rect touchRect, Rect dirtyRect) {
        this.stamps = stamps;
        this.touchRect = touchRect;
        this.dirtyRect = dirtyRect;
    }

    private void stamp(TouchEvent event) {
        stamps.first.drawAt(event, stamped);
        stamps.second.drawAt(event, null);
        touchRect.union(stamped);
        dirtyRect.union(stamped);
    }

    @Override
    public void moveTo(TouchEvent event) {
        stamp(event);
    }

    @Override
    public void lineTo(TouchEvent event) {
        stamp(event);
    }

    @Override
    public void curveTo(TouchEvent event) {
        stamp(event);
    }
}

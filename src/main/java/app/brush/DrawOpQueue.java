package app.brush;

import app.draw.ops.DrawOp;

/** Where a brush view's draw ops go (app.touch.BrushStrokeController's commit): each is applied to the view as it comes. */
public final class DrawOpQueue {
    public final BrushView view;

    public DrawOpQueue(BrushView view) {
        this.view = view;
    }

    public void enqueue(DrawOp op) {
        op.apply(view);
    }
}

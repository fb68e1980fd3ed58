package app.brush;

import app.draw.ops.DrawOp;

/**
 * Where a brush view's draw ops go (app.touch.BrushStrokeController's commit): each goes through the
 * view's history (ResourceCache), which keeps its undo, applies it and tells the listeners.
 */
public final class DrawOpQueue {
    public final BrushView view;

    public DrawOpQueue(BrushView view) {
        this.view = view;
    }

    public void enqueue(DrawOp op) {
        view.cache.put(op);
    }
}

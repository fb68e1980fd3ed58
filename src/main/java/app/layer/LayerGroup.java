/*
 * Draws child layers in list order, so later entries paint over earlier ones.
 */
package app.layer;

import android.graphics.Canvas;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LayerGroup implements Layer {
    /**
     * No code here assigns this list; it must hold Layer items and be set before draw, or draw
     * fails.
     */
    public List layers;

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Iterator it = this.layers.iterator();
        while (it.hasNext()) {
            ((Layer) it.next()).draw(canvas);
        }
    }
}

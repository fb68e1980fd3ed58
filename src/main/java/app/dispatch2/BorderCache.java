/*
 * Holds four nullable drawing objects (an image handle, a canvas helper, a canvas scope and a path
 * handle) in public mutable fields, with equality, hashing and text output all derived from the
 * same four fields in declaration order.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;
import app.draw.CanvasScope;
import app.graphics.ImageHandle;
import app.graphics.PathHandle;
import app.graphics.TextCanvasHelper;

public final class BorderCache {
    public ImageHandle brush = null;
    public TextCanvasHelper brushOutline = null;
    public CanvasScope collector = null;
    public PathHandle segments = null;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderCache)) {
            return false;
        }
        BorderCache borderCache = (BorderCache) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two fresh
        // instances with every field null compare equal.
        if (!Intrinsics.areEqual(this.brush, borderCache.brush) || !Intrinsics.areEqual(this.brushOutline, borderCache.brushOutline) || !Intrinsics.areEqual(this.collector, borderCache.collector) || !Intrinsics.areEqual(this.segments, borderCache.segments)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        ImageHandle imageHandle = this.brush;
        // Each field's hash, or 0 for null, is folded in as h*31 + next; with only brush set and
        // its hash 1 the result is 1*31*31*31 = 29791, and with all fields null it is 0.
        int hash = (imageHandle == null ? 0 : imageHandle.hashCode()) * 31;
        TextCanvasHelper textCanvasHelper = this.brushOutline;
        int hash2 = (hash + (textCanvasHelper == null ? 0 : textCanvasHelper.hashCode())) * 31;
        CanvasScope canvasScope = this.collector;
        int hash3 = (hash2 + (canvasScope == null ? 0 : canvasScope.hashCode())) * 31;
        PathHandle pathHandle = this.segments;
        return hash3 + (pathHandle != null ? pathHandle.hashCode() : 0);
    }

    public final String toString() {
        return "BorderCache(imageBitmap=" + this.brush + ", canvas=" + this.brushOutline + ", canvasDrawScope=" + this.collector + ", borderPath=" + this.segments + ")";
    }
}

/*
 * Paints a background fill and an optional brush stroke for a node on each change callback. When
 * `size` is Brush.NONE it fills and strokes the whole area directly. Otherwise it asks `size` for
 * an outline, draws it as a rect, a round rect or a path, and keeps that outline in four cache
 * fields keyed on the draw size, the layout direction and the shape, so an unchanged node skips
 * createOutline on the next call. Both paths end by flushing the draw sink, which requires the
 * context to be a DrawSink.
 */
package app.dispatch2;

import app.alignment.NodeChain;
import app.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import app.draw.DrawContext;
import app.draw.DrawScope;
import app.draw.DrawStyle;
import kotlin.NoWhenBranchMatchedException;
import app.geometry.CornerUtils;
import app.geometry.LayoutUtils;
import app.geometry.RoundRect;
import app.graphics.BorderShape;
import app.graphics.Brush;
import app.graphics.Flags;
import app.graphics.PathHandle;
import app.graphics.PathOutline;
import app.graphics.RectOutline;
import app.graphics.RoundRectOutline;
import app.layout.LayoutDirectionEnum;
import app.loader.MediaFileUtils;
import app.media.actions.DrawSink;
import app.media.actions.NodeListener;
import app.units.SizeF;

public final class BorderModifier extends NodeChain implements NodeListener {
    /**
     * The four underscore fields form one cache entry; they are written together only after a
     * shaped draw finishes both fill and stroke, and are read together by the reuse check.
     */
    public LayoutDirectionEnum _cachedDirection;
    public Brush _cachedOutline;
    public LayoutUtils _cachedSize;
    public BorderShape _lastOutline;
    public Brush brush;
    public float brushStroke;
    public long shape;
    public BorderShape size;

    @Override
    public final void onNodeChanged(DrawContext drawContext) {
        // A reference check against Brush.NONE picks the unshaped path, which needs no outline and
        // leaves the cache untouched.
        if (this.size == Brush.NONE) {
            // A set DIRTY_MASK bit in `shape` suppresses the fill in both paths; the brush stroke
            // is still drawn whenever `brush` is non-null.
            if (!Flags.isSet(this.shape, Flags.DIRTY_MASK)) {
                DrawScope.fillDefault$default(drawContext, this.shape, 0L, 126);
            }
            if (this.brush != null) {
                DrawScope.drawBrushOutline$default(drawContext, this.brush, 0L, 0L, this.brushStroke, null, 118);
            }
        } else {
            DrawSink drawSink = (DrawSink) drawContext;
            DrawScope drawScope = drawSink.scope;
            long sizeKey = drawScope.getSizeKey();
            LayoutUtils layoutUtils = this._cachedSize;
            int i = LayoutUtils.DEFAULT_SIZE;
            Brush outline;
            // Reuse the cached outline while size, direction and shape are unchanged
            if (!(layoutUtils instanceof LayoutUtils) || sizeKey != layoutUtils.cachedSize || drawSink.getLayoutDirection() != this._cachedDirection || !Intrinsics.areEqual(this._lastOutline, this.size)) {
                // Recomputed when no size is cached yet (instanceof is false for null), or when
                // the size key, the direction or the shape (compared with equals) differs from the
                // last stored draw.
                outline = this.size.createOutline(drawScope.getSizeKey(), drawSink.getLayoutDirection(), drawContext);
            } else {
                outline = this._cachedOutline;
                // checkNotNull throws if the cached outline is null, so the reuse branch relies on
                // the cache having been stored with a non-null outline.
                Intrinsics.checkNotNull(outline);
            }
            boolean dirty = Flags.isSet(this.shape, Flags.DIRTY_MASK);
            DrawStyle fill = DrawStyle.FILL;
            if (!dirty) {
                // The fill dispatches on the outline's runtime type; a rect is drawn from its
                // top-left corner and its width and height.
                if (outline instanceof RectOutline) {
                    RectOutline rectOutline = (RectOutline) outline;
                    drawSink.fillRect(this.shape, AnalyticsLogger.pointOf(rectOutline.rect.left, rectOutline.rect.top), SizeF.of(rectOutline.rect.width(), rectOutline.rect.height()), 1.0f, fill, null, 3);
                } else {
                    PathHandle path;
                    if (outline instanceof RoundRectOutline) {
                        RoundRectOutline roundRectOutline = (RoundRectOutline) outline;
                        path = roundRectOutline.path;
                        // A round rect without a path is drawn from its bounds and one radius from
                        // resolveRadius, packed twice so both axes use the same value; when it
                        // carries a path, that path is filled instead.
                        if (path == null) {
                            RoundRect roundRect = roundRectOutline.roundRect;
                            float radius = CornerUtils.resolveRadius(roundRect.radius);
                            drawSink.fillRoundRect(this.shape, AnalyticsLogger.pointOf(roundRect.left, roundRect.top), SizeF.of(roundRect.width(), roundRect.height()), MediaFileUtils.packFloats(radius, radius), fill, 1.0f, null, 3);
                        } else {
                            drawSink.fillPath(path, this.shape, 1.0f, fill, null, 3);
                        }
                    } else {
                        // Outline types other than rect, round rect and path throw
                        // NoWhenBranchMatchedException. The cache update at the end is then skipped.
                        if (!(outline instanceof PathOutline)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        path = ((PathOutline) outline).path;
                        drawSink.fillPath(path, this.shape, 1.0f, fill, null, 3);
                    }
                }
            }
            Brush brush = this.brush;
            if (brush != null) {
                float brushStroke = this.brushStroke;
                // The stroke repeats the same type dispatch over the same outline, passing
                // brushStroke where the fill passes 1.0f.
                if (outline instanceof RectOutline) {
                    RectOutline rectOutline = (RectOutline) outline;
                    drawSink.strokeRect(brush, AnalyticsLogger.pointOf(rectOutline.rect.left, rectOutline.rect.top), SizeF.of(rectOutline.rect.width(), rectOutline.rect.height()), brushStroke, fill, null, 3);
                } else {
                    PathHandle path;
                    if (outline instanceof RoundRectOutline) {
                        RoundRectOutline roundRectOutline2 = (RoundRectOutline) outline;
                        path = roundRectOutline2.path;
                        if (path == null) {
                            RoundRect roundRect2 = roundRectOutline2.roundRect;
                            float radius2 = CornerUtils.resolveRadius(roundRect2.radius);
                            drawSink.strokeRoundRect(brush, AnalyticsLogger.pointOf(roundRect2.left, roundRect2.top), SizeF.of(roundRect2.width(), roundRect2.height()), MediaFileUtils.packFloats(radius2, radius2), brushStroke, fill, null, 3);
                        } else {
                            drawSink.strokePath(path, brush, brushStroke, fill, null, 3);
                        }
                    } else {
                        if (!(outline instanceof PathOutline)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        path = ((PathOutline) outline).path;
                        drawSink.strokePath(path, brush, brushStroke, fill, null, 3);
                    }
                }
            }
            // LayoutUtils wraps the current size key so the next call can compare it through
            // cachedSize, and _lastOutline keeps the shape instance that produced this outline.
            this._cachedOutline = outline;
            this._cachedSize = new LayoutUtils(drawScope.getSizeKey());
            this._cachedDirection = drawSink.getLayoutDirection();
            this._lastOutline = this.size;
        }
        ((DrawSink) drawContext).flush();
    }
}

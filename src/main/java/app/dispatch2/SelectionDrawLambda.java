/*
 * Draws with a captured brush into a canvas draw scope after resetting it, taking one of three
 * paths. When fullSize is set, it draws at the origin with startFraction as the size. When the
 * width unpacked from startFraction is smaller than size, it makes the same draw clipped to a
 * rectangle inset by endFraction. Otherwise it draws a size derived from startFraction and size,
 * at the stored offsets with the stored style.
 */
package app.dispatch2;

import app.actions.CanvasDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.draw.DrawContext;
import app.draw.DrawReceiver;
import app.draw.DrawScope;
import app.draw.DrawStyle;
import app.draw.LayerState;
import app.graphics.DrawBrush;
import app.graphics.TextCanvasHelper;
import app.layout.LayoutUtils;
import app.layout.SizeUtils;

public final class SelectionDrawLambda extends Lambda implements Function1 {
    public final boolean fullSize;
    public final DrawBrush brush;
    public final long startFraction;
    public final float size;
    public final float endFraction;
    public final long offset;
    public final long offsetEnd;
    public final DrawStyle style;

    public SelectionDrawLambda(
        boolean fullSize,
        DrawBrush brush,
        long startFraction,
        float size,
        float endFraction,
        long offset,
        long offsetEnd,
        DrawStyle style
    ) {
        super(1);
        this.fullSize = fullSize;
        this.brush = brush;
        this.startFraction = startFraction;
        this.size = size;
        this.endFraction = endFraction;
        this.offset = offset;
        this.offsetEnd = offsetEnd;
        this.style = style;
    }

    @Override
    public final Object invoke(Object object) {
        DrawReceiver drawReceiver = (DrawReceiver)object;

        CanvasDrawScope drawScopeCast = (CanvasDrawScope)drawReceiver;
        drawScopeCast.reset();

        if(this.fullSize) {
            DrawScope.drawText(drawScopeCast, brush, 0L, 0L, this.startFraction, (DrawStyle)null, 246);
        } else if(LayoutUtils.getWidth(this.startFraction) < this.size) {
            DrawContext v = drawScopeCast.canvasContext;
            float width = SizeUtils.toDp(v.getWidth());
            float height = SizeUtils.getHeight(v.getWidth()) - this.endFraction;

            LayerState transform = v.layer;
            // The packed size is saved before clipping and restored afterwards. Together with the
            // canvas save and restore, this limits the clip to this one draw call and keeps it off
            // later drawing.
            long packedSize = transform.getPackedSize();
            transform.getCanvas().save();
            TextCanvasHelper clipHelper = transform.state.canvas.getClipHelper();
            float start = this.endFraction;
            // Every edge is inset by endFraction. For example, with width 100, a computed base
            // height of 50 and endFraction 4, the clip spans 4 to 96 across and 4 to 46 down.
            clipHelper.clipRect((float)start, (float)start, (float)width - this.endFraction, (float)height, (int)0);

            DrawScope.drawText(drawScopeCast, brush, 0L, 0L, this.startFraction, (DrawStyle)null, 246);

            transform.getCanvas().restore();
            transform.restore(packedSize);
        } else {
            // Reached when the width is at least size. Only this path uses the offsets and style;
            // the other two pass zero offsets and no style.
            long scaled = androidx.compose.foundation.HISPj7KHQ7.R7N8DF4OVS(this.startFraction, this.size);
            DrawScope.drawText(drawScopeCast, brush, this.offset, this.offsetEnd, scaled, this.style, 208);
        }
        return Unit.INSTANCE;
    }
}

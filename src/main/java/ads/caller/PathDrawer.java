/*
 * Traces a closed rectangle into a path for a given size. drawPath treats the draw receiver as a
 * PathBuilder and, by kind, outlines either the area right of lineWidth (kind 0) or a strip
 * lineWidth wide from the left edge (any other kind). invoke unpacks the size from a LayoutUtils
 * value and delegates to drawPath.
 */
package ads.caller;

import app.callbacks.ClickListener;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.direction.LayoutDirectionEnum;
import app.geometry.LayoutUtils;
import app.graphics.DrawScope;
import app.graphics.PathBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class PathDrawer extends Lambda implements ClickListener
{
    // Selects which of the shared lambda bodies this instance runs
    public final int kind;
    /**
     * X offset in the same units as the size; for kind 0 the shape starts here, for other kinds it
     * ends here.
     */
    public final float lineWidth;
    
    public PathDrawer(final float lineWidth, final int kind) {
        super(3);
        this.kind = kind;
        this.lineWidth = lineWidth;
    }
    
    /**
     * The receiver must be a PathBuilder or the cast throws; width and height are read from the
     * packed size n.
     */
    public final void drawPath(final DrawScope $this$$receiver, final long n, final LayoutDirectionEnum obj) {
        final int kind = this.kind;
        final float lineWidth = this.lineWidth;
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
                    Intrinsics.checkNotNullParameter(obj, "<anonymous parameter 1>");
                    final PathBuilder $this$$receiver2 = (PathBuilder)$this$$receiver;
                    // E.g. a size of 100 x 40 with lineWidth 8 gives corners (8,0), (100,0),
                    // (100,40) and (8,40).
                    $this$$receiver2.moveTo(lineWidth, 0.0f);
                    $this$$receiver2.lineTo(LayoutUtils.width(n), 0.0f);
                    $this$$receiver2.lineTo(LayoutUtils.width(n), LayoutUtils.height(n));
                    $this$$receiver2.lineTo(lineWidth, LayoutUtils.height(n));
                    $this$$receiver2.close();
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter($this$$receiver, "$this$$receiver");
                    Intrinsics.checkNotNullParameter(obj, "<anonymous parameter 1>");
                    final PathBuilder $this$$receiver2 = (PathBuilder)$this$$receiver;
                    // The same example gives (0,0), (8,0), (8,40) and (0,40); close() joins the
                    // last point back to the first.
                    $this$$receiver2.moveTo(0.0f, 0.0f);
                    $this$$receiver2.lineTo(lineWidth, 0.0f);
                    $this$$receiver2.lineTo(lineWidth, LayoutUtils.height(n));
                    $this$$receiver2.lineTo(0.0f, LayoutUtils.height(n));
                    $this$$receiver2.close();
                    return;
                }
        }
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1, final Object o2) {
        final Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The second argument must be a LayoutUtils; only its packed value is passed on.
                this.drawPath((DrawScope)o, ((LayoutUtils)o1).packedValue, (LayoutDirectionEnum)o2);
                return unit;
            default:
                this.drawPath((DrawScope)o, ((LayoutUtils)o1).packedValue, (LayoutDirectionEnum)o2);
                return unit;
        }
    }
}

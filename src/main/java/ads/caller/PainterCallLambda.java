/*
 * Replays a MoveSlider call with arguments captured at construction. It takes only the Composer
 * from its own two arguments and ignores the int passed second.
 */
package ads.caller;

import kotlin.Unit;

public final class PainterCallLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final long color;

    public final boolean filled;

    public final float offsetX;

    public final float offsetY;

    /**
     * Dirty bits from the original call, reused on each replay.
     */
    public final int flags;

    public final DrawShape shape;

    public PainterCallLambda(float f, float f2, long l, DrawShape drawShape, boolean z, int i) {
        super(2);
        this.offsetX = f;
        this.offsetY = f2;
        this.color = l;
        this.shape = drawShape;
        this.filled = z;
        this.flags = i;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the stored flags before passing them through updateChangedFlags,
        // so a stored 146 becomes 147.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        app.widget.MoveSliderKt.MoveSlider(this.offsetX, this.offsetY, this.color, this.shape, this.filled, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}

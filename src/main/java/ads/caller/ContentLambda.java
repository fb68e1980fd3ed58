/*
 * Adapts a five-argument composable lambda to MoveSlider. It unpacks two packed longs and a flag,
 * records in the Compose dirty bits which of them changed, and then either calls MoveSlider with
 * the captured DrawShape or skips the group.
 */
package ads.caller;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

public final class ContentLambda extends kotlin.jvm.internal.Lambda implements Function5 {
    public final DrawShape content;

    public ContentLambda(DrawShape drawShape) {
        super(5);
        this.content = drawShape;
    }

    @Override  // oOOO0O0O.oO00OOoo.SJowARcXwM
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        long packedValue = ((oOOO0O0O.o0000ooO.cWbN6pumKk) obj).HISPj7KHQ7_2;
        long secondPackedValue = ((oOOO0O0O.o000000o.eyd3OXAZgV) obj2).HISPj7KHQ7;
        boolean filled = ((Boolean) obj3).booleanValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj4;
        int dirty = ((Integer) obj5).intValue();
        // Compose recomposition flags: record which arguments changed
        if ((dirty & 14) == 0) {
            dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(packedValue) ? 4 : 2;
        }
        if ((dirty & 112) == 0) {
            dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(secondPackedValue) ? 32 : 16;
        }
        if ((dirty & 896) == 0) {
            dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(filled) ? 256 : 128;
        }
        // Skips only when the masked bits equal 1170 and the composer is skipping. With no
        // incoming bits and nothing changed, dirty becomes 2|16|128 = 146, which does not match,
        // so MoveSlider still runs.
        if ((dirty & 5851) != 1170 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            // The shifts move the second and third arguments' bits into MoveSlider's third and
            // fifth slots (bits 4-6 to 7-9, bits 7-9 to 13-15). The bits for packedValue are not
            // forwarded, since it is split into two arguments.
            app.widget.MoveSliderKt.MoveSlider(oOOO0O0O.o0000ooO.cWbN6pumKk.Wja3o2vx62(packedValue), oOOO0O0O.o0000ooO.cWbN6pumKk.HISPj7KHQ7(packedValue), secondPackedValue, this.content, filled, composer, dirty << 3 & 896 | (dirty << 6 & 57344));
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

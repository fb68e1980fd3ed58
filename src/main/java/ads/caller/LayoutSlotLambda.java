/*
 * Captures the arguments of one BaseStickerComponent.render call and replays that call when
 * invoked with a Composer. The modifier, enabled flag, content function and slot function are
 * forwarded in their stored order, and the int argument is ignored.
 */
package ads.caller;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class LayoutSlotLambda extends Lambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final Function2 $content;
    public final boolean $enabled;
    public final Function3 $slot;
    public final app.alignment.LayoutModifier $modifier;

    /**
     * clickListener is stored as $slot, and i and i2 become the two change words.
     */
    public LayoutSlotLambda(app.alignment.LayoutModifier layoutModifier, boolean z, Function2 function2, Function3 clickListener, int i, int i2) {
        super(2);
        this.$modifier = layoutModifier;
        this.$enabled = z;
        this.$content = function2;
        this.$slot = clickListener;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        app.compose.internal.Composer concat = (app.compose.internal.Composer) obj;
        ((Number) obj2).intValue();
        int changed = app.compose.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        Function2 function2 = this.$content;
        Function3 clickListener = this.$slot;
        // Only $changed is given its low bit and passed through updateChangedFlags. $changed1 goes
        // to render exactly as stored, unlike in ComposeLayoutContentLambda.
        app.sticker.BaseStickerComponent.render(this.$modifier, this.$enabled, function2, clickListener, concat, changed, this.$changed1);
        return Unit.INSTANCE;
    }
}

/*
 * Replays one LabelKt.LabelText call with a stored modifier, two long values, a request and a text
 * when invoked with a Composer. The int argument is read but unused.
 */
package ads.caller;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ResultPlaceholderLambda extends Lambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final long $color;
    public final app.style.Request $request;
    public final app.alignment.LayoutModifier $modifier;
    public final long $backgroundColor;
    public final String $text;

    /**
     * Both colors are long, so swapping j and j2 would still compile. j must stay $color, passed
     * second, and j2 must stay $backgroundColor, passed fourth.
     */
    public ResultPlaceholderLambda(app.alignment.LayoutModifier layoutModifier, long j, app.style.Request request, long j2, String str, int i, int i2) {
        super(2);
        this.$modifier = layoutModifier;
        this.$color = j;
        this.$request = request;
        this.$backgroundColor = j2;
        this.$text = str;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        app.compose.internal.Composer concat = (app.compose.internal.Composer) obj;
        ((Number) obj2).intValue();
        int changed = app.compose.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        long j = this.$backgroundColor;
        String str = this.$text;
        // $changed1 is forwarded as stored, while $changed is recomputed above.
        LabelKt.LabelText(this.$modifier, this.$color, this.$request, j, str, concat, changed, this.$changed1);
        return Unit.INSTANCE;
    }
}

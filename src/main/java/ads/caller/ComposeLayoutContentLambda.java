/*
 * Holds the twelve arguments of one AnalyticsLogger.render call and replays that call when invoked
 * with a Composer. The constructor stores each argument in a final field. invoke forwards the
 * fields in render's parameter order, putting the passed Composer and two recomputed change words
 * after them. The second invoke argument is unboxed but its value is never used.
 */
package ads.caller;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ComposeLayoutContentLambda extends Lambda implements Function2 {
    public final Function0 $alignment;
    public final int $changed;
    public final int $changed1;
    public final LabelContent $content;
    public final boolean $enabled;
    public final Function3 $endConstraints;
    public final boolean $isVertical;
    public final Function2 $leadingContent;
    public final LayoutPolicy $measurePolicy;
    public final app.alignment.LayoutModifier $modifier;
    public final Function3 $startConstraints;
    public final Function2 $trailingContent;

    /**
     * The parameter order differs from the field order: z becomes $enabled and z2 becomes
     * $isVertical, while i and i2 are stored unchanged as the two change words.
     */
    public ComposeLayoutContentLambda(app.alignment.LayoutModifier layoutModifier, boolean z, LabelContent function2, LayoutPolicy measurePolicy, Function2 leadingContent, Function2 trailingContent, Function3 startConstraints, Function3 endConstraints, boolean z2, Function0 alignment, int i, int i2) {
        // Arity 2 matches the two arguments that invoke receives as a Function2.
        super(2);
        this.$modifier = layoutModifier;
        this.$enabled = z;
        this.$content = function2;
        this.$measurePolicy = measurePolicy;
        this.$leadingContent = leadingContent;
        this.$trailingContent = trailingContent;
        this.$startConstraints = startConstraints;
        this.$endConstraints = endConstraints;
        this.$isVertical = z2;
        this.$alignment = alignment;
        this.$changed = i;
        this.$changed1 = i2;
    }

    // Re-invokes the composable with the captured arguments and updated change flags.
    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        app.compose.internal.Composer concat = (app.compose.internal.Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the first change word before updateChangedFlags. The second word,
        // $changed1, also goes through updateChangedFlags.
        int changed = app.compose.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        boolean z = this.$isVertical;
        Function0 obj3 = this.$alignment;
        // The argument order must match render exactly: the ten captured values, then the
        // Composer, then the first and the second updated change words.
        app.analytics.AnalyticsLogger.render(this.$modifier, this.$enabled, this.$content, this.$measurePolicy, this.$leadingContent, this.$trailingContent, this.$startConstraints, this.$endConstraints, z, obj3, concat, changed, app.compose.RecomposeScopeImplKt.updateChangedFlags(this.$changed1));
        return Unit.INSTANCE;
    }
}

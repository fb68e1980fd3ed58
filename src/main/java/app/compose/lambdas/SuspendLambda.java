/*
 * A Kotlin two-argument lambda that stores every argument of a Logger2.render call except the
 * composer, so the call can be replayed. invoke takes the Composer as its first argument, forwards
 * the stored values with it, and returns Unit.
 */
package app.compose.lambdas;

import app.alignment.LayoutModifier;
import app.compose.internal.Composer;
import app.compose.internal.IndicatorRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.owner.Owner;
import app.scope.Scope;
import app.widgets.Logger2;

public final class SuspendLambda extends Lambda implements Function2 {
    public final String text;
    public final LayoutModifier modifier;
    public final Scope scope;
    public final Function1 callback;
    public final int mode;
    public final boolean enabled;
    public final int start;
    public final int end;
    public final Owner owner;
    /**
     * Passed through IndicatorRenderer.updateFlags on each replay, after its lowest bit is forced
     * on.
     */
    public final int changed;
    /**
     * Forwarded to render unchanged on every replay.
     */
    public final int defaults;

    /**
     * The parameters are taken in the same order render expects them, with the composer left out
     * because it only arrives at invoke time.
     */
    public SuspendLambda(String str, LayoutModifier layoutModifier, Scope scope, Function1 function1, int i, boolean z, int i2, int i3, Owner owner, int i4, int i5) {
        super(2);
        this.text = str;
        this.modifier = layoutModifier;
        this.scope = scope;
        this.callback = function1;
        this.mode = i;
        this.enabled = z;
        this.start = i2;
        this.end = i3;
        this.owner = owner;
        this.changed = i4;
        this.defaults = i5;
    }

    // Re-invokes the composable with the captured arguments
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changed | 1 sets the lowest bit before the update. For example, changed 6 becomes 7 and
        // changed 7 stays 7. The first argument must be a Composer, or the cast throws
        // ClassCastException.
        Logger2.render(this.text, this.modifier, this.scope, this.callback, this.mode, this.enabled, this.start, this.end, this.owner, (Composer) obj, IndicatorRenderer.updateFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

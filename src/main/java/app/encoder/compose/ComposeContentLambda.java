/*
 * Captures a ComposableLambda, six arguments and its changed bits so the call can be rerun later
 * as a two-argument function of composer and flags. invoke casts the composer and passes the six
 * stored arguments to invokeSix. It sends updateChangedFlags(changed) with bit 1 set, then returns
 * Unit.
 */
package app.encoder.compose;

import app.compose.internal.Composer;
import app.compose.internal.IndicatorRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeContentLambda extends Lambda implements Function2 {
    public final ComposableLambda lambda;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final int changed;

    public ComposeContentLambda(ComposableLambda composableLambda, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, int changed) {
        super(2);
        this.lambda = composableLambda;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer currentComposer = (Composer) composer;
        ((Number) flags).intValue();
        this.lambda.invokeSix(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, currentComposer, IndicatorRenderer.updateChangedFlags(this.changed) | 1);
        return Unit.INSTANCE;
    }
}

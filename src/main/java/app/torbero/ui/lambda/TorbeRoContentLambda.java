/*
 * Captures every argument of one label-drawing call on the intro activity so it can run later as a
 * two-argument Compose function. When invoked, renderContent replays the call with the captured
 * values: lambdaId 0 calls drawAfterLabel and any other id calls drawBeforeLabel. The flags handed
 * on are built from the captured flags field, not from the flags given to invoke.
 */
package app.torbero.ui.lambda;

import com.brarelor.presentation.aiintro.view.activity.TorbeRoActivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import oOOO0O0O.Oooooo.OooO0Oo;
import beforeafter.BeforeAfterLabelOrder;

public final class TorbeRoContentLambda extends Lambda implements Function2 {
    public final TorbeRoActivity activity;
    /**
     * Filled from the constructor's adState parameter.
     */
    public final OooO0Oo scope;
    public final String label;
    public final long startValue;
    public final long endValue;
    public final float startWidth;
    public final float endWidth;
    public final long duration;
    public final BeforeAfterLabelOrder transitionSpec;
    public final int flags;
    public final int mask;
    public final int lambdaId;

    public TorbeRoContentLambda(TorbeRoActivity activity, OooO0Oo adState, String label, long startValue, long endValue, float startWidth, float endWidth, long duration, BeforeAfterLabelOrder transitionSpec, int flags, int mask, int lambdaId) {
        super(2);
        this.lambdaId = lambdaId;
        this.activity = activity;
        this.scope = adState;
        this.label = label;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.duration = duration;
        this.transitionSpec = transitionSpec;
        this.flags = flags;
        this.mask = mask;
    }

    public final void renderContent(Composer composer, int changed) {
        // Sets bit 0 of the captured flags before updateChangedFlags, so captured flags 6 become 7
        // at this step; the captured mask is passed through unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        switch (this.lambdaId) {
            case 0:
                // Id 0 maps to the after label here, the reverse of the layout lambda in this
                // package, where id 0 draws the before label.
                activity.drawAfterLabel(scope, label, startValue, endValue, startWidth, endWidth, duration, transitionSpec, composer, flags, mask);
                return;
            default:
                activity.drawBeforeLabel(scope, label, startValue, endValue, startWidth, endWidth, duration, transitionSpec, composer, flags, mask);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Unlike the other lambdas here, invoke has no switch; the id is examined only inside
        // renderContent.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return unit;
    }
}

/*
 * Wraps the intro activity as a three-argument Kotlin function for a before/after layout, taking a
 * scope, a Composer and change flags. renderLayout draws the before label for lambdaId 0 and the
 * after label for any other id. It passes null, zero and 0.0f for every value it does not receive.
 * If the flags show nothing changed and the composer is skipping, it skips the group instead of
 * drawing.
 */
package app.torbero.ui.lambda;

import com.brarelor.presentation.aiintro.view.activity.TorbeRoActivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import oOOO0O0O.Oooooo.OooO0Oo;

public final class TorbeRoLayoutLambda extends Lambda implements Function3 {
    public final TorbeRoActivity activity;
    public final int lambdaId;

    public TorbeRoLayoutLambda(TorbeRoActivity activity, int id) {
        super(3);
        this.lambdaId = id;
        this.activity = activity;
    }

    public final void renderLayout(OooO0Oo scope, Composer composer, int flags) {
        switch (this.lambdaId) {
            case 0:
                // Throws if scope is null.
                Intrinsics.checkNotNullParameter(scope, "$this$BeforeAfterLayout");
                // Bits under mask 14 left empty by the caller are filled from the composer: 4 when
                // scope changed, 2 when not. For example, flags 16 with an unchanged scope become
                // 18.
                int changedFlags = (flags & 14) == 0 ? flags | (((ComposerImpl) composer).changed(scope) ? 4 : 2) : flags;
                // With combined flags 18, 18 & 91 = 18, so the group is skipped when the composer
                // is skipping and drawn otherwise. Any value whose masked bits differ from 18
                // always draws.
                if ((changedFlags & 91) != 18 || !((ComposerImpl) composer).getSkipping()) {
                    // Only the scope bits under 14 are forwarded, joined with the fixed 134217728,
                    // with 127 as the last argument. These differ from the values the
                    // result-screen layout lambda passes.
                    this.activity.drawBeforeLabel(scope, null, 0L, 0L, 0.0f, 0.0f, 0L, null, composer, (changedFlags & 14) | 134217728, 127);
                    return;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$BeforeAfterLayout");
                int changedFlags2 = (flags & 14) == 0 ? flags | (((ComposerImpl) composer).changed(scope) ? 4 : 2) : flags;
                if ((changedFlags2 & 91) != 18 || !((ComposerImpl) composer).getSkipping()) {
                    this.activity.drawAfterLabel(scope, null, 0L, 0L, 0.0f, 0.0f, 0L, null, composer, (changedFlags2 & 14) | 134217728, 127);
                    return;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
        }
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.lambdaId) {
            case 0:
                renderLayout((OooO0Oo) obj, (Composer) obj2, ((Number) obj3).intValue());
                return unit;
            default:
                renderLayout((OooO0Oo) obj, (Composer) obj2, ((Number) obj3).intValue());
                return unit;
        }
    }
}

/*
 * Wraps the result-save activity as a three-argument Kotlin function for a before/after layout,
 * taking a scope, a Composer and change flags. invoke casts its arguments and calls renderLayout.
 * For lambdaId 0 that draws the before label and for any other id the after label, passing nulls
 * and zeros for the remaining parameters. When the flags show nothing changed and the composer is
 * skipping, it skips the group instead.
 */
package app.ai.result;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import oOOO0O0O.Oooooo.OooO0Oo;

public final class AiToolsResultLayoutLambda extends Lambda implements Function3 {
    public final AiToolsResultSaveActivity activity;
    public final int lambdaId;

    public AiToolsResultLayoutLambda(AiToolsResultSaveActivity activity, int id) {
        super(3);
        this.lambdaId = id;
        this.activity = activity;
    }

    /**
     * Throws if scope is null. When the caller sets no bits under mask 14, they are filled from
     * the composer: 4 if scope changed, else 2, so flags 0 with an unchanged scope become 2.
     */
    public final void renderLayout(OooO0Oo scope, Composer composer, int flags) {
        switch (this.lambdaId) {
            case 0:
                Intrinsics.checkNotNullParameter(scope, "$this$BeforeAfterLayout");
                int changedFlags = (flags & 14) == 0 ? flags | (((ComposerImpl) composer).changed(scope) ? 4 : 2) : flags;
                // Skips only when the combined flags masked with 91 equal 18 and the composer is
                // skipping; for 2, 2 & 91 = 2, so the label is drawn. The flags passed on keep
                // only the scope bits under 14 plus the fixed 2097152, with 31 as the last
                // argument.
                if ((changedFlags & 91) != 18 || !((ComposerImpl) composer).getSkipping()) {
                    this.activity.drawBeforeLabel(scope, null, 0L, null, 0L, null, composer, (changedFlags & 14) | 2097152, 31);
                    return;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$BeforeAfterLayout");
                int changedFlags2 = (flags & 14) == 0 ? flags | (((ComposerImpl) composer).changed(scope) ? 4 : 2) : flags;
                if ((changedFlags2 & 91) != 18 || !((ComposerImpl) composer).getSkipping()) {
                    this.activity.drawAfterLabel(scope, null, 0L, null, 0L, null, composer, (changedFlags2 & 14) | 2097152, 31);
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

/*
 * Adapts one LabelContent slot into a function of a layout scope, a Composer and a change word,
 * and renders that slot beside a label. invoke unboxes its arguments and delegates to
 * renderContent. In renderContent, classId 0 calls LabelKt.BeforeLabel and every other classId
 * calls LabelKt.AfterLabel. Both branches first settle the scope's change bits and may then skip.
 */
package ads.caller;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContentSlotLambda extends Lambda implements Function3 {
    /**
     * Selects the branch in renderContent: 0 gives BeforeLabel and any other value gives
     * AfterLabel.
     */
    public final int classId;
    public final LabelContent $slot;

    public ContentSlotLambda(LabelContent function2, int i) {
        super(3);
        this.classId = i;
        this.$slot = function2;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        // Both cases are identical, because the choice between labels is made inside
        // renderContent.
        switch (this.classId) {
            case 0:
                renderContent((app.layout.LayoutScope) obj, (app.compose.internal.Composer) obj2, ((Number) obj3).intValue());
                return unit;
            default:
                renderContent((app.layout.LayoutScope) obj, (app.compose.internal.Composer) obj2, ((Number) obj3).intValue());
                return unit;
        }
    }

    public final void renderContent(app.layout.LayoutScope scope, app.compose.internal.Composer concat, int i) {
        switch (this.classId) {
            case 0:
                // Throws before any composer work if scope is null.
                Intrinsics.checkNotNullParameter(scope, "$this$null");
                // When the bits under mask 14 are zero, the caller gave no change state for scope,
                // so changed(scope) decides it: 4 if changed, 2 if not. For example, i = 0 with an
                // unchanged scope gives i = 2. The composer must be a ComposerImpl for this cast.
                if ((i & 14) == 0) {
                    i |= ((app.compose.internal.ComposerImpl) concat).changed(scope) ? 4 : 2;
                }
                // Skip when nothing changed and the composer allows skipping.
                if ((i & 91) == 18) {
                    app.compose.internal.ComposerImpl concat2 = (app.compose.internal.ComposerImpl) concat;
                    if (concat2.getSkipping()) {
                        concat2.skipToGroupEnd();
                        return;
                    }
                }
                // Only the scope's bits, i & 14, are forwarded; the label arguments are left null
                // or 0L.
                LabelKt.BeforeLabel(scope, null, 0L, null, 0L, this.$slot, concat, i & 14, 15);
                return;
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$null");
                if ((i & 14) == 0) {
                    i |= ((app.compose.internal.ComposerImpl) concat).changed(scope) ? 4 : 2;
                }
                // The test is the same as in case 0. With mask 91, i = 18 passes, and the function
                // skips if the composer allows it. i = 2 gives 2 and i = 20 gives 16, so both fail
                // and rendering runs.
                if ((i & 91) == 18) {
                    app.compose.internal.ComposerImpl concat3 = (app.compose.internal.ComposerImpl) concat;
                    if (concat3.getSkipping()) {
                        concat3.skipToGroupEnd();
                        return;
                    }
                }
                LabelKt.AfterLabel(scope, null, 0L, null, 0L, this.$slot, concat, i & 14, 15);
                return;
        }
    }
}

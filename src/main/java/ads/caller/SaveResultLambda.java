/*
 * One class serves three replay callbacks, chosen by classId. Case 0 calls LabelKt.AfterLabel and
 * case 1 calls LabelKt.BeforeLabel on a stored layout scope and LabelContent. Any other value
 * calls renderResultLabel on a stored AiToolsResultSaveActivity with a stored modifier. Two Object
 * fields hold different types for each classId, so renderSlot casts them by classId. Every branch
 * sets the low bit of $changed, runs it through updateChangedFlags and forwards $changed1
 * unchanged.
 */
package ads.caller;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;

public final class SaveResultLambda extends Lambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    /**
     * Holds a LabelContent when classId is 0 or 1, and a LayoutModifier when classId is 2.
     */
    public final Object $content;
    public final int classId;
    public final app.style.Request $request;
    /**
     * Holds a LayoutScope when classId is 0 or 1, and the activity when classId is 2.
     */
    public final Object $this_ShortBottomText;
    public final long $backgroundColor;
    public final String $text;
    public final long $offset;

    /**
     * classId is fixed at 2, so instances built here always take the renderResultLabel branch.
     */
    public SaveResultLambda(AiToolsResultSaveActivity aiToolsResultSaveActivity, app.alignment.LayoutModifier modifier, long j, app.style.Request request, long j2, String str, int i, int i2) {
        super(2);
        this.classId = 2;
        this.$this_ShortBottomText = aiToolsResultSaveActivity;
        this.$content = modifier;
        this.$offset = j;
        this.$request = request;
        this.$backgroundColor = j2;
        this.$text = str;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // All cases are identical; the real dispatch happens in renderSlot.
        switch (this.classId) {
            case 0:
                renderSlot((app.compose.internal.Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 1:
                renderSlot((app.compose.internal.Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                renderSlot((app.compose.internal.Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }

    public final void renderSlot(app.compose.internal.Composer concat, int i) {
        switch (this.classId) {
            case 0:
                // These casts succeed only when classId matches the constructor that filled the
                // Object fields.
                app.layout.LayoutScope scope = (app.layout.LayoutScope) this.$this_ShortBottomText;
                LabelContent function2 = (LabelContent) this.$content;
                int i2 = this.$changed | 1;
                LabelKt.AfterLabel(scope, this.$text, this.$offset, this.$request, this.$backgroundColor, function2, concat, app.compose.RecomposeScopeImplKt.updateChangedFlags(i2), this.$changed1);
                return;
            case 1:
                app.layout.LayoutScope scope2 = (app.layout.LayoutScope) this.$this_ShortBottomText;
                LabelContent function22 = (LabelContent) this.$content;
                int i3 = this.$changed | 1;
                LabelKt.BeforeLabel(scope2, this.$text, this.$offset, this.$request, this.$backgroundColor, function22, concat, app.compose.RecomposeScopeImplKt.updateChangedFlags(i3), this.$changed1);
                return;
            default:
                AiToolsResultSaveActivity aiToolsResultSaveActivity = (AiToolsResultSaveActivity) this.$this_ShortBottomText;
                app.alignment.LayoutModifier modifier = (app.alignment.LayoutModifier) this.$content;
                int i4 = this.$changed | 1;
                aiToolsResultSaveActivity.renderResultLabel(modifier, this.$offset, this.$request, this.$backgroundColor, this.$text, concat, app.compose.RecomposeScopeImplKt.updateChangedFlags(i4), this.$changed1);
                return;
        }
    }

    /**
     * classId comes from i3, which should be 0 or 1. Any other value reaches the default branch,
     * which casts the stored scope to the activity type.
     */
    public SaveResultLambda(app.layout.LayoutScope scope, String str, long j, app.style.Request request, long j2, LabelContent function2, int i, int i2, int i3) {
        super(2);
        this.classId = i3;
        this.$this_ShortBottomText = scope;
        this.$text = str;
        this.$offset = j;
        this.$request = request;
        this.$backgroundColor = j2;
        this.$content = function2;
        this.$changed = i;
        this.$changed1 = i2;
    }
}

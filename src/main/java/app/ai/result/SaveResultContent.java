/*
 * Restart lambda for the result save screen's composables: it captures every argument of one call
 * so the Compose runtime can run that call again with a new Composer. Variant 0 calls
 * renderSaveContent and any other variant calls renderSaveContentWithDefaults. Each receives the
 * same captured modifier, text, sizes, request, click action and default mask.
 */
package app.ai.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;

import app.compose.ContentModifier;
import app.request.Request;
import app.result.ResultAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SaveResultContent extends Lambda implements Function2 {
    public final int variant;
    public final AiToolsResultSaveActivity activity;
    public final ContentModifier $modifier;
    public final String $text;
    public final long $inputSize;
    public final Request $adImpl;
    public final long $packageId;
    public final ResultAction $onClick;
    /**
     * Changed flags of the original call; bit 0 is set before each re-invocation.
     */
    public final int $$changed;
    /**
     * Default-argument mask from the original call, passed back unchanged so omitted parameters
     * again take their defaults.
     */
    public final int $$default;

    public SaveResultContent(AiToolsResultSaveActivity aiToolsResultSaveActivity, ContentModifier contentModifier, String str, long j, Request request,
            long j2, ResultAction resultAction, int i, int i2, int i3) {
        super(2);
        this.variant = i3;
        this.activity = aiToolsResultSaveActivity;
        this.$modifier = contentModifier;
        this.$text = str;
        this.$inputSize = j;
        this.$adImpl = request;
        this.$packageId = j2;
        this.$onClick = resultAction;
        this.$$changed = i;
        this.$$default = i2;
    }

    // Re-invokes the composable this lambda was created for.
    public final void renderContent(Composer composer, int i) {
        int variant = this.variant;
        int changed = this.$$changed;
        switch (variant) {
            case 0: {
                // Setting bit 0 and normalising through updateChangedFlags makes the re-run treat
                // the call as forced, so it is not skipped for unchanged arguments.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Request request = this.$adImpl;
                int defaults = this.$$default;
                this.activity.renderSaveContent(this.$modifier, this.$text, this.$inputSize, request, this.$packageId, this.$onClick, composer, updatedFlags, defaults);
                return;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Request request = this.$adImpl;
                int defaults = this.$$default;
                this.activity.renderSaveContentWithDefaults(this.$modifier, this.$text, this.$inputSize, request, this.$packageId, this.$onClick, composer, updatedFlags, defaults);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // The runtime passes a Composer and a boxed Int; both branches unbox it the same
                // way.
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}

/*
 * Wraps the result-save activity as a two-argument Kotlin function that a Compose host calls with
 * a Composer and an int of change flags. invoke unboxes the flags and passes both to
 * renderContent. renderContent either asks the composer to skip the group or calls the activity's
 * showContent with a fixed 8. Both lambdaId branches run the same code, so the id does not change
 * the outcome.
 */
package app.ai.result;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AiToolsResultLambda extends Lambda implements Function2 {
    public final AiToolsResultSaveActivity activity;
    public final int lambdaId;

    public AiToolsResultLambda(AiToolsResultSaveActivity activity, int id) {
        super(2);
        this.lambdaId = id;
        this.activity = activity;
    }

    /**
     * The group is skipped only when flags masked with 11 equal 2 and the composer reports
     * skipping. For flags 3, 3 & 11 = 3, so showContent runs. For flags 2 it skips if the composer
     * is skipping and renders otherwise.
     */
    public final void renderContent(Composer composer, int flags) {
        switch (this.lambdaId) {
            case 0:
                if ((flags & 11) != 2) {
                    this.activity.showContent(composer, 8);
                    return;
                } else if (((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                } else {
                    this.activity.showContent(composer, 8);
                    return;
                }
            default:
                if ((flags & 11) != 2) {
                    this.activity.showContent(composer, 8);
                    return;
                } else if (((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                } else {
                    this.activity.showContent(composer, 8);
                    return;
                }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.lambdaId) {
            case 0:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}

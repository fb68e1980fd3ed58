/*
 * Wraps the intro activity and a state object as a two-argument Kotlin function that renders the
 * activity's screen. invoke unboxes the flags and calls renderToolbar. renderToolbar either skips
 * the current group or calls the static TorbeRoActivity.TorbeRoScreen with the activity, the
 * stored state and a fixed 72. Both lambdaId branches run the same code, so the id does not change
 * what is rendered.
 */
package app.torbero.ui.lambda;

import com.brarelor.presentation.aiintro.view.activity.TorbeRoActivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.state.TorbeRoState;
import app.state.TorbeRoStateImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TorbeRoToolbarLambda extends Lambda implements Function2 {
    public final TorbeRoActivity activity;
    /**
     * Set once in the constructor and passed on every render, so all renders of one instance share
     * the same state object.
     */
    public final TorbeRoState content;
    public final int lambdaId;

    /**
     * The parameter is typed TorbeRoStateImpl, but the field is typed as the TorbeRoState
     * interface.
     */
    public TorbeRoToolbarLambda(TorbeRoActivity activity, TorbeRoStateImpl content, int id) {
        super(2);
        this.lambdaId = id;
        this.activity = activity;
        this.content = content;
    }

    public final void renderToolbar(Composer composer, int flags) {
        switch (this.lambdaId) {
            case 0:
                // The screen is skipped only when flags & 11 equals 2 and the composer is
                // skipping. Flags 0 give 0, so the screen is rendered, as it also is whenever the
                // composer is not skipping.
                if ((flags & 11) != 2) {
                    TorbeRoActivity.TorbeRoScreen(this.activity, this.content, composer, 72);
                    return;
                } else if (((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                } else {
                    TorbeRoActivity.TorbeRoScreen(this.activity, this.content, composer, 72);
                    return;
                }
            default:
                if ((flags & 11) != 2) {
                    TorbeRoActivity.TorbeRoScreen(this.activity, this.content, composer, 72);
                    return;
                } else if (((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return;
                } else {
                    TorbeRoActivity.TorbeRoScreen(this.activity, this.content, composer, 72);
                    return;
                }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Returns Unit whenever the call completes; obj2 must be a Number or the cast throws.
        Unit unit = Unit.INSTANCE;
        switch (this.lambdaId) {
            case 0:
                renderToolbar((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                renderToolbar((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}

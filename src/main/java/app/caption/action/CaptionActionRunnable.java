/*
 * Runs a caption-screen action chosen by mode when invoked as a no-argument Kotlin function. Mode
 * 0 does nothing beyond touching the activity reference. Any other mode closes the activity, then
 * loads a Koin module built from its view model by a MultiActionLambda of kind 4.
 */
package app.caption.action;

import com.brarelor.presentation.caption.view.activity.CaptionGenerateActivity;

import app.flow.MultiActionLambda;
import app.like.GenerateState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;

public final class CaptionActionRunnable extends Lambda implements Function0 {
    /**
     * Selects the action. Only 0 is treated specially; every other value takes the close-and-load
     * path.
     */
    public final int mode;
    public final CaptionGenerateActivity activity;

    public CaptionActionRunnable(CaptionGenerateActivity activity, int i) {
        super(0);
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CaptionGenerateActivity activity = this.activity;
        // Both outer branches run the same inner switch on the same field, so the outcome depends
        // only on whether mode is 0.
        switch (this.mode) {
            case 0:
                switch (this.mode) {
                    case 0:
                        int i2 = CaptionGenerateActivity.DEFAULT_FLAGS;
                        // The only effect here is the implicit null check: getClass throws
                        // NullPointerException when activity is null.
                        activity.getClass();
                        break;
                    default:
                        // The activity is finished first. Then the view model is read,
                        // null-checked, and a fresh module is filled by the lambda and loaded into
                        // Koin.
                        activity.finish();
                        GenerateState viewModel = (GenerateState) activity.viewModel.getValue();
                        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                        MultiActionLambda completion = new MultiActionLambda(viewModel, 4);
                        Module action = new Module(false);
                        completion.invoke(action);
                        org.koin.core.context.DefaultContextExtKt.loadKoinModules(action);
                        break;
                }
                return unit;
            default:
                switch (this.mode) {
                    case 0:
                        int i3 = CaptionGenerateActivity.DEFAULT_FLAGS;
                        activity.getClass();
                        break;
                    default:
                        activity.finish();
                        GenerateState viewModel2 = (GenerateState) activity.viewModel.getValue();
                        Intrinsics.checkNotNullParameter(viewModel2, "viewModel");
                        MultiActionLambda completion2 = new MultiActionLambda(viewModel2, 4);
                        Module action2 = new Module(false);
                        completion2.invoke(action2);
                        org.koin.core.context.DefaultContextExtKt.loadKoinModules(action2);
                        break;
                }
                return unit;
        }
    }
}

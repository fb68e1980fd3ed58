/*
 * A no-argument Kotlin function bound to a CallEndActivity, whose effect kind picks when it is
 * invoked. Kind 0 makes the binding's divider visible. Any other kind closes the activity after
 * running its configured transformer and resetting two UiUtils flags.
 */
package app.caller.ui;

import android.view.View;

import app.permission.UiUtils;
import app.ui.binding.HomeScreenBinding;
import com.example.demoapp.caller.activity.CallEndActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CallEndAction extends Lambda implements Function0 {
    /**
     * 0 shows the divider; any other value runs the closing sequence.
     */
    public final int kind;
    public final CallEndActivity activity;

    public CallEndAction(CallEndActivity callEndActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = callEndActivity;
    }

    public final void performAction() {
        int kind = this.kind;
        CallEndActivity callEndActivity = this.activity;
        switch (kind) {
            case 0:
                HomeScreenBinding homeScreenBinding = callEndActivity.binding;
                View view = null;
                // If either the binding or its divider is null, nothing happens.
                if (homeScreenBinding != null) {
                    view = homeScreenBinding.divider;
                }
                if (view != null) {
                    // 0 is View.VISIBLE.
                    view.setVisibility(0);
                    return;
                }
                return;
            default:
                int noAction = CallEndActivity.NO_ACTION;
                // Pending callbacks are cancelled first, then the transformer gets the activity,
                // the UiUtils flags are cleared, and finish is called last.
                callEndActivity.cancelPendingCallbacks();
                Function1 function1 = callEndActivity.callerConfig.transformer;
                if (function1 != null) {
                    // The transformer is optional; when it is null this step is skipped.
                    function1.invoke(callEndActivity);
                }
                UiUtils.adsDisabled = false;
                UiUtils.tutorialShown = false;
                callEndActivity.finish();
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches call performAction, which does its own switch on kind, and both return
        // Unit.
        switch (kind) {
            case 0:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }
}

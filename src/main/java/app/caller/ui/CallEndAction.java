package app.caller.ui;

import android.view.View;

import app.permission.UiUtils;
import app.ui.binding.HomeScreenBinding;
import com.example.demoapp.caller.activity.CallEndActivity;

import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00Oo00.OooO0O0;

/**
 * No-argument action (super(0)) on a CallEndActivity: kind 0 shows the divider and any other kind
 * ends the screen.
 */
public final class CallEndAction extends OooO0O0 implements oOOO0O0O.oO00OOoo.HISPj7KHQ7 {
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
                if (homeScreenBinding != null) {
                    view = homeScreenBinding.divider;
                }
                if (view != null) {
                    // 0 is View.VISIBLE; nothing happens when the binding or divider is null.
                    view.setVisibility(0);
                    return;
                }
                return;
            default:
                int noAction = CallEndActivity.NO_ACTION;
                // Pending callbacks are cancelled first. The onFinished handler then runs if set,
                // the static UiUtils flags are reset to false, and the activity finishes.
                callEndActivity.cancelPendingCallbacks();
                oOOO0O0O.oO00OOoo.eyd3OXAZgV function1 = callEndActivity.countDownTimer.onFinished;
                if (function1 != null) {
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
        OooOOOO unit = OooOOOO.HISPj7KHQ7;
        // Both branches do the same; performAction switches on kind itself.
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

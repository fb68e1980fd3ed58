/*
 * One click handler class serves two buttons of VaultRecoveryQuestionActivity, chosen by the index
 * given at construction. Index 0 goes back, and every other index submits the answer.
 */
package app.recovery.listeners;

import android.view.View;

import com.belrito.presentation.vaultrecoveryquestion.view.activity.VaultRecoveryQuestionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RecoveryQuestionClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final VaultRecoveryQuestionActivity activity;

    public RecoveryQuestionClickListener(VaultRecoveryQuestionActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                int i = VaultRecoveryQuestionActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Going through the back-press dispatcher lets any registered back callbacks run
                // before the default back behavior.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            default: {
                int i = VaultRecoveryQuestionActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every non-zero index lands here, not just 1.
                activity.submitAnswer();
                break;
            }
        }
    }
}

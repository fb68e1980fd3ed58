/*
 * Runnable posted back to the activity that picks its action by the id given at construction: id 0
 * opens the paywall with type 2 for premium users and 1 otherwise, and any other id starts the
 * process animation.
 */
package app.aiprocess.ui;

import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity;

public final class AiToolsDelayedAction implements Runnable {
    public final int $r8$classId;
    public final AiToolsProcessActivity activity;

    public AiToolsDelayedAction(AiToolsProcessActivity aiToolsProcessActivity, int i) {
        this.$r8$classId = i;
        this.activity = aiToolsProcessActivity;
    }

    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                this.activity.showPaywall(this.activity.isPremium ? 2 : 1, true, true);
                return;
            default:
                this.activity.startProcessAnimation();
                return;
        }
    }
}

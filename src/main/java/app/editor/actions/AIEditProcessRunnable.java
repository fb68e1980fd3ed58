/*
 * Runnable that calls startProcessingIfAllowed on the activity. Kind 0 and every other kind run
 * the same call, so the kind value does not change what happens when it runs.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.AIEditProcessActivity;

public final class AIEditProcessRunnable implements Runnable {
    public final int kind;

    public final AIEditProcessActivity activity;

    public AIEditProcessRunnable(AIEditProcessActivity aIEditProcessActivity, int i) {
        this.kind = i;

        this.activity = aIEditProcessActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int i = AIEditProcessActivity.DEFAULT_FLAG;
                this.activity.startProcessingIfAllowed();
                return;
            default:
                int i2 = AIEditProcessActivity.DEFAULT_FLAG;
                this.activity.startProcessingIfAllowed();
                return;
        }
    }
}

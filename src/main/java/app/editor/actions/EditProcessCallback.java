package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.AIEditProcessActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The AI edit screen's failure dialogs (ShowTimeoutDialogCoroutine), by kind: 5 the retry button
 * (the request goes out again), 6 cancel and 7 the time-out dialog's back button (the screen
 * closes).
 */
public final class EditProcessCallback extends Lambda implements Function0 {
    public final AIEditProcessActivity activity;
    public final int kind;

    public EditProcessCallback(AIEditProcessActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 5) {
            this.activity.retryProcess();
        } else {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}

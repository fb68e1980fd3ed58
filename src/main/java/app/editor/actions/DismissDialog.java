/*
 * Coroutine body bound to one ColorizeActivity: when run it starts the activity's colorize job
 * through the static ColorizeActivity.startColorizeJob and only then dismisses the activity's
 * dialog field if one is set.
 */
package app.editor.actions;

import android.app.Dialog;

import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DismissDialog extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The activity this coroutine acts on; create hands the same reference to each fresh instance
     * it builds.
     */
    public final ColorizeActivity $this_applyResizeToLayout;

    public DismissDialog(ColorizeActivity colorizeActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_applyResizeToLayout = colorizeActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissDialog(this.$this_applyResizeToLayout, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissDialog) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine is resumed with a failed result, so neither the job start nor
        // the dismiss runs in that case.
        ResultKt.throwOnFailure(obj);
        ColorizeActivity.startColorizeJob(this.$this_applyResizeToLayout);
        Dialog dialog = this.$this_applyResizeToLayout.dialog;
        // A null dialog is skipped, so the job is still started when no dialog was ever shown.
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Hides the ruler frame and opens a progress dialog on the activity. The dialog is a MediaDialog
 * built with BlurEditAction mode 4, whose default branch restarts the blur job or opens settings,
 * and with DialogCancelAction.INSTANCE. It is stored in activity.progressDialog so that
 * BlurEditAction can dismiss it later. BlurEditAction mode 0 queues this coroutine on mediaScope.
 */
package app.editor.actions;

import android.app.Dialog;
import android.view.View;

import app.binding3.RulerViews;
import app.dialog.MediaDialog;
import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;

    public ShowProgressCoroutine(BlurEditActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowProgressCoroutine(activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowProgressCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RulerViews rulerViews = activity.binding;
        View view = rulerViews != null ? rulerViews.rulerFrame : null;
        if (view != null) {
            // 8 is View.GONE, so the frame gives up its space while the dialog is up.
            view.setVisibility(8);
        }
        // The dialog is created and stored even when the activity is finishing; only the call to
        // show is skipped.
        activity.progressDialog = new MediaDialog(activity, new BlurEditAction(activity, 4), DialogCancelAction.INSTANCE);
        // Showing a dialog on a finishing activity can fail because its window is going away, so
        // show is skipped in that case.
        if (!activity.isFinishing()) {
            Dialog dialog = activity.progressDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
        return Unit.INSTANCE;
    }
}

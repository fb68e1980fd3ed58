/*
 * Hides the ruler frame and shows a MediaDialog on the colorize screen. It is launched on the
 * media scope by ColorizeActionCallback index 0. The dialog's confirm action is a
 * ColorizeActionCallback at index 4, which restarts the colorize job or opens settings, and its
 * cancel action is DialogCancelAction. The dialog is stored in activity.dialog so that the restart
 * path can dismiss it.
 */
package app.editor.actions;

import android.app.Dialog;
import android.view.View;

import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.binding3.RulerViews;
import app.dialog.MediaDialog;

public final class ShowDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorizeActivity activity;

    public ShowDialogCoroutine(ColorizeActivity colorizeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = colorizeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowDialogCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowDialogCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(it);
        RulerViews binding = activity.binding;
        View view = binding != null ? binding.rulerFrame : null;
        if (view != null) {
            // 8 is View.GONE; a null binding or view skips the hide without failing.
            view.setVisibility(8);
        }
        ColorizeActivity colorizeActivity = activity;
        // The dialog is stored before the finishing check, so the field holds it even when it is
        // never shown.
        colorizeActivity.dialog = new MediaDialog(colorizeActivity, new ColorizeActionCallback(colorizeActivity, 4), DialogCancelAction.INSTANCE);
        Dialog dialog;
        // show is skipped once the activity is finishing.
        if (!colorizeActivity.isFinishing() && (dialog = colorizeActivity.dialog) != null) {
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}

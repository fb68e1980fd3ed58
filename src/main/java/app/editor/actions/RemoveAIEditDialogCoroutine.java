/*
 * Coroutine body that hides the full-screen overlay and then builds a MediaDialog for the
 * activity, passing a kind 4 RemoveAIEditActions and DialogCancelAction.INSTANCE. It stores the
 * dialog in the activity's mediaDialog field and shows it unless the activity is finishing.
 */
package app.editor.actions;

import android.app.Dialog;
import android.widget.FrameLayout;

import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;

import app.binding.MainLayoutBinding;
import app.dialog.MediaDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class RemoveAIEditDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveAIEditActivity activity;

    public RemoveAIEditDialogCoroutine(RemoveAIEditActivity removeAIEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeAIEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveAIEditDialogCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RemoveAIEditDialogCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        RemoveAIEditActivity removeAIEditActivity = this.activity;
        MainLayoutBinding mainLayoutBinding = removeAIEditActivity.binding;
        if (mainLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainLayoutBinding = null;
        }
        FrameLayout frameLayout = (FrameLayout) mainLayoutBinding.overlayView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "fullScreenOverlay");
        frameLayout.setVisibility(8);
        // The dialog is assigned before the finishing check, so the field holds the new dialog
        // even when it is not shown.
        removeAIEditActivity.mediaDialog = new MediaDialog(removeAIEditActivity, new RemoveAIEditActions(removeAIEditActivity, 4), DialogCancelAction.INSTANCE);
        if (!removeAIEditActivity.isFinishing() && removeAIEditActivity.mediaDialog != null) {
            Dialog dialog = removeAIEditActivity.mediaDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
        return Unit.INSTANCE;
    }
}

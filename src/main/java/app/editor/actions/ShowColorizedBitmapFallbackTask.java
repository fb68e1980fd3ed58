/*
 * Puts the activity's sourceBitmap into the binding's closeButton image view. It does nothing if
 * the binding or that view is null. ColorizeImageTask launches it on GalleryUtils.mediaScope after
 * storing the decoded bitmap.
 */
package app.editor.actions;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding3.RulerViews;
import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowColorizedBitmapFallbackTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorizeActivity activity;

    public ShowColorizedBitmapFallbackTask(ColorizeActivity colorizeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = colorizeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowColorizedBitmapFallbackTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates a task for this continuation and executes its body synchronously, always
        // returning Unit.
        ShowColorizedBitmapFallbackTask task = (ShowColorizedBitmapFallbackTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RulerViews binding = this.activity.binding;
        // If either null check fails, the task ends quietly. A null sourceBitmap still gets
        // through, and setImageBitmap(null) then clears the view.
        if (binding != null) {
            AppCompatImageView appCompatImageView = binding.closeButton;
            if (appCompatImageView != null) {
                // The bitmap is read when this runs, not when it was launched.
                appCompatImageView.setImageBitmap(this.activity.sourceBitmap);
            }
        }
        return Unit.INSTANCE;
    }
}

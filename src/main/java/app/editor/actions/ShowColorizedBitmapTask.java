/*
 * Shows the activity's sourceBitmap in the binding's rightArrow image view and skips the update
 * when the binding or view is null. StartColorizeTask launches it on GalleryUtils.mediaScope right
 * after decoding the bitmap.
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

public final class ShowColorizedBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorizeActivity activity;

    public ShowColorizedBitmapTask(ColorizeActivity colorizeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = colorizeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowColorizedBitmapTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Makes a new task for the continuation, runs its body at once, and returns Unit.
        ShowColorizedBitmapTask task = (ShowColorizedBitmapTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RulerViews binding = this.activity.binding;
        // A missing binding or view ends the task with no effect and no error.
        if (binding != null) {
            AppCompatImageView appCompatImageView = binding.rightArrow;
            if (appCompatImageView != null) {
                // sourceBitmap is read at run time, so this shows whatever StartColorizeTask
                // stored before launching. A null value clears the view.
                appCompatImageView.setImageBitmap(this.activity.sourceBitmap);
            }
        }
        return Unit.INSTANCE;
    }
}

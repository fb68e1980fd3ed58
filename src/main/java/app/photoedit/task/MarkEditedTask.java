/*
 * Runs as a coroutine body that marks the activity as having a selection and attaches a
 * PhotoEditIndexedListener with index 2 to the image source.
 */
package app.photoedit.task;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

import app.photo.save.ShapeEditor;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MarkEditedTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public MarkEditedTask(PhotoEditActivity photoEditActivity, Continuation continuation) {
        super(2, continuation);
        activity = photoEditActivity;
    }
    public final PhotoEditActivity activity;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new MarkEditedTask(activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Creates a fresh instance and runs the body at once with Unit; nothing here suspends.
        return ((MarkEditedTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The flag is set even when imageSource is null; AdjustmentLabelUpdater's non-zero modes
        // clear it again.
        activity.hasSelection = true;
        ShapeEditor shapeEditor = activity.imageSource;
        // A null image source is skipped silently, so no listener is attached in that case.
        if (shapeEditor != null) {
            shapeEditor.setListener(new PhotoEditIndexedListener(activity, 2));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs as a coroutine body that attaches a PhotoEditIndexedListener with index 0 to the activity's
 * image source, leaving every other activity field untouched.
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

public final class NotifyEditorReadyTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public NotifyEditorReadyTask(PhotoEditActivity photoEditActivity, Continuation continuation) {
        super(2, continuation);
        activity = photoEditActivity;
    }
    public final PhotoEditActivity activity;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance bound to the same activity, as the coroutine machinery
        // expects from create.
        return new NotifyEditorReadyTask(activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((NotifyEditorReadyTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result before the listener is touched.
        ResultKt.throwOnFailure(obj);
        ShapeEditor shapeEditor = activity.imageSource;
        // When imageSource is null nothing happens; unlike MarkEditedTask, hasSelection is not
        // changed either way.
        if (shapeEditor != null) {
            shapeEditor.setListener(new PhotoEditIndexedListener(activity, 0));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Hides the editor panel of a PhotoEditActivity through setEditorPanelVisible(false), as a Kotlin
 * coroutine body. invoke gets a new instance from create that shares the activity but carries the
 * new continuation, then runs its invokeSuspend once with Unit. There is nothing to suspend on, so
 * the work is done in that one call.
 */
package app.photoedit.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

public final class HidePhotoEditPanelTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoEditActivity $activity;

    public HidePhotoEditPanelTask(PhotoEditActivity activity, Continuation $completion) {
        // Arity 2 matches invoke, which takes the scope and the continuation.
        super(2, $completion);
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HidePhotoEditPanelTask(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HidePhotoEditPanelTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        ResultKt.throwOnFailure($result);
        this.$activity.setEditorPanelVisible(false);
        return Unit.INSTANCE;
    }
}

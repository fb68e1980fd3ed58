/*
 * Hides the photo edit panel on a PhotoEditActivity by passing false to setPhotoEditPanelVisible,
 * as a Kotlin coroutine body. invoke casts its arguments to a scope and a continuation, has create
 * build a new instance around the same activity, and runs that instance's invokeSuspend once with
 * Unit. There is no suspension point, so the call finishes in one pass.
 */
package app.photoedit.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

public final class HideEditorControlsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoEditActivity $activity;

    public HideEditorControlsTask(PhotoEditActivity activity, Continuation $completion) {
        // Arity 2 matches invoke, which takes the scope and the continuation.
        super(2, $completion);
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HideEditorControlsTask(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HideEditorControlsTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        ResultKt.throwOnFailure($result);
        this.$activity.setPhotoEditPanelVisible(false);
        return Unit.INSTANCE;
    }
}

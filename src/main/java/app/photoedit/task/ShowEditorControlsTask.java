/*
 * Shows the editor controls of a PhotoEditActivity through setEditorControlsVisible(true), as a
 * Kotlin coroutine body. invoke turns its arguments into a scope and a continuation, gets a new
 * instance from create that keeps the same activity, and runs its invokeSuspend once with Unit. No
 * step suspends, so that single call completes it.
 */
package app.photoedit.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

public final class ShowEditorControlsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoEditActivity $activity;

    public ShowEditorControlsTask(PhotoEditActivity activity, Continuation $completion) {
        // Arity 2 matches invoke, which takes the scope and the continuation.
        super(2, $completion);
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowEditorControlsTask(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowEditorControlsTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        ResultKt.throwOnFailure($result);
        this.$activity.setEditorControlsVisible(true);
        return Unit.INSTANCE;
    }
}

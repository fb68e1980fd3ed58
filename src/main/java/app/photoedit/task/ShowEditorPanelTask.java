/*
 * Calls setEditorControlsVisible(true) on a PhotoEditActivity, as a Kotlin coroutine body. invoke
 * casts its two arguments to a scope and a continuation, lets create make a new instance bound to
 * that continuation around the same activity, and runs that instance's invokeSuspend once with
 * Unit. The body has no suspension point, so it finishes immediately.
 */
package app.photoedit.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

public final class ShowEditorPanelTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoEditActivity $activity;

    public ShowEditorPanelTask(PhotoEditActivity activity, Continuation $completion) {
        super(2, $completion);
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowEditorPanelTask(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowEditorPanelTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        ResultKt.throwOnFailure($result);
        this.$activity.setEditorControlsVisible(true);
        return Unit.INSTANCE;
    }
}

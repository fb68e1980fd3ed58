/*
 * Makes the editor controls of a PhotoEditActivity visible by calling
 * setEditorControlsVisible(true), as a Kotlin coroutine body. invoke casts its arguments to a
 * scope and a continuation, has create build a new instance with the same activity, and runs that
 * instance's invokeSuspend once with Unit. The body never suspends, so it ends in one pass.
 */
package app.photoedit.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

public final class RefreshEditorPanelTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoEditActivity $activity;

    public RefreshEditorPanelTask(PhotoEditActivity activity, Continuation $completion) {
        super(2, $completion);
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshEditorPanelTask(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshEditorPanelTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        ResultKt.throwOnFailure($result);
        this.$activity.setEditorControlsVisible(true);
        return Unit.INSTANCE;
    }
}

/*
 * Hides the editor panel on a PhotoEditActivity by passing false to setEditorPanelVisible, as a
 * Kotlin coroutine body. invoke turns its two arguments into a scope and a continuation, obtains a
 * new instance from create that keeps the same activity, and runs its invokeSuspend once with
 * Unit. Nothing in the body suspends, so it completes at once.
 */
package app.photoedit.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

public final class HideEditorPanelTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoEditActivity $activity;

    public HideEditorPanelTask(PhotoEditActivity activity, Continuation $completion) {
        super(2, $completion);
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HideEditorPanelTask(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HideEditorPanelTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        ResultKt.throwOnFailure($result);
        this.$activity.setEditorPanelVisible(false);
        return Unit.INSTANCE;
    }
}

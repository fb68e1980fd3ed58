/*
 * Shows a fixed toast through GalleryUtils.showToast saying that the target path is a directory,
 * not a file. The activity is kept only as the context for that toast; the task closes nothing and
 * changes no state.
 */
package app.blur.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;

public final class ShowDirectoryErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;

    public ShowDirectoryErrorTask(BlurEditActivity blurEditActivity, Continuation crateContext) {
        super(2, crateContext);
        this.activity = blurEditActivity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a fresh task through create, runs its body once with Unit, and returns
        // Unit.
        ShowDirectoryErrorTask task = (ShowDirectoryErrorTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation crateContext) {
        return new ShowDirectoryErrorTask(this.activity, crateContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The message is a literal here, unlike the sibling tasks, which read theirs from string
        // resources.
        GalleryUtils.showToast(this.activity, "The target path is a directory, not a valid file path.");
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that SaveBitmapTask2 launches when the computed output path is an existing
 * directory. It shows a fixed toast on RemoveAIEditActivity and returns. Nothing is saved or
 * retried, and the body completes in one call without suspending.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;

import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowDirectoryErrorTask2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RemoveAIEditActivity activity;

    public ShowDirectoryErrorTask2(RemoveAIEditActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowDirectoryErrorTask2(activity, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShowDirectoryErrorTask2) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The message is a literal rather than a string resource, so it is shown as written
        // regardless of locale.
        GalleryUtils.showToast(activity, "The target path is a directory, not a valid file path.");
        return Unit.INSTANCE;
    }
}

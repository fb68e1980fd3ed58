/*
 * Coroutine body that shows a rename-failed toast on a MediaFullScreenActivity and completes with
 * Unit. It has no suspension points, so one invokeSuspend call does all the work.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;

import app.gallery.task.GalleryUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public final class RenameFailureTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MediaFullScreenActivity this$0;

    public RenameFailureTask(MediaFullScreenActivity mediaFullScreenActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mediaFullScreenActivity;
    }

    @Override
    @NotNull
    public final Continuation create(Object value, @NotNull Continuation completion) {
        // Each launch gets a new instance tied to the same activity; invoke creates one and runs
        // it at once with Unit as the resume value.
        return new RenameFailureTask(this.this$0, completion);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((RenameFailureTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed in as the resume value is rethrown here, before any toast is shown.
        ResultKt.throwOnFailure(obj);
        GalleryUtils.showToast(this.this$0, "Rename failed!!");
        return Unit.INSTANCE;
    }
}

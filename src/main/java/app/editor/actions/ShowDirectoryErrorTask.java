/*
 * Shows a fixed toast saying the save target is a directory; SaveBitmapTask launches it on
 * GalleryUtils.mainScope when the generated output path names an existing directory. create
 * rebuilds it with the same activity, and invoke runs invokeSuspend with Unit, which shows the
 * message and returns without suspending.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;

public final class ShowDirectoryErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;

    public ShowDirectoryErrorTask(BlurEditActivity blurEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = blurEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowDirectoryErrorTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowDirectoryErrorTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The message is a literal rather than a string resource, so its wording is the same
        // whatever the device language.
        GalleryUtils.showToast(this.activity, "The target path is a directory, not a valid file path.");
        return Unit.INSTANCE;
    }
}

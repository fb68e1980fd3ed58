/*
 * Coroutine body that opens the given folder path from the fragment's host activity through
 * CoroutineHelpers.openFolder; MoveFilesCompletion launches it for every kind other than 0, and
 * its steps match ShowFolderAction.
 */
package app.medialist.actions;

import androidx.fragment.app.FragmentActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.helpers.CoroutineHelpers;

public final class ShowFolderCopyAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String folderPath;
    public final MediaListFragment viewModel;

    public ShowFolderCopyAction(MediaListFragment mediaListFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mediaListFragment;
        this.folderPath = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowFolderCopyAction(this.viewModel, this.folderPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowFolderCopyAction showFolderCopyAction = (ShowFolderCopyAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so invoke finishes it synchronously and returns Unit.
        showFolderCopyAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure the coroutine was resumed with before touching the fragment.
        ResultKt.throwOnFailure(obj);
        // Throws IllegalStateException if the fragment has been detached by the time this runs on
        // the dispatcher.
        FragmentActivity requireActivity = this.viewModel.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        CoroutineHelpers.openFolder(requireActivity, this.folderPath);
        return Unit.INSTANCE;
    }
}

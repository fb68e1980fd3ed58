/*
 * Coroutine body that opens the given folder path from the fragment's host activity through
 * CoroutineHelpers.openFolder; MoveFilesCompletion launches it when kind is 0 and the moved path
 * contains a dot.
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

public final class ShowFolderAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String folderPath;
    public final MediaListFragment viewModel;

    public ShowFolderAction(MediaListFragment mediaListFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mediaListFragment;
        this.folderPath = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per start, bound to the new continuation and keeping the fragment and
        // path.
        return new ShowFolderAction(this.viewModel, this.folderPath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowFolderAction showFolderAction = (ShowFolderAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showFolderAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the coroutine runs, so openFolder is then not reached.
        FragmentActivity requireActivity = this.viewModel.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        CoroutineHelpers.openFolder(requireActivity, this.folderPath);
        return Unit.INSTANCE;
    }
}

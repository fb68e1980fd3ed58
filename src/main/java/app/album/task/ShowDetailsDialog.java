/*
 * Coroutine lambda run through BuildersKt.launch: invoke clones the instance through create with
 * the new continuation, then runs invokeSuspend once with Unit.
 */
package app.album.task;

import androidx.fragment.app.FragmentActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.util.MediaUtilsKt;

/**
 * Coroutine body that rescans the hidden folder name (MediaUtilsKt.scanVaultFolder) for the fragment's activity. MoveMediaAction
 * launches it for any label other than 0, and its body matches ShowRenameDialog.
 */
public final class ShowDetailsDialog extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllMediaFragment fragment;
    /**
     * Passed straight to scanVaultFolder; MoveMediaAction supplies its dataFrom value here.
     */
    public final String name;

    public ShowDetailsDialog(AllMediaFragment allMediaFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.fragment = allMediaFragment;
        this.name = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowDetailsDialog(this.fragment, this.name, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowDetailsDialog) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result; the body has no suspension point, so it completes in this
        // single call.
        ResultKt.throwOnFailure(obj);
        // requireActivity throws IllegalStateException if the fragment has no activity by the time
        // the coroutine runs. MoveMediaAction checks attachment only before it launches this
        // coroutine.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        MediaUtilsKt.scanVaultFolder(requireActivity, this.name);
        return Unit.INSTANCE;
    }
}

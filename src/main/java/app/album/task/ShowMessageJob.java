/*
 * Runs MediaUtilsKt.scanVaultFolder for folderPath using the fragment's activity, on whatever
 * scope launches it; AlbumMoveCompleteJob launches it on GalleryUtils.ioScope. create copies the
 * fragment and path into a fresh instance bound to a continuation. invoke runs that instance at
 * once and returns Unit.
 */
package app.album.task;

import androidx.fragment.app.FragmentActivity;
import app.gallery.util.MediaUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShowMessageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String folderPath;
    public final AlbumsFragment fragment;

    public ShowMessageJob(AlbumsFragment albumsFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.fragment = albumsFragment;
        this.folderPath = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowMessageJob(this.fragment, this.folderPath, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs invokeSuspend directly on the fresh instance and returns Unit.
        ShowMessageJob showMessageJob = (ShowMessageJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showMessageJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before the scan starts.
        ResultKt.throwOnFailure(obj);
        // The fragment must still be attached when the job runs, because requireActivity throws
        // otherwise.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        MediaUtilsKt.scanVaultFolder(requireActivity, this.folderPath);
        return Unit.INSTANCE;
    }
}

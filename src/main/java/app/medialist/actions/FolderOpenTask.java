/*
 * Runs a scan of the given folder path for the activity when launched as a coroutine; the work is
 * a single call that does not suspend.
 */
package app.medialist.actions;

import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import app.gallery.util.MediaUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that scans the given destination folder.
 */
public final class FolderOpenTask extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * Passed to scanVaultFolder as the first argument.
     */
    public final MediaListActivity activity;
    /** Path of the folder to scan. */
    public final String folderPath;

    public FolderOpenTask(MediaListActivity activity, String folderPath,
                   Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.activity = activity;
        this.folderPath = folderPath;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies both captured values into a fresh instance for each launch.
        return new FolderOpenTask(activity, folderPath, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance and runs its body at once with Unit.
        return ((FolderOpenTask) create(
                (CoroutineScope) scope, (Continuation) continuation
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failure result before the scan starts.
        ResultKt.throwOnFailure(result);
        // Unlike MediaScanTask, this scans the path given to the constructor rather than the
        // activity's vaultPath.
        MediaUtilsKt.scanVaultFolder(activity, folderPath);

        return Unit.INSTANCE;
    }
}

/*
 * Handles a failed album rename. It dismisses the rename dialog, reloads the albums and resets the
 * stored SD-card tree URI to the empty string. It then shows the rename-failed toast and clears
 * the fragment's pendingLoad.
 */
package app.album.task;

import app.album.dialog.RenameProgressDialog;
import app.gallery.task.GalleryUtils;
import app.prefs2.StringPref;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AlbumRenameFailedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumsFragment operationGuard;
    public final RenameProgressDialog opflag;

    public AlbumRenameFailedJob(RenameProgressDialog renameProgressDialog, AlbumsFragment albumsFragment, Continuation continuation) {
        super(2, continuation);
        this.opflag = renameProgressDialog;
        this.operationGuard = albumsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a new instance bound to the given continuation, with the same dialog and
        // fragment.
        return new AlbumRenameFailedJob(this.opflag, this.operationGuard, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs invokeSuspend directly on a fresh instance and returns Unit.
        AlbumRenameFailedJob albumRenameFailedJob = (AlbumRenameFailedJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        albumRenameFailedJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.opflag.dismiss();
        int defaultOption = AlbumsFragment.DEFAULT_OPTION;
        AlbumsFragment albumsFragment = this.operationGuard;
        albumsFragment.reloadAlbums();
        StringPref sdTreeUri = albumsFragment.getPreferenceStore().getSdTreeUri();
        // If the preference store has no tree-URI preference, the reset is skipped and the
        // remaining steps still run.
        if (sdTreeUri != null) {
            sdTreeUri.setValue("");
        }
        // The fragment must still be attached at this point, because requireActivity throws
        // otherwise.
        GalleryUtils.showToast(albumsFragment.requireActivity(), albumsFragment.getString(R.string.album_renamed_failed));
        albumsFragment.pendingLoad = false;
        return Unit.INSTANCE;
    }
}

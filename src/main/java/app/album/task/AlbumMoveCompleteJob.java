/*
 * Finishes an album move. It dismisses the progress dialog, replaces the adapter's album list with
 * moved, clears pendingLoad, posts a SelectEvent and reloads the albums. If the fragment still has
 * an activity and a context, it shows a success toast. It then either opens MediaListActivity for
 * destPath after a move, or launches ShowMessageJob on the IO scope when destPath begins with a
 * dot.
 */
package app.album.task;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.content.Intent;

import app.album.adapter.AlbumAdapter;
import app.dialog.ProgressNotificationDialog;
import app.gallery.event.SelectEvent;
import app.gallery.task.GalleryUtils;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class AlbumMoveCompleteJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String destPath;
    public final String dataFrom;
    public final ProgressNotificationDialog opflag;
    public final AlbumsFragment operationGuard;
    public final boolean isMove;
    public final ArrayList moved;
    public final ArrayList selected;

    public AlbumMoveCompleteJob(ProgressNotificationDialog progressNotificationDialog, AlbumsFragment albumsFragment, ArrayList arrayList, ArrayList arrayList2, boolean z, String destPath, String dataFrom, Continuation continuation) {
        super(2, continuation);
        this.opflag = progressNotificationDialog;
        this.operationGuard = albumsFragment;
        this.moved = arrayList;
        this.selected = arrayList2;
        this.isMove = z;
        this.destPath = destPath;
        this.dataFrom = dataFrom;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a new instance with the same captured values bound to the given continuation.
        return new AlbumMoveCompleteJob(this.opflag, this.operationGuard, this.moved, this.selected, this.isMove, this.destPath, this.dataFrom, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs invokeSuspend directly on a fresh instance; since invokeSuspend never suspends, the
        // result is always Unit.
        AlbumMoveCompleteJob albumMoveCompleteJob = (AlbumMoveCompleteJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        albumMoveCompleteJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any dialog or fragment state changes.
        ResultKt.throwOnFailure(obj);
        this.opflag.dismissAndCancel();
        AlbumsFragment albumsFragment = this.operationGuard;
        AlbumAdapter albumAdapter = albumsFragment.albumAdapter;
        // Without an adapter the album list is not replaced, but every later step still runs.
        if (albumAdapter != null) {
            ArrayList arrayList = this.moved;
            // A null moved list is rejected with an exception here, before the adapter is changed.
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            albumAdapter.albums = arrayList;
        }
        albumsFragment.pendingLoad = false;
        app.concurrent.EventBus.getDefault().post(new SelectEvent());
        albumsFragment.reloadAlbums();
        // Checking getActivity and getContext first keeps requireActivity from throwing when the
        // fragment is detached. Exactly one selected album gives the singular message; any other
        // count, 0 included, gives the plural.
        if (albumsFragment.getActivity() != null && albumsFragment.getContext() != null) {
            GalleryUtils.showToast(albumsFragment.requireActivity(), this.selected.size() == 1 ? albumsFragment.getString(R.string.successfully_album_moved) : albumsFragment.getString(R.string.successfully_albums_moved));
        }
        if (albumsFragment.getActivity() != null && albumsFragment.getContext() != null) {
            // Example: destPath "Trips" with isMove true opens the list; ".Trips" launches
            // ShowMessageJob whatever isMove is; "Trips" with isMove false does neither.
            if (this.isMove && !kotlin.text.StringsKt.startsWith(this.destPath, ".", false)) {
                Intent intent = new Intent(albumsFragment.requireActivity(), MediaListActivity.class);
                String str = this.destPath;
                intent.putExtra(albumsFragment.getResources().getString(R.string.TITLE), str);
                // ISFROM is filled from the integer resource DEFAULT, and DATAFROM from dataFrom.
                intent.putExtra(albumsFragment.getResources().getString(R.string.ISFROM), albumsFragment.getResources().getInteger(R.integer.DEFAULT));
                intent.putExtra(albumsFragment.getResources().getString(R.string.DATAFROM), this.dataFrom);
                albumsFragment.startActivity(intent);
            } else if (kotlin.text.StringsKt.startsWith(this.destPath, ".", false)) {
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowMessageJob(this.operationGuard, this.dataFrom, null));
            }
        }
        return Unit.INSTANCE;
    }
}

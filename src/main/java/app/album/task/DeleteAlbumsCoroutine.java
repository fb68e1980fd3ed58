/*
 * Finishes an album deletion on the UI side, as a coroutine body with no suspension point. invoke
 * builds a fresh instance through create and runs invokeSuspend at once. That body closes the
 * progress dialog, empties the album list, shows a singular or plural toast, reloads the
 * fragment's albums, dispatches analytics events and clears the fragment's pendingLoad flag, in
 * that order.
 */
package app.album.task;

import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.callbacks2.AnalyticsSetup;
import app.concurrent.EventBus;
import app.dialog.ProgressNotificationDialog;
import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteAlbumsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList albums;
    public final AlbumsFragment fragment;
    public final ProgressNotificationDialog owner;

    public DeleteAlbumsCoroutine(ProgressNotificationDialog progressNotificationDialog, ArrayList arrayList, AlbumsFragment albumsFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = progressNotificationDialog;
        this.albums = arrayList;
        this.fragment = albumsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteAlbumsCoroutine(this.owner, this.albums, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteAlbumsCoroutine deleteAlbumsCoroutine = (DeleteAlbumsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        deleteAlbumsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one.
        ResultKt.throwOnFailure(obj);
        this.owner.dismissAndCancel();
        ArrayList arrayList = this.albums;
        // The count must be read before clear, which would make it zero. One album gives the
        // singular message, while 3, or even 0, gives the plural one.
        int size = arrayList.size();
        // This is the same list object that was passed in, so clearing it empties it for everyone
        // who holds it.
        arrayList.clear();
        AlbumsFragment albumsFragment = this.fragment;
        // Toasts only while the fragment is attached, since requireActivity throws otherwise. The
        // reload and flag reset below run either way.
        if (albumsFragment.getActivity() != null) {
            if (size == 1) {
                FragmentActivity requireActivity = albumsFragment.requireActivity();
                String string = albumsFragment.getString(R.string.successfully_album_deleted);
                GalleryUtils.showToast(requireActivity, string);
            } else {
                FragmentActivity requireActivity2 = albumsFragment.requireActivity();
                String string2 = albumsFragment.getString(R.string.successfully_albums_deleted);
                GalleryUtils.showToast(requireActivity2, string2);
            }
        }
        albumsFragment.reloadAlbums();
        AnalyticsSetup.dispatchEvents(EventBus.getDefault());
        albumsFragment.pendingLoad = false;
        return Unit.INSTANCE;
    }
}

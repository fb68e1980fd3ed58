/*
 * Finishes an album deletion on the activity: it dismisses the progress dialog, removes the ad
 * placeholder entries from the adapter's albums, stores the result and updates the toast, edit
 * mode and empty-state views. invoke builds a fresh instance through create and runs invokeSuspend
 * once with Unit, so the body runs straight through without suspending. The dialog and activity
 * captured at construction are carried into each new instance.
 */
package app.album.task2;

import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityAllAlbumBinding;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selvenor.model.AlbumModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;

import app.album.adapter.AlbumAdapter2;
import app.callbacks2.AnalyticsSetup;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.dialog.ProgressNotificationDialog;
import app.gallery.task.GalleryUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Two-argument function taking a CoroutineScope and a Continuation, the shape coroutine builders
 * call.
 */
public final class DeleteSelectedAlbums extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressNotificationDialog $viewModel;
    public final AllAlbumActivity $activity;

    public DeleteSelectedAlbums(ProgressNotificationDialog viewModel, AllAlbumActivity activity, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured dialog and activity into a new instance bound to the given
        // continuation.
        return new DeleteSelectedAlbums(this.$viewModel, this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteSelectedAlbums deleteSelectedAlbums = (DeleteSelectedAlbums) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        deleteSelectedAlbums.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, before any UI state is touched.
        ResultKt.throwOnFailure(obj);
        this.$viewModel.dismissAndCancel();
        AllAlbumActivity allAlbumActivity = this.$activity;
        AlbumAdapter2 albumAdapter2 = allAlbumActivity.albumAdapter;
        // A missing adapter or albums list is treated as empty, so the filter below then yields an
        // empty list.
        List list = albumAdapter2 != null ? albumAdapter2.albums : null;
        if (list == null) {
            list = new ArrayList();
        }
        // Keep every album except the ad placeholder entries
        ArrayList arrayList = new ArrayList();
        for (Object obj3 : list) {
            // Only entries whose title equals the AD string resource are dropped; three albums
            // with one AD-titled entry leave two.
            if (!Intrinsics.areEqual(((AlbumModel) obj3).getTitle(), allAlbumActivity.getResources().getString(R.string.AD))) {
                arrayList.add(obj3);
            }
        }
        // The filtered entries are copied into a new ArrayList, which is both given to the
        // activity and set as the adapter's albums.
        ArrayList arrayList2 = new ArrayList(arrayList);
        AlbumAdapter2 albumAdapter22 = allAlbumActivity.albumAdapter;
        if (albumAdapter22 != null) {
            allAlbumActivity.setAlbumList(arrayList2);
            albumAdapter22.albums = arrayList2;
        }
        allAlbumActivity.hideProgress();
        // Cleared only after the list has been replaced and progress hidden.
        allAlbumActivity.isDeleting = false;
        AlbumAdapter2 albumAdapter23 = allAlbumActivity.albumAdapter;
        ArrayList arrayList3 = albumAdapter23 != null ? albumAdapter23.selectedItems : null;
        // Exactly one selected album gives the singular message; zero, several or a missing
        // adapter or selection give the plural one.
        if (arrayList3 != null && arrayList3.size() == 1) {
            String string = allAlbumActivity.getString(R.string.successfully_album_deleted);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            GalleryUtils.showToast(allAlbumActivity, string);
        } else {
            String string2 = allAlbumActivity.getString(R.string.successfully_albums_deleted);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            GalleryUtils.showToast(allAlbumActivity, string2);
        }
        allAlbumActivity.toggleEditMode(true);
        ActivityAllAlbumBinding videoProfileResolver = allAlbumActivity.binding;
        if (videoProfileResolver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) videoProfileResolver.emptyLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "emptyLayout");
        AlbumAdapter2 albumAdapter24 = allAlbumActivity.albumAdapter;
        Collection collection = albumAdapter24 != null ? albumAdapter24.albums : null;
        // z is true only when an adapter exists with a non-null, non-empty albums list.
        boolean z = collection != null && !collection.isEmpty();
        // The empty layout is shown only when no album is left
        linearLayoutCompat.setVisibility(z ? 8 : 0);
        // Runs last, after every UI update, passing the IO dispatcher to AnalyticsSetup.
        AnalyticsSetup.runOnIo(Dispatchers.getIO());
        return Unit.INSTANCE;
    }
}

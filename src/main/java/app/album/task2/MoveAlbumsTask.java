/*
 * Completes an album move. It closes the progress dialog and gives the new album list to the
 * adapter and view model. It then updates the empty placeholder, clears adLoading, posts a
 * SelectEvent, marks the activity busy and shows a singular or plural success toast. Last, it
 * either opens MediaListActivity for the album path, or, when that path contains a dot, launches
 * AlbumRefreshTask on the I/O scope to scan the source folder.
 */
package app.album.task2;

import android.content.Intent;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.util.ArrayList;
import java.util.Collection;

import app.album.adapter.AlbumAdapter2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.concurrent.EventBus;
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityAllAlbumBinding;
import app.dialog.ProgressNotificationDialog;
import app.gallery.event.SelectEvent;
import app.gallery.task.GalleryUtils;

public final class MoveAlbumsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressNotificationDialog dialog;
    public final AllAlbumActivity activity;
    public final ArrayList albums;
    /**
     * Matters only when albumPath has no dot; a dotted path always takes the rescan branch.
     */
    public final boolean openMediaList;
    /**
     * Sent as the media list title extra, and tested for a dot to choose between opening the list
     * and rescanning.
     */
    public final String albumPath;
    /**
     * Sent as the DATAFROM extra when the media list opens, or used as the folder to scan.
     */
    public final String sourceFolder;

    public MoveAlbumsTask(ProgressNotificationDialog progressNotificationDialog, AllAlbumActivity allAlbumActivity, ArrayList arrayList, boolean z, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.dialog = progressNotificationDialog;
        this.activity = allAlbumActivity;
        this.albums = arrayList;
        this.openMediaList = z;
        this.albumPath = str;
        this.sourceFolder = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.albumPath;
        String str2 = this.sourceFolder;
        return new MoveAlbumsTask(this.dialog, this.activity, this.albums, this.openMediaList, str, str2, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        MoveAlbumsTask moveAlbumsTask = (MoveAlbumsTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        moveAlbumsTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The dialog is dismissed first, so it is already gone if a later step throws.
        this.dialog.dismissAndCancel();
        AllAlbumActivity allAlbumActivity = this.activity;
        AlbumAdapter2 albumAdapter2 = allAlbumActivity.albumAdapter;
        ArrayList albumList = this.albums;
        // When the adapter does not exist yet, only the view model receives the new list.
        if (albumAdapter2 != null) {
            Intrinsics.checkNotNullParameter(albumList, "<set-?>");
            albumAdapter2.albums = albumList;
        }
        allAlbumActivity.getViewModel().albums.setValue(albumList);
        ActivityAllAlbumBinding actionProgressBinding = allAlbumActivity.binding;
        // Reaching this before the activity assigned binding throws an error that names "binding".
        // The dialog is already dismissed and the lists are already updated by then.
        if (actionProgressBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) actionProgressBinding.emptyLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "emptyLayout");
        AlbumAdapter2 albumAdapter22 = allAlbumActivity.albumAdapter;
        Collection collection;
        boolean z = true;
        // z ends true only for an existing adapter with a non-null, non-empty album list. A
        // missing adapter or list counts as empty.
        if (albumAdapter22 == null || (collection = albumAdapter22.albums) == null || collection.isEmpty()) {
            z = false;
        }
        // the empty placeholder shows unless the adapter holds albums
        linearLayoutCompat.setVisibility(z ^ true ? 0 : 8);
        allAlbumActivity.adLoading = false;
        EventBus.getInstance().post(new SelectEvent());
        allAlbumActivity.setBusy(true);
        AlbumAdapter2 albumAdapter23 = allAlbumActivity.albumAdapter;
        ArrayList arrayList2;
        // The singular message is used only when exactly one item is selected. With 3 selected, 0
        // selected, or a missing adapter or selection list, the plural message is shown.
        if (albumAdapter23 == null || (arrayList2 = albumAdapter23.selectedItems) == null || arrayList2.size() != 1) {
            String string = allAlbumActivity.getString(R.string.successfully_albums_moved);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            GalleryUtils.showToast(allAlbumActivity, string);
        } else {
            String string2 = allAlbumActivity.getString(R.string.successfully_album_moved);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            GalleryUtils.showToast(allAlbumActivity, string2);
        }
        boolean z2 = this.openMediaList;
        String str = this.sourceFolder;
        String str2 = this.albumPath;
        // For example, "Camera" with openMediaList true opens the media list, and "Camera" with it
        // false does nothing more. "my.album" launches a scan of sourceFolder, whatever
        // openMediaList is.
        if (z2 && !StringsKt.contains(str2, ".", false)) {
            Intent putExtra = new Intent(allAlbumActivity, MediaListActivity.class).putExtra(allAlbumActivity.getResources().getString(R.string.TITLE), str2).putExtra(allAlbumActivity.getResources().getString(R.string.ISFROM), allAlbumActivity.getResources().getInteger(R.integer.DEFAULT)).putExtra(allAlbumActivity.getResources().getString(R.string.DATAFROM), str);
            allAlbumActivity.startActivity(putExtra);
        } else if (StringsKt.contains(str2, ".", false)) {
            // The scan is launched without a parent continuation, so this task returns Unit at
            // once and does not wait for it.
            BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumRefreshTask(allAlbumActivity, str, null));
        }
        return Unit.INSTANCE;
    }
}

package app.album.task;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.util.ArrayList;

import app.dialog.ProgressNotificationDialog;
import app.events.RefreshAlbumsEvent;
import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs once the albums have been copied. It closes the progress dialog, asks for an album refresh,
 * shows a toast, and then either opens the album or rescans the dataFrom folder.
 */
public final class CopyAlbumsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String albumName;
    public final ArrayList albums;
    public final ProgressNotificationDialog controller;
    public final String dataFrom;
    public final AlbumsFragment fragment;
    public final boolean openAlbum;

    public CopyAlbumsContinuation(ProgressNotificationDialog progressNotificationDialog, AlbumsFragment albumsFragment, ArrayList arrayList, boolean z, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.controller = progressNotificationDialog;
        this.fragment = albumsFragment;
        this.albums = arrayList;
        this.openAlbum = z;
        this.albumName = str;
        this.dataFrom = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CopyAlbumsContinuation(this.controller, this.fragment, this.albums, this.openAlbum, this.albumName, this.dataFrom, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CopyAlbumsContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The dialog is dismissed and pendingLoad is cleared before any attached check, so both
        // happen even when the fragment is detached.
        this.controller.dismissAndCancel();
        AlbumsFragment albumsFragment = this.fragment;
        albumsFragment.pendingLoad = false;
        // The refresh event is posted regardless of whether the fragment is attached.
        app.concurrent.EventBus.getDefault().post(new RefreshAlbumsEvent());
        if (!(albumsFragment.getActivity() == null || albumsFragment.getContext() == null)) {
            // Exactly one album gets the singular message. Any other count, including zero, gets
            // the plural one.
            if (this.albums.size() == 1) {
                FragmentActivity requireActivity = albumsFragment.requireActivity();
                String string = albumsFragment.getString(R.string.successfully_album_copied);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                GalleryUtils.showToast(requireActivity, string);
            } else {
                FragmentActivity requireActivity2 = albumsFragment.requireActivity();
                String string2 = albumsFragment.getString(R.string.successfully_albums_copied);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                GalleryUtils.showToast(requireActivity2, string2);
            }
        }
        // Called whether or not the fragment is still attached.
        albumsFragment.adLoading();
        AlbumsFragment albumsFragment2 = this.fragment;
        if (!(albumsFragment2.getActivity() == null || albumsFragment2.getContext() == null)) {
            AlbumsFragment albumsFragment3 = this.fragment;
            String str = this.albumName;
            String str2 = this.dataFrom;
            // A name that passes the "." check never opens MediaListActivity. Its dataFrom folder
            // is rescanned instead, even when openAlbum is false. A name that fails the check with
            // openAlbum false does nothing.
            if (this.openAlbum && !kotlin.text.StringsKt.startsWith(str, ".", false)) {
                albumsFragment3.startActivity(new Intent(albumsFragment3.requireActivity(), MediaListActivity.class).putExtra(albumsFragment3.getResources().getString(R.string.TITLE), str).putExtra(albumsFragment3.getResources().getString(R.string.ISFROM), albumsFragment3.getResources().getInteger(R.integer.DEFAULT)).putExtra(albumsFragment3.getResources().getString(R.string.DATAFROM), str2));
            } else if (kotlin.text.StringsKt.startsWith(str, ".", false)) {
                // The rescan runs on GalleryUtils.ioScope, not on the fragment's scope.
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenAlbumContinuation(albumsFragment3, str2, null));
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Finishes a copy of the selected albums on the UI side. It closes the progress dialog, clears the
 * activity's isProcessing flag and shows a success toast. It then either opens the media list for
 * the album or launches AlbumMoveTask on the IO scope. As a SuspendLambda, create builds a fresh
 * instance per continuation and invoke runs its body, which has no suspension point and so
 * completes in one pass.
 */
package app.album.task2;

import android.content.Intent;

import app.album.adapter.AlbumAdapter2;
import app.callbacks2.AnalyticsSetup;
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
import kotlinx.coroutines.Dispatchers;
import app.dialog.ProgressNotificationDialog;
import app.gallery.task.GalleryUtils;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.util.ArrayList;

public final class AlbumCopyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressNotificationDialog presenter;
    public final AllAlbumActivity activity;
    public final boolean openMediaList;
    public final String albumName;
    public final String sourcePath;

    /**
     * The dialog, activity, flag, album name and path are stored as given; create copies them into
     * each new instance.
     */
    public AlbumCopyTask(ProgressNotificationDialog progressNotificationDialog, AllAlbumActivity allAlbumActivity, boolean z, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.presenter = progressNotificationDialog;
        this.activity = allAlbumActivity;
        this.openMediaList = z;
        this.albumName = str;
        this.sourcePath = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlbumCopyTask(this.presenter, this.activity, this.openMediaList, this.albumName, this.sourcePath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AlbumCopyTask albumCopyTask = (AlbumCopyTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        albumCopyTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown, so none of the UI steps below run in that case.
        ResultKt.throwOnFailure(obj);
        // The dialog is closed and isProcessing reset before any branch, so both happen whatever
        // path follows.
        this.presenter.dismissAndCancel();
        this.activity.isProcessing = false;
        AnalyticsSetup.initWith(Dispatchers.getMain());
        AlbumAdapter2 albumAdapter = this.activity.albumAdapter;
        ArrayList arrayList = albumAdapter != null ? albumAdapter.selectedItems : null;
        // The singular message appears only when exactly one album is selected; a null adapter or
        // list, an empty selection or several albums all get the plural text.
        if (arrayList == null || arrayList.size() != 1) {
            String string = this.activity.getString(R.string.successfully_albums_copied);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            GalleryUtils.showToast(this.activity, string);
        } else {
            String string2 = this.activity.getString(R.string.successfully_album_copied);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            GalleryUtils.showToast(this.activity, string2);
        }
        this.activity.setLoadingVisible(true);
        // A dot in the album name decides the path. With openMediaList true and no dot,
        // MediaListActivity opens with the title, a DEFAULT origin code and sourcePath as extras.
        // Any name containing a dot launches AlbumMoveTask instead, whatever openMediaList is.
        // With openMediaList false and no dot, neither happens.
        if (this.openMediaList && !StringsKt.contains(this.albumName, ".", false)) {
            this.activity.startActivity(new Intent(this.activity, (Class<?>) MediaListActivity.class).putExtra(this.activity.getResources().getString(R.string.TITLE), this.albumName).putExtra(this.activity.getResources().getString(R.string.ISFROM), this.activity.getResources().getInteger(R.integer.DEFAULT)).putExtra(this.activity.getResources().getString(R.string.DATAFROM), this.sourcePath));
        } else if (StringsKt.contains(this.albumName, ".", false)) {
            BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumMoveTask(this.activity, this.sourcePath, null));
        }
        return Unit.INSTANCE;
    }
}

/*
 * A coroutine body that passes the activity and a folder path to MediaUtilsKt.scanVaultFolder.
 * invoke copies the task through create, runs invokeSuspend once and returns Unit whatever
 * invokeSuspend returns. MoveAlbumsTask launches it on the I/O scope when the album path contains
 * a dot. In that case it passes the source folder as the path.
 */
package app.album.task2;

import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;

import app.gallery.util.MediaUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AlbumRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllAlbumActivity activity;
    public final String path;

    public AlbumRefreshTask(AllAlbumActivity allAlbumActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = allAlbumActivity;
        this.path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlbumRefreshTask(this.activity, this.path, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        AlbumRefreshTask albumRefreshTask = (AlbumRefreshTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        albumRefreshTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the scan starts.
        ResultKt.throwOnFailure(obj);
        MediaUtilsKt.scanVaultFolder(this.activity, this.path);
        return Unit.INSTANCE;
    }
}

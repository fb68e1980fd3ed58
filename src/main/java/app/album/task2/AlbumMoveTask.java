package app.album.task2;

import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;

import app.gallery.util.MediaUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * After albums were copied into a hidden-named (dot) folder: the folder is scanned as the vault
 * scans its folders, as the home lists do after such a copy (ShowRenameDialog).
 */
public final class AlbumMoveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllAlbumActivity activity;
    public final String path;

    public AlbumMoveTask(AllAlbumActivity activity, String path, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlbumMoveTask(this.activity, this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlbumMoveTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MediaUtilsKt.scanVaultFolder(this.activity, this.path);
        return Unit.INSTANCE;
    }
}

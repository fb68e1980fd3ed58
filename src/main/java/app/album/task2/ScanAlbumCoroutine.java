/*
 * A Kotlin suspend lambda that runs MediaUtilsKt.scanVaultFolder on the captured activity and
 * album name, then completes. create builds an instance bound to a new continuation. invoke runs
 * that instance's invokeSuspend with Unit as the initial result.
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

public final class ScanAlbumCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllAlbumActivity activity;
    public final String albumName;

    public ScanAlbumCoroutine(AllAlbumActivity allAlbumActivity, String albumName, Continuation completion) {
        super(2, completion);
        this.activity = allAlbumActivity;
        this.albumName = albumName;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScanAlbumCoroutine(this.activity, this.albumName, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScanAlbumCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the lambda is resumed with a failed Result, so the scan is
        // skipped in that case.
        ResultKt.throwOnFailure(result);
        // This runs on whichever dispatcher the launching scope uses, with no suspension point
        // before or after it.
        MediaUtilsKt.scanVaultFolder(this.activity, this.albumName);
        return Unit.INSTANCE;
    }
}

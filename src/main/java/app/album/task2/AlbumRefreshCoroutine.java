/*
 * Coroutine body that asks AllAlbumActivity's view model to reload its data, passing the activity
 * in. ShowProgressCoroutine launches it on GalleryUtils.ioScope right after making the progress
 * bar visible.
 */
package app.album.task2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;

public final class AlbumRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllAlbumActivity activity;

    public AlbumRefreshCoroutine(AllAlbumActivity allAlbumActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = allAlbumActivity;
    }

    /**
     * create copies the activity reference into a new instance bound to the given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlbumRefreshCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is built through create and its body is run directly. The body has no
        // suspension point, so it finishes within this single call.
        AlbumRefreshCoroutine albumRefreshCoroutine = (AlbumRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        albumRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result instead of running the
        // reload.
        ResultKt.throwOnFailure(obj);
        int i = AllAlbumActivity.companionValue;
        this.activity.getViewModel().getData(this.activity);
        return Unit.INSTANCE;
    }
}

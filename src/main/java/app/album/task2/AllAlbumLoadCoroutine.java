/*
 * Coroutine body that reads the activity's sourcePath, targetPath and overwrite fields and passes
 * them, with an AlbumActionHandler of kind 3, to a MoveAlbumTask started through
 * SdCardUtils.openDocumentTreePicker. invoke makes a fresh instance through create and runs
 * invokeSuspend directly.
 */
package app.album.task2;

import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;

import app.gallery.task.MoveAlbumTask;
import app.gallery.task.SdCardUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AllAlbumLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllAlbumActivity activity;

    public AllAlbumLoadCoroutine(AllAlbumActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored, and the copy is bound to the same activity.
        return new AllAlbumLoadCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AllAlbumLoadCoroutine coroutine = (AllAlbumLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so this one call completes the work and invoke returns
        // Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any activity state is read.
        ResultKt.throwOnFailure(result);
        AllAlbumActivity activity = this.activity;
        // The paths and flag are read when the body runs, not when the coroutine is built, so the
        // activity's latest values are used.
        String sourcePath = activity.sourcePath;
        String targetPath = activity.targetPath;
        boolean overwrite = activity.overwrite;
        AlbumActionHandler handler = new AlbumActionHandler(activity, 3);
        SdCardUtils.openDocumentTreePicker(activity, new MoveAlbumTask(activity, handler, sourcePath, targetPath, overwrite, 2));
        return Unit.INSTANCE;
    }
}

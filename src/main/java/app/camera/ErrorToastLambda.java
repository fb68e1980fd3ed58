/*
 * A coroutine body that shows a toast with the something_went_wrong_try_again_later string on the
 * given CameraActivity, then completes with Unit.
 */
package app.camera;

import com.belvinix.commons.activities.CameraActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ErrorToastLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CameraActivity activity;

    public ErrorToastLambda(CameraActivity cameraActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = cameraActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ErrorToastLambda(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ErrorToastLambda) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the toast is shown only after a
        // normal start.
        ResultKt.throwOnFailure(value);
        GalleryUtils.showToast(this.activity, GalleryUtils.getStringRes(this.activity, R.string.something_went_wrong_try_again_later));
        return Unit.INSTANCE;
    }
}

/*
 * Shows the generic try-again toast on the camera activity as a coroutine body that never
 * suspends.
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
import kotlinx.coroutines.CoroutineScope;

public final class ErrorToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CameraActivity activity;

    public ErrorToastCoroutine(CameraActivity cameraActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = cameraActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same activity and to the given continuation.
        return new ErrorToastCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds the instance and runs its body at once, returning Unit rather than a suspension
        // marker.
        ErrorToastCoroutine errorToastCoroutine = (ErrorToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        errorToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, so the toast shows only on a normal
        // resume.
        ResultKt.throwOnFailure(obj);
        GalleryUtils.showToast(this.activity, GalleryUtils.getStringRes(this.activity, R.string.something_went_wrong_try_again_later));
        return Unit.INSTANCE;
    }
}

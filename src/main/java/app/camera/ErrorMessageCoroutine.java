/*
 * Shows the something_went_wrong_try_again_later message on the face detection activity as a
 * coroutine body. The caller runs it through invoke, which uses create to build a fresh instance
 * bound to the same activity and then runs invokeSuspend once.
 */
package app.camera;

import com.belvinix.commons.activities.FaceDetectionActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;
import app.message.MessageHelper;

public final class ErrorMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity that receives the message; create passes it on to each new instance.
     */
    public final FaceDetectionActivity activity;

    public ErrorMessageCoroutine(FaceDetectionActivity faceDetectionActivity, Continuation completion) {
        super(2, completion);
        this.activity = faceDetectionActivity;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new ErrorMessageCoroutine(this.activity, completion);
    }

    /**
     * The body never suspends, so invoke returns Unit directly instead of a suspension marker.
     */
    public final Object invoke(Object scope, Object completion) {
        ErrorMessageCoroutine errorMessageCoroutine = (ErrorMessageCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        errorMessageCoroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the coroutine was resumed with a failed result, before any
        // message is shown.
        ResultKt.throwOnFailure(result);
        FaceDetectionActivity faceDetectionActivity = this.activity;
        MessageHelper.showMessage(faceDetectionActivity, GalleryUtils.getStringRes(faceDetectionActivity, R.string.something_went_wrong_try_again_later));
        return Unit.INSTANCE;
    }
}

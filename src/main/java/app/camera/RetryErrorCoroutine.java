/*
 * Coroutine body that shows the something_went_wrong_try_again_later message through MessageHelper
 * on the face detection activity. invoke creates a new instance for the given completion and runs
 * invokeSuspend once. It returns Unit because the body has no suspension point.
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

public final class RetryErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FaceDetectionActivity activity;

    public RetryErrorCoroutine(FaceDetectionActivity faceDetectionActivity, Continuation completion) {
        super(2, completion);
        this.activity = faceDetectionActivity;
    }

    /**
     * The value argument is ignored; only the activity is carried into the new instance.
     */
    public final Continuation create(Object value, Continuation completion) {
        return new RetryErrorCoroutine(this.activity, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        RetryErrorCoroutine retryErrorCoroutine = (RetryErrorCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        retryErrorCoroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so no message appears in that case.
        ResultKt.throwOnFailure(result);
        FaceDetectionActivity faceDetectionActivity = this.activity;
        // The text is looked up through GalleryUtils.getStringRes, with the activity as context,
        // at the moment the body runs.
        MessageHelper.showMessage(faceDetectionActivity, GalleryUtils.getStringRes(faceDetectionActivity, R.string.something_went_wrong_try_again_later));
        return Unit.INSTANCE;
    }
}

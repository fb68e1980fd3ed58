/*
 * Reports a subscription purchase outcome on the face detection activity once launched as a
 * coroutine. On success it thanks the user, requests image access and closes the active dialog. On
 * failure it shows either a cancelled notice or a generic error, depending on the result code, and
 * closes the same dialog. invoke rebuilds the instance through create and runs invokeSuspend once
 * without suspending.
 */
package app.camera;

import android.app.Dialog;

import com.belvinix.commons.activities.FaceDetectionActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;

public final class SubscribeResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean subscribed;
    public final FaceDetectionActivity activity;
    /**
     * Nullable result code from the purchase flow; it is read only when subscribed is false.
     */
    public final Integer resultCode;

    public SubscribeResultCoroutine(boolean subscribed, FaceDetectionActivity faceDetectionActivity, Integer num, Continuation completion) {
        super(2, completion);
        this.subscribed = subscribed;
        this.activity = faceDetectionActivity;
        this.resultCode = num;
    }

    public final Continuation create(Object value, Continuation completion) {
        // All three inputs are copied, so the new instance acts exactly like the one that created
        // it.
        return new SubscribeResultCoroutine(this.subscribed, this.activity, this.resultCode, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        SubscribeResultCoroutine subscribeResultCoroutine = (SubscribeResultCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        subscribeResultCoroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean isSubscribed = this.subscribed;
        FaceDetectionActivity faceDetectionActivity = this.activity;
        // When subscribed is true the result code is ignored entirely.
        if (isSubscribed) {
            String message = faceDetectionActivity.getString(R.string.sub_thank_you_for_subscribe);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            GalleryUtils.showToast(faceDetectionActivity, message);
            FaceDetectionActivity.requestImageAccess(faceDetectionActivity);
            Dialog dialog = faceDetectionActivity.activeDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            Integer num = this.resultCode;
            // Result code 1 means the purchase was cancelled
            if (num == null || num.intValue() != 1) {
                String errorMessage = faceDetectionActivity.getString(R.string.sub_something_went_wrong_please_try_again_later);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                GalleryUtils.showToast(faceDetectionActivity, errorMessage);
            } else {
                String cancelledMessage = faceDetectionActivity.getString(R.string.cancelled);
                Intrinsics.checkNotNullExpressionValue(cancelledMessage, "getString(...)");
                GalleryUtils.showToast(faceDetectionActivity, cancelledMessage);
            }
            // The dialog is dismissed in both failure cases, so the user is not left on it.
            Dialog dialog2 = faceDetectionActivity.activeDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}

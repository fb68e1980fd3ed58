/*
 * Reports a subscription result on the camera activity as a coroutine body that never suspends. On
 * success it shows thanks, starts the camera session and closes the activity's dialog. On failure
 * it picks a cancelled or a generic error message from the result code and closes the same dialog.
 */
package app.camera;

import android.app.Dialog;

import com.belvinix.commons.activities.CameraActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SubscriptionResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * create copies success, activity and resultCode into each new instance, so every run sees the
     * same outcome.
     */
    public final boolean success;
    public final CameraActivity activity;
    public final Integer resultCode;

    public SubscriptionResultCoroutine(boolean z, CameraActivity cameraActivity, Integer num, Continuation continuation) {
        super(2, continuation);
        this.success = z;
        this.activity = cameraActivity;
        this.resultCode = num;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CameraActivity cameraActivity = this.activity;
        Integer num = this.resultCode;
        return new SubscriptionResultCoroutine(this.success, cameraActivity, num, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds the instance and runs its body at once, returning Unit rather than a suspension
        // marker.
        SubscriptionResultCoroutine subscriptionResultCoroutine = (SubscriptionResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        subscriptionResultCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any UI is touched.
        ResultKt.throwOnFailure(obj);
        boolean z = this.success;
        CameraActivity cameraActivity = this.activity;
        if (z) {
            String string = cameraActivity.getString(R.string.sub_thank_you_for_subscribe);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            GalleryUtils.showToast(cameraActivity, string);
            // The camera session starts before the dialog is dismissed.
            CameraActivity.initCameraSession(cameraActivity);
            Dialog dialog = cameraActivity.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            Integer num = this.resultCode;
            // Only a code of exactly 1 shows the cancelled message; null or any other value, for
            // example 0, shows the generic error.
            if (num == null || num.intValue() != 1) {
                String string2 = cameraActivity.getString(R.string.sub_something_went_wrong_please_try_again_later);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                GalleryUtils.showToast(cameraActivity, string2);
            } else {
                String string3 = cameraActivity.getString(R.string.cancelled);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                GalleryUtils.showToast(cameraActivity, string3);
            }
            // The failure path closes the dialog too, as the success path does.
            Dialog dialog2 = cameraActivity.dialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}

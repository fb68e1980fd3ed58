/*
 * Coroutine body that reports the outcome of a subscription purchase on the activity. On success
 * it shows a thank-you toast, reloads the ad configuration and dismisses the loading dialog. On
 * failure it picks a cancelled or a generic error toast from the result code, then also dismisses
 * the dialog. The body does not suspend.
 */
package app.avatar.ui;

import android.app.Dialog;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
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

public final class SubscriptionResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * success chooses the branch, and resultCode is read only when success is false.
     */
    public final boolean success;
    public final AvatarProcessingActivity activity;
    public final Integer resultCode;
    public SubscriptionResultHandler(boolean z, AvatarProcessingActivity avatarProcessingActivity, Integer num, Continuation continuation) {
        super(2, continuation);
        this.success = z;
        this.activity = avatarProcessingActivity;
        this.resultCode = num;
    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not stored, since the body launches nothing into it.
        return new SubscriptionResultHandler(this.success, this.activity, this.resultCode, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubscriptionResultHandler)this.create(((CoroutineScope)obj), ((Continuation)obj2))).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The success path shows the toast, calls loadAdConfig and then dismisses the dialog. The
        // failure path only shows a toast and dismisses.
        if (this.success) {
            String string = this.activity.getString(R.string.sub_thank_you_for_subscribe);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            GalleryUtils.showToast(this.activity, string);
            this.activity.loadAdConfig();
            Dialog dialog = this.activity.loadingDialog;
            // loadingDialog may be unset, so both branches null-check it before dismissing.
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            Integer num = this.resultCode;
            // result code 1 means the user cancelled the purchase
            if (num != null && num.intValue() == 1){
                String string2 = this.activity.getString(R.string.cancelled);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                GalleryUtils.showToast(this.activity, string2);
            } else {
                // A null resultCode, or any value other than 1, falls through to the generic
                // try-again message. For example, code 3 shows this toast.
                String string3 = this.activity.getString(R.string.sub_something_went_wrong_please_try_again_later);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                GalleryUtils.showToast(this.activity, string3);
            }
            Dialog dialog2 = this.activity.loadingDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}

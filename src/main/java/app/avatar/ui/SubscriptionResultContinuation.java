/*
 * Coroutine body that reacts to the end of a subscription attempt. On success, it thanks the user
 * and starts a SubscriptionHelper with a TokenLauncher whose usage limit depends on ad-free
 * status. It then dismisses the loading dialog and finishes the activity. On failure, it shows a
 * cancelled or error toast and dismisses the dialog, leaving the activity open.
 */
package app.avatar.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.app.Dialog;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.gallery.task.GalleryUtils;

public final class SubscriptionResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in invokeSuspend; when false, resultCode picks the message.
     */
    public final boolean subscribed;
    public final WelraTroResultSaveActivity activity;
    /**
     * Nullable; only the value 1 is treated as a cancellation.
     */
    public final Integer resultCode;

    public SubscriptionResultContinuation(boolean subscribed, WelraTroResultSaveActivity activity, Integer resultCode, Continuation continuation) {
        super(2, continuation);
        this.subscribed = subscribed;
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        WelraTroResultSaveActivity activity = this.activity;
        Integer resultCode = this.resultCode;
        // Copies all three captured values into the new instance; the value argument is ignored.
        return new SubscriptionResultContinuation(subscribed, activity, resultCode, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SubscriptionResultContinuation instance = (SubscriptionResultContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Run directly, so invoke returns Unit without suspending.
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean subscribed = this.subscribed;
        WelraTroResultSaveActivity activity = this.activity;
        if (subscribed) {
            String message = activity.getString(R.string.sub_thank_you_for_subscribe);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            GalleryUtils.showToast(activity, message);
            app.welratro.face.AvatarSubmitServiceHolder serviceHolder = activity.getSubmitServiceHolder();
            // The helper is built from the service of the same holder that is passed to
            // TokenLauncher below.
            app.subscription.SubscriptionHelper subscriptionHelper = new app.subscription.SubscriptionHelper(activity, activity.getSubmitServiceHolder().service);
            boolean adFree = GalleryUtils.isAdFree2(activity);
            // Ad-free users get adFreeLimit and others get standardLimit. Both are unboxed through
            // Number, so a null limit throws here.
            int limit = GalleryUtils.isAdFree2(activity)? ((Number) GalleryUtils.getWelraTroUsageLimits(activity).adFreeLimit).intValue() : ((Number) GalleryUtils.getWelraTroUsageLimits(activity).standardLimit).intValue();
            WelraTroResultSaveHandler handler = new WelraTroResultSaveHandler(activity, 0);
            // Throws NullPointerException if the holder is null, before subscribe is called.
            serviceHolder.getClass();
            // TokenLauncher and ModuleInstallHandler2 share the same handler (code 0).
            subscriptionHelper.subscribe(new app.avatar.upload.TokenLauncher(serviceHolder, adFree, limit, handler, 2), new app.callbacks2.ModuleInstallHandler2(11, handler));
            // The dialog is optional and is dismissed only when present; then the activity is
            // closed.
            Dialog loadingDialog = activity.loadingDialog;
            if (loadingDialog!= null) {
                loadingDialog.dismiss();
            }
            activity.finish();
        } else {
            Integer resultCode = this.resultCode;
            // For example, resultCode 1 shows "cancelled", while resultCode 0, 2 or null all show
            // the subscription error message.
            if (resultCode!= null && resultCode.intValue() == 1) {
                String message = activity.getString(R.string.cancelled);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                GalleryUtils.showToast(activity, message);
            } else {
                String message = activity.getString(R.string.sub_something_went_wrong_please_try_again_later);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                GalleryUtils.showToast(activity, message);
            }
            // Unlike the success branch, the activity stays open after the dialog is dismissed.
            Dialog loadingDialog = activity.loadingDialog;
            if (loadingDialog!= null) {
                loadingDialog.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}

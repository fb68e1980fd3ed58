/*
 * Coroutine body that reacts to a failed or timed-out processing attempt. It hides and stops the
 * side Lottie animation, counts the failure in activity.index and decides which dialog to show. A
 * ConfirmDialog with retry and cancel actions is kept in interstitialDialog, while a TimeOutDialog
 * with a single back action is rebuilt into exitDialog on each call. After the count passes three
 * only the time-out dialog appears, and until then the retry dialog does. Nothing after the
 * animation step runs while the activity is finishing.
 */
package app.avatar.ui;

import android.app.Dialog;
import android.view.View;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import com.airbnb.lottie.LottieAnimationView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.binding.TemplateBinding;
import app.dialog.ConfirmDialog;
import app.dialog.TimeOutDialog;
import app.gallery.task.GalleryUtils;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class TimeoutDialogHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AvatarProcessingActivity activity;
    /**
     * Passed to GalleryUtils.getErrorDialogContent to pick the retry dialog's title and message.
     * It is used only when that dialog is first built.
     */
    public final Integer errorCode;

    public TimeoutDialogHandler(AvatarProcessingActivity avatarProcessingActivity, Integer num, Continuation continuation) {
        super(2, continuation);
        this.activity = avatarProcessingActivity;
        this.errorCode = num;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TimeoutDialogHandler(this.activity, this.errorCode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimeoutDialogHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TemplateBinding activityProcessingLayout = this.activity.binding;
        LottieAnimationView lottieAnimationView = null;
        // binding may be null, and sideView is cast to LottieAnimationView, so the view is hidden
        // only when both exist.
        LottieAnimationView lottieAnimationView0 = activityProcessingLayout != null ? (LottieAnimationView) activityProcessingLayout.sideView : null;
        if (lottieAnimationView0 != null) {
            lottieAnimationView0.setVisibility(View.GONE);
        }
        TemplateBinding activityProcessingLayout1 = this.activity.binding;
        if (activityProcessingLayout1 != null) {
            lottieAnimationView = (LottieAnimationView) activityProcessingLayout1.sideView;
        }
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        // This guard keeps a finishing activity from having its failure count raised or dialogs
        // built and shown.
        if (!this.activity.isFinishing()) {
            AvatarProcessingActivity avatarProcessingActivity = this.activity;
            // index is the running failure count that is compared against 3 further down.
            ++avatarProcessingActivity.index;
            // the retry dialog is built only once
            if (!avatarProcessingActivity.isScanning) {
                // isScanning is set before building, so later calls reuse this dialog, and its
                // text comes from the first error code rather than the current one.
                this.activity.isScanning = Boolean.TRUE.booleanValue();
                AvatarProcessingActivity avatarProcessingActivity1 = this.activity;
                Pair errorDialogContent = GalleryUtils.getErrorDialogContent(this.activity, this.errorCode);
                String title1 = (String) errorDialogContent.getFirst();
                String value1 = (String) errorDialogContent.getSecond();
                String title2 = avatarProcessingActivity1.getString(R.string.retry);
                Intrinsics.checkNotNullExpressionValue(title2, "getString(...)");
                String value2 = avatarProcessingActivity1.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(value2, "getString(...)");

                // Handlers 7 and 8 back the retry and cancel buttons, and 9 below backs the
                // time-out dialog's back button.
                ProcessingActionHandler yesCallback = new ProcessingActionHandler(this.activity, 7);
                ProcessingActionHandler noCallback = new ProcessingActionHandler(this.activity, 8);
                avatarProcessingActivity1.interstitialDialog = new ConfirmDialog(
                        this.activity,
                        title1, value1, title2, value2,
                        yesCallback,
                        noCallback);
            }


            String title3 = this.activity.getString(R.string.oops_something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(title3, "getString(...)");
            String value3 = this.activity.getString(R.string.time_out_dialog_desc);
            Intrinsics.checkNotNullExpressionValue(value3, "getString(...)");
            String title4 = this.activity.getString(R.string.time_out_dialog_btn_back);
            Intrinsics.checkNotNullExpressionValue(title4, "getString(...)");
            ProcessingActionHandler backCallback = new ProcessingActionHandler(this.activity, 9);
            // Each call replaces any earlier TimeOutDialog, unlike interstitialDialog.
            this.activity.exitDialog = new TimeOutDialog(this.activity, title3, value3, title4, backCallback);
            // The activity is checked again right before any dialog is shown.
            if (!this.activity.isFinishing()) {
                // after more than three failures only the time-out dialog is offered
                if (this.activity.index > 3) {
                    // Worked case: if index goes from 3 to 4 on this call, exitDialog is shown.
                    // Had it reached only 3, the retry dialog would be shown instead.
                    Dialog dialog2 = this.activity.exitDialog;
                    if (dialog2 != null) {
                        dialog2.show();
                    }
                } else {
                    Dialog dialog3 = this.activity.interstitialDialog;
                    if (dialog3 != null) {
                        dialog3.show();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}

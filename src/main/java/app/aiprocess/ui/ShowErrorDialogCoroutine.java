/*
 * Coroutine body that stops the processing animation and presents an error dialog. invoke builds a
 * fresh copy through create and calls invokeSuspend directly with Unit; the body has no suspension
 * point. It hides and cancels the animation view held in the binding. Then, if the activity is
 * still alive, it increments the activity's paywallSource failure counter and shows one of two
 * dialogs: a retry/cancel dialog wired to actions 7 and 8, or a timeout dialog whose back button
 * runs action 9.
 */
package app.aiprocess.ui;

import android.app.Dialog;
import android.view.View;

import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity;
import com.airbnb.lottie.LottieAnimationView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.binding.TemplateBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import app.dialog.ConfirmDialog;
import app.dialog.TimeOutDialog;
import kotlin.Pair;
import app.gallery.task.GalleryUtils;

public final class ShowErrorDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiToolsProcessActivity activity;
    /**
     * Passed to the error-content lookup to choose the dialog's title and message; may be null.
     */
    public final Integer $errorCode;
    /**
     * Searched for "TimeoutException" to force the timeout dialog.
     */
    public final String $exceptionName;

    public ShowErrorDialogCoroutine(AiToolsProcessActivity aiToolsProcessActivity, Integer num, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = aiToolsProcessActivity;
        this.$errorCode = num;
        this.$exceptionName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowErrorDialogCoroutine(this.activity, this.$errorCode, this.$exceptionName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowErrorDialogCoroutine coroutine = (ShowErrorDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure; here it is always Unit from invoke.
        ResultKt.throwOnFailure(obj);
        AiToolsProcessActivity aiToolsProcessActivity = this.activity;
        TemplateBinding templateBinding = aiToolsProcessActivity.binding;
        View view = null;
        // The animation is hidden even when the activity is finishing, so no spinner remains
        // visible behind a closing screen.
        LottieAnimationView lottieAnimationView = templateBinding != null ? (LottieAnimationView) templateBinding.sideView : null;
        if (lottieAnimationView != null) {
            lottieAnimationView.setVisibility(View.GONE);
        }
        TemplateBinding templateBinding2 = aiToolsProcessActivity.binding;
        if (templateBinding2 != null) {
            view = (LottieAnimationView) templateBinding2.sideView;
        }
        LottieAnimationView lottieAnimationView2 = view instanceof LottieAnimationView ? (LottieAnimationView) view : null;
        if (lottieAnimationView2 != null) {
            lottieAnimationView2.cancelAnimation();
        }
        // Showing a dialog on a finishing or destroyed activity can fail with a window error, so
        // both dialogs are skipped in that state.
        if (!aiToolsProcessActivity.isFinishing() && !aiToolsProcessActivity.isDestroyed()) {
            // The counter lives on the activity and is not reset here, so it accumulates across
            // every error on this screen.
            aiToolsProcessActivity.paywallSource++;
            Pair errorDialogContent = GalleryUtils.getErrorDialogContent(aiToolsProcessActivity, this.$errorCode);
            String str = (String) errorDialogContent.getFirst();
            String str2 = (String) errorDialogContent.getSecond();
            String string = aiToolsProcessActivity.getString(R.string.retry);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = aiToolsProcessActivity.getString(R.string.cancel);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            ProcessActivityAction onRetry = new ProcessActivityAction(aiToolsProcessActivity, 7);
            ProcessActivityAction onCancel = new ProcessActivityAction(aiToolsProcessActivity, 8);

            Dialog confirmDialog = new ConfirmDialog(aiToolsProcessActivity, str, str2, string, string2, onRetry, onCancel);
            String string3 = aiToolsProcessActivity.getString(R.string.oops_something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String string4 = aiToolsProcessActivity.getString(R.string.time_out_dialog_desc);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            String string5 = aiToolsProcessActivity.getString(R.string.time_out_dialog_btn_back);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            ProcessActivityAction onBack = new ProcessActivityAction(aiToolsProcessActivity, 9);
            Dialog dialog = (Dialog) new TimeOutDialog(aiToolsProcessActivity, string3, string4, string5, onBack);
            // Timeouts, or more than three failures, get the timeout dialog instead of a retry
            if (!StringsKt.contains(this.$exceptionName, "TimeoutException", false) && aiToolsProcessActivity.paywallSource <= 3) {
                confirmDialog.show();
            } else {
                dialog.show();
            }
        }
        return Unit.INSTANCE;
    }
}

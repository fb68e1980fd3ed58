/*
 * Reports a failed operation of AdjustBrushEditActivity by showing one of two dialogs. Unless the
 * activity is finishing, it increments the activity's retryCount and builds two dialogs. One is a
 * retry/cancel ConfirmDialog whose title and text come from GalleryUtils.getErrorDialogContent for
 * the given number. The other is a TimeOutDialog with a single back button. Both are constructed,
 * but only one is shown, chosen by the error message and the retry count.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.Pair;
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
import app.gallery.task.GalleryUtils;

public final class ErrorDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdjustBrushEditActivity activity;

    /**
     * Nullable error code, passed unchanged to getErrorDialogContent to choose the dialog title
     * and text.
     */
    public final Integer number;

    /**
     * Searched for the text TimeoutException to decide which dialog appears.
     */
    public final String errorMessage;

    public ErrorDialogCoroutine(AdjustBrushEditActivity activity, Integer num, String errorMessage, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.number = num;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Integer num = this.number;
        String message = this.errorMessage;
        return new ErrorDialogCoroutine(this.activity, num, message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AdjustBrushEditActivity activity = this.activity;
        // Showing a dialog on a finishing activity is skipped entirely, and the retry count is
        // then left unchanged as well.
        if (!activity.isFinishing()) {
            // The count rises before the check below, so the call that lifts it from 3 to 4
            // already gets the timeout dialog instead of a retry.
            activity.retryCount++;
            Pair errorDialogContent = GalleryUtils.getErrorDialogContent(activity, this.number);
            String str = (String) errorDialogContent.getFirst();
            String str2 = (String) errorDialogContent.getSecond();
            String string = activity.getString(R.string.retry);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = activity.getString(R.string.cancel);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // BrushEditAction kinds 12 and 13 are the retry and cancel buttons; kind 14 is the
            // timeout dialog's back button.
            BrushEditAction brushEditAction = new BrushEditAction(activity, 12);
            BrushEditAction brushEditAction2 = new BrushEditAction(activity, 13);
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, str, str2, string, string2, brushEditAction, brushEditAction2);
            String string3 = activity.getString(R.string.oops_something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String string4 = activity.getString(R.string.time_out_dialog_desc);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            String string5 = activity.getString(R.string.time_out_dialog_btn_back);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            BrushEditAction brushEditAction3 = new BrushEditAction(activity, 14);
            TimeOutDialog timeOutDialog = new TimeOutDialog(activity, string3, string4, string5, brushEditAction3);
            String str3 = this.errorMessage;
            // Offer a retry for up to three attempts unless the failure was a timeout
            if (!StringsKt.contains(str3, "TimeoutException", false) && activity.retryCount <= 3) {
                confirmDialog.show();
            } else {
                timeOutDialog.show();
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Reports a failed AI edit request on the edit-process screen with either a retry dialog or a
 * timeout dialog. Each run increments the activity's mode counter, builds both dialogs and shows
 * exactly one of them. The timeout dialog appears when exceptionName contains TimeoutException or
 * mode exceeds 3; otherwise the confirm dialog appears. All buttons are EditProcessCallback
 * instances on the same activity at indices 5, 6 and 7. Nothing happens once the activity is
 * finishing or destroyed, so the counter is left unchanged in that case.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.AIEditProcessActivity;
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

public final class ShowTimeoutDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AIEditProcessActivity activity;
    /**
     * Passed to getErrorDialogContent to choose the confirm dialog's texts; as an Integer it may
     * be null.
     */
    public final Integer requestId;
    /**
     * Matched by substring, case-sensitively, against TimeoutException.
     */
    public final String exceptionName;

    public ShowTimeoutDialogCoroutine(AIEditProcessActivity aIEditProcessActivity, Integer num, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = aIEditProcessActivity;
        this.requestId = num;
        this.exceptionName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowTimeoutDialogCoroutine(activity, requestId, exceptionName, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowTimeoutDialogCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(it);
        AIEditProcessActivity aIEditProcessActivity = activity;
        if (!aIEditProcessActivity.isFinishing() && !aIEditProcessActivity.isDestroyed()) {
            // The increment happens before the check below, so a run entering with mode 3 leaves
            // it at 4 and shows the timeout dialog even for a non-timeout error.
            aIEditProcessActivity.mode++;
            Pair errorDialogContent = GalleryUtils.getErrorDialogContent(aIEditProcessActivity, requestId);
            // The pair's first and second strings are passed to ConfirmDialog ahead of the retry
            // and cancel labels.
            String str = (String) errorDialogContent.getFirst();
            String str2 = (String) errorDialogContent.getSecond();
            String string = aIEditProcessActivity.getString(R.string.retry);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = aIEditProcessActivity.getString(R.string.cancel);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // The retry and cancel buttons are wired to indices 5 and 6.
            ConfirmDialog confirmDialog = new ConfirmDialog(aIEditProcessActivity, str, str2, string, string2, new EditProcessCallback(aIEditProcessActivity, 5), new EditProcessCallback(aIEditProcessActivity, 6));
            String string3 = aIEditProcessActivity.getString(R.string.oops_something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String string4 = aIEditProcessActivity.getString(R.string.time_out_dialog_desc);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            String string5 = aIEditProcessActivity.getString(R.string.time_out_dialog_btn_back);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            // The timeout dialog's single button uses index 7.
            TimeOutDialog timeOutDialog = new TimeOutDialog(aIEditProcessActivity, string3, string4, string5, new EditProcessCallback(aIEditProcessActivity, 7));
            // Timeouts, or more than three attempts, get the timeout dialog instead of a retry.
            if (StringsKt.contains(exceptionName, "TimeoutException", false) || aIEditProcessActivity.mode > 3) {
                timeOutDialog.show();
            } else {
                confirmDialog.show();
            }
        }
        return Unit.INSTANCE;
    }
}

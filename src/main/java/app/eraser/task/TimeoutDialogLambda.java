/*
 * Coroutine body that reports a failed operation on MagicEraserActivity by showing one of two
 * dialogs. It counts the attempt on the activity's retryCount. Then it builds a confirm dialog
 * with retry and cancel buttons, its title and text coming from the error code, and a timeout
 * dialog with a single back button. The error message and the count decide which one is shown.
 * Nothing happens when the activity is already finishing.
 */
package app.eraser.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.app.Dialog;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.dialog.ConfirmDialog;
import app.dialog.TimeOutDialog;
import app.gallery.task.GalleryUtils;

public final class TimeoutDialogLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MagicEraserActivity this$0;
    public final Integer $errorCode;
    public final String $errorMessage;

    public TimeoutDialogLambda(MagicEraserActivity magicEraserActivity, Integer num, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = magicEraserActivity;
        this.$errorCode = num;
        this.$errorMessage = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MagicEraserActivity magicEraserActivity = this.this$0;
        return new TimeoutDialogLambda(magicEraserActivity, this.$errorCode, this.$errorMessage, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((TimeoutDialogLambda) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (!this.this$0.isFinishing()) {
            MagicEraserActivity magicEraserActivity = this.this$0;
            // Incremented before the check below, so a count of 3 before this call already leads
            // to the back-only dialog.
            magicEraserActivity.retryCount++;
            // First of the pair is used as the dialog title, second as its body text.
            kotlin.Pair content = GalleryUtils.getErrorDialogContent(magicEraserActivity, this.$errorCode);
            String str = (String) content.getFirst();
            String str2 = (String) content.getSecond();
            String string = this.this$0.getString(R.string.retry);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = this.this$0.getString(R.string.cancel);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // Handlers of kinds 7 and 8 are passed in the retry and cancel button positions of the
            // confirm dialog.
            ClickActionHandler dialogADailyWatchFragment = new ClickActionHandler(this.this$0, 7);
            ClickActionHandler dialogADailyWatchFragment2 = new ClickActionHandler(this.this$0, 8);
            Dialog dialog2 = new ConfirmDialog(this.this$0, str, str2, string, string2, dialogADailyWatchFragment, dialogADailyWatchFragment2);
            String string3 = this.this$0.getString(R.string.oops_something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String string4 = this.this$0.getString(R.string.time_out_dialog_desc);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            String string5 = this.this$0.getString(R.string.time_out_dialog_btn_back);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            // Kind 9 handles the single back button of the timeout dialog.
            ClickActionHandler dialogADailyWatchFragment3 = new ClickActionHandler(this.this$0, 9);
            Dialog dialog = new TimeOutDialog(this.this$0, string3, string4, string5, dialogADailyWatchFragment3);
            String str4 = this.$errorMessage;
            // A timeout, or more than three attempts, only offers to go back instead of retrying
            if (kotlin.text.StringsKt.contains(str4, "TimeoutException", false) || this.this$0.retryCount > 3) {
                // The activity may have started closing since the earlier check; showing a dialog
                // on a finishing or destroyed activity can fail, so the state is checked again
                // right before show.
                if (!this.this$0.isFinishing() && !this.this$0.isDestroyed()) {
                    dialog.show();
                }
            } else if (!this.this$0.isFinishing() && !this.this$0.isDestroyed()) {
                // Only one of the two dialogs built above is ever shown; the other is dropped
                // unused.
                dialog2.show();
            }
        }
        return Unit.INSTANCE;
    }
}

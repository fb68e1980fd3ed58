/*
 * Stores a bitmap on a PhotoEditActivity and then either shares the output file or shows the photo
 * edit controls, as a Kotlin coroutine body. invoke gets a fresh instance from create, bound to
 * the new continuation but holding the same activity and bitmap, and runs its invokeSuspend once
 * with Unit. Nothing in the body suspends, so that single call finishes it.
 */
package app.photoedit.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.graphics.Bitmap;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

public final class ApplyBitmapOrRestoreTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final PhotoEditActivity $activity;

    public ApplyBitmapOrRestoreTask(PhotoEditActivity activity, Bitmap bitmap, Continuation $completion) {
        super(2, $completion);
        this.$activity = activity;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ApplyBitmapOrRestoreTask(this.$activity, this.$bitmap, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyBitmapOrRestoreTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        ResultKt.throwOnFailure($result);
        this.$activity.originalBitmap = this.$bitmap;
        // isFromSuggestion picks exactly one path: when true the static shareOutputFile receives
        // the activity and the controls are left as they are; when false the controls are shown
        // and nothing is shared.
        if (this.$activity.isFromSuggestion) {
            PhotoEditActivity.shareOutputFile(this.$activity);
        } else {
            this.$activity.setPhotoEditControlsVisible(true);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Stores a bitmap on a PhotoEditActivity and then shows its editor controls, as a Kotlin coroutine
 * body. invoke builds a new instance through create with the same activity and bitmap and the new
 * continuation, then runs its invokeSuspend once with Unit. The body never suspends, so it
 * completes in that one call.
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

public final class ApplyBitmapShowPanelTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final PhotoEditActivity $activity;

    public ApplyBitmapShowPanelTask(PhotoEditActivity activity, Bitmap bitmap, Continuation $completion) {
        super(2, $completion);
        this.$activity = activity;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ApplyBitmapShowPanelTask(this.$activity, this.$bitmap, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyBitmapShowPanelTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        ResultKt.throwOnFailure($result);
        // Written before setEditorControlsVisible, so the bitmap is in place even if that call
        // throws.
        this.$activity.originalBitmap = this.$bitmap;
        this.$activity.setEditorControlsVisible(true);
        return Unit.INSTANCE;
    }
}

/*
 * Stores a bitmap on a PhotoEditActivity and then makes its editor panel visible, as a Kotlin
 * coroutine body. invoke casts its two arguments to a scope and a continuation, asks create for a
 * new instance holding the same activity and bitmap, and runs that instance's invokeSuspend with
 * Unit. The body has no suspension point, so one call to invokeSuspend completes it.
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

public final class ApplyBitmapHidePanelTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final PhotoEditActivity $activity;

    public ApplyBitmapHidePanelTask(PhotoEditActivity activity, Bitmap bitmap, Continuation $completion) {
        super(2, $completion);
        this.$activity = activity;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ApplyBitmapHidePanelTask(this.$activity, this.$bitmap, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyBitmapHidePanelTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        ResultKt.throwOnFailure($result);
        // The field is written before the panel call, so it already holds the new bitmap even if
        // setEditorPanelVisible throws.
        this.$activity.originalBitmap = this.$bitmap;
        this.$activity.setEditorPanelVisible(true);
        return Unit.INSTANCE;
    }
}

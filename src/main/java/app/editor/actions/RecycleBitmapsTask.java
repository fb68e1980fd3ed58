/*
 * Frees the activity's cropped bitmap from a coroutine. create rebuilds the task around the same
 * activity for each launch, and invoke creates and runs it immediately. Because of this, the body
 * reads the activity's bitmap fields when it runs, not when the task was built.
 */
package app.editor.actions;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;

public final class RecycleBitmapsTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RemoveAIEditActivity activity;

    public RecycleBitmapsTask(RemoveAIEditActivity removeAIEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeAIEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecycleBitmapsTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecycleBitmapsTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap;
        ResultKt.throwOnFailure(obj);
        RemoveAIEditActivity this$0 = activity;
        Bitmap previewBitmap = this$0.previewBitmap;
        if (previewBitmap != null) {
            previewBitmap.isRecycled();
        }
        Bitmap editedBitmap = this$0.croppedBitmap;
        // Recycling is skipped when croppedBitmap is null or already recycled. The field itself
        // keeps pointing at the recycled bitmap afterwards, so later users must check isRecycled
        // rather than null.
        if (editedBitmap != null && !editedBitmap.isRecycled() && (bitmap = this$0.croppedBitmap) != null) {
            bitmap.recycle();
        }
        return Unit.INSTANCE;
    }
}

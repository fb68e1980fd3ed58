/*
 * Releases two bitmaps: the activity's current bitmap field and the bitmap captured at
 * construction. Each is recycled only if it is not already recycled, so running this twice, or on
 * two references to the same bitmap, recycles each object once.
 */
package app.editor.actions;

import android.graphics.Bitmap;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RecycleBitmapsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;
    public final Bitmap bitmap;

    public RecycleBitmapsCoroutine(BlurEditActivity activity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecycleBitmapsCoroutine(this.activity, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each start builds a fresh instance through create, carrying over the activity and the
        // captured bitmap.
        return ((RecycleBitmapsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BlurEditActivity blurEditActivity = this.activity;
        Bitmap bitmap = blurEditActivity.bitmap;
        // The activity field still points at the bitmap after recycling, so later readers must
        // test isRecycled, as BlurEditCallback does before detection.
        if (bitmap != null && !bitmap.isRecycled()) {
            Bitmap bitmap2 = blurEditActivity.bitmap;
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
        }
        // The captured bitmap is not null-checked, so it must be non-null; if it is the same
        // object as the activity's bitmap, the check below skips it.
        Bitmap bitmap3 = this.bitmap;
        if (!bitmap3.isRecycled()) {
            bitmap3.recycle();
        }
        return Unit.INSTANCE;
    }
}

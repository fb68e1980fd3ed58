/*
 * Coroutine body that frees the three bitmaps held by the background-removal activity:
 * resultBitmap, cutOutBitmap and fullBitmap. It calls recycle on each one that is non-null and not
 * already recycled. The three checks are independent, so a null or recycled field does not stop
 * the others from being freed. The fields are not cleared afterwards, so a later reader has to
 * test isRecycled, as ShowPreviewTask does, before using one.
 */
package app.removebackground.task;

import android.graphics.Bitmap;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RecycleBitmapsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBgActivity activity;

    public RecycleBitmapsTask(RemoveBgActivity removeBgActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeBgActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecycleBitmapsTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecycleBitmapsTask task = (RecycleBitmapsTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RemoveBgActivity removeBgActivity = this.activity;
        // The outer test passes for null or for a live bitmap, and the inner null check then
        // limits recycle to a live one. So null skips, already-recycled skips, and live is
        // recycled. The same pattern repeats for the other two fields.
        if (removeBgActivity.resultBitmap == null || !removeBgActivity.resultBitmap.isRecycled()) {
            Bitmap bitmap = removeBgActivity.resultBitmap;
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        if (removeBgActivity.cutOutBitmap == null || !removeBgActivity.cutOutBitmap.isRecycled()) {
            Bitmap bitmap2 = removeBgActivity.cutOutBitmap;
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
        }
        if (removeBgActivity.fullBitmap == null || !removeBgActivity.fullBitmap.isRecycled()) {
            Bitmap bitmap3 = removeBgActivity.fullBitmap;
            if (bitmap3 != null) {
                bitmap3.recycle();
            }
        }
        return Unit.INSTANCE;
    }
}

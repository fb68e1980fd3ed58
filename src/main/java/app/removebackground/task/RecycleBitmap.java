/*
 * Schedules a preview refresh and then frees the pixel memory of the activity's result bitmap.
 * invokeSuspend launches UpdatePreviewState on GalleryUtils.mediaScope, then recycles resultBitmap
 * unless it is null or already recycled. Because of that check, a second run leaves the bitmap
 * alone.
 */
package app.removebackground.task;

import android.graphics.Bitmap;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;

/**
 * Task: Launches a coroutine on mediaScope to update the preview, then recycles `resultBitmap` if it is present and not already recycled.
 */
public final class RecycleBitmap extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Shared with the launched UpdatePreviewState, which reads counter and binding from it.
     */
    public final RemoveBgActivity activity;


    public RecycleBitmap(RemoveBgActivity removeBgActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeBgActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecycleBitmap(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecycleBitmap recycleBitmap = (RecycleBitmap) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        recycleBitmap.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // launch returns a Job without waiting on it. Whether the preview update runs before or
        // after the recycle below depends on the dispatcher of mediaScope. The empty context adds
        // nothing to the scope's own context.
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatePreviewState(this.activity, null));
        RemoveBgActivity removeBgActivity = this.activity;
        // Keeps recycle from running on a missing or already freed bitmap.
        if ((removeBgActivity.resultBitmap == null || removeBgActivity.resultBitmap.isRecycled())) {
            return Unit.INSTANCE;
        }
        Bitmap bitmap = this.activity.resultBitmap;
        if (bitmap != null) {
            // The field still points at this bitmap after recycling; only the isRecycled check
            // above tells later runs that it has been freed.
            bitmap.recycle();
        }

        return Unit.INSTANCE;
    }
}

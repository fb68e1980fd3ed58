/*
 * Coroutine body that launches ResetRemoveAIEditViewsTask for the activity on
 * GalleryUtils.mediaScope, then calls isRecycled on previewBitmap when a bitmap is present. launch
 * returns at once, so the reset task runs apart from this body, which completes in one
 * invokeSuspend call.
 */
package app.editor.actions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.graphics.Bitmap;

import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;

public final class RecycleBitmapSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveAIEditActivity activity;

    public RecycleBitmapSuspend(RemoveAIEditActivity removeAIEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeAIEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecycleBitmapSuspend(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object called) {
        // invoke creates a fresh instance, resumes it with Unit, and returns Unit.
        RecycleBitmapSuspend removeAIEditOnDestroyCoroutine = (RecycleBitmapSuspend) create((CoroutineScope) obj, (Continuation) called);
        Unit unit = Unit.INSTANCE;
        removeAIEditOnDestroyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RemoveAIEditActivity removeAIEditActivity = this.activity;
        // EmptyCoroutineContext adds nothing to mediaScope's context, and CoroutineStart.DEFAULT
        // schedules the task at once; the returned Job is not kept, so nothing here waits for it
        // or cancels it.
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetRemoveAIEditViewsTask(removeAIEditActivity, null));
        Bitmap bitmap = removeAIEditActivity.previewBitmap;
        // The null check covers the case where no preview bitmap was ever set.
        if (bitmap != null) {
            bitmap.isRecycled();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs as a coroutine body that shows the corrupted-video toast through GalleryUtils, using the
 * owning adapter's activity as the context. create copies the owner into a fresh instance bound to
 * the new continuation. invoke builds that instance and runs it at once with Unit. invokeSuspend
 * never suspends, so the toast is shown in one step.
 */
package app.gallery.ui;

import android.content.Context;

import app.gallery.task.GalleryUtils;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CorruptedVideoToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FullMediaAdapter owner;

    public CorruptedVideoToast(FullMediaAdapter fullMediaAdapter, Continuation continuation) {
        super(2, continuation);
        this.owner = fullMediaAdapter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new CorruptedVideoToast(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CorruptedVideoToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception when the resumed value is a failure result, so no toast is shown
        // after a failed resume.
        ResultKt.throwOnFailure(obj);
        Context context = this.owner.activity;
        String string = context.getString(R.string.toast_corrupted_video);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(context, string);
        return Unit.INSTANCE;
    }
}

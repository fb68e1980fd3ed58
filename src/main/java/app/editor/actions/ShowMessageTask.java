/*
 * Shows a string resource as a toast and then finishes the activity through
 * AdBaseActivity.finishActivity. The resource id is captured at construction and passed along by
 * create, so each run shows the same message. All the work happens in one invokeSuspend call
 * without suspending.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;

import app.ads.splash.AdBaseActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;

public final class ShowMessageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;
    /**
     * String resource id; getString throws Resources.NotFoundException if it does not name a
     * string, and then neither the toast nor the finish happens.
     */
    public final int $message;

    public ShowMessageTask(BlurEditActivity blurEditActivity, int i, Continuation continuation) {
        super(2, continuation);
        this.activity = blurEditActivity;
        this.$message = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowMessageTask(this.activity, this.$message, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowMessageTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BlurEditActivity blurEditActivity = this.activity;
        String string = blurEditActivity.getResources().getString(this.$message);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The toast is queued before the activity is finished, so the message still shows while
        // the screen closes.
        GalleryUtils.showToast(blurEditActivity, string);
        AdBaseActivity.finishActivity(blurEditActivity);
        return Unit.INSTANCE;
    }
}

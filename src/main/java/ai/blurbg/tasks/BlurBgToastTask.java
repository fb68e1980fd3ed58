/*
 * Shows a toast with a string resource looked up from the activity, then finishes the activity
 * through the ad base class's helper. Both fields are set at construction and passed on to each
 * instance create makes, so every run shows the same message for the same activity.
 */
package ai.blurbg.tasks;

import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity;

import app.gallery.task.GalleryUtils;
import app.ads.splash.AdBaseActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class BlurBgToastTask extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final BlurBgActivity activity;
    public final int messageId;

    public BlurBgToastTask(
            BlurBgActivity blurBgActivity,
            int i,
            Continuation continuation) {
        super(2, continuation);
        activity = blurBgActivity;
        messageId = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BlurBgToastTask(activity, messageId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BlurBgToastTask showToastContinuation =
                (BlurBgToastTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously. Its return value is dropped and Unit is returned in every
        // case.
        showToastContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BlurBgActivity activity = this.activity;
        String string = activity.getResources().getString(this.messageId);
        // An unknown messageId would already have thrown in Resources.getString, so this assertion
        // only guards against a null string.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(activity, string);
        // Runs after the toast call, so the message is handed off before the activity is finished.
        AdBaseActivity.finishActivity(activity);
        return Unit.INSTANCE;
    }
}

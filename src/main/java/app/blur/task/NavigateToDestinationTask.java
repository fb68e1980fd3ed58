/*
 * Finishes a load in three steps. It hides the blur editor's loading background and posts a
 * DestinationEvent carrying the stored destination string on the default EventBus. It then passes
 * the activity's launch Intent to ToastUtils.handleIntent together with a BlurEditCallback.
 */
package app.blur.task;

import android.content.Intent;
import android.view.View;

import app.binding.BlurEditBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.event.DestinationEvent;
import app.concurrent.EventBus;
import app.utils.ToastUtils;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;

public final class NavigateToDestinationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;
    /**
     * create copies this value into each new instance, so invoke always runs with the string given
     * at construction.
     */
    public final String destination;

    public NavigateToDestinationTask(BlurEditActivity blurEditActivity, String str, Continuation crateContext) {
        super(2, crateContext);
        this.activity = blurEditActivity;
        this.destination = str;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh task with the same activity and destination, runs its body once with
        // Unit, and returns Unit.
        NavigateToDestinationTask task = (NavigateToDestinationTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation crateContext) {
        return new NavigateToDestinationTask(this.activity, this.destination, crateContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final BlurEditActivity blurEditActivity = this.activity;
        BlurEditBinding binding = blurEditActivity.binding;
        // The binding may not be set yet. In that case only the hide step is skipped, and the
        // event and intent handling still run.
        View loadingBg = binding != null ? binding.loadingBackground : null;
        if (loadingBg != null) {
            loadingBg.setVisibility(View.GONE);
        }

        EventBus.getDefault().post(new DestinationEvent(this.destination));

        final Intent intent = blurEditActivity.getIntent();
        // Throws a NullPointerException naming the getIntent call if it returns null, before
        // handleIntent receives it.
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        ToastUtils.handleIntent(blurEditActivity, intent, new BlurEditCallback(blurEditActivity, 3));
        return Unit.INSTANCE;
    }
}

/*
 * Finishes a save in RemoveAIEditActivity. It hides the binding's subtitleText view, posts a
 * PathEvent carrying destination on the shared EventBus, then passes the activity's launch Intent
 * to GalleryUtils.checkLaunchSource with a RemoveAIEditActions callback. The steps run in that
 * order in one pass with no suspension, so subscribers receive the path before the launch check
 * runs.
 */
package app.editor.actions;

import android.content.Intent;
import android.view.View;

import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;

import app.binding.MainLayoutBinding;
import app.concurrent.EventBus;
import app.gallery.event.PathEvent;
import app.gallery.task.GalleryUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveDestinationTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RemoveAIEditActivity activity;
    /**
     * Passed unchanged to PathEvent; it is not checked for null or emptiness here.
     */
    public final String destination;

    public SaveDestinationTask(RemoveAIEditActivity activity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.destination = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveDestinationTask(activity, destination, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SaveDestinationTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RemoveAIEditActivity removeAIEditActivity = activity;
        MainLayoutBinding mainLayoutBinding = removeAIEditActivity.binding;
        // If binding was never set, this throws UninitializedPropertyAccessException, so the view
        // keeps its state, no event is posted and the launch check never runs.
        if (mainLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = mainLayoutBinding.subtitleText;
        RemoveAIEditActivity removeAIEditActivity2 = activity;
        Intrinsics.checkNotNullExpressionValue(view, "progressLoader");
        // 8 is View.GONE, removing the view from layout.
        view.setVisibility(8);
        EventBus.getInstance().post(new PathEvent(destination));
        Intent intent = removeAIEditActivity2.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // getIntent is read at this point, so the check sees whatever Intent the activity holds
        // when the task runs.
        GalleryUtils.checkLaunchSource(removeAIEditActivity2, intent, new RemoveAIEditActions(removeAIEditActivity2, 3));
        return Unit.INSTANCE;
    }
}

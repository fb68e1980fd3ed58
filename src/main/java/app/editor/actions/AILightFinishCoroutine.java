/*
 * Finishes the AI lighting edit as a coroutine body. It hides the loading view, posts the edited
 * image path on the event bus, then passes the launch intent to GalleryUtils.checkLaunchSource
 * with an AILightSaveAction of index 4, which finishes the activity. The body has no suspension
 * point, so it runs to completion in one step.
 */
package app.editor.actions;

import android.content.Intent;
import android.view.View;

import app.binding3.LoadingViews;
import app.concurrent.EventBus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.event.PathEvent;
import app.gallery.task.GalleryUtils;
import com.zenranix.presentation.mediafull.view.activity.AILightEditActivity;

public final class AILightFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AILightEditActivity activity;

    public AILightFinishCoroutine(AILightEditActivity aILightEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = aILightEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AILightFinishCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance bound to the given continuation and runs its body at
        // once, with Unit as the resumed value.
        AILightFinishCoroutine aILightFinishCoroutine = (AILightFinishCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        aILightFinishCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AILightEditActivity aILightEditActivity = this.activity;
        LoadingViews loadingViews = aILightEditActivity.binding;
        // When binding is null there is no view to hide and the step is skipped, but the event is
        // still posted; 8 is View.GONE.
        View view = loadingViews != null ? loadingViews.loadingView : null;
        if (view != null) {
            view.setVisibility(8);
        }
        EventBus.getInstance().post(new PathEvent(aILightEditActivity.afterImageUrl));
        Intent intent = aILightEditActivity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        GalleryUtils.checkLaunchSource(aILightEditActivity, intent, new AILightSaveAction(aILightEditActivity, 4));
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that hides the loading overlay, posts the edited image path on the event bus, and
 * then passes the launch-source check a mode-4 EditActionLambda, which finishes the activity when
 * invoked. The body never suspends, so these steps run in one pass on whatever dispatcher launches
 * it.
 */
package app.editor.actions;

import android.view.View;

import app.binding3.LoadingViews;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.concurrent.EventBus;
import app.gallery.event.PathEvent;
import app.gallery.task.GalleryUtils;
import com.zenranix.presentation.mediafull.view.activity.HDBeautyEditActivity;

public final class RestartEditCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HDBeautyEditActivity activity;

    public RestartEditCoroutine(HDBeautyEditActivity hDBeautyEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = hDBeautyEditActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RestartEditCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and starts it with
        // Unit; the first argument is ignored.
        return ((RestartEditCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failure result, this rethrows it before any view is
        // touched.
        ResultKt.throwOnFailure(obj);
        LoadingViews loadingViews = this.activity.binding;
        if (loadingViews != null) {
            View view = loadingViews.rootView;
            if (view != null) {
                // 8 is View.GONE. If either the binding or its root view is null, hiding is
                // skipped.
                view.setVisibility(8);
            }
        }
        // Subscribers receive afterImageUrl as it currently stands on the activity.
        EventBus.getInstance().post(new PathEvent(this.activity.afterImageUrl));
        GalleryUtils.checkLaunchSource(this.activity, this.activity.getIntent(), new EditActionLambda(this.activity, 4));
        return Unit.INSTANCE;
    }
}

package app.photoedit.task;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import app.core.Unit;
import app.gallery.task.GalleryUtils;
import app.holder.ActivityPanelHolder;
import app.jvm.Intrinsics;
import app.result.ResultKt;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

/**
 * Coroutine step that ends editing with a result. It hides the loading overlay, sets the result
 * intent, then passes the launching intent to the launch-source check with action code 15. The
 * body never suspends and always returns Unit.
 */
public final class FinishWithResultIntent extends app.lambdas.SuspendLambda implements app.functions.Function2 {
    public final Intent intent;
    public final PhotoEditActivity activity;

    public FinishWithResultIntent(PhotoEditActivity activity, Intent intent, app.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final app.coroutines.Continuation create(
            Object obj, app.coroutines.Continuation continuation) {
        return new FinishWithResultIntent(activity, intent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FinishWithResultIntent) create((app.scope.CoroutineScope) obj, (app.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        app.intrinsics.CoroutineSingletons coroutineSingletons =
                app.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        View overlay;
        ActivityPanelHolder holder = this.activity.viewHolder;
        if (holder != null) {
            overlay = holder.loadingOverlay;
        } else {
            overlay = null;
        }
        // This cast throws ClassCastException if loadingOverlay holds any view other than a
        // FrameLayout; null passes through.
        FrameLayout frameLayout = (FrameLayout) overlay;
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
        // -1 is Activity.RESULT_OK. It is set before the launch-source check because a caller only
        // receives a result set before the activity finishes.
        this.activity.setResult(-1, this.intent);
        PhotoEditActivity editActivity = this.activity;
        Intent intent = editActivity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        GalleryUtils.checkLaunchSource(
                editActivity, intent, new PhotoEditAction(editActivity, 15));
        return Unit.INSTANCE;
    }
}

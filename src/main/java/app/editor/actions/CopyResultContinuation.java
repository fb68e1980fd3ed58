/*
 * invoke builds a fresh instance through create, keeping the same activity, and runs invokeSuspend
 * on it once; the body never suspends and returns Unit. The steps run in a fixed order:
 * AnalyticsSetup is registered on the EventBus instance, then the copied message is shown as a
 * toast, then the overlay is hidden.
 */
package app.editor.actions;

import android.view.View;
import android.widget.FrameLayout;

import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.binding3.MainViews;
import app.callbacks2.AnalyticsSetup;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.concurrent.EventBus;
import app.gallery.task.GalleryUtils;

/** Shows the result of a finished copy and hides the progress overlay. */
public final class CopyResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity whose strings and binding the body uses; create passes it on unchanged.
     */
    public final MediaFullScreenActivity activity;

    public CopyResultContinuation(MediaFullScreenActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CopyResultContinuation(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CopyResultContinuation lambda = (CopyResultContinuation) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before any UI work is done.
        ResultKt.throwOnFailure(result);
        AnalyticsSetup.register(EventBus.getInstance());
        MediaFullScreenActivity activity = this.activity;
        String copiedMsg = activity.getString(R.string.items_copied_successfully);
        // Throws if getString returned null.
        Intrinsics.checkNotNullExpressionValue(copiedMsg, "getString(...)");
        GalleryUtils.showToast(activity, copiedMsg);
        // With no binding the overlay stays null and the hide step is skipped without error.
        MainViews binding = activity.binding;
        View overlay;
        if (binding != null) {
            // separatorView is the overlay that MenuActionLambda makes visible before it launches
            // the copy; it is cast to FrameLayout here.
            overlay = (FrameLayout) binding.separatorView;
        } else {
            overlay = null;
        }
        if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}

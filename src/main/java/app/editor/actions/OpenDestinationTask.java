/*
 * Runs once an edited image has a destination path: it hides the activity's content frame, posts a
 * PathEvent carrying that path on the default EventBus, and then hands the activity's launching
 * intent to GalleryUtils.checkLaunchSource together with a BlurEditAction. The destination string
 * is captured at construction and copied into each instance made by create. The three steps run in
 * order in one call, so the event is posted before the launch-source check runs.
 */
package app.editor.actions;

import android.content.Intent;
import android.view.View;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;

import app.binding3.RulerViews;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.concurrent.EventBus;
import app.gallery.event.PathEvent;
import app.gallery.task.GalleryUtils;

public final class OpenDestinationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;
    /**
     * Path passed unchanged into the PathEvent; it must not be null, since the check below throws
     * before anything is posted.
     */
    public final String $destination;

    public OpenDestinationTask(BlurEditActivity blurEditActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = blurEditActivity;
        this.$destination = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenDestinationTask(this.activity, this.$destination, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OpenDestinationTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BlurEditActivity blurEditActivity = this.activity;
        RulerViews binding = blurEditActivity.binding;
        View contentFrame = binding != null ? binding.contentFrame : null;
        if (contentFrame != null) {
            // Hiding the frame with View.GONE (8) happens before the event is posted and before
            // the launch check.
            contentFrame.setVisibility(8);
        }
        EventBus eventBus = EventBus.getDefault();
        String destination = this.$destination;
        // Throws if the captured destination is null, so a PathEvent is never posted with a null
        // path.
        Intrinsics.checkNotNullExpressionValue(destination, "$destination");
        eventBus.post(new PathEvent(destination));
        Intent intent = blurEditActivity.getIntent();
        // Fails right here if the activity has no intent, rather than passing null on to
        // checkLaunchSource.
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        GalleryUtils.checkLaunchSource(blurEditActivity, intent, new BlurEditAction(blurEditActivity, 3));
        return Unit.INSTANCE;
    }
}

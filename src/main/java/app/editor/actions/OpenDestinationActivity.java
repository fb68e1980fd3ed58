/*
 * Coroutine body that finishes a step on a ColorizeActivity: it hides the content frame, posts a
 * PathEvent carrying the destination string on the default EventBus, then passes the activity's
 * launch Intent to GalleryUtils.checkLaunchSource together with a ColorizeActionCallback. The
 * steps run in that order on each invocation, and create copies both captured values into a fresh
 * instance.
 */
package app.editor.actions;

import android.content.Intent;
import android.view.View;

import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;

import app.binding3.RulerViews;
import app.gallery.event.PathEvent;
import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class OpenDestinationActivity extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorizeActivity $this_applyResizeToLayout;
    /**
     * Path handed on in the PathEvent; it must be non-null by the time invokeSuspend runs.
     */
    public final String $destination;

    public OpenDestinationActivity(ColorizeActivity colorizeActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.$this_applyResizeToLayout = colorizeActivity;
        this.$destination = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenDestinationActivity(this.$this_applyResizeToLayout, this.$destination, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenDestinationActivity) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        View view;
        ResultKt.throwOnFailure(obj);
        RulerViews rulerViews = this.$this_applyResizeToLayout.binding;
        // Both the binding and its contentFrame may be null; either case skips the hide, and the
        // event post and launch check still run.
        if (rulerViews != null && (view = rulerViews.contentFrame) != null) {
            // 8 is View.GONE, so the frame is hidden and takes no layout space.
            view.setVisibility(8);
        }
        app.concurrent.EventBus main = app.concurrent.EventBus.getDefault();
        String str = this.$destination;
        // Fails fast if the destination is null; by then the frame has already been hidden, but no
        // event is posted and the launch check is not reached.
        Intrinsics.checkNotNullExpressionValue(str, "$destination");
        main.post(new PathEvent(str));
        ColorizeActivity colorizeActivity = this.$this_applyResizeToLayout;
        Intent intent = colorizeActivity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        GalleryUtils.checkLaunchSource(colorizeActivity, intent, new ColorizeActionCallback(colorizeActivity, 3));
        return Unit.INSTANCE;
    }
}

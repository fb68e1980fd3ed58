/*
 * Coroutine body that runs three steps in order with no suspension. It hides the activity's second
 * panel, posts the current media file path on the shared event bus, then hands the launch intent
 * to GalleryUtils.checkLaunchSource with a BrushEditAction callback. The binding, mediaFile and
 * intent are read from the activity each time the body runs, not when it is created.
 */
package app.editor.actions;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.MainLayoutBinding;
import app.concurrent.EventBus;
import app.gallery.event.PathEvent;
import app.gallery.task.GalleryUtils;
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class OpenSourceIntent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdjustBrushEditActivity activity;

    public OpenSourceIntent(AdjustBrushEditActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * Returns a new instance for the given continuation holding only the activity; the value
     * argument is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new OpenSourceIntent(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        OpenSourceIntent lambda = (OpenSourceIntent) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AdjustBrushEditActivity adjustBrushEditActivity = this.activity;
        MainLayoutBinding mainLayoutBinding = adjustBrushEditActivity.binding;
        // A null binding leaves view null, so hiding is skipped rather than failing. The value 8
        // is View.GONE, which also removes the panel from layout.
        View view = mainLayoutBinding != null ? (FrameLayout) mainLayoutBinding.secondPanel : null;
        if (view != null) {
            view.setVisibility(8);
        }
        EventBus eventBus = EventBus.getInstance();
        File mediaFile = adjustBrushEditActivity.mediaFile;
        // A missing media file yields a null path, which is posted as an empty string, so
        // subscribers always receive a non-null path.
        String str = mediaFile != null ? mediaFile.getAbsolutePath() : null;
        eventBus.post(new PathEvent(str == null ? "" : str));
        Intent intent = adjustBrushEditActivity.getIntent();
        // Throws a NullPointerException naming getIntent(...) if the activity has no intent, so
        // the launch-source check never receives null.
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // Runs only after the path event has been posted, so the check and its callback come after
        // that event in every run.
        GalleryUtils.checkLaunchSource(adjustBrushEditActivity, intent, new BrushEditAction(adjustBrushEditActivity, 11));
        return Unit.INSTANCE;
    }
}

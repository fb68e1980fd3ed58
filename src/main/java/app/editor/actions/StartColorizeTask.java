/*
 * Decodes a scaled bitmap into the activity's sourceBitmap, launches ShowColorizedBitmapTask on
 * GalleryUtils.mediaScope to display it, and then calls ColorizeActivity.startColorizeJob. The
 * first step matches ColorizeImageTask. This task differs in where the preview is shown and in
 * starting the job.
 */
package app.editor.actions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class StartColorizeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorizeActivity activity;

    public StartColorizeTask(ColorizeActivity colorizeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = colorizeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartColorizeTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a task for the continuation and runs its body straight away, returning Unit.
        StartColorizeTask task = (StartColorizeTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ColorizeActivity colorizeActivity = this.activity;
        // The result is stored without a null check. A failed decode leaves sourceBitmap null for
        // the display task and the job.
        colorizeActivity.sourceBitmap = ImageUtils.decodeScaledBitmap(colorizeActivity, colorizeActivity.imagePath);
        // launch returns at once, so startColorizeJob below may start before the preview appears.
        // Both read the same sourceBitmap assigned above.
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowColorizedBitmapTask(colorizeActivity, null));
        ColorizeActivity.startColorizeJob(colorizeActivity);
        return Unit.INSTANCE;
    }
}

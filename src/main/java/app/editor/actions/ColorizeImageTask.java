/*
 * Decodes a scaled copy of the activity's image, stores it in the activity's sourceBitmap field,
 * and then launches ShowColorizedBitmapFallbackTask on GalleryUtils.mediaScope to display it. The
 * body has no suspension points, so once started it runs straight through and returns Unit.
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

public final class ColorizeImageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorizeActivity activity;

    public ColorizeImageTask(ColorizeActivity colorizeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = colorizeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ColorizeImageTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh task bound to the given continuation and runs its body at once. The cast
        // fails with ClassCastException if the first argument is not a CoroutineScope.
        ColorizeImageTask task = (ColorizeImageTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume value. With the Unit that invoke passes, it
        // never throws.
        ResultKt.throwOnFailure(obj);
        ColorizeActivity colorizeActivity = this.activity;
        colorizeActivity.sourceBitmap = ImageUtils.decodeScaledBitmap(colorizeActivity, colorizeActivity.imagePath);
        // The field is assigned before this launch because the launched task reads sourceBitmap
        // from the same activity. Launching first could show an older or null bitmap.
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowColorizedBitmapFallbackTask(colorizeActivity, null));
        return Unit.INSTANCE;
    }
}

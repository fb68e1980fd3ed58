/*
 * Loads a scaled preview of the activity's image into previewBitmap and launches
 * ShowResultBitmapTask in GalleryUtils.mediaScope to display it. It then calls
 * RemoveAIEditActivity.loadEditedImage for the same activity.
 */
package app.editor.actions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;

import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;

public final class PrepareEditedImageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveAIEditActivity activity;

    public PrepareEditedImageTask(RemoveAIEditActivity removeAIEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeAIEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrepareEditedImageTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PrepareEditedImageTask prepareEditedImageTask = (PrepareEditedImageTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        prepareEditedImageTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if the coroutine was resumed with a failed Result, so a failure
        // never reaches the decode.
        ResultKt.throwOnFailure(obj);
        // The field must be set before the launch below, because ShowResultBitmapTask reads
        // previewBitmap when it runs instead of receiving the bitmap.
        this.activity.previewBitmap = ImageUtils.decodeScaledBitmap(this.activity, this.activity.imagePath);
        // launch returns without waiting, so loadEditedImage is called while the display coroutine
        // may still be pending.
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowResultBitmapTask(this.activity, null));
        RemoveAIEditActivity.loadEditedImage(this.activity);
        return Unit.INSTANCE;
    }
}

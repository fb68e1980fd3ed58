/*
 * Checks that the file at the activity's imagePath decodes as a bitmap and exists, and only then
 * passes that file to SaveBitmapToGallery on GalleryUtils.ioScope. If decoding returns null or the
 * file is missing, nothing is launched and nothing is reported.
 */
package app.editor.actions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.graphics.BitmapFactory;

import app.gallery.task.GalleryUtils;
import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

public final class LoadColorizedResultTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorizeActivity activity;

    public LoadColorizedResultTask(ColorizeActivity colorizeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = colorizeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadColorizedResultTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates a new task for this continuation and runs its body directly instead of
        // suspending. The result is always Unit.
        LoadColorizedResultTask task = (LoadColorizedResultTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only continue when the image at the path can be decoded
        if (BitmapFactory.decodeFile(new File(this.activity.imagePath).getAbsolutePath()) != null) {
            File file = new File(this.activity.imagePath);
            // This is reached only after a successful decode. Both conditions must hold before the
            // save is queued.
            if (file.exists()) {
                // The save runs on the I/O scope without being awaited. This method returns right
                // after queuing it, so its caller cannot learn whether saving succeeded.
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveBitmapToGallery(file, this.activity, null));
            }
        }
        return Unit.INSTANCE;
    }
}

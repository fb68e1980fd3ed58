/*
 * Checks the activity's imagePath before saving: it decodes the file, and only when decoding
 * yields a bitmap and the file still exists does it launch a SaveBitmapTask on
 * GalleryUtils.mediaScope. The save therefore runs on that scope, not inside this coroutine.
 * create copies the captured activity into a fresh instance for each run, and invoke passes Unit
 * to invokeSuspend, which does all its work in one step without suspending.
 */
package app.editor.actions;

import android.graphics.BitmapFactory;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;

public final class CheckImageThenSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity whose imagePath is read when the task runs, not when it is built, so the path
     * current at run time is the one checked.
     */
    public final BlurEditActivity activity;

    public CheckImageThenSaveTask(BlurEditActivity blurEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = blurEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CheckImageThenSaveTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CheckImageThenSaveTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value; on a normal start the value is Unit
        // and nothing happens.
        ResultKt.throwOnFailure(obj);
        BlurEditActivity blurEditActivity = this.activity;
        // Only save when the source image can still be decoded
        if (BitmapFactory.decodeFile(new File(blurEditActivity.imagePath).getAbsolutePath()) != null) {
            File file = new File(blurEditActivity.imagePath);
            // The decoded bitmap is not kept; a fresh File is built from the same path and must
            // also exist before the save is launched.
            if (file.exists()) {
                // A null continuation is enough because launch calls create to bind the task to
                // its own coroutine; the file passed on supplies only the base name of the output
                // PNG.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveBitmapTask(file, blurEditActivity, null));
            }
        }
        // Returns Unit at once; the save finishes later on mediaScope, so no result or failure
        // from it reaches this task.
        return Unit.INSTANCE;
    }
}

package app.editor.actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.coroutines.Continuation;
import app.functions.Function2;
import app.scopes.CoroutineScope;
import app.core.Unit;
import app.lambdas.SuspendLambda;
import app.results.ResultKt;
import app.gallery.task.GalleryUtils;
import app.builders.CoroutineLauncher;

import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;

import java.io.File;

/**
 * Coroutine body that starts SaveBitmapFileTask on ioScope only when imagePath both decodes and
 * exists.
 */
public final class VerifySavedImageTask extends SuspendLambda implements Function2 {
    public final RemoveAIEditActivity activity;

    public VerifySavedImageTask(RemoveAIEditActivity removeAIEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeAIEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VerifySavedImageTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VerifySavedImageTask verifySavedImageTask = (VerifySavedImageTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        verifySavedImageTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // This decodes the whole file only to test it, which costs a full-size bitmap in memory.
        // Only the null check uses the result.
        Bitmap decodeFile = BitmapFactory.decodeFile(new File(this.activity.imagePath).getAbsolutePath());
        if (decodeFile != null) {
            File file = new File(this.activity.imagePath);
            // The existence check comes after the decode. A file removed between the two is
            // skipped silently.
            if (file.exists()) {
                // The save runs on ioScope, unlike the view tasks launched on mediaScope.
                CoroutineLauncher.startCoroutineInContext(GalleryUtils.ioScope, null, null, new SaveBitmapFileTask(file, this.activity, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}

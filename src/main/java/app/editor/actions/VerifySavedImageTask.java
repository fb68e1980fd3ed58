/*
 * Checks that the file at the activity's imagePath decodes to a bitmap and still exists. Only then
 * does it launch SaveBitmapTask2 in GalleryUtils.ioScope with that file and the activity, and
 * nothing else happens when either check fails.
 */
package app.editor.actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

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

import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;

import java.io.File;

public final class VerifySavedImageTask extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // The decode serves as the readability test: BitmapFactory returns null for a file it
        // cannot decode, and the bitmap itself is not passed on. A null imagePath makes the File
        // constructor throw NullPointerException.
        Bitmap decodeFile = BitmapFactory.decodeFile(new File(this.activity.imagePath).getAbsolutePath());
        if (decodeFile != null) {
            File file = new File(this.activity.imagePath);
            // Existence is checked on a new File after decoding, so the save launches only when
            // both checks pass.
            if (file.exists()) {
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveBitmapTask2(file, this.activity, null));
            }
        }
        return Unit.INSTANCE;
    }
}

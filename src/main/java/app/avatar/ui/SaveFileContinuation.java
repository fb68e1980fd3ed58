/*
 * Coroutine body that continues a save once saveBitmapToFile has returned. With a file, it opens
 * the document-tree picker with a SaveFileLambda for that file and launches the photo-saved toast.
 * With a null file, it clears the activity's saving flag and shows a generic error toast. It runs
 * to completion in one step.
 */
package app.avatar.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.gallery.task.SdCardUtils;

public final class SaveFileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * File returned by saveBitmapToFile; null when that call produced no file.
     */
    public final File file;
    public final WelraTroResultSaveActivity activity;

    public SaveFileContinuation(WelraTroResultSaveActivity activity, File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        File file = this.file;
        // Copies both captured values into the new instance; the value argument is ignored.
        return new SaveFileContinuation(activity, file, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs invokeSuspend directly on the fresh copy and always returns Unit.
        SaveFileContinuation instance = (SaveFileContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        WelraTroResultSaveActivity activity = this.activity;
        File file = this.file;
        if (file!= null) {
            int requestCode = WelraTroResultSaveActivity.REQUEST_CODE;
            // Throws NullPointerException here if the activity reference is null, before the
            // picker opens.
            activity.getClass();
            // SaveFileLambda gets code 1. The toast coroutine below is launched as soon as this
            // call returns, within the same invokeSuspend, without waiting for anything from the
            // picker.
            SdCardUtils.openDocumentTreePicker(activity, new SaveFileLambda(file, activity, 1));
            // Shown only once the file has actually been written.
            BuildersKt.launch(app.gallery.task.GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowPhotoSavedContinuation(activity, null));
        } else {
            // Resets isSaving because there is no file to save.
            activity.isSaving = false;
            String message = activity.getResources().getString(R.string.something_went_wrong_try_again_later);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            // Uses the resolved string rather than a resource id.
            app.gallery.task.GalleryUtils.showToast(activity, message);
        }
        return Unit.INSTANCE;
    }
}

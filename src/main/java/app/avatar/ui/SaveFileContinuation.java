package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.gallery.task.SdCardUtils;

/**
 * Handles the written file after a save. A null file means saving the bitmap failed.
 */
public final class SaveFileContinuation extends app.suspend.SuspendLambda implements app.functions.Function2 {
    public final File file;
    public final WelraTroResultSaveActivity activity;

    public SaveFileContinuation(WelraTroResultSaveActivity activity, File file, app.continuation.Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.activity = activity;
    }

    @Override
    public final app.continuation.Continuation create(Object value, app.continuation.Continuation completion) {
        File file = this.file;
        return new SaveFileContinuation(activity, file, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Binds a copy to the given completion and runs it synchronously. It never returns
        // COROUTINE_SUSPENDED.
        SaveFileContinuation instance = (SaveFileContinuation) create((app.scope.CoroutineScope) scope, (app.continuation.Continuation) continuation);
        app.core.Unit unit = app.core.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        app.intrinsics.CoroutineSingletons coroutineSuspended = app.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.result.ResultKt.throwOnFailure(result);
        WelraTroResultSaveActivity activity = this.activity;
        File file = this.file;
        if (file!= null) {
            int requestCode = WelraTroResultSaveActivity.REQUEST_CODE;
            // Throws NullPointerException if activity is null, before the picker is opened.
            activity.getClass();
            SdCardUtils.openDocumentTreePicker(activity, new SaveFileLambda(file, activity, 1));
        } else {
            // Only the failure branch resets isSaving. The picker branch leaves it set.
            activity.isSaving = false;
            String message = activity.getResources().getString(R.string.something_went_wrong_try_again_later);
            // Fails with the label "getString(...)" if the lookup yields null.
            app.checks.NullChecks.checkNotNullWithName(message, "getString(...)");
            app.gallery.task.GalleryUtils.showToast(activity, message);
        }
        return app.core.Unit.INSTANCE;
    }
}

package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.gallery.task.SdCardUtils;

/**
 * Runs after a save attempt. A null file means the bitmap could not be written.
 */
public final class SaveFileWithActivityContinuation extends app.suspend.SuspendLambda implements app.functions.Function2 {
    public final File file;
    public final WelraTroResultSaveActivity activity;

    public SaveFileWithActivityContinuation(WelraTroResultSaveActivity activity, File file, app.continuation.Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.activity = activity;
    }

    @Override
    public final app.continuation.Continuation create(Object value, app.continuation.Continuation completion) {
        File file = this.file;
        return new SaveFileWithActivityContinuation(activity, file, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Binds a fresh copy to the given completion and runs its body at once. The body never
        // suspends, so Unit is always returned.
        SaveFileWithActivityContinuation instance = (SaveFileWithActivityContinuation) create((app.scope.CoroutineScope) scope, (app.continuation.Continuation) continuation);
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
            // Throws NullPointerException here if activity is null, before the picker opens.
            activity.getClass();
            SdCardUtils.openDocumentTreePicker(activity, new SaveFileLambda(file, activity, 1));
        } else {
            // Only the failure branch clears isSaving. The picker branch leaves it as it is.
            activity.isSaving = false;
            String message = activity.getResources().getString(R.string.something_went_wrong_try_again_later);
            // Throws if the resource lookup returned null, using the label "getString(...)".
            app.checks.NullChecks.checkNotNullWithName(message, "getString(...)");
            app.gallery.task.GalleryUtils.showToast(activity, message);
        }
        return app.core.Unit.INSTANCE;
    }
}

/*
 * Coroutine body that shows the photo-saved toast on the activity and finishes in one step.
 */
package app.avatar.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class ShowPhotoSavedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity used as the context for the toast.
     */
    public final WelraTroResultSaveActivity activity;

    public ShowPhotoSavedContinuation(WelraTroResultSaveActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh copy bound to the same activity; the value argument is ignored.
        return new ShowPhotoSavedContinuation(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowPhotoSavedContinuation instance = (ShowPhotoSavedContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Run directly, so invoke returns Unit without suspending.
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before the toast is shown.
        ResultKt.throwOnFailure(result);
        // Launched by SaveFileContinuation once the save has written its file.
        app.gallery.task.GalleryUtils.showToastRes(activity, R.string.photo_saved_txt);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that repeats SaveImageFile step for step: it captures an activity and a possibly
 * null file, and create copies both into each fresh instance. With a file, the picker helper gets
 * a SaveFileLambda with code 0 and the ai_image_save toast follows at once. With no file,
 * hasResult is cleared and the generic error toast appears. The body runs once per invoke and
 * never suspends.
 */
package app.avatar.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;

/**
 * Same work as [SaveImageFile]: hands [file] to
 * [SdCardUtils.openDocumentTreePicker] with a [SaveFileLambda], or shows an
 * error toast when there is no file.
 *
 *  - [file] — the file to save.
 *  - [activity] — owning activity.
 *  - [completion] — coroutine continuation.
 */
public final class SaveImageFileCopy extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null selects the error branch in invokeSuspend.
     */
    public final File file;
    public final WelraTroResultSaveActivity activity;
    @Override
    public final Object invoke(Object $this$launch, Object completion) {
        return ((SaveImageFileCopy) create($this$launch, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    public SaveImageFileCopy(WelraTroResultSaveActivity $activity, File $file, Continuation $completion) {
        super(2, $completion);
        this.file = $file;
        this.activity = $activity;
    }
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each new instance gets the same file and activity, so a relaunch repeats identical work.
        return new SaveImageFileCopy(this.activity, this.file, completion);
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended;
        coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before anything is shown.
        ResultKt.throwOnFailure($result);
        WelraTroResultSaveActivity it = this.activity;
        File resultFile = this.file;
        if (resultFile != null) {
            int requestCode = WelraTroResultSaveActivity.saveRequestCode;
            // Code 0 is passed to SaveFileLambda together with the file and the activity.
            SdCardUtils.openDocumentTreePicker(it, new SaveFileLambda(resultFile, it, 0));
            // The toast does not wait on any outcome from the picker helper; it comes straight
            // after that call.
            GalleryUtils.showToastRes(it, R.string.ai_image_save);
        } else {
            // hasResult is cleared before the toast, so the flag is already false when the message
            // appears.
            it.hasResult = false;
            GalleryUtils.showToast(it, it.getResources().getString(R.string.something_went_wrong_try_again_later));
        }
        return Unit.INSTANCE;
    }
}

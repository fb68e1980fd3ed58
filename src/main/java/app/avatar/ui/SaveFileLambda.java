/*
 * Zero-argument callback that checks a file with FileChecks.isValidFile and, if the file passes,
 * starts a save coroutine on GalleryUtils.ioScope. Id 0 launches ScreenshotSaveSuspend, and any
 * other id launches ScreenshotSaveJob. Both receive the same activity and file with a null
 * continuation.
 */
package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.files.FileChecks;

public final class SaveFileLambda extends Lambda implements Function0 {
    // Selects which of the lambda bodies below runs.
    public final int id;
    public final File file;
    public final WelraTroResultSaveActivity activity;

    public SaveFileLambda(File file, WelraTroResultSaveActivity welraTroResultSaveActivity, int i) {
        super(0);
        this.id = i;
        this.file = file;
        this.activity = welraTroResultSaveActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both cases call runAction, which switches on id again, so the real choice between the
        // jobs is made there.
        switch (this.id) {
            case 0:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    public final void runAction() {
        int i = this.id;
        final WelraTroResultSaveActivity activity = this.activity;
        final File file = this.file;
        switch (i) {
            case 0:
                if (FileChecks.isValidFile(file)) {
                    // launch returns at once and the save runs later on ioScope, so isSaving is
                    // left as it is on this path.
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenshotSaveSuspend(activity, file, null));
                } else {
                    // No job starts on this path, so isSaving is reset here directly before the
                    // user sees the error toast.
                    activity.isSaving = false;
                    String string = activity.getResources().getString(R.string.something_went_wrong_try_again_later);
                    GalleryUtils.showToast(activity, string);
                }
                return;
            default:
                // If the file is invalid, isSaving is cleared and the user sees an error toast.
                if (FileChecks.isValidFile(file)) {
                    // Same steps as case 0, with ScreenshotSaveJob as the coroutine body instead
                    // of ScreenshotSaveSuspend.
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenshotSaveJob(activity, file, null));
                } else {
                    activity.isSaving = false;
                    String string = activity.getResources().getString(R.string.something_went_wrong_try_again_later);
                    GalleryUtils.showToast(activity, string);
                }
                return;
        }
    }
}

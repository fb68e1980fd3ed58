package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.builders.CoroutineBuilders;
import app.common.AppUtils;
import app.core.Unit;
import app.fileutil.FileChecker;
import app.functions.Function0;
import app.lambda.LambdaBase;

/**
 * No-argument callback. Both ids call runAction, which branches on id itself.
 */
public final class SaveFileLambda extends LambdaBase implements Function0 {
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
                // If the file is invalid, isSaving is cleared so a later save is not blocked, and
                // the user sees an error toast.
                if (FileChecker.isFileValid(file)) {
                    CoroutineBuilders.startCoroutineInContext(AppUtils.ioScope, null, null, new ScreenshotSaveSuspend(activity, file, null), 3);
                } else {
                    activity.isSaving = false;
                    String string = activity.getResources().getString(R.string.something_went_wrong_try_again_later);
                    AppUtils.showToast(activity, string);
                }
                return;
            default:
                // There is no else branch. An invalid file is dropped without a toast, and
                // isSaving is left untouched.
                if (FileChecker.isFileValid(file)) {
                    CoroutineBuilders.startCoroutineInContext(AppUtils.ioScope, null, null, new ScreenshotSaveJob(activity, file, null), 3);
                }
                return;
        }
    }
}

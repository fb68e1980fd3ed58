/*
 * Coroutine body that copies a file into the activity's save folder as a .jpg named after the
 * source file. The folder is activity.savedDir, or LaunchConstants.DEFAULT_FOLDER when that is
 * null. Before the copy, the target path is stored in the last-screenshot preference if it
 * contains any of four screenshot-folder strings. The copy itself goes through
 * MediaFileUtils.copyMediaFile with a MediaCallback of type 8 that carries the target path, the
 * activity and the source file.
 */
package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import app.callbacks2.MediaCallback;
import app.callbacks2.AnalyticsSetup;
import kotlin.io.FilesKt;
import app.loader.MediaFileUtils;
import app.prefs2.StringPref;
import app.constants.LaunchConstants;

public final class ScreenshotSaveSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WelraTroResultSaveActivity $activity;
    public final File $file;

    public ScreenshotSaveSuspend(WelraTroResultSaveActivity welraTroResultSaveActivity, File file, Continuation continuation) {
        super(2, continuation);
        this.$activity = welraTroResultSaveActivity;
        this.$file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScreenshotSaveSuspend(this.$activity, this.$file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy through create, runs its body once synchronously, and returns Unit.
        ScreenshotSaveSuspend screenshotSaveSuspend = (ScreenshotSaveSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        screenshotSaveSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it before any path is
        // built or any file is copied.
        ResultKt.throwOnFailure(obj);
        WelraTroResultSaveActivity welraTroResultSaveActivity = this.$activity;
        String str = welraTroResultSaveActivity.savedDir;
        if (str == null) {
            str = LaunchConstants.DEFAULT_FOLDER;
        }
        // The parts are the folder, a slash, the source name with its last extension dropped, and
        // .jpg. For example, a source named photo.edit.png gives the name part photo.edit.
        String join = AnalyticsSetup.buildPath(str, "/", FilesKt.getNameWithoutExtension(this.$file), ".jpg");
        String string = welraTroResultSaveActivity.getResources().getString(R.string.PICTURES_SCREENSHOT);
        // The target path is remembered only when it lies in one of the screenshot folders.
        screenshotFolder:
        {
            // contains is called with ignoreCase false, so matching is case-sensitive. The four
            // folder strings are tried in order, and the first match goes straight to the
            // preference write. Only when all four fail does the break skip it.
            if (!StringsKt.contains(join, string, false)) {
                String string2 = welraTroResultSaveActivity.getResources().getString(R.string.PICTURES_SCREENSHOTS);
                if (!StringsKt.contains(join, string2, false)) {
                    String string3 = welraTroResultSaveActivity.getResources().getString(R.string.DCIM_SCREENSHOT);
                    if (!StringsKt.contains(join, string3, false)) {
                        String string4 = welraTroResultSaveActivity.getResources().getString(R.string.DCIM_SCREENSHOTS);
                        if (!StringsKt.contains(join, string4, false)) {
                            break screenshotFolder;
                        }
                    }
                }
            }
            // If the store returns no preference, nothing is recorded, and the copy still runs.
            StringPref lastSsPath = welraTroResultSaveActivity.getPreferenceStore().getLastSsPath();
            if (lastSsPath != null) {
                lastSsPath.setValue(join);
            }
        }
        // The copy runs whether or not the path was remembered, with new File(join) as its
        // destination.
        MediaFileUtils.copyMediaFile(welraTroResultSaveActivity, this.$file, new File(join), new MediaCallback(8, join, welraTroResultSaveActivity, this.$file));
        return Unit.INSTANCE;
    }
}

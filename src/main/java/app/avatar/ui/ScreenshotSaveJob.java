/*
 * Coroutine job on the avatar result-save screen that copies a given file into the chosen save
 * folder under a .jpg name. It first remembers the destination as the last screenshot path when it
 * falls under one of four screenshot folder prefixes. It then hands the copy to the media file
 * helper, passing a continuation that carries the destination path and the activity. Like the
 * other jobs here, invoke runs the whole body at once through a fresh instance from create.
 */
package app.avatar.ui;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.ai.editor.AvatarContinuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import app.constants.LaunchConstants;
import app.loader.MediaFileUtils;
import kotlin.io.FilesKt;
import app.callbacks2.AnalyticsSetup;
import app.prefs2.StringPref;

public final class ScreenshotSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final WelraTroResultSaveActivity activity;

    public ScreenshotSaveJob(WelraTroResultSaveActivity welraTroResultSaveActivity, File file, Continuation continuation) {
        super(2, continuation);
        this.activity = welraTroResultSaveActivity;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScreenshotSaveJob(this.activity, this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ScreenshotSaveJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // A save folder that was never set falls back to the app's default folder, so the
        // destination always has a folder part.
        String folder = activity.saveFolder;
        if (folder == null) {
            folder = LaunchConstants.DEFAULT_FOLDER;
        }

        // The pieces passed are the folder, a slash, the source's name without its extension, and
        // .jpg; for example, a source named shot.png in folder F gives the parts F, /, shot and
        // .jpg, whatever the source's original extension was.
        String destinationPath = AnalyticsSetup.buildPath(folder, "/", FilesKt.getNameWithoutExtension(file), ".jpg");

        // Only this first prefix goes through the not-null check; the three other prefixes are
        // fetched inline in the condition below.
        String screenshotRoot = activity.getResources().getString(R.string.PICTURES_SCREENSHOT);
        Intrinsics.checkNotNullExpressionValue(screenshotRoot, "getString(...)");

        // Remember the path when the copy lands in one of the screenshot folders
        if (StringsKt.startsWith(destinationPath, screenshotRoot, false)
                || StringsKt.startsWith(destinationPath, activity.getResources().getString(R.string.PICTURES_SCREENSHOTS), false)
                || StringsKt.startsWith(destinationPath, activity.getResources().getString(R.string.DCIM_SCREENSHOT), false)
                || StringsKt.startsWith(destinationPath, activity.getResources().getString(R.string.DCIM_SCREENSHOTS), false)) {
            // The third argument false makes each prefix match case-sensitive. When no screenshot
            // preference exists the path is simply not recorded, and the copy still goes ahead.
            StringPref lastSsPath = activity.getPreferenceStore().getLastSsPath();
            if (lastSsPath != null) {
                lastSsPath.setValue(destinationPath);
            }
        }

        // The copy always runs, whether or not the path was recorded; kind 28 selects what the
        // continuation does with the destination path afterward.
        MediaFileUtils.copyMediaFile(
                activity,
                file,
                new File(destinationPath),
                new AvatarContinuation(28, destinationPath, activity)
        );

        return Unit.INSTANCE;
    }
}

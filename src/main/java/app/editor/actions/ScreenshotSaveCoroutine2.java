/*
 * Copies a media file to a .webp path under LaunchConstants.baseDir. When that path contains one
 * of four screenshot folder strings, it also records the path in the activity's preference store
 * as the last screenshot path. The folder strings are tested in order, and the checks stop at the
 * first match. The copy itself is handed to MediaFileUtils.copyMediaFile, together with a
 * MediaFileAction that receives the same target path.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.callbacks.PathHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import app.io.FileDeleter;
import app.launch.LaunchConstants;
import app.loader.MediaFileUtils;
import app.prefs2.StringPref;

public final class ScreenshotSaveCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source file; only its base name is carried into the target, and the target extension is
     * always .webp.
     */
    public final File file;
    public final AdjustBrushEditActivity activity;


    public ScreenshotSaveCoroutine2(AdjustBrushEditActivity activity, File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        File file = this.file;
        return new ScreenshotSaveCoroutine2(this.activity, file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScreenshotSaveCoroutine2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Joined as base directory, then "/", then the source file's base name, then ".webp", so
        // the target keeps the source name but not its folder.
        String targetPath = PathHelper.joinPath(LaunchConstants.baseDir, "/", FileDeleter.baseName(this.file), ".webp");
        AdjustBrushEditActivity activity = this.activity;
        String string = activity.getResources().getString(R.string.PICTURES_SCREENSHOT);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Remember the path when the target lies in one of the screenshot folders
        boolean isScreenshotPath = StringsKt.contains(targetPath, string, false);
        // Each later check runs only while no earlier folder string has matched, so at most one
        // extra resource lookup is made per check.
        if (!isScreenshotPath) {
            String string2 = activity.getResources().getString(R.string.PICTURES_SCREENSHOTS);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            isScreenshotPath = StringsKt.contains(targetPath, string2, false);
        }
        if (!isScreenshotPath) {
            String string3 = activity.getResources().getString(R.string.DCIM_SCREENSHOT);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            isScreenshotPath = StringsKt.contains(targetPath, string3, false);
        }
        if (!isScreenshotPath) {
            String string4 = activity.getResources().getString(R.string.DCIM_SCREENSHOTS);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            isScreenshotPath = StringsKt.contains(targetPath, string4, false);
        }
        // The preference is written before the copy is requested, so it holds the new path
        // regardless of how the copy turns out.
        if (isScreenshotPath) {
            StringPref lastSsPath = activity.getPreferenceStore().getLastSsPath();
            // A missing preference entry is skipped without error, and the copy still proceeds.
            if (lastSsPath != null) {
                lastSsPath.setValue(targetPath);
            }
        }
        // The source file is passed as given and the destination as a new File for the joined
        // path; completion is reported through MediaFileAction.
        MediaFileUtils.copyMediaFile(activity, this.file, new File(targetPath), new MediaFileAction(targetPath, activity));
        return Unit.INSTANCE;
    }
}

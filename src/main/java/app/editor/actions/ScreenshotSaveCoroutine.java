/*
 * Copies an edited image to a PNG path under LaunchPaths.baseDir that keeps the source file's
 * name, and records that path as the last screenshot path when it falls inside a screenshot
 * folder. The target is built from the base directory, a slash, the name without extension and
 * ".png"; four string resources name the folders checked. MediaFileUtils.copyMediaFile then copies
 * the file with a MediaScanAction for the new path, and the body has no suspension point.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.AILightEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import app.ads.launch.LaunchPaths;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.io.FilesKt;
import app.callbacks2.AnalyticsSetup;
import app.loader.MediaFileUtils;
import app.prefs2.StringPref;
import kotlin.text.StringsKt;

import java.io.File;

public final class ScreenshotSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final AILightEditActivity activity;

    public ScreenshotSaveCoroutine(File file, AILightEditActivity aILightEditActivity, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.activity = aILightEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScreenshotSaveCoroutine(this.file, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScreenshotSaveCoroutine screenshotSaveCoroutine = (ScreenshotSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        screenshotSaveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // For a file named edit.jpg the target is baseDir + "/edit.png"; only the last extension
        // is dropped, so a.b.jpg yields a.b.png.
        String buildPath = AnalyticsSetup.buildPath(LaunchPaths.baseDir, "/", FilesKt.getNameWithoutExtension(this.file), ".png");
        AILightEditActivity aILightEditActivity = this.activity;
        String picturesScreenshot = aILightEditActivity.getResources().getString(R.string.PICTURES_SCREENSHOT);
        Intrinsics.checkNotNullExpressionValue(picturesScreenshot, "getString(...)");
        // Remember the target path only when it lies in one of the screenshot folders
        screenshotFolders: {
            // Each check is case sensitive because ignoreCase is false, and the first match skips
            // the remaining resource lookups.
            if (!StringsKt.contains(buildPath, picturesScreenshot, false)) {
                String picturesScreenshots = aILightEditActivity.getResources().getString(R.string.PICTURES_SCREENSHOTS);
                Intrinsics.checkNotNullExpressionValue(picturesScreenshots, "getString(...)");
                if (!StringsKt.contains(buildPath, picturesScreenshots, false)) {
                    String dcimScreenshot = aILightEditActivity.getResources().getString(R.string.DCIM_SCREENSHOT);
                    Intrinsics.checkNotNullExpressionValue(dcimScreenshot, "getString(...)");
                    if (!StringsKt.contains(buildPath, dcimScreenshot, false)) {
                        String dcimScreenshots = aILightEditActivity.getResources().getString(R.string.DCIM_SCREENSHOTS);
                        Intrinsics.checkNotNullExpressionValue(dcimScreenshots, "getString(...)");
                        if (!StringsKt.contains(buildPath, dcimScreenshots, false)) {
                            // No folder matched, so the preference is left alone and control goes
                            // straight to the copy.
                            break screenshotFolders;
                        }
                    }
                }
            }
            StringPref lastSsPath = aILightEditActivity.getPreferenceStore().getLastSsPath();
            // A null preference object means nothing is recorded, but the copy still runs.
            if (lastSsPath != null) {
                lastSsPath.setValue(buildPath);
            }
        }
        // The copy runs whether or not the path was recorded, and MediaScanAction receives the
        // same built path.
        MediaFileUtils.copyMediaFile(aILightEditActivity, this.file, new File(buildPath), new MediaScanAction(buildPath, aILightEditActivity));
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that copies an image file into the gallery folder under a new timestamped name.
 * It builds the target path from the activity's gallery model. When the path falls under one of
 * four screenshot folder names, it records that path in the last-screenshot preference. It then
 * hands the source file, the target File and an ActionDispatcher holding the path to
 * MediaFileUtils.copyMediaFile. invokeSuspend runs to completion without suspending.
 */
package app.photoedit.task;

import app.ai.avatar.adapter.ActionDispatcher;
import app.constants.AppConstants;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import app.loader.MediaFileUtils;
import app.prefs2.StringPref;

import com.selvenor.model.GalleryModel;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

public final class ScreenshotSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final PhotoEditActivity activity;

    public ScreenshotSaver(PhotoEditActivity activity, File file, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Continuation create(
            Object obj, Continuation continuation) {
        return new ScreenshotSaver(activity, file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScreenshotSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PhotoEditActivity editActivity = this.activity;
        GalleryModel galleryModel = editActivity.galleryModel;
        String str;
        // Falls back to AppConstants.DEFAULT_FOLDER_PATH when there is no gallery model or the
        // model has no folder path.
        String folderPath = (galleryModel == null || (str = galleryModel.getFolderPath()) == null) ? AppConstants.DEFAULT_FOLDER_PATH : str;
        // Example: folder /sdcard/Pics at currentTimeMillis 12345 gives
        // /sdcard/Pics/Image_12345.png.
        String screenshotPath = folderPath + "/Image_" + System.currentTimeMillis() + ".png";
        // Remember the path when the image lands in one of the screenshot folders
        boolean inScreenshotFolder = true;
        // The checks are nested, so the first match ends the search. Matching is case-sensitive
        // (ignoreCase false) and looks for each resource string anywhere in the full path.
        String string = editActivity.getResources().getString(R.string.PICTURES_SCREENSHOT);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        if (!StringsKt.contains(screenshotPath, string, false)) {
            String string2 =
                    editActivity.getResources().getString(R.string.PICTURES_SCREENSHOTS);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            if (!StringsKt.contains(screenshotPath, string2, false)) {
                String string3 =
                        editActivity.getResources().getString(R.string.DCIM_SCREENSHOT);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                if (!StringsKt.contains(screenshotPath, string3, false)) {
                    String string4 =
                            editActivity.getResources().getString(R.string.DCIM_SCREENSHOTS);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    if (!StringsKt.contains(screenshotPath, string4, false)) {
                        // Reached only when none of the four strings occurs in the path.
                        inScreenshotFolder = false;
                    }
                }
            }
        }
        if (inScreenshotFolder) {
            // If the preference store has no such entry, the path is not recorded, but the copy
            // still runs.
            StringPref lastSsPath = editActivity.getPreferenceStore().getLastSsPath();
            if (lastSsPath != null) {
                // The preference is written before the copy is started, not after it completes.
                lastSsPath.setValue(screenshotPath);
            }
        }
        File file = new File(screenshotPath);
        ActionDispatcher callback = new ActionDispatcher(13, screenshotPath, editActivity);
        // Any return value of copyMediaFile is not used. Any outcome of the copy therefore reaches
        // the app only through the callback, which carries the new path and the activity.
        MediaFileUtils.copyMediaFile(editActivity, this.file, file, callback);
        return Unit.INSTANCE;
    }
}

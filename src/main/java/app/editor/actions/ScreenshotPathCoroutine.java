/*
 * Copies a given media file into StoragePaths.decodeSticker under its base name with a .png
 * extension. It then requests a media scan of the copy through a mode-1 MediaScanCallback. Before
 * copying, if the destination directory ends with one of four screenshot folder names, the new
 * path is stored in the app's last-screenshot preference.
 */
package app.editor.actions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.io.FilesKt;
import app.loader.MediaFileUtils;
import app.prefs2.StringPref;
import app.storage.StoragePaths;
import com.zenranix.presentation.mediafull.view.activity.HDBeautyEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import java.io.File;

public final class ScreenshotPathCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final File file;
    public final HDBeautyEditActivity activity;

    public ScreenshotPathCoroutine(File file, HDBeautyEditActivity hDBeautyEditActivity, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.activity = hDBeautyEditActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScreenshotPathCoroutine(this.file, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance keeps the same file and activity but binds the new continuation; the
        // body then runs to completion without suspending.
        return ((ScreenshotPathCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = StoragePaths.decodeSticker;
        File file = this.file;
        // Example: file "shot.jpg" gives decodeSticker + "/shot.png". getNameWithoutExtension cuts
        // only at the last dot, so "a.b.jpg" gives "a.b.png". The extension becomes .png whatever
        // the source format.
        String sb2 = str + "/" + FilesKt.getNameWithoutExtension(file) + ".png";
        HDBeautyEditActivity hDBeautyEditActivity = this.activity;
        // The four names come from string resources and are tested against the destination
        // directory. endsWith with false is case-sensitive, so a folder that differs only in
        // letter case does not match.
        String string = hDBeautyEditActivity.getResources().getString(R.string.PICTURES_SCREENSHOT);
        // Remember the target path when it lies in one of the screenshot folders
        if (StringsKt.endsWith(str, string, false)
                || StringsKt.endsWith(str, hDBeautyEditActivity.getResources().getString(R.string.PICTURES_SCREENSHOTS), false)
                || StringsKt.endsWith(str, hDBeautyEditActivity.getResources().getString(R.string.DCIM_SCREENSHOT), false)
                || StringsKt.endsWith(str, hDBeautyEditActivity.getResources().getString(R.string.DCIM_SCREENSHOTS), false)) {
            StringPref lastSsPath = hDBeautyEditActivity.getAppPreferences().getLastSsPath();
            // getLastSsPath may return null, in which case nothing is stored but the copy still
            // goes ahead.
            if (lastSsPath != null) {
                lastSsPath.set(sb2);
            }
        }
        // The copy runs whether or not the path was recorded. The (path, activity) constructor
        // order selects the scan branch, which skips an empty path.
        MediaFileUtils.copyMediaFile(hDBeautyEditActivity, file, new File(sb2), new MediaScanCallback(sb2, hDBeautyEditActivity));
        return Unit.INSTANCE;
    }
}

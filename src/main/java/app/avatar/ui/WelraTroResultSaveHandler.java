/*
 * A one-argument callback that takes a Bitmap or null, with its behaviour fixed by kind at
 * construction. Kind 9 writes the bitmap to a timestamped JPEG in the screen's folder, then
 * launches SaveFileContinuation on GalleryUtils.mediaScope with that file. Any other kind records
 * on the UI thread whether a result exists and shows the bitmap in backImage.
 */
package app.avatar.ui;

import android.graphics.Bitmap;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;

import java.io.File;

import app.constants.LaunchConstants;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The result screen's bitmap callbacks, by kind: 7, the prepared result (PrepareResultData) is
 * shown; 9, after the save's interstitial (SaveBitmapAction) the bitmap is written and saved, as
 * the ad-free path does at once.
 */
public final class WelraTroResultSaveHandler extends Lambda implements Function1 {
    public final WelraTroResultSaveActivity activity;
    public final int kind;

    public WelraTroResultSaveHandler(WelraTroResultSaveActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Bitmap bitmap = (Bitmap) value;
        WelraTroResultSaveActivity screen = this.activity;
        if (this.kind == 9) {
            // The name comes from the clock in milliseconds, so a reading of 1234 gives
            // Image_1234.jpg.
            String fileName = "Image_" + System.currentTimeMillis() + ".jpg";
            String folderName = screen.folderName;
            // A null bitmap skips the write, and the continuation is still launched with a null
            // file. A null folderName falls back to LaunchConstants.DEFAULT_FOLDER.
            File file = bitmap != null
                    ? WelraTroResultSaveActivity.saveBitmapToFile(screen, bitmap, fileName, folderName != null ? folderName : LaunchConstants.DEFAULT_FOLDER)
                    : null;
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFileContinuation(screen, file, null));
        } else {
            // If binding is null, hasResult is still updated but no image is set.
            screen.runOnUiThread(() -> {
                screen.hasResult = bitmap != null;
                if (bitmap != null && screen.binding != null) {
                    screen.binding.backImage.setImageBitmap(bitmap);
                }
            });
        }
        return Unit.INSTANCE;
    }
}

/*
 * Callback for the AI result save screen whose behavior is picked by an integer variant. As a
 * click handler, variant 0 navigates back from the activity and variant 2 opens the document tree
 * picker with a ResultViewAction. As a bitmap consumer, variant 1 writes the bitmap as a PNG into
 * the activity's output folder and then opens the picker with a ShareResultAction for the new
 * file. ResultSaveCoroutine creates variant 1 to hand it the watermarked image.
 */
package app.ai.result;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.graphics.Bitmap;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;

import app.constants.LaunchConstants;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Variants 0 and 2 react to clicks. Variant 1 writes a PNG and opens the document tree picker.
 * Variant 3 (a preview for the Compose result view) and the others (the bitmap with text) wait in
 * pending/ as ResultBitmapHandler2 (the same lines).
 */
public final class ResultBitmapHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction; chooses the branch in both invoke methods.
     */
    public final int variant;
    public final AiToolsResultSaveActivity activity;

    public ResultBitmapHandler(AiToolsResultSaveActivity aiToolsResultSaveActivity, int i) {
        super(1);
        this.variant = i;
        this.activity = aiToolsResultSaveActivity;
    }

    // Variants 0 and 2 handle view clicks, the others receive a bitmap.
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AiToolsResultSaveActivity aiToolsResultSaveActivity = this.activity;
        int i = this.variant;
        switch (i) {
            case 0: {
                // This inner switch repeats the outer variant, which is 0 here, so it always takes
                // case 0 and navigates back.
                switch (i) {
                    case 0:
                        aiToolsResultSaveActivity.navigateBack();
                        break;
                    default:
                        SdCardUtils.openDocumentTreePicker(aiToolsResultSaveActivity, new ResultViewAction(aiToolsResultSaveActivity, 1));
                        break;
                }
                return unit;
            }
            case 1:
                // Any variant other than 0 and 2 casts the argument to Bitmap and forwards to the
                // typed overload, where only variant 1 does any work.
                invoke((Bitmap) obj);
                return unit;
            case 2: {
                // With the variant at 2 the inner switch always falls to default, so this branch
                // only opens the picker.
                switch (i) {
                    case 0:
                        aiToolsResultSaveActivity.navigateBack();
                        break;
                    default:
                        SdCardUtils.openDocumentTreePicker(aiToolsResultSaveActivity, new ResultViewAction(aiToolsResultSaveActivity, 1));
                        break;
                }
                return unit;
            }
            default:
                invoke((Bitmap) obj);
                return unit;
        }
    }

    /**
     * Only variant 1 acts; other variants and a null bitmap return without effect.
     */
    public final void invoke(Bitmap bitmap) {
        int i = this.variant;
        AiToolsResultSaveActivity aiToolsResultSaveActivity = this.activity;
        File file = null;
        switch (i) {
            case 1:
                if (bitmap != null) {
                    // Named from the current time, as Image_<millis>.png; a second save within the
                    // same millisecond finds the file present and skips writing.
                    String name = "Image_" + System.currentTimeMillis() + ".png";
                    String outputDir = aiToolsResultSaveActivity.outputDir;
                    String dir = outputDir == null ? LaunchConstants.DEFAULT_FOLDER_PATH : outputDir;
                    File outputFile = new File(dir, name);
                    // An existing file with this name is not overwritten; file then stays null and
                    // no picker opens.
                    if (!outputFile.exists()) {
                        try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                            // PNG is lossless, so the quality value 100 does not change the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            // Set only after the write succeeds, so a failed write leaves file
                            // null and skips the picker.
                            file = outputFile;
                        } catch (Exception e) {
                            // The save runs on the IO scope, so the toast is posted to the main thread.
                            String string = aiToolsResultSaveActivity.getResources().getString(R.string.something_went_wrong_try_again_later);
                            aiToolsResultSaveActivity.runOnUiThread(() -> GalleryUtils.showToast(aiToolsResultSaveActivity, string));
                        }
                    }
                    if (file != null) {
                        SdCardUtils.openDocumentTreePicker(aiToolsResultSaveActivity, new ShareResultAction(file, aiToolsResultSaveActivity));
                    }
                }
                return;
            default:
                return;
        }
    }
}

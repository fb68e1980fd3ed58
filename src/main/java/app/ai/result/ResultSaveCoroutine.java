/*
 * Coroutine body that saves the AI result image and logs a save event. It takes the activity's
 * cached bitmap or decodes the image path. Users without ad-free status get a copy with a scaled
 * watermark drawn in the corner, which ResultBitmapHandler variant 1 writes as a PNG. Ad-free
 * users get the source file copied unchanged to the output folder. The analytics event is logged
 * after either path, and also when no bitmap could be obtained.
 */
package app.ai.result;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.ai.avatar.adapter.ActionDispatcher;
import app.analytics.AnalyticsLogger;
import app.constants.LaunchConstants;
import app.loader.MediaFileUtils;
import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ResultSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiToolsResultSaveActivity $activity;

    public ResultSaveCoroutine(AiToolsResultSaveActivity aiToolsResultSaveActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = aiToolsResultSaveActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResultSaveCoroutine(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create binds a fresh instance to the new continuation; its body has no suspension point
        // and runs straight through, and Unit is returned either way.
        ResultSaveCoroutine resultSaveCoroutine = (ResultSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resultSaveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        AiToolsResultSaveActivity aiToolsResultSaveActivity = this.$activity;
        Bitmap bitmap;
        // The flag alone picks the source, so a null cached bitmap still skips the save.
        if (aiToolsResultSaveActivity.hasCachedBitmap) {
            bitmap = aiToolsResultSaveActivity.cachedBitmap;
        } else {
            // decodeFile returns null for a missing or undecodable file, which skips saving but
            // still logs the event.
            bitmap = BitmapFactory.decodeFile(new File(aiToolsResultSaveActivity.imagePath).getAbsolutePath());
        }
        if (bitmap != null) {
            if (!GalleryUtils.isAdFree2(aiToolsResultSaveActivity)) {
                Function1 resultBitmapHandler = new ResultBitmapHandler(aiToolsResultSaveActivity, 1);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // The watermark follows the longer image side at a 3:1 aspect ratio.
                int logoWidth = (int) (Math.max(width, height) * 0.17647058823529413d);
                int logoHeight = (int) (logoWidth * 0.3333333333333333d);
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(aiToolsResultSaveActivity.getResources(),
                        R.drawable.ic_watermark), logoWidth, logoHeight, true);
                // For the same image, 1920 * 0.0147 = 28.2, a 28 px gap, so the logo's top-left
                // lands at x = 1080 - 338 - 28 = 714 and y = 1920 - 112 - 28 = 1780.
                int margin = (int) (Math.max(width, height) * 0.014705882352941176d);
                Bitmap.Config config = bitmap.getConfig();
                // getConfig can return null while createBitmap needs a config, so ARGB_8888 is the
                // fallback.
                if (config == null) {
                    config = Bitmap.Config.ARGB_8888;
                }
                // A new bitmap of the same size; the original is drawn in first so the logo sits
                // on top without altering the source bitmap.
                Bitmap createBitmap = Bitmap.createBitmap(width, height, config);
                Canvas canvas = new Canvas(createBitmap);
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
                // Bottom-right corner, inset by the margin.
                canvas.drawBitmap(createScaledBitmap, width - logoWidth - margin, height - logoHeight - margin, (Paint) null);
                // Called directly, so the PNG write happens inside this coroutine before the event
                // is logged.
                resultBitmapHandler.invoke(createBitmap);
            } else {
                File sourceFile = new File(aiToolsResultSaveActivity.imagePath);
                String outputDir = aiToolsResultSaveActivity.outputDir;
                if (outputDir == null) {
                    String folderName = LaunchConstants.DEFAULT_FOLDER_NAME;
                    outputDir = LaunchConstants.DEFAULT_FOLDER_PATH;
                }
                // The copy keeps the source bytes but always gets a .png name from the current
                // time, as <outputDir>/Image_<millis>.png.
                String outputPath = outputDir + "/Image_" + System.currentTimeMillis() + ".png";
                MediaFileUtils.copyMediaFile(aiToolsResultSaveActivity, sourceFile, new File(outputPath),
                        new ActionDispatcher(4, aiToolsResultSaveActivity, outputPath));
            }
        }
        // When the tool name equals the CARTOONIZE_AI resource string, the event records
        // defaultToolName instead; any other name is logged as is.
        String eventValue = Intrinsics.areEqual(aiToolsResultSaveActivity.toolName, aiToolsResultSaveActivity.getString(R.string.CARTOONIZE_AI))
                ? aiToolsResultSaveActivity.defaultToolName : aiToolsResultSaveActivity.toolName;
        String string = aiToolsResultSaveActivity.getResources().getString(R.string.AI_RSLT_TOOL_SAVE_EVENT);
        Bundle bundle = new Bundle();
        bundle.putString(aiToolsResultSaveActivity.getResources().getString(R.string.AI_EVENT), eventValue);
        AnalyticsLogger.logEvent(bundle, string);
        return Unit.INSTANCE;
    }
}

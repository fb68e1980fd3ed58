/*
 * Saves the composition on screen in RemoveBgActivity. It captures the panel layout as a bitmap,
 * scales it to activity.fitSize where each side is positive, writes it as a PNG at a unique path
 * beside imagePath and records that path in resultImagePath. Next it sets isTransparentBg from
 * counter being 0. In that case it also saves the cut-out and full bitmaps and keeps the full
 * bitmap's saved path in cutOutBitmapPath. Last it launches ShowAiPaywallTask on the media scope,
 * after all the fields are written.
 */
package app.removebackground.task;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.panel.ActivityPanelHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.media.tasks.BitmapUtilsKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SaveBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBgActivity activity;

    public SaveBitmapCoroutine(RemoveBgActivity removeBgActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeBgActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveBitmapCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            String cutOutPath;
            String path;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            RemoveBgActivity removeBgActivity = this.activity;
            Bitmap cutOutBitmap = removeBgActivity.cutOutBitmap;
            Unit unit = Unit.INSTANCE;
            boolean transparentBg = true;
            Bitmap fullBitmap;
            // The body is skipped only when cutOutBitmap and fullBitmap are both non-null and
            // recycled. For example, a null cutOutBitmap alone is enough to proceed.
            if (cutOutBitmap == null || !cutOutBitmap.isRecycled() || ((fullBitmap = removeBgActivity.fullBitmap) == null || !fullBitmap.isRecycled())) {
                Bitmap scaledBitmap = null;
                try {
                    ActivityPanelHolder binding = removeBgActivity.binding;
                    RelativeLayout relativeLayout = binding != null ? (RelativeLayout) binding.layout : null;
                    // The layout may be null when there is no binding. Any failure in the capture
                    // or the scaling is caught below.
                    Bitmap captureBitmap = BitmapUtilsKt.captureBitmap(relativeLayout);
                    if (captureBitmap != null && captureBitmap.getWidth() > 0 && captureBitmap.getHeight() > 0) {
                        Pair fitSize = removeBgActivity.fitSize;
                        int width;
                        // Each side of fitSize is used only when it is non-null and positive, and
                        // otherwise the captured side is kept. For example, fitSize (1080, 0) with
                        // a 720×960 capture gives 1080×960.
                        if ((fitSize != null ? (Integer) fitSize.getFirst() : null) != null && ((Number) fitSize.getFirst()).intValue() > 0) {
                            Pair currentFitSize = removeBgActivity.fitSize;
                            width = currentFitSize != null ? ((Number) currentFitSize.getFirst()).intValue() : captureBitmap.getWidth();
                        } else {
                            width = captureBitmap.getWidth();
                        }
                        Pair heightFitSize = removeBgActivity.fitSize;
                        int height;
                        if ((heightFitSize != null ? (Integer) heightFitSize.getSecond() : null) != null && ((Number) heightFitSize.getSecond()).intValue() > 0) {
                            Pair currentFitSize = removeBgActivity.fitSize;
                            height = currentFitSize != null ? ((Number) currentFitSize.getSecond()).intValue() : captureBitmap.getHeight();
                        } else {
                            height = captureBitmap.getHeight();
                        }
                        scaledBitmap = Bitmap.createScaledBitmap(captureBitmap, width, height, false);
                    }
                } catch (OutOfMemoryError e) {
                    String message = e.getMessage();
                    System.out.println((Object) message);
                } catch (Exception e) {
                    String message = e.getMessage();
                    System.out.println((Object) message);
                }
                if (scaledBitmap != null) {
                    String str = "";
                    // With no parent directory, "" is passed as the directory to
                    // generateUniqueFilePath.
                    File parentFile = new File(removeBgActivity.imagePath).getParentFile();
                    if (!(parentFile == null || (path = parentFile.getPath()) == null)) {
                        str = path;
                    }
                    String name = new File(removeBgActivity.imagePath).getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    String generateUniqueFilePath = GalleryUtils.generateUniqueFilePath(str, name);
                    Intrinsics.checkNotNullParameter(generateUniqueFilePath, "<set-?>");
                    removeBgActivity.resultImagePath = generateUniqueFilePath;
                    FileOutputStream fileOutputStream = new FileOutputStream(removeBgActivity.resultImagePath);
                    // This mirrors Kotlin's use: the stream is closed on both paths, and an error
                    // from close is attached to the original throwable rather than replacing it.
                    try {
                        scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(fileOutputStream, null);
                }
                try {
                    // Only the scaled copy is recycled here, after its PNG is written.
                    if (!(scaledBitmap == null || scaledBitmap.isRecycled())) {
                        scaledBitmap.recycle();
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    System.out.println((Object) message);
                }
                Integer counter = removeBgActivity.counter;
                // isTransparentBg is true only when counter is exactly 0. A null or any other
                // value gives false.
                if (counter == null || counter.intValue() != 0) {
                    transparentBg = false;
                }
                removeBgActivity.isTransparentBg = transparentBg;
                Integer cutOutCounter = removeBgActivity.counter;
                // The cut-out is saved for its side effect, and its returned path is not kept.
                if (cutOutCounter != null && cutOutCounter.intValue() == 0 && (cutOutBitmap = removeBgActivity.cutOutBitmap) != null) {
                    RemoveBgActivity.saveCutOutImage(removeBgActivity, cutOutBitmap);
                }
                Integer fullCounter = removeBgActivity.counter;
                // cutOutBitmapPath ends up null unless counter is 0 and fullBitmap exists, in
                // which case it holds the path saved for the full bitmap.
                if (fullCounter == null || fullCounter.intValue() != 0 || (fullBitmap = removeBgActivity.fullBitmap) == null) {
                    cutOutPath = null;
                } else {
                    cutOutPath = RemoveBgActivity.saveCutOutImage(removeBgActivity, fullBitmap);
                }
                removeBgActivity.cutOutBitmapPath = cutOutPath;
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowAiPaywallTask(removeBgActivity, null));
            }
            return unit;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them, as the Kotlin caller expects
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

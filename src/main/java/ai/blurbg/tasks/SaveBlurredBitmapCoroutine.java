/*
 * Renders the binding's bottomBar view to a bitmap and, when bitmapSize is set, scales it to that
 * size. It then writes the result as a PNG next to filePath under a unique name, which is stored
 * in afterImageUrl. Errors are printed and shown as a toast. In every case where the body returns,
 * BlurPaywallCoroutine is then launched in GalleryUtils.mediaScope. That coroutine reads
 * afterImageUrl, so it depends on the save running first.
 */
package ai.blurbg.tasks;

import android.graphics.Bitmap;

import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.crop.binding.CropPanelHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import app.helper.ActivityHelper;
import kotlin.jvm.functions.Function2;
import app.gallery.task.GalleryUtils;
import kotlin.io.CloseableKt;
import app.media.tasks.BitmapUtilsKt;
import kotlinx.coroutines.CoroutineScope;

public final class SaveBlurredBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurBgActivity action;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveBlurredBitmapCoroutine(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveBlurredBitmapCoroutine coroutine = (SaveBlurredBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap;
        int widthPx;
        int heightPx;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before any work is done, so the paywall launch below is
        // skipped too.
        ResultKt.throwOnFailure(obj);
        try {

            CropPanelHolder cropPanelHolder = this.action.binding;
            // With no binding, null is passed in, and what comes back decides whether anything is
            // saved.
            Bitmap bitmapFromView2 = BitmapUtilsKt.getBitmapFromView(cropPanelHolder != null ? cropPanelHolder.bottomBar : null);
            // A null result or one with a zero dimension skips the file write, but recycling and
            // the paywall launch still happen.
            if (bitmapFromView2 != null && bitmapFromView2.getWidth() > 0 && bitmapFromView2.getHeight() > 0) {
                ActivityHelper activityHelper = this.action.bitmapSize;
                // Width is taken from bitmapSize.first only if it is non-null and positive;
                // otherwise the view's width is used.
                if ((activityHelper != null ? (Integer) activityHelper.first : null) != null) {
                    Intrinsics.checkNotNull(activityHelper);
                    if (((Number) activityHelper.first).intValue() > 0) {
                            // bitmapSize is read again here, and the fallback is only taken if it
                            // became null after the earlier read.
                            ActivityHelper activityHelper2 = this.action.bitmapSize;
                            if (activityHelper2 != null) {
                                widthPx = ((Number) activityHelper2.first).intValue();
                            } else {
                                widthPx = bitmapFromView2.getWidth();
                            }

                    } else {
                        widthPx = bitmapFromView2.getWidth();
                    }
                } else {
                    widthPx = bitmapFromView2.getWidth();
                }
                ActivityHelper activityHelper3 = this.action.bitmapSize;
                // Height follows the same rule with bitmapSize.second. For example, bitmapSize
                // (1080, 0) with a 720x1280 view gives a width of 1080 and a height of 1280.
                if ((activityHelper3 != null ? (Integer) activityHelper3.second : null) != null) {
                    Intrinsics.checkNotNull(activityHelper3);
                    if (((Number) activityHelper3.second).intValue() > 0) {

                            ActivityHelper activityHelper4 = this.action.bitmapSize;
                            if (activityHelper4 != null) {
                                heightPx = ((Number) activityHelper4.second).intValue();
                            } else {
                                heightPx = bitmapFromView2.getHeight();
                            }

                    } else {
                        heightPx = bitmapFromView2.getHeight();
                    }
                } else {
                    heightPx = bitmapFromView2.getHeight();
                }
                // Any non-null bitmapSize causes scaling, even when both sizes fell back to the
                // view's own size. With a null bitmapSize, the view bitmap itself is written.
                if (this.action.bitmapSize != null) {
                    // Passing false for filter turns off bilinear filtering during scaling.
                    bitmap = Bitmap.createScaledBitmap(bitmapFromView2, widthPx, heightPx, false);
                    Intrinsics.checkNotNull(bitmap);
                } else {
                    bitmap = bitmapFromView2;
                }
                // A filePath with no parent directory yields null here, which becomes an empty
                // directory string below.
                File parentFile = new File(this.action.filePath).getParentFile();
                String path = null;
                if (parentFile != null) {
                    path = parentFile.getPath();
                }
                String name = new File(this.action.filePath).getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // afterImageUrl is assigned before writing, so it holds the new path even if the
                // write then fails.
                this.action.afterImageUrl = GalleryUtils.generateUniqueFilePath(path == null ? "" : path, name);
                FileOutputStream fileOutputStream = new FileOutputStream(this.action.afterImageUrl);
                try {
                    // PNG is lossless, so the quality value of 100 is ignored.
                    boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    // The bitmap is recycled straight after encoding. It can be the same object as
                    // bitmapFromView2, which is why the later recycle checks isRecycled first.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    // A false result from compress becomes an IOException, which reaches the outer
                    // catch and shows the toast.
                    if (!written) {
                        throw new IOException("PNG encoding failed");
                    }
                } catch (Throwable th) {
                    // close the stream, keeping the original failure as the cause
                    CloseableKt.closeFinally(fileOutputStream, th);
                    // The stream is closed before the failure propagates to the outer catch.
                    throw th;
                }
                // This is the normal close after a successful write.
                CloseableKt.closeFinally(fileOutputStream, null);
            }

            try {
                // This frees the rendered view bitmap after a save, and also when the save was
                // skipped for a zero-size bitmap.
                if (!(bitmapFromView2 == null || bitmapFromView2.isRecycled())) {
                    bitmapFromView2.recycle();
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }

        } catch (Exception e2) {
            // Any exception ends in a printed message and a toast, but the paywall launch below
            // still runs.
            System.out.println(e2.getMessage());
            String string2 = this.action.getResources().getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            GalleryUtils.showToast(this.action, string2);
        }


        // This is launched after the try/catch, so the paywall or result screen follows both a
        // successful and a failed save. It starts with the default start mode and no parent
        // continuation.
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlurPaywallCoroutine(this.action, null));

        return Unit.INSTANCE;
    }

    public SaveBlurredBitmapCoroutine(BlurBgActivity BlurBgActivity, Continuation continuation) {
        super(2, continuation);
        this.action = BlurBgActivity;
    }
}

/*
 * Acts as a one-argument callback whose job is picked by type: 0 takes a saved File, 1 a Boolean
 * flag, 2 a decoded Bitmap, and any other type a Pair from an erase request. A successful erase
 * response advances the step counters. It then hands the body stream to StreamBitmapSaver on the
 * IO scope with a type 2 handler, which passes the resulting bitmap to RestoreEditorViewsLambda on
 * the media scope. A failed response clears the drawing and hides the cover, then either retries
 * the erase or shows the timeout dialog. Every branch returns Unit, and the argument must match
 * the type or the cast throws.
 */
package app.eraser.task;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import app.crop.binding.AlbumGridItemBinding;
import app.gallery.task.GalleryUtils;
import com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView;
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

import java.io.File;
import java.io.InputStream;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Pair;
import kotlinx.coroutines.Job;
import okhttp3.ResponseBody;

public final class EraserResultHandler extends Lambda implements Function1 {
    public final int type;
    public final MagicEraserActivity activity;

    public EraserResultHandler(MagicEraserActivity magicEraserActivity, int type) {
        super(1);
        this.type = type;
        this.activity = magicEraserActivity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        MagicEraserActivity magicEraserActivity = this.activity;
        switch (this.type) {
            case 0:
                File file = (File) value;
                // A null file means nothing was saved, so no follow-up task is started.
                if (file != null) {
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SavedFileTask(magicEraserActivity, file, null));
                }
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) value).booleanValue();
                if (booleanValue) {
                    // The started job is kept in delayJob so that a later false can tell whether
                    // the delay is still running.
                    magicEraserActivity.delayJob = BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(magicEraserActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DelayedFlagTask(magicEraserActivity).run(continuation));
                }
                // Tracing false while delayJob is still active: retryPending becomes true, so the
                // next check calls retryErase and clears the flag. A false after the job has
                // finished retries only if retryPending was already set.
                if (!booleanValue) {
                    Job job = magicEraserActivity.delayJob;
                    if (job != null && job.isActive()) {
                        magicEraserActivity.retryPending = true;
                    }
                }
                if (!booleanValue && magicEraserActivity.retryPending) {
                    magicEraserActivity.retryErase();
                    magicEraserActivity.retryPending = false;
                }
                return unit;
            case 2:
                Bitmap bitmap = (Bitmap) value;
                // The bitmap is forwarded to the media scope without a null check.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestoreEditorViewsLambda(magicEraserActivity, bitmap, null));
                return unit;
            default:
                // Expected shape: first is a Triple of response body, error flag and message;
                // second is the HTTP status as an Integer.
                Pair pair = (Pair) value;
                try {
                    Object first = pair.getFirst();
                    Object second = pair.getSecond();
                    try {
                        Triple triple = (Triple) first;
                        ResponseBody responseBody = (ResponseBody) triple.getFirst();
                        boolean isError = ((Boolean) triple.getSecond()).booleanValue();
                        String errorMessage = (String) triple.getThird();
                        // On error the drawing context is reset and the cover hidden (8 is
                        // View.GONE) before the error is reported.
                        if (isError) {
                            AlbumGridItemBinding albumGridItemBinding = magicEraserActivity.binding;
                            if (albumGridItemBinding != null) {
                                ((DrawingView) albumGridItemBinding.otherThumbs).getDrawingContext().reset();
                                FrameLayout frameLayout = (FrameLayout) albumGridItemBinding.otherThumbCover;
                                frameLayout.setVisibility(8);
                            }
                            // A 401 response retries instead of showing the error dialog
                            Integer code = (Integer) second;
                            // A null code or any code other than 401 shows the dialog with that
                            // code and message; only 401 calls retryErase.
                            if (code == null || code.intValue() != 401) {
                                Integer num = (Integer) second;
                                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimeoutDialogLambda(magicEraserActivity, num, errorMessage, null));
                            } else {
                                magicEraserActivity.retryErase();
                            }
                        } else {
                            // Both counters move together before the new image arrives: lastStep 3
                            // becomes 4 and currentStep becomes 4.
                            magicEraserActivity.currentStep = ++magicEraserActivity.lastStep;
                            InputStream byteStream = responseBody != null ? responseBody.byteStream() : null;
                            EraserResultHandler eraserResultHandler = new EraserResultHandler(magicEraserActivity, 2);
                            if (byteStream != null) {
                                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StreamBitmapSaver(byteStream, magicEraserActivity, eraserResultHandler, null));
                            } else {
                                // With no body to read, the generic dialog with code 0 and an
                                // empty message is shown.
                                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimeoutDialogLambda(magicEraserActivity, 0, "", null));
                            }
                        }
                    } catch (Exception e) {
                        // A wrong type inside the pair, or a null error flag, lands here and shows
                        // the generic dialog.
                        System.out.println((Object) e.getMessage());
                        e.printStackTrace();
                        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimeoutDialogLambda(magicEraserActivity, 0, "", null));
                        return unit;
                    }
                } catch (Exception e2) {
                    // Reached when the pair is null, since getFirst then throws; the error is only
                    // printed and no dialog appears.
                    System.out.println((Object) e2.getMessage());
                    e2.printStackTrace();
                }
                return unit;
        }
    }
}

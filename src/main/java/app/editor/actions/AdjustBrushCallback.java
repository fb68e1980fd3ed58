/*
 * Single-argument callbacks for the adjust brush editor, picked by the construction index, each
 * expecting a different argument type. Index 0 saves a mask file, 1 tracks a press with a delayed
 * job, 2 restores the editor from a bitmap, 3 handles a server response pair, and higher indices
 * reopen the source. Index 3 passes a new index 2 instance to StreamBitmapSaver as its callback
 * and advances the history fields the undo button checks.
 */
package app.editor.actions;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import app.binding.MainLayoutBinding;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import app.gallery.task.GalleryUtils;
import okhttp3.ResponseBody;
import com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView;
import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import java.io.File;
import java.io.InputStream;

public final class AdjustBrushCallback extends Lambda implements Function1 {
    public final int index;
    public final AdjustBrushEditActivity activity;

    public AdjustBrushCallback(AdjustBrushEditActivity adjustBrushEditActivity, int i) {
        super(1);
        this.index = i;
        this.activity = adjustBrushEditActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        final AdjustBrushEditActivity activity = this.activity;
        switch (i) {
            case 0:
                File file = (File) obj;
                // A null file is ignored, so no mask save starts.
                if (file != null) {
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveMaskCoroutine(activity, file, null));
                }
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // true starts AdjustBrushDelayJob in the activity's lifecycle scope and stores it
                // in pendingJob, overwriting the previous reference.
                if (booleanValue) {
                    activity.pendingJob = BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AdjustBrushDelayJob(activity).run(continuation));
                }
                // false marks a selection only while the delay job is still active, so a release
                // after the job has completed leaves hasSelection unchanged.
                if (!booleanValue) {
                    Job pendingJob = activity.pendingJob;
                    if (pendingJob != null && pendingJob.isActive()) {
                        activity.hasSelection = true;
                    }
                }
                return unit;
            case 2:
                Bitmap bitmap = (Bitmap) obj;
                // Unlike index 0, a null argument throws here through the not-null check.
                Intrinsics.checkNotNullParameter(bitmap, "loadBitmap");
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestoreEditorState(activity, bitmap, null));
                return unit;
            case 3:
                // first holds (response body, failed flag, error message), second the HTTP status code
                Pair result = (Pair) obj;
                Object first;
                try {
                    first = result.getFirst();
                } catch (Exception e) {
                    String message = e.getMessage();
                    System.out.println((Object) message);
                    e.printStackTrace();
                    return unit;
                }
                Object statusCode = result.getSecond();
                try {
                    // A wrong type inside the Triple or a null flag lands in the catch below,
                    // which prints the error and returns Unit.
                    Triple workRequest = (Triple) first;
                    ResponseBody responseBody = (ResponseBody) workRequest.getFirst();
                    boolean booleanValue2 = ((Boolean) workRequest.getSecond()).booleanValue();
                    String str = (String) workRequest.getThird();
                    // A true second element means the request failed, so the drawing context is
                    // cleared and the progress panel hidden before the error is handled.
                    if (booleanValue2) {
                        MainLayoutBinding binding = activity.binding;
                        if (binding != null) {
                            ((DrawingView) binding.toolbar).getDrawingContext().clear();
                            FrameLayout topSafeArea = (FrameLayout) binding.secondPanel;
                            Intrinsics.checkNotNullExpressionValue(topSafeArea, "progressBar");
                            topSafeArea.setVisibility(8);
                        }
                        // A missing code or any code other than 401 shows an error dialog with the
                        // code and message; 401 only clears the selection.
                        if (statusCode == null || ((Integer) statusCode).intValue() != 401) {
                            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorDialogCoroutine(activity, (Integer) statusCode, str, null));
                        } else {
                            activity.clearSelection();
                        }
                    } else {
                        // Pre-increments historyCounter and copies it into historyIndex, e.g.
                        // counter 2 becomes 3 and both fields read 3, which lets undo run since it
                        // needs historyIndex above 1.
                        activity.historyIndex = ++activity.historyCounter;
                        InputStream stream = responseBody != null ? responseBody.byteStream() : null;
                        AdjustBrushCallback adjustBrushCallback = new AdjustBrushCallback(activity, 2);
                        if (stream != null) {
                            BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StreamBitmapSaver(stream, activity, adjustBrushCallback, null));
                        } else {
                            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorDialogCoroutine(activity, 0, "", null));
                        }
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    System.out.println((Object) message);
                    e.printStackTrace();
                }
                return unit;
            default:
                // Index 4 and above expects a GalleryModel, which is only checked for null.
                Intrinsics.checkNotNullParameter((GalleryModel) obj, "it");
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenSourceIntent(activity, null));
                return unit;
        }
    }
}

package app.ui.dispatch;

import android.app.Dialog;

import com.selvenor.presentation.activity.GuideActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of many small actions on target, chosen by taskId. The guide screen's timed dismiss (id
 * 29, and any id without a task here) and the colour splash's fit (15) are in this class; the other
 * tasks wait in pending/ as TaskRunnable2.
 */
public final class TaskRunnable implements Runnable {
    public final int taskId;

    public final Object target;

    /**
     * Neither argument is checked here. A null or mismatched target shows up only when run()
     * executes.
     */
    public TaskRunnable(final Object target, final int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 15: {
                // Id 15 (back from TaskRunnable2 with the colour splash): once the picture's view is
                // laid out, the source is scaled to fit it, then shown and segmented.
                final com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity colorSplashActivity = (com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity) this.target;
                try {
                    final android.graphics.Bitmap sourceBitmap = colorSplashActivity.sourceBitmap;
                    Intrinsics.checkNotNull(sourceBitmap);
                    colorSplashActivity.sourceBitmap = com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity.scaleBitmapToFit(colorSplashActivity, sourceBitmap);
                    kotlinx.coroutines.BuildersKt.launch(app.gallery.task.GalleryUtils.mediaScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ai.blurbg.tasks.ApplySplashBitmapTask(colorSplashActivity, null));
                } catch (Exception ex) {
                    System.out.println(ex.getMessage());
                    kotlinx.coroutines.BuildersKt.launch(app.gallery.task.GalleryUtils.mediaScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ai.blurbg.tasks.ShowCorruptedImageToastAltTask(colorSplashActivity, null));
                } catch (OutOfMemoryError outOfMemoryError) {
                    System.out.println(outOfMemoryError.getMessage());
                    kotlinx.coroutines.BuildersKt.launch(app.gallery.task.GalleryUtils.mediaScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ai.blurbg.tasks.ShowOutOfMemoryToastTask(colorSplashActivity, null));
                }
                break;
            }
            case 16: {
                // Id 16 (back from TaskRunnable2 with the remove-background screen): a background
                // picture from the gallery is fitted to its view.
                final com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity removeBgActivity = (com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity) this.target;
                final app.panel.ActivityPanelHolder binding2 = removeBgActivity.binding;
                if (binding2 != null && binding2.zoomView != null) {
                    binding2.zoomView.fitImageToView();
                }
                break;
            }
            default: {
                // Both unlisted ids and id 29 land here. The dialog is dismissed only when the
                // activity is not finishing and the dialog is showing.
                final GuideActivity guideActivity = (GuideActivity)this.target;
                Intrinsics.checkNotNullParameter(guideActivity, "this$0");
                if (!guideActivity.isFinishing()) {
                    final Dialog guideDialog = guideActivity.guideDialog;
                    if (guideDialog != null && guideDialog.isShowing()) {
                        final Dialog guideDialog2 = guideActivity.guideDialog;
                        if (guideDialog2 != null) {
                            guideDialog2.dismiss();
                        }
                    }
                    break;
                }
                break;
            }
        }
    }
}

/*
 * Wraps one of several no-argument actions of the colorize screen in a Kotlin Function0, chosen by
 * a case index fixed at construction. invoke always delegates to runAction, which switches on the
 * same index. Case 0 opens the retry dialog on the media scope. Case 1 shows the content frame,
 * loads the result on the IO scope and toasts the save. Cases 2 and 3 finish the activity. Any
 * other index restarts the colorize job when online, or opens system settings otherwise.
 */
package app.editor.actions;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;

import app.ads.splash.AdBaseActivity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.binding3.RulerViews;
import app.gallery.task.GalleryUtils;

/**
 * No-argument callback for {@link ColorizeActivity}; {@code caseIndex} selects which action runs.
 */
public final class ColorizeActionCallback extends Lambda implements Function0 {

    /**
     * Set once by the creator: ShowDialogCoroutine passes 4 for the dialog's confirm action, and
     * ColorizeResultCallback passes 1 as the interstitial's completion.
     */
    public final int caseIndex;
    public final ColorizeActivity activity;

    public ColorizeActionCallback(ColorizeActivity colorizeActivity, int i) {
        // Arity 0 tells the Kotlin Lambda base class that this is a no-argument function.
        super(0);
        this.caseIndex = i;
        this.activity = colorizeActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every branch runs runAction and returns Unit, so the returned value never depends on the
        // index.
        switch (this.caseIndex) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    public final void runAction() {
        switch (this.caseIndex) {
            case 0:
                ColorizeActivity colorizeActivity = this.activity;
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowDialogCoroutine(colorizeActivity, null));
                return;
            case 1:
                RulerViews binding = this.activity.binding;
                View contentFrame = binding != null ? binding.contentFrame : null;
                if (contentFrame != null) {
                    // 0 is View.VISIBLE; the frame is shown only when both the binding and the
                    // view exist.
                    contentFrame.setVisibility(0);
                }
                ColorizeActivity colorizeActivity2 = this.activity;
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadColorizedResultTask(colorizeActivity2, null));
                GalleryUtils.showToastRes(this.activity, com.syvitec.gallery.photoeditor.photo.album.R.string.ai_image_save);
                return;
            case 2:
                AdBaseActivity.finishActivity(this.activity);
                return;
            case 3:
                AdBaseActivity.finishActivity(this.activity);
                return;
            default:
                // Default branch, reached by index 4 from the dialog's confirm button; the dialog
                // is dismissed before the job restarts so it does not stay over the screen.
                if (GalleryUtils.isInternetAvailable(this.activity)) {
                    Dialog dialog = this.activity.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ColorizeActivity.startColorizeJob(this.activity);
                    return;
                }
                // No connection: open the system settings screen.
                Intent intent = new Intent("android.settings.SETTINGS");
                // The settings intent goes through the activity's result launcher with no launch
                // options.
                this.activity.activityLauncher.launch(intent, null);
                return;
        }
    }
}

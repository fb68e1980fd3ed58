/*
 * Each instance runs one action on BlurBgActivity, chosen by step. Step 0 hides the progress bar
 * and shows a dialog whose action is a step-5 instance. Steps 1 and 2 hide and show the aspect
 * container. Step 3 finishes the activity. Step 4 marks the result as cancelled, logs a discard
 * event and hands a step-3 instance to checkLaunchSource. Step 5, like any other value, either
 * reloads the module or opens system settings.
 */
package ai.blurbg.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.splash.AdBaseActivity;
import app.analytics.AnalyticsLogger;
import app.crop.binding.CropPanelHolder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.dialog.MediaDialog;
import kotlin.jvm.functions.Function0;
import app.gallery.task.GalleryUtils;

public final class BlurBgClickAction extends Lambda implements Function0 {
    /**
     * Values other than 0 through 4 fall into the default branch of runStep.
     */
    public final int step;
    public final BlurBgActivity activity;
    public BlurBgClickAction(BlurBgActivity BlurBgActivity, int i) {
        super(0);
        this.step = i;
        this.activity = BlurBgActivity;
    }

    @Override
    public final Object invoke() {
        // Every case calls runStep and returns Unit, so the branch taken has no effect here; the
        // choice is made inside runStep.
        switch (this.step) {
            case 0:
                runStep();
                return Unit.INSTANCE;
            case 1:
                runStep();
                return Unit.INSTANCE;
            case 2:
                runStep();
                return Unit.INSTANCE;
            case 3:
                runStep();
                return Unit.INSTANCE;
            case 4:
                runStep();
                return Unit.INSTANCE;
            default:
                runStep();
                return Unit.INSTANCE;
        }
    }


    public final void runStep() {
        int i = this.step;
        // These stay null when the binding or its child is missing, which skips the visibility
        // calls below.
        View progressView = null;
        RelativeLayout relativeLayout2 = null;
        BlurBgActivity BlurBgActivity = this.activity;
        switch (i) {
            case 0:
                CropPanelHolder cropPanelHolder = BlurBgActivity.binding;
                if (cropPanelHolder != null) {
                    progressView = cropPanelHolder.progressBar;
                }
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }

                // Stored on the activity so the default branch can dismiss this same dialog before
                // it reloads the module.
                BlurBgActivity.dialog = new MediaDialog(BlurBgActivity, new BlurBgClickAction(BlurBgActivity, 5), UnitSupplier.ONE);
                // The dialog is not shown while the activity is finishing.
                if (!(BlurBgActivity.isFinishing() || BlurBgActivity.dialog == null)) {
                    Dialog dialog2 = BlurBgActivity.dialog;
                    if (dialog2 != null) {
                        dialog2.show();
                    }
                }

                return;
            case 1:
                CropPanelHolder cropPanelHolder2 = BlurBgActivity.binding;
                if (cropPanelHolder2!=null && cropPanelHolder2.aspectHelper != null) {
                    // The container is cast to RelativeLayout, so any other view type would throw
                    // a ClassCastException here.
                    relativeLayout2 = (RelativeLayout) cropPanelHolder2.aspectHelper.container;
                }
                if (relativeLayout2 != null) {
                    relativeLayout2.setVisibility(View.GONE);
                }
                return;
            case 2:

                CropPanelHolder cropPanelHolder3 = BlurBgActivity.binding;
                if (cropPanelHolder3!=null && cropPanelHolder3.aspectHelper != null) {
                    relativeLayout2 = (RelativeLayout) cropPanelHolder3.aspectHelper.container;
                }
                if (relativeLayout2 != null) {
                    relativeLayout2.setVisibility(View.VISIBLE);
                }
                return;
            case 3:
                // Step 3 only finishes the activity; step 4 passes a step-3 instance onward.
                AdBaseActivity.finishActivity(BlurBgActivity);
                return;
            case 4:
                // The cancelled result is set before the analytics event and before the activity
                // finishes.
                BlurBgActivity.setResult(Activity.RESULT_CANCELED);

                String string = BlurBgActivity.getResources().getString(R.string.AI_PR_BLUR_BG_DISCARD_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The event name comes from a string resource; the first argument is passed as
                // null.
                AnalyticsLogger.logEvent(null, string);

                Intent intent = BlurBgActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // The step-3 instance given here is the action that finishes the activity.
                GalleryUtils.checkLaunchSource(BlurBgActivity, intent, new BlurBgClickAction(BlurBgActivity, 3));
                return;
            default:
                // The default branch covers step 5 from the dialog in step 0, as well as any
                // unexpected step value.
                if (GalleryUtils.isInternetAvailable(BlurBgActivity)) {
                    Dialog dialog3 = BlurBgActivity.dialog;
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                    // Dismissing first means the dialog is gone before loadModule starts again.
                    BlurBgActivity.loadModule();
                } else {
                    // With no connection, this opens the system settings screen through the
                    // activity's secondaryLauncher, and the dialog stays open.
                    Intent intent2 = new Intent("android.settings.SETTINGS");
                    BlurBgActivity.secondaryLauncher.launch(intent2, null);
                }
                return;
        }
    }
}

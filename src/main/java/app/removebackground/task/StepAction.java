/*
 * Acts as a no-argument action bound to RemoveBgActivity, where the step fixed at construction
 * chooses one of six behaviours. These are: swapping the progress bar for a MediaDialog, hiding or
 * showing the banner ad layout, finishing the activity, discarding the edit, or checking the
 * network. Steps chain through new instances: the dialog from step 0 carries step 5, and step 4
 * hands step 3 to checkLaunchSource. Every branch returns Unit.
 */
package app.removebackground.task;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.splash.AdBaseActivity;
import app.analytics.AnalyticsLogger;
import app.panel.ActivityPanelHolder;
import app.dialog.MediaDialog;
import app.gallery.task.GalleryUtils;
import app.viewstate.ViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StepAction extends Lambda implements Function0 {
    /**
     * Steps 0 to 4 have their own cases, and any other value takes the default network check.
     */
    public final int step;
    public final RemoveBgActivity activity;

    public StepAction(RemoveBgActivity removeBgActivity, int i) {
        super(0);
        this.step = i;
        this.activity = removeBgActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.step;
        RemoveBgActivity removeBgActivity = this.activity;
        switch (i) {
            case 0: {
                ProgressBar progressBar = null;
                ActivityPanelHolder binding = removeBgActivity.binding;
                if (binding != null) {
                    progressBar = (ProgressBar) binding.progressBar;
                }
                if (progressBar != null) {
                    // 8 is View.GONE, so the progress bar is removed before the dialog takes its
                    // place.
                    progressBar.setVisibility(8);
                }
                // The dialog is kept on the activity so that other callbacks can dismiss it. Its
                // first action is step 5, the network check.
                removeBgActivity.dialog = new MediaDialog(removeBgActivity, new StepAction(removeBgActivity, 5), EmptyAction.ONE);
                // No dialog is shown over an activity that is already finishing, although the
                // field is still set.
                if (!removeBgActivity.isFinishing()) {
                    Dialog dialog = removeBgActivity.dialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RelativeLayout relativeLayout = null;
                ActivityPanelHolder binding = removeBgActivity.binding;
                ViewState viewState;
                if (!(binding == null || (viewState = (ViewState) binding.bannerAd) == null)) {
                    relativeLayout = (RelativeLayout) viewState.layout;
                }
                if (relativeLayout != null) {
                    // GONE hides the banner ad layout and frees its space. Step 2 makes it visible
                    // again with 0.
                    relativeLayout.setVisibility(8);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                RelativeLayout relativeLayout = null;
                ActivityPanelHolder binding = removeBgActivity.binding;
                ViewState viewState;
                if (!(binding == null || (viewState = (ViewState) binding.bannerAd) == null)) {
                    relativeLayout = (RelativeLayout) viewState.layout;
                }
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(0);
                }
                return Unit.INSTANCE;
            }
            case 3:
                AdBaseActivity.finishActivity(removeBgActivity);
                return Unit.INSTANCE;
            case 4: {
                // 0 is Activity.RESULT_CANCELED, so the caller sees the edit as discarded, and a
                // discard analytics event is logged.
                removeBgActivity.setResult(0);
                String string = removeBgActivity.getResources().getString(R.string.AI_PR_REM_BG_DISCARD_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                Intent intent = removeBgActivity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // checkLaunchSource receives step 3 as the action that finishes the activity.
                GalleryUtils.checkLaunchSource(removeBgActivity, intent, new StepAction(removeBgActivity, 3));
                return Unit.INSTANCE;
            }
            default:
                // Checks connectivity and passes a RemoveBgCallback of mode 10 to run afterwards.
                GalleryUtils.checkNetworkConnection(removeBgActivity, new RemoveBgCallback(removeBgActivity, 10));
                return Unit.INSTANCE;
        }
    }
}

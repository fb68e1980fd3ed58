/*
 * ColorSplashRunnable is a zero-argument Kotlin callback that runs one of seven color-splash
 * activity actions, chosen by kind. Kind 0 shows a dialog whose callback is a kind 6 instance;
 * kind 6 reaches the default branch, which retries the ML module or opens system settings. Kind 5
 * discards the result and gives GalleryUtils.checkLaunchSource a kind 4 instance that finishes the
 * activity. The other kinds clear resultPending or toggle the aspectHelper panel, all working on
 * the shared activity fields.
 */
package ai.blurbg.tasks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.splash.AdBaseActivity;
import app.crop.binding.CropPanelHolder;
import app.dialog.MediaDialog;
import app.gallery.task.GalleryUtils;
import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorSplashRunnable extends Lambda implements Function0 {
    // Selects which of the activity's actions this instance runs.
    public final int kind;
    /**
     * Activity whose binding, dialog, resultPending and launcher the branches use; binding must be
     * initialized for kinds 0, 2 and 3.
     */
    public final ColorSplashActivity activity;

    /**
     * super(0) gives the Kotlin Lambda an arity of zero; kind selects the branch in performAction.
     */
    public ColorSplashRunnable(ColorSplashActivity colorSplashActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = colorSplashActivity;
    }

    /**
     * Every kind ends in performAction, so the cases here differ only by label, and the result is
     * always Unit.
     */
    @Override // Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                performAction();
                return unit;
            case 1:
                performAction();
                return unit;
            case 2:
                performAction();
                return unit;
            case 3:
                performAction();
                return unit;
            case 4:
                performAction();
                return unit;
            case 5:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }

    public final void performAction() {
        Dialog dialog;
        switch (this.kind) {
            case 0:
                // Kind 0 hides progressBar, then builds a MediaDialog whose callback is kind 6,
                // which is the default branch. The dialog is stored in activity.dialog so that
                // branch can dismiss it later.
                CropPanelHolder cropPanelHolder = this.activity.binding;
                if (cropPanelHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = cropPanelHolder.progressBar;
                Intrinsics.checkNotNullExpressionValue(view, "pbGrayScaleBg");
                view.setVisibility(8);
                MediaDialog mediaDialog = new MediaDialog(this.activity, new ColorSplashRunnable(this.activity, 6), UnitSupplier.THREE);
                ColorSplashActivity colorSplashActivity = this.activity;
                colorSplashActivity.dialog = mediaDialog;
                // The dialog is stored even when the activity is finishing, but it is shown only
                // when the activity is not finishing.
                if (!colorSplashActivity.isFinishing() && (dialog = colorSplashActivity.dialog) != null) {
                    dialog.show();
                    return;
                }
                return;
            case 1:
                // Clearing resultPending lets ColorSplashAction's click handler start another
                // save.
                ColorSplashActivity colorSplashActivity2 = this.activity;
                colorSplashActivity2.resultPending = false;
                return;
            case 2:
                // Kinds 2 and 3 hide (8, GONE) and show (0, VISIBLE) the aspectHelper root view.
                CropPanelHolder cropPanelHolder2 = this.activity.binding;
                if (cropPanelHolder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RelativeLayout root = (RelativeLayout) cropPanelHolder2.aspectHelper.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                root.setVisibility(8);
                return;
            case 3:
                CropPanelHolder cropPanelHolder3 = this.activity.binding;
                if (cropPanelHolder3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RelativeLayout root2 = (RelativeLayout) cropPanelHolder3.aspectHelper.root;
                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                root2.setVisibility(0);
                return;
            case 4:
                // Kind 4 finishes through AdBaseActivity; kind 5 passes it as the callback for
                // checkLaunchSource.
                AdBaseActivity.finishActivity(this.activity);
                return;
            case 5:
                // setResult(0) is Activity.RESULT_CANCELED, set before the discard event is logged
                // and the launch source is checked with the activity's own intent.
                ColorSplashActivity colorSplashActivity4 = this.activity;
                colorSplashActivity4.setResult(0);
                String string = colorSplashActivity4.getResources().getString(R.string.AI_PR_CLR_SPL_DISCARD_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                Intent intent2 = colorSplashActivity4.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent2, "getIntent(...)");
                GalleryUtils.checkLaunchSource(colorSplashActivity4, intent2, new ColorSplashRunnable(colorSplashActivity4, 4));
                return;
            default:
                // Retry once online, otherwise send the user to the system settings.
                if (GalleryUtils.isInternetAvailable(this.activity)) {
                    // An open dialog is dismissed before the module is set up again, and a null
                    // dialog is skipped.
                    Dialog dialog2 = this.activity.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    ColorSplashActivity.initMlKitModule(this.activity);
                    return;
                }
                // The settings screen is opened through saveImageLauncher with null launch
                // options.
                Intent intent3 = new Intent("android.settings.SETTINGS");
                this.activity.saveImageLauncher.launch(intent3, null);
                return;
        }
    }
}

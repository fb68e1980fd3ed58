/*
 * Zero-argument callback whose integer id picks one of fourteen editor reactions, from 0 to 13,
 * with every other id finishing the activity. The reactions are resetting the brush canvas, saving
 * a copy of the result, logging analytics and showing an interstitial, toggling overlay panels,
 * handling connectivity and closing the screen. Some ids chain to others: id 3 passes a new id-2
 * action to the ad helper, and id 7 passes an id-6 action to the launch-source check. All state it
 * reads or changes lives on the activity: the binding, isEraseMode, currentFile, saveEventSent and
 * progressDialog.
 */
package app.editor.actions;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView;
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import ad.display.AdDisplayHelper;
import app.analytics.AnalyticsLogger;
import app.binding.MainLayoutBinding;
import app.brush.BrushView;
import app.gallery.task.GalleryUtils;
import app.ads.launch.LaunchPaths;
import app.loader.MediaFileUtils;
import app.remoteconfig2.RemoteConfigProvider;
import app.ads.splash.AdBaseActivity;
import app.viewstate.ViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrushEditAction extends Lambda implements Function0 {
    public final int actionId;
    public final AdjustBrushEditActivity activity;

    /**
     * The int argument becomes actionId, which only performAction branches on.
     */
    public BrushEditAction(AdjustBrushEditActivity activity, int i) {
        super(0);
        this.actionId = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Every branch, default included, calls performAction and returns Unit, so the id has no
        // effect at this level.
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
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
            case 6:
                performAction();
                return unit;
            case 7:
                performAction();
                return unit;
            case 8:
                performAction();
                return unit;
            case 9:
                performAction();
                return unit;
            case 10:
                performAction();
                return unit;
            case 11:
                performAction();
                return unit;
            case 12:
                performAction();
                return unit;
            case 13:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }

    // The action id selects which of the activity's callbacks runs
    public final void performAction() {
        // Shared by cases 4 and 5; it stays null when the binding or third panel is missing, which
        // skips the visibility change.
        RelativeLayout relativeLayout = null;
        String string;
        AdjustBrushEditActivity activity = this.activity;
        switch (this.actionId) {
            case 0:
                // In erase mode id 0 does nothing at all; otherwise it clears the brush canvas,
                // stopping silently at the first null in the binding, view and context chain.
                if (!activity.isEraseMode) {
                    MainLayoutBinding mainLayoutBinding = activity.binding;
                    if (mainLayoutBinding != null) {
                        DrawingView drawingView = (DrawingView) mainLayoutBinding.toolbar;
                        if (drawingView != null) {
                            BrushView drawingContext = drawingView.getDrawingContext();
                            if (drawingContext != null) {
                                drawingContext.resetCanvas();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Outside erase mode this matches id 0. In erase mode it resets the drawing
                // through the activity and clears the flag, so a second call then resets the
                // canvas instead.
                if (!activity.isEraseMode) {
                    MainLayoutBinding mainLayoutBinding2 = activity.binding;
                    if (mainLayoutBinding2 != null) {
                        DrawingView drawingView2 = (DrawingView) mainLayoutBinding2.toolbar;
                        if (drawingView2 != null) {
                            BrushView drawingContext2 = drawingView2.getDrawingContext();
                            if (drawingContext2 != null) {
                                drawingContext2.resetCanvas();
                            }
                        }
                    }
                } else {
                    activity.resetDrawing();
                    activity.isEraseMode = false;
                }
                return;
            case 2:
                MainLayoutBinding mainLayoutBinding3 = activity.binding;
                View secondPanel = null;
                if (mainLayoutBinding3 != null) {
                    secondPanel = (FrameLayout) mainLayoutBinding3.secondPanel;
                }
                if (secondPanel != null) {
                    // Visibility 0 is View.VISIBLE; the panel is shown even when no copy is made
                    // below.
                    secondPanel.setVisibility(0);
                }
                File file = activity.currentFile;
                String absolutePath = file != null ? file.getAbsolutePath() : null;
                if (absolutePath == null) {
                    // A null currentFile becomes an empty path, whose decode returns null, so
                    // nothing is copied.
                    absolutePath = "";
                }
                File file2 = new File(absolutePath);
                // Copy the saved result into the image folder under a new name
                if (BitmapFactory.decodeFile(file2.getAbsolutePath()) != null) {
                    File file3 = activity.currentFile;
                    String absolutePath2 = file3 != null ? file3.getAbsolutePath() : null;
                    // Example: with IMAGE_DIR "/x" and a clock of 12345 ms the target is
                    // "/x/Image_12345.webp"; the name always ends in .webp whatever the source
                    // format.
                    String outputPath = LaunchPaths.IMAGE_DIR + "/Image_" + System.currentTimeMillis() + ".webp";
                    // MediaFileAction receives the same output path, so its follow-up works on the
                    // new copy.
                    MediaFileUtils.copyMediaFile(activity, new File(absolutePath2 != null ? absolutePath2 : ""), new File(outputPath), new MediaFileAction(activity, outputPath));
                }
                return;
            case 3:
                String string2 = activity.getResources().getString(R.string.AI_PR_MGC_ER_NEXT_EVENT);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // The next event is logged on every call, before the save check.
                AnalyticsLogger.logEvent(null, string2);
                if (activity.currentFile != null && !activity.saveEventSent) {
                    // The flag is set before the ad is requested, so later calls skip the whole
                    // save block even if this one fails further on.
                    activity.saveEventSent = true;
                    String string3 = activity.getResources().getString(R.string.AI_RESULT_SAVE_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    String string4 = activity.getResources().getString(R.string.enable_ai_result_save_interstitial);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    // The remote config boolean, looked up by the resource string as key, is
                    // passed on to the ad helper as one of its arguments.
                    boolean booleanFirebaseConfig = RemoteConfigProvider.getRemoteConfig().getBoolean(string4);
                    Intrinsics.checkNotNullParameter("getFirebaseConfigBoolean: " + string4 + " : " + booleanFirebaseConfig, "message");
                    // The id-2 action is handed to the ad helper as its callback, so the copy into
                    // the image folder depends on that helper invoking it.
                    AdDisplayHelper.showInterstitialAd2(activity, string3, null, false, booleanFirebaseConfig, new BrushEditAction(activity, 2), 92);
                    String string5 = activity.getResources().getString(R.string.FSCR_ADJUST_BRUSH_SAVE_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    AnalyticsLogger.logEvent(null, string5);
                    // The toast and save event are issued right after the ad request, without
                    // waiting on the ad.
                    GalleryUtils.showToastRes(activity, R.string.ai_image_save);
                }
                return;
            case 4:
                MainLayoutBinding mainLayoutBinding4 = activity.binding;
                if (mainLayoutBinding4 != null) {
                    ViewState viewState = (ViewState) mainLayoutBinding4.thirdPanel;
                    if (viewState != null) {
                        relativeLayout = (RelativeLayout) viewState.layoutView;
                    }
                }
                if (relativeLayout != null) {
                    // Visibility 8 is View.GONE, which hides the third panel and frees its layout
                    // space; id 5 makes it VISIBLE again.
                    relativeLayout.setVisibility(8);
                }
                return;
            case 5:
                MainLayoutBinding mainLayoutBinding5 = activity.binding;
                if (mainLayoutBinding5 != null) {
                    ViewState viewState2 = (ViewState) mainLayoutBinding5.thirdPanel;
                    if (viewState2 != null) {
                        relativeLayout = (RelativeLayout) viewState2.layoutView;
                    }
                }
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(0);
                }
                return;
            case 6:
                AdBaseActivity.finishActivity(activity);
                return;
            case 7:
                // 0 is Activity.RESULT_CANCELED, set before the launch-source check decides how to
                // leave.
                activity.setResult(0);
                string = activity.getResources().getString(R.string.AI_PR_MGC_ER_DISCARD_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                Intent intent = activity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // An id-6 action is passed as the callback, which finishes through AdBaseActivity.
                GalleryUtils.checkLaunchSource(activity, intent, new BrushEditAction(activity, 6));
                return;
            case 8:
                // With a connection, the drawing is reset and the progress dialog is dismissed and
                // cleared. Without one, the system settings screen opens instead and the dialog
                // stays up.
                if (GalleryUtils.isInternetAvailable(activity)) {
                    int requestCode = AdjustBrushEditActivity.requestCode;
                    activity.resetDrawing();
                    Dialog dialog = activity.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    activity.progressDialog = null;
                    return;
                }
                Intent intent2 = new Intent("android.settings.SETTINGS");
                activity.activityLauncher.launch(intent2, null);
                return;
            case 9:
                // Finishes only when offline; with a connection this id does nothing.
                if (!GalleryUtils.isInternetAvailable(activity)) {
                    activity.finish();
                    return;
                }
                return;
            case 10:
                activity.finish();
                return;
            case 11:
                activity.finish();
                return;
            case 12:
                string = activity.getResources().getString(R.string.AI_PR_API_FAIL_D_RETRY_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                // Retry logs its event, then resets the drawing and keeps the screen open, while
                // id 13 logs a cancel event and finishes.
                activity.resetDrawing();
                return;
            case 13:
                string = activity.getResources().getString(R.string.AI_PR_API_FAIL_D_CANCEL_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }
}

/*
 * Zero-argument action object for the result-save screen: one class carries nine numbered
 * behaviours plus a default, and actionId, fixed at construction, picks which one runs on each
 * invoke. The branches show or hide binding views, log analytics events, close the screen, open
 * the exit dialog, check storage access, and start background work on GalleryUtils.ioScope through
 * PrepareResultData or LoadAvatarContinuation. The state they share lives on the activity:
 * imagePath, hasResult, saving, loadingDialog, adapter and binding. Where a branch changes a view,
 * a null binding or a null view means no change.
 */
package app.avatar.ui;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import app.binding.MainLayoutBinding;
import app.gallery.task.GalleryUtils;
import app.viewstate.ViewState;
import app.gallery.task.SdCardUtils;

/**
 * Actions for [WelraTroResultSaveActivity].
 *  - [actionId] — which logic this invocation performs.
 *  - [activity] — the host Activity.
 */
public final class ResultSaveAction extends Lambda implements Function0 {
    /**
     * Chooses the branch in performAction: 0 to 8 each have their own case, and every other value,
     * negatives included, takes the default save path.
     */
    public final int actionId;
    public final WelraTroResultSaveActivity activity;

    public ResultSaveAction(WelraTroResultSaveActivity activity, int actionId) {
        // Arity 0 matches the Function0 interface that this lambda implements.
        super(0);
        this.actionId = actionId;
        this.activity = activity;
    }

    public final void performAction() {
        switch (this.actionId) {
            case 0:
                // An empty imagePath means there is nothing to process, so no job is launched; the
                // flag is cleared and an error toast is shown.
                if (activity.imagePath.length() > 0) {
                    // hasResult is set before the job is launched, so it is already true while
                    // processing runs.
                    activity.hasResult = true;
                    MainLayoutBinding binding = activity.binding;
                    FrameLayout frameLayout = binding != null ? (FrameLayout) binding.secondPanel : null;
                    if (frameLayout != null) {
                        FrameLayout frameLayout2 = frameLayout;
                        // 0 is View.VISIBLE; secondPanel is shown before the background work
                        // starts.
                        frameLayout2.setVisibility(0);
                    }
                    // launch returns at once, so this method does not wait for PrepareResultData,
                    // which runs in the scope held by GalleryUtils.ioScope.
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrepareResultData(activity, null));
                } else {
                    activity.hasResult = false;
                    GalleryUtils.showToast(activity, activity.getResources().getString(R.string.something_went_wrong_try_again_later));
                }
                return;
            // Cases 1 and 2 do the same thing: each makes toolsLayout visible.
            case 1:
                MainLayoutBinding binding2 = activity.binding;
                View toolsView = binding2 != null ? binding2.toolsLayout : null;
                if (toolsView != null) {
                    View toolsView2 = toolsView;
                    toolsView2.setVisibility(0);
                }
                return;
            case 2:
                MainLayoutBinding binding3 = activity.binding;
                View toolsView3 = binding3 != null ? binding3.toolsLayout : null;
                if (toolsView3 != null) {
                    View toolsView4 = toolsView3;
                    toolsView4.setVisibility(0);
                }
                return;
            // Cases 3 and 4 are opposites on the content view inside thirdPanel: 3 hides it with
            // View.GONE (8) and 4 shows it with View.VISIBLE (0).
            case 3:
                MainLayoutBinding binding4 = activity.binding;
                ViewState viewState = binding4 != null ? (ViewState) binding4.thirdPanel : null;
                RelativeLayout relativeLayout3 = viewState != null ? (RelativeLayout) viewState.content : null;
                if (relativeLayout3 != null) {
                    RelativeLayout relativeLayout4 = relativeLayout3;
                    relativeLayout4.setVisibility(8);
                }
                return;
            case 4:
                MainLayoutBinding binding5 = activity.binding;
                ViewState viewState2 = binding5 != null ? (ViewState) binding5.thirdPanel : null;
                RelativeLayout relativeLayout5 = viewState2 != null ? (RelativeLayout) viewState2.content : null;
                if (relativeLayout5 != null) {
                    RelativeLayout relativeLayout6 = relativeLayout5;
                    relativeLayout6.setVisibility(0);
                }
                return;
            case 5:
                WelraTroResultSaveActivity.showExitDialog(activity);
                return;
            case 6:
                // The discard event is logged before finish, so it is recorded even though the
                // screen then closes.
                AnalyticsLogger.logEvent(null, activity.getResources().getString(R.string.AI_AV_RSLT_BACK_D_DISCARD_EVENT));
                activity.finish();
                return;
            case 7:
                // Cancel only logs the event; the screen stays open.
                AnalyticsLogger.logEvent(null, activity.getResources().getString(R.string.AI_AV_RSLT_BACK_D_CANCEL_EVENT));
                return;
            case 8:
                // Without storage access, the settings screen is opened with the loading
                // dialog up. When it is true, a showing loading dialog is closed after the adapter
                // is refreshed.
                if (!SdCardUtils.hasStorageAccess(activity)) {
                    // No dialog is shown while the Activity is finishing, because a dialog needs a
                    // live window.
                    if (!activity.isFinishing()) {
                        Dialog dialog = activity.loadingDialog;
                        // show is called only when the dialog exists and is not already up, so a
                        // repeated action does not show it twice.
                        if (dialog == null || !dialog.isShowing()) {
                            Dialog dialog2 = activity.loadingDialog;
                            if (dialog2 != null) {
                                dialog2.show();
                            }
                        }
                    }
                    Intent intent = new Intent("android.settings.SETTINGS");
                    // The result of the settings screen comes back to whatever callback
                    // settingsLauncher was registered with; null means no launch options.
                    activity.settingsLauncher.launch(intent, null);
                    return;
                } else if (!activity.isFinishing()) {
                    Dialog dialog3 = activity.loadingDialog;
                    // With storage access but no dialog showing, this case does nothing.
                    if (dialog3 != null && dialog3.isShowing()) {
                        androidx.recyclerview.widget.RecyclerView.Adapter adapter = activity.adapter;
                        if (adapter != null) {
                            // All rows are rebound before the dialog is dismissed.
                            adapter.notifyDataSetChanged();
                        }
                        Dialog dialog4 = activity.loadingDialog;
                        if (dialog4 != null) {
                            dialog4.dismiss();
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                // This covers any actionId outside 0 to 8. Without storage access, permissions
                // are requested and nothing is saved in this call.
                if (!SdCardUtils.hasStorageAccess(activity)) {
                    int requestCode = WelraTroResultSaveActivity.saveRequestCode;
                    activity.requestPermissions();
                } else if (activity.imagePath.length() > 0) {
                    MainLayoutBinding binding6 = activity.binding;
                    FrameLayout frameLayout3 = binding6 != null ? (FrameLayout) binding6.secondPanel : null;
                    if (frameLayout3 != null) {
                        FrameLayout frameLayout4 = frameLayout3;
                        frameLayout4.setVisibility(0);
                    }
                    // saving is set before the job is launched, so the flag is already true while
                    // LoadAvatarContinuation runs.
                    activity.saving = true;
                    // As in case 0, this returns at once, and the save goes on in the background
                    // scope.
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAvatarContinuation(activity, null));
                } else {
                    // Same empty-path handling as case 0: hasResult is cleared and the generic
                    // error toast is shown.
                    activity.hasResult = false;
                    GalleryUtils.showToast(activity, activity.getResources().getString(R.string.something_went_wrong_try_again_later));
                }
                return;
        }
    }

    @Override
    public final Object invoke() {
        // performAction returns nothing, so invoke always returns the fixed Unit.INSTANCE
        // value.
        performAction();
        return Unit.INSTANCE;
    }
}

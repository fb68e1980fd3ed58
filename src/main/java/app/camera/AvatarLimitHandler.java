/*
 * Routes the avatar-limit flow of the camera screen through one Function1 whose constructor int
 * selects the behavior, so the same class serves as the avatar-limit response handler, the paywall
 * result callback, several click listeners and the bitmap face-scan starter. Case 0 takes the
 * limit response and either goes to an interstitial, builds and shows the limit dialog, or reports
 * the problem. The dialog's buttons are wired to new instances with cases 2, 3 and 4, and case 2
 * in turn passes a case 1 instance to the paywall. Case 5 builds a face detector, stores it on the
 * activity and hands the bitmap to ModuleInstallCallback2 once module availability is known. All
 * shared state (dialog, binding, detector, launchers) lives on the CameraActivity, not on this
 * object.
 */
package app.camera;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvinix.commons.activities.CameraActivity;
import com.selvenor.model.AvatarLimitResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.google.android.gms.tasks.Task;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import app.gallery.dao.GalleryDao;
import app.analytics.AnalyticsTracker;
import face.detection.FaceDetectorFactory;
import app.binding.LimitDialogBinding;
import app.binding2.MultiLayoutBinding;
import app.gallery.task.GalleryUtils;
import app.controller.LifecycleController;
import androidx.camera.core.CameraSelector;
import app.paywall.ui.PaywallManager;
import app.analytics.AnalyticsLogger;
import app.remoteconfig2.RemoteConfigProvider;
import app.callbacks2.ModuleInstallHandler;
import face.detection.options.FaceDetectorOptions;
import ad.display.AdDisplayHelper;
import androidx.activity.result.ActivityResultLauncher;
import face.detection.FaceDetectionModule;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Each call site in the document creates a new instance with the case it needs; both fields are
 * final, so an instance never changes behavior after construction.
 */
public final class AvatarLimitHandler extends Lambda implements Function1 {
    public final int i;
    public final CameraActivity activity;

    /**
     * super(1) declares arity one to match Function1.
     */
    public AvatarLimitHandler(CameraActivity cameraActivity, int i) {
        super(1);
        this.i = i;
        this.activity = cameraActivity;
    }

    /**
     * Handles the click-style cases: 2 opens the paywall, 3 and 4 log a try-again event and close
     * the limit dialog, 6 opens single-item media selection, and every other value toggles the
     * camera between front and back. invoke routes cases 2, 3, 4, 6 and unknown values here after
     * casting the argument to View.
     */
    public final void onClick(View view) {
        int i = this.i;
        CameraActivity cameraActivity = this.activity;
        switch (i) {
            case 2:
                // Only for users who are not ad-free and are online, the ad controller's
                // prevent-open-ad flag is set before the paywall opens.
                if (!GalleryUtils.isAdFree2(cameraActivity) && GalleryUtils.isInternetAvailable(cameraActivity)) {
                    AdModuleController.Companion.with().setControlOnPreventOpenAdForSystemDialogAndShare(true);
                }
                PaywallManager paywallManager = cameraActivity.paywallHelper;
                if (paywallManager != null) {
                    String string;
                    string = cameraActivity.getString(R.string.PAYWALL_SCREEN_AI_AV_EVENT);
                    // The paywall reports its outcome to a case 1 instance, which shows a
                    // try-again toast when the result is false; with a null paywallHelper the
                    // click does nothing beyond the ad flag.
                    paywallManager.openPaywall(cameraActivity, string, new AvatarLimitHandler(cameraActivity, 1));
                    break;
                }
                break;
            case 3:
                String string2;
                // Logs the free-user try-again event with no parameter bundle, then calls
                // finishWithResult and dismisses the limit dialog if one was created.
                string2 = cameraActivity.getResources().getString(R.string.AI_AV_LIMIT_OVER_D_FREE_TRYAGIN_EVENT);
                AnalyticsLogger.logEvent(null, string2);
                cameraActivity.finishWithResult();
                Dialog dialog = cameraActivity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            case 4:
                String string3;
                // Same steps as case 3 but with the pro-user event; the dialog wires btnRate2 to
                // case 3 and btnRate to case 4.
                string3 = cameraActivity.getResources().getString(R.string.AI_AV_LIMIT_OVER_D_PRO_TRYAGIN_EVENT);
                AnalyticsLogger.logEvent(null, string3);
                cameraActivity.finishWithResult();
                Dialog dialog2 = cameraActivity.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    break;
                }
                break;
            case 6:
                ActivityResultLauncher activityLauncher = cameraActivity.cameraLauncher;
                // Extras carry an empty album name, single selection, type 3 and a false
                // open-from-edit flag; their keys come from string resources, so the receiving
                // activity must read the same resource strings.
                Intent intent = new Intent(cameraActivity, InternalSelectMediaActivity.class);
                intent.putExtra(cameraActivity.getResources().getString(R.string.ALBUMNAME), "");
                intent.putExtra(cameraActivity.getResources().getString(R.string.IS_SINGLE), true);
                intent.putExtra(cameraActivity.getResources().getString(R.string.TYPE), 3);
                intent.putExtra(cameraActivity.getResources().getString(R.string.OPEN_FROM_EDIT_ICON), false);
                // The null second argument means no launch options.
                activityLauncher.launch(intent, null);
                break;
            default:
                // Default case: toggles the camera selector held by helper; if helper is null
                // nothing happens.
                LifecycleController proUserViewModel = cameraActivity.helper;
                if (proUserViewModel != null) {
                    AnalyticsTracker tracker = AnalyticsTracker.instance;
                    // Switch to the other of the two states and remember which one was chosen
                    CameraSelector proState = CameraSelector.DEFAULT_FRONT_CAMERA;
                    // Example: if the current selector is the front camera, the back camera is set
                    // and flagChecked becomes false; from the back camera or any other selector it
                    // goes to front and flagChecked becomes true.
                    if (Intrinsics.areEqual(proUserViewModel.getCameraSelector(), proState)) {
                        cameraActivity.flagChecked = false;
                        proState = CameraSelector.DEFAULT_BACK_CAMERA;
                    } else {
                        cameraActivity.flagChecked = true;
                    }
                    proUserViewModel.setCameraSelector(proState);
                    break;
                }
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.i;
        CameraActivity cameraActivity = this.activity;
        switch (i) {
            case 0:
                // Case 0 expects a Triple of the limit response (may be null), a Boolean flag and
                // a message; the flag is unboxed, so it must not be null.
                Triple triple = (Triple) obj;
                AvatarLimitResponse avatarLimitResponse = (AvatarLimitResponse) triple.getFirst();
                boolean booleanValue = ((Boolean) triple.getSecond()).booleanValue();
                String str = (String) triple.getThird();
                // Status TRUE with the flag false takes the next-click path: an interstitial is
                // requested under a remote-config switch and is handed CameraAction case 0 as its
                // callback.
                if (avatarLimitResponse != null && Intrinsics.areEqual(avatarLimitResponse.getStatus(), Boolean.TRUE) && !booleanValue) {
                    String string4;
                    string4 = cameraActivity.getResources().getString(R.string.AVATAR_FACE_DETECTION_NEXT_CLICK_EVENT);
                    String string5;
                    string5 = cameraActivity.getResources().getString(R.string.enable_ai_avatar_fd_next_interstitial);
                    boolean booleanConfigValue = RemoteConfigProvider.getRemoteConfig().getBoolean(string5);
                    AdDisplayHelper.showInterstitialAd2(cameraActivity, string4, null, false, booleanConfigValue, new CameraAction(cameraActivity, 0), 92);
                } else if (avatarLimitResponse != null && Intrinsics.areEqual(avatarLimitResponse.getStatus(), Boolean.FALSE) && !booleanValue) {
                    int defaultFlag = CameraActivity.DEFAULT_FLAG;
                    // Status FALSE with the flag false builds a fresh limit dialog, replacing
                    // whatever cameraActivity.dialog held before.
                    cameraActivity.dialog = new Dialog(cameraActivity);
                    GalleryDao binding = cameraActivity.binding;
                    View progressView;
                    if (binding != null) {
                        progressView = (ProgressBar) binding.progressBar;
                    } else {
                        progressView = null;
                    }
                    if (progressView != null) {
                        // 8 is View.GONE, so the activity's spinner stops showing and takes no
                        // layout space while the dialog is up.
                        progressView.setVisibility(8);
                    }
                    LimitDialogBinding dialogBinding = LimitDialogBinding.inflate(cameraActivity.getLayoutInflater());
                    Dialog dialog = cameraActivity.dialog;
                    if (dialog != null) {
                        dialog.setContentView((CardView) dialogBinding.rootView);
                    }
                    Dialog dialog1 = cameraActivity.dialog;
                    Window window;
                    if (dialog1 != null) {
                        window = dialog1.getWindow();
                    } else {
                        window = null;
                    }
                    if (window != null) {
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT and 17 is Gravity.CENTER;
                        // the explicit width set a few lines below replaces the full-width layout.
                        window.setLayout(-1, -2);
                        window.setGravity(17);
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        DisplayMetrics displayMetrics = cameraActivity.getResources().getDisplayMetrics();
                        // 15dp margin on each side of the dialog
                        int margin = (int) (15 * displayMetrics.density);
                        // Example: a 1080 px wide screen at density 3.0 gives a margin of 45 and a
                        // width of 1080 - 90 = 990 px; the int cast truncates, so density 2.625
                        // gives 39 rather than 39.375.
                        attributes.width = displayMetrics.widthPixels - margin * 2;
                        window.setAttributes(attributes);
                        // ColorDrawable(0) is fully transparent, so only the CardView's own
                        // background shows.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    // Ad-free users get the pro section and a pro limit-over event carrying the
                    // first value of getWelraTroUsageLimits; everyone else gets the non-pro
                    // section and the second value, so exactly one section is visible.
                    if (GalleryUtils.isAdFree2(cameraActivity)) {
                        String stringExtra;
                        stringExtra = cameraActivity.getResources().getString(R.string.AI_AV_LIMIT_OVER_PRO_EVENT);
                        Bundle bundle = new Bundle();
                        bundle.putInt(cameraActivity.getResources().getString(R.string.PRO_USER_LIMIT_EVENT), ((Number) GalleryUtils.getWelraTroUsageLimits(cameraActivity).getFirst()).intValue());
                        AnalyticsLogger.logEvent(bundle, stringExtra);
                        View constraintLayout = (ConstraintLayout) dialogBinding.clProUserView;
                        constraintLayout.setVisibility(0);
                        View constraintLayout2 = (ConstraintLayout) dialogBinding.clNonProUserView;
                        constraintLayout2.setVisibility(8);
                    } else {
                        String stringExtra2;
                        stringExtra2 = cameraActivity.getResources().getString(R.string.AI_AV_LIMIT_OVER_FREE_EVENT);
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt(cameraActivity.getResources().getString(R.string.FREE_USER_LIMIT_EVENT), ((Number) GalleryUtils.getWelraTroUsageLimits(cameraActivity).getSecond()).intValue());
                        AnalyticsLogger.logEvent(bundle2, stringExtra2);
                        View constraintLayout3 = (ConstraintLayout) dialogBinding.clProUserView;
                        constraintLayout3.setVisibility(8);
                        View constraintLayout4 = (ConstraintLayout) dialogBinding.clNonProUserView;
                        constraintLayout4.setVisibility(0);
                    }
                    // The plan offer label is the two strings of paywallConfig joined with no
                    // separator, sized 13 sp.
                    TextView planOfferText = (AppCompatTextView) ((MultiLayoutBinding) dialogBinding.planOfferBinding).extraView;
                    Pair paywallHelper2 = cameraActivity.paywallConfig;
                    planOfferText.setText((paywallHelper2 != null ? (String) paywallHelper2.getFirst() : null) + (paywallHelper2 != null ? (String) paywallHelper2.getSecond() : null));
                    ((AppCompatTextView) ((MultiLayoutBinding) dialogBinding.planOfferBinding).extraView).setTextSize(13.0f);
                    ConstraintLayout constraintLayout7 = (ConstraintLayout) ((MultiLayoutBinding) dialogBinding.planOfferBinding).ratioRecycler;
                    // Each button gets its own new handler: the offer area opens the paywall (case
                    // 2), btnRate2 the free try-again path (case 3) and btnRate the pro try-again
                    // path (case 4).
                    GalleryUtils.setClickListener(constraintLayout7, new AvatarLimitHandler(cameraActivity, 2));
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) dialogBinding.btnRate2;
                    GalleryUtils.setClickListener(appCompatTextView2, new AvatarLimitHandler(cameraActivity, 3));
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) dialogBinding.btnRate;
                    GalleryUtils.setClickListener(appCompatTextView3, new AvatarLimitHandler(cameraActivity, 4));
                    Dialog dialog2 = cameraActivity.dialog;
                    if (dialog2 != null) {
                        // Touches outside do not cancel, so the dialog closes only through its
                        // buttons, the back key or code.
                        dialog2.setCanceledOnTouchOutside(false);
                    }
                    // The dialog is shown only while the activity is not finishing and a
                    // connection exists; before showing, any permission dialog is dismissed and
                    // the plan offer layout is hidden. Offline, the dialog is built but never
                    // shown.
                    if (!cameraActivity.isFinishing() && GalleryUtils.isInternetAvailable(cameraActivity)) {
                        Dialog permissionDialog = cameraActivity.permissionDialog;
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                        View constraintLayout8 = (ConstraintLayout) ((MultiLayoutBinding) dialogBinding.planOfferBinding).planOfferLayout;
                        constraintLayout8.setVisibility(8);
                        Dialog dialog3 = cameraActivity.dialog;
                        if (dialog3 != null) {
                            dialog3.show();
                        }
                    }
                    Dialog dialog4 = cameraActivity.dialog;
                    if (dialog4 != null) {
                        // The dismiss listener is attached whether or not the dialog was shown, so
                        // DismissHandler case 0 receives any later dismissal.
                        dialog4.setOnDismissListener(new DismissHandler(cameraActivity, 0));
                    }
                } else if (GalleryUtils.isInternetAvailable(cameraActivity)) {
                    // Reached when the response is null, its status is neither TRUE nor FALSE, or
                    // the flag is true: online the Triple's message is toasted, offline the
                    // activity's permission dialog is shown instead.
                    GalleryUtils.showToast(cameraActivity, str);
                } else {
                    int defaultFlag = CameraActivity.DEFAULT_FLAG;
                    cameraActivity.showPermissionDialog();
                }
                return unit;
            case 1:
                // Case 1 is the paywall result: false shows a try-again toast, true does nothing
                // here.
                if (!((Boolean) obj).booleanValue()) {
                    String string = cameraActivity.getString(R.string.something_went_wrong_try_again_later);
                    GalleryUtils.showToast(cameraActivity, string);
                }
                return unit;
            case 2:
                onClick((View) obj);
                return unit;
            case 3:
                onClick((View) obj);
                return unit;
            case 4:
                onClick((View) obj);
                return unit;
            case 5:
                // Case 5 starts a face scan for the bitmap; 0 is View.VISIBLE, so the progress bar
                // shows while the detector module is checked.
                Bitmap bitmap = (Bitmap) obj;
                int flagValue = CameraActivity.DEFAULT_FLAG;
                GalleryDao cameraBinding = cameraActivity.binding;
                ProgressBar progressBar = null;
                if (cameraBinding != null) {
                    progressBar = (ProgressBar) cameraBinding.progressBar;
                }
                if (progressBar != null) {
                    progressBar.setVisibility(0);
                }
                try {
                    // The detector is stored on cameraActivity.moduleListener before any callback
                    // runs, because ModuleInstallCallback2 reads it from there rather than
                    // receiving it.
                    FaceDetectionModule faceDetectionModule = cameraActivity.moduleListener = FaceDetectorFactory.createDetector(new FaceDetectorOptions(2, 2, 1, 2, false, 0.15f));
                    // Mode 1 of ModuleInstallCallback2 scans when the module is available and
                    // otherwise requests its installation.
                    ModuleInstallCallback2 callback2 = new ModuleInstallCallback2(cameraActivity, bitmap, 1);
                    ModuleInstallClient moduleInstallClient = cameraActivity.moduleInstallClient;
                    if (moduleInstallClient != null) {
                        Task areModulesAvailable = moduleInstallClient.areModulesAvailable(faceDetectionModule);
                        if (areModulesAvailable != null) {
                            // Success results reach callback2 through a ModuleInstallHandler
                            // wrapper, and failures are also routed to callback2 through the
                            // failure listener.
                            Task addOnSuccessListener = areModulesAvailable.addOnSuccessListener(new TaskResultListener(2, new ModuleInstallHandler(6, callback2)));
                            if (addOnSuccessListener != null) {
                                addOnSuccessListener.addOnFailureListener(new TaskResultOrFalseListener(3, callback2));
                            }
                        }
                    } else if (progressBar != null) {
                        // Without a ModuleInstallClient no availability check can run, so the
                        // progress bar is hidden and the scan ends here.
                        progressBar.setVisibility(8);
                    }
                } catch (Exception e) {
                    // Any exception from building the detector or registering listeners hides the
                    // progress bar and produces a generic error message.
                    if (progressBar != null) {
                        progressBar.setVisibility(8);
                    }
                    GalleryUtils.showToast(cameraActivity, GalleryUtils.getStringRes(cameraActivity, R.string.something_went_wrong));
                }
                return unit;
            case 6:
                onClick((View) obj);
                return unit;
            default:
                onClick((View) obj);
                return unit;
        }
    }
}

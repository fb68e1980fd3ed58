/*
 * Implements the callbacks of the face detection screen as one Kotlin function class. Its int id
 * picks the behaviour, and a boolean overload handles yes/no outcomes. For a picked bitmap (id 8),
 * the class stores it, shows the notice dialog, builds a detector and checks module availability
 * with an id 3 handler. That handler either handles the face or installs the module, and the
 * install reports back to an id 2 handler. Id 1 handles the avatar limit response, either
 * launching processing after an interstitial or showing a limit dialog whose controls use ids 5, 6
 * and 7. All handlers read and write fields of the shared activity, such as isProcessing,
 * activeDialog, noticeDialog and avatar.
 */
package app.camera;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvinix.commons.activities.FaceDetectionActivity;
import com.belvinix.commons.utils.ZoomageView;
import com.selvenor.model.AvatarLimitResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest;
import com.google.android.gms.tasks.Task;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.syvitec.gallery.photoeditor.photo.album.R;

import ad.display.AdDisplayHelper;
import app.analytics.AnalyticsLogger;
import app.animation.VideoProfileResolver;
import app.binding.LimitDialogBinding;
import app.binding2.MultiLayoutBinding;
import app.ai.editor.AvatarContinuation;
import app.callbacks2.ModuleInstallHandler;
import app.gallery.task.GalleryUtils;
import app.imaging.MapsKt;
import app.paywall.ui.PaywallManager;
import app.prefs2.BooleanPreference;
import app.remoteconfig2.RemoteConfigProvider;
import face.detection.FaceDetectionModule;
import face.detection.FaceDetectorFactory;
import face.detection.options.FaceDetectorOptions;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FaceDetectionHandler extends Lambda implements Function1 {
    /** The module download's progress (ModuleInstallCallback); the notice dialog shows no percent. */
    public static final Function1 INSTANCE = progress -> Unit.INSTANCE;

    /**
     * Chooses the branch in invoke(Object), invoke(boolean) and onViewClick. Each call site
     * creates a new handler carrying the id it needs.
     */
    public final int switchId;
    public final FaceDetectionActivity activity;

    public FaceDetectionHandler(FaceDetectionActivity faceDetectionActivity, int i) {
        super(1);
        this.switchId = i;
        this.activity = faceDetectionActivity;
    }

    /**
     * Shared click logic for ids 5, 6, 7, 9 and the rest. invoke casts its argument to View before
     * calling here.
     */
    public final void onViewClick(View view) {
        int i = this.switchId;
        ConstraintLayout constraintLayout = null;
        final FaceDetectionActivity faceDetectionActivity = this.activity;
        boolean z = true;
        switch (i) {
            // Id 5 is the plan offer card in the limit dialog, and it opens the paywall.
            case 5:
                Intrinsics.checkNotNullParameter(view, "it");
                Context context = faceDetectionActivity;
                Intrinsics.checkNotNullParameter(context, "context");

                // Only users who still see ads and are online change the ad controller's open-ad
                // setting before the paywall opens.
                if (!GalleryUtils.isAdFree2(faceDetectionActivity)) {
                    if (GalleryUtils.isInternetAvailable(faceDetectionActivity)) {
                        AdModuleController.Companion.with().setControlOnPreventOpenAdForSystemDialogAndShare(true);
                    }
                }

                PaywallManager paywallContainer = faceDetectionActivity.paywallHelper;
                if (paywallContainer != null) {
                    String string2 = faceDetectionActivity.getString(R.string.PAYWALL_SCREEN_AI_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    // The paywall result comes back to a new id 4 handler. Its boolean branch
                    // shows a try-again-later toast when the result is false.
                    paywallContainer.openPaywall(faceDetectionActivity, string2, new FaceDetectionHandler(faceDetectionActivity, 4));
                    return;
                }
                return;
            // Ids 6 and 7 are alike: each logs its own free or pro retry event, finishes the
            // screen and then dismisses the stored limit dialog if there is one.
            case 6:
                Intrinsics.checkNotNullParameter(view, "it");
                AnalyticsLogger.logEvent(null, faceDetectionActivity.getResources().getString(R.string.AI_AV_LIMIT_OVER_D_FREE_TRYAGIN_EVENT));
                faceDetectionActivity.finish();
                Dialog dialog = faceDetectionActivity.activeDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(view, "it");
                AnalyticsLogger.logEvent(null, faceDetectionActivity.getResources().getString(R.string.AI_AV_LIMIT_OVER_D_PRO_TRYAGIN_EVENT));
                faceDetectionActivity.finish();
                Dialog dialog2 = faceDetectionActivity.activeDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            // Id 9 hides the tooltip overlay and records it as seen, but only when the overlay is
            // currently visible. onContentReady runs either way.
            case 9:
                Intrinsics.checkNotNullParameter(view, "it");
                VideoProfileResolver videoProfileResolver = faceDetectionActivity.binding;
                if (videoProfileResolver != null) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) videoProfileResolver.cache;

                    // z stays true only if the overlay exists and its visibility is 0 (VISIBLE).
                    if (constraintLayout2 == null || constraintLayout2.getVisibility() != 0) {
                        z = false;
                    }
                    if (z) {
                        VideoProfileResolver videoProfileResolver2 = faceDetectionActivity.binding;
                        if (videoProfileResolver2 != null) {
                            constraintLayout = (ConstraintLayout) videoProfileResolver2.cache;
                        }
                        if (constraintLayout != null) {
                            constraintLayout.setVisibility(8);
                        }
                        BooleanPreference isAvatarToolTip = faceDetectionActivity.getPreferenceStore().isAvatarToolTip();
                        if (isAvatarToolTip != null) {
                            isAvatarToolTip.setBoolean(true);
                        }
                    }
                }
                faceDetectionActivity.onContentReady();
                return;
            // Any other id stores the seen flag and hides the overlay without first checking
            // visibility, and it does not call onContentReady.
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                BooleanPreference isAvatarToolTip2 = faceDetectionActivity.getPreferenceStore().isAvatarToolTip();
                if (isAvatarToolTip2 != null) {
                    isAvatarToolTip2.setBoolean(true);
                }
                VideoProfileResolver videoProfileResolver3 = faceDetectionActivity.binding;
                if (videoProfileResolver3 != null) {
                    constraintLayout = (ConstraintLayout) videoProfileResolver3.cache;
                }
                if (constraintLayout != null) {
                    constraintLayout.setVisibility(8);
                    return;
                }
                return;
        }
    }

    /**
     * Dispatches by id and casts obj to the type that id expects: a Throwable for 0, a Triple for
     * 1, a Boolean for 2 to 4, a Bitmap for 8 and a View otherwise. A wrong type fails the cast.
     * It always returns Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue;
        int i = this.switchId;
        Unit unit = Unit.INSTANCE;

        final FaceDetectionActivity faceDetectionActivity = this.activity;
        switch (i) {
            // Id 0 is an error callback. It turns zoom and panning on the preview back on and
            // shows a generic error toast. The Throwable itself is not read.
            case 0:
                Throwable th = (Throwable) obj;
                VideoProfileResolver videoProfileResolver = faceDetectionActivity.binding;
                ZoomageView zoomageView = null;
                // binding.frameRateRange holds the preview ZoomageView. Each lookup re-reads
                // binding, so a null binding simply skips that step.
                ZoomageView zoomageView2 = videoProfileResolver != null ? (ZoomageView) videoProfileResolver.frameRateRange : null;
                if (zoomageView2 != null) {
                    zoomageView2.setZoomable(true);
                }
                VideoProfileResolver videoProfileResolver2 = faceDetectionActivity.binding;
                if (videoProfileResolver2 != null) {
                    zoomageView = (ZoomageView) videoProfileResolver2.frameRateRange;
                }
                if (zoomageView != null) {
                    zoomageView.setTranslatable(true);
                }
                String string2 = faceDetectionActivity.getResources().getString(R.string.something_went_wrong);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                GalleryUtils.showToast(faceDetectionActivity, string2);
                return unit;
            case 1:
                booleanValue = false;
                // The triple carries the limit response, a flag that blocks both the launch and
                // the dialog paths when true, and a message used for the toast.
                Triple analyticsEvent = (Triple) obj;
                Intrinsics.checkNotNullParameter(analyticsEvent, "it");

                AvatarLimitResponse response = (AvatarLimitResponse) analyticsEvent.getFirst();
                boolean booleanValue2 = ((Boolean) analyticsEvent.getSecond()).booleanValue();
                String str = (String) analyticsEvent.getThird();

                // Only a TRUE status with the flag false goes ahead. The interstitial is allowed
                // or not by the remote config key, and an id 0 AvatarProcessingLauncher is handed
                // to the ad helper to open processing.
                if (response != null && Intrinsics.areEqual(response.getStatus(), Boolean.TRUE) && !booleanValue2) {
                    String string3 = faceDetectionActivity.getResources().getString(R.string.AVATAR_FACE_DETECTION_NEXT_CLICK_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    String string4 = faceDetectionActivity.getResources().getString(R.string.enable_ai_avatar_fd_next_interstitial);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    boolean firebaseConfigBoolean = RemoteConfigProvider.getRemoteConfig().getBoolean(string4);
                    Intrinsics.checkNotNullParameter("getFirebaseConfigBoolean: " + string4 + " : " + firebaseConfigBoolean, "message");
                    AdDisplayHelper.showInterstitialAd2(faceDetectionActivity, string3, null, false, firebaseConfigBoolean, new AvatarProcessingLauncher(
                        faceDetectionActivity, 0), 92);
                } else {
                    // Every other outcome ends processing before choosing between the limit
                    // dialog, a toast and the loading dialog.
                    faceDetectionActivity.isProcessing = false;
                    // A FALSE status with the flag false shows the limit dialog. A null response,
                    // a null status or a true flag falls through to the toast branch instead.
                    if (response != null && Intrinsics.areEqual(response.getStatus(), Boolean.FALSE) && !booleanValue2) {
                        // The dialog is stored on the activity so the id 6 and 7 buttons can
                        // dismiss it later.
                        faceDetectionActivity.activeDialog = new Dialog(faceDetectionActivity);
                        LimitDialogBinding inflate = LimitDialogBinding.inflate(faceDetectionActivity.getLayoutInflater());
                        Dialog dialog = faceDetectionActivity.activeDialog;
                        if (dialog != null) {
                            dialog.setContentView((CardView) inflate.rootView);
                        }
                        Dialog dialog2 = faceDetectionActivity.activeDialog;
                        Window window = dialog2 != null ? dialog2.getWindow() : null;
                        if (window != null) {
                            // The window first matches the parent's width and wraps its height,
                            // centred with gravity 17. The width is then narrowed below.
                            window.setLayout(-1, -2);
                            window.setGravity(17);
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            DisplayMetrics displayMetrics = faceDetectionActivity.getResources().getDisplayMetrics();
                            // A 15 dp margin is taken from each side. At density 2.0 on a 1080 px
                            // wide screen, i2 is 30 and the width becomes 1080 − 60 = 1020 px.
                            int i2 = (int) (15 * displayMetrics.density);
                            attributes.width = displayMetrics.widthPixels - (i2 * 2);
                            window.setAttributes(attributes);
                            // A transparent background leaves only the card's own shape visible
                            // around the content.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                        // Pro users see clProUserView and the first value of
                        // getWelraTroUsageLimits is logged. Free users see clNonProUserView and
                        // the second value is logged. Exactly one view is visible.
                        boolean isAdFree2 = GalleryUtils.isAdFree2(faceDetectionActivity);
                        if (isAdFree2) {
                            String string5 = faceDetectionActivity.getResources().getString(R.string.AI_AV_LIMIT_OVER_PRO_EVENT);
                            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                            Bundle bundle = new Bundle();
                            bundle.putInt(faceDetectionActivity.getResources().getString(R.string.PRO_USER_LIMIT_EVENT), ((Number) GalleryUtils.getWelraTroUsageLimits(faceDetectionActivity).getFirst()).intValue());
                            AnalyticsLogger.logEvent(bundle, string5);
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate.layoutView;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "clProUserView");
                            constraintLayout.setVisibility(0);
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate.rootLayout;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "clNonProUserView");
                            constraintLayout2.setVisibility(8);
                        } else {
                            String string6 = faceDetectionActivity.getResources().getString(R.string.AI_AV_LIMIT_OVER_FREE_EVENT);
                            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt(faceDetectionActivity.getResources().getString(R.string.FREE_USER_LIMIT_EVENT), ((Number) GalleryUtils.getWelraTroUsageLimits(faceDetectionActivity).getSecond()).intValue());
                            AnalyticsLogger.logEvent(bundle2, string6);
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate.layoutView;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "clProUserView");
                            constraintLayout3.setVisibility(8);
                            ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate.rootLayout;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout4, "clNonProUserView");
                            constraintLayout4.setVisibility(0);
                        }
                        // The offer text is the two parts of paywallResult joined without a
                        // separator, then set to 13 sp.
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ((MultiLayoutBinding) inflate.planOfferBinding).extraView;
                        Pair activityHelper = faceDetectionActivity.paywallResult;
                        appCompatTextView.setText((activityHelper != null ? (String) activityHelper.getFirst() : null) + (activityHelper != null ? (String) activityHelper.getSecond() : null));
                        ((AppCompatTextView) ((MultiLayoutBinding) inflate.planOfferBinding).extraView).setTextSize(13.0f);
                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ((MultiLayoutBinding) inflate.planOfferBinding).ratioRecycler;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout5, "getRoot(...)");
                        // Each control gets a new handler: the plan card gets id 5 (paywall),
                        // btnRate2 gets id 6 (free retry) and btnRate gets id 7 (pro retry).
                        GalleryUtils.setOnClickAction(constraintLayout5, new FaceDetectionHandler(faceDetectionActivity, 5));
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) inflate.btnRate2;
                        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "btnRate2");
                        GalleryUtils.setOnClickAction(appCompatTextView2, new FaceDetectionHandler(faceDetectionActivity, 6));
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) inflate.btnRate;
                        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "btnRate");
                        GalleryUtils.setOnClickAction(appCompatTextView3, new FaceDetectionHandler(faceDetectionActivity, 7));
                        Dialog dialog3 = faceDetectionActivity.activeDialog;
                        if (dialog3 != null) {
                            // booleanValue is still false here, so tapping outside does not cancel
                            // the dialog.
                            dialog3.setCanceledOnTouchOutside(booleanValue);
                        }
                        // The dialog is shown only while the screen is not finishing and the
                        // device is online. In that case the progress dialog is dismissed and the
                        // plan offer block hidden first. Otherwise the dialog is built but not
                        // shown.
                        if (!faceDetectionActivity.isFinishing() && GalleryUtils.isInternetAvailable(faceDetectionActivity)) {
                            Dialog dialog4 = faceDetectionActivity.progressDialog;
                            if (dialog4 != null) {
                                dialog4.dismiss();
                            }
                            ConstraintLayout constraintLayout6 = (ConstraintLayout) ((MultiLayoutBinding) inflate.planOfferBinding).planOfferLayout;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout6, "clPlanOffer");
                            constraintLayout6.setVisibility(8);
                            Dialog dialog5 = faceDetectionActivity.activeDialog;
                            if (dialog5 != null) {
                                dialog5.show();
                            }
                        }
                        Dialog dialog6 = faceDetectionActivity.activeDialog;
                        if (dialog6 != null) {
                            // The dismiss listener is attached after show, on every path that
                            // builds the dialog.
                            dialog6.setOnDismissListener(new DismissHandler(faceDetectionActivity, 1));
                        }
                    } else if (GalleryUtils.isInternetAvailable(faceDetectionActivity)) {
                        // An empty message gives the generic error text, and a non-empty one is
                        // shown as is. When offline, the loading dialog is shown instead of a
                        // toast.
                        if (str.length() == 0) {
                            GalleryUtils.showToastRes(faceDetectionActivity, R.string.something_went_wrong);
                        } else {
                            GalleryUtils.showToast(faceDetectionActivity, str);
                        }
                    } else faceDetectionActivity.showLoadingDialog();
                }
                return unit;
            case 2:
                // Ids 2, 3 and 4 unwrap the Boolean and pass it to the boolean overload.
                invoke(((Boolean) obj).booleanValue());
                return unit;
            case 3:
                invoke(((Boolean) obj).booleanValue());
                return unit;
            case 4:
                invoke(((Boolean) obj).booleanValue());
                return unit;
            case 5:
                onViewClick((View) obj);
                return unit;
            case 6:
                onViewClick((View) obj);
                return unit;
            case 7:
                onViewClick((View) obj);
                return unit;
            case 8:
                // Id 8 receives the chosen bitmap. It is stored on the activity before detection
                // starts.
                Bitmap bitmap = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                faceDetectionActivity.faceBitmap = bitmap;
                // The notice dialog is shown only while the activity is neither finishing nor
                // destroyed.
                if (!faceDetectionActivity.isFinishing() && !faceDetectionActivity.isDestroyed()) {
                    Dialog dialog7 = faceDetectionActivity.noticeDialog;
                    if (dialog7 != null) {
                        dialog7.show();
                    }
                }

                try {
                    // A new detector is created for each bitmap and kept in avatar. The id 3
                    // branch reads avatar later when it has to install the module.
                    faceDetectionActivity.avatar = FaceDetectorFactory.createDetector(
                        new FaceDetectorOptions(2, 2, 2, 2, false, 0.15F)
                    );
                    FaceDetectionModule faceDetectionModule = faceDetectionActivity.avatar;
                    final FaceDetectionHandler faceDetectionHandler = new FaceDetectionHandler(faceDetectionActivity, 3);

                    // The availability check runs only when moduleInstallClient is set. Without
                    // it, no further handler in this file runs.
                    ModuleInstallClient moduleInstallClient = faceDetectionActivity.moduleInstallClient;
                    if (moduleInstallClient != null) {
                        Task areModulesAvailable = moduleInstallClient.areModulesAvailable(faceDetectionModule);
                        if (areModulesAvailable != null) {
                            // Both the success continuation and the failure listener hold the same
                            // id 3 handler, whose boolean branch decides between installing the
                            // module and handling the face.
                            AvatarContinuation moduleAvailabilityHandler = new AvatarContinuation(25, faceDetectionHandler, faceDetectionActivity);
                            Task onSuccessListener = areModulesAvailable.addOnSuccessListener(
                                new TaskResultListener(5, moduleAvailabilityHandler));
                            if (onSuccessListener != null) {
                                onSuccessListener.addOnFailureListener(new FaceDetectionFailureListener(faceDetectionHandler, faceDetectionActivity, 1));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while building the detector or starting the check ends
                    // processing, re-enables zoom and panning and shows an error toast.
                    faceDetectionActivity.isProcessing = false;
                    VideoProfileResolver videoProfileResolver3 = faceDetectionActivity.binding;
                    ZoomageView zoomageView3 = videoProfileResolver3 != null ? (ZoomageView) videoProfileResolver3.frameRateRange : null;
                    if (zoomageView3 != null) {
                        zoomageView3.setZoomable(true);
                    }
                    VideoProfileResolver videoProfileResolver4 = faceDetectionActivity.binding;
                    ZoomageView zoomageView4 = null;
                    if (videoProfileResolver4 != null) {
                        zoomageView4 = (ZoomageView) videoProfileResolver4.frameRateRange;
                    }
                    if (zoomageView4 != null) {
                        zoomageView4.setTranslatable(true);
                    }

                    MapsKt.showErrorToast(faceDetectionActivity, GalleryUtils.getStringRes(faceDetectionActivity, R.string.something_went_wrong));
                }
                return unit;
            case 9:
                onViewClick((View) obj);
                return unit;
            default:
                onViewClick((View) obj);
                return unit;
        }
    }

    /**
     * Handles boolean outcomes. Id 2 is used with the module install, id 3 with the availability
     * check, and other ids, such as 4 from the paywall, only show a toast on false.
     */
    public final void invoke(boolean z) {
        int i = this.switchId;
        final FaceDetectionActivity faceDetectionActivity = this.activity;
        switch (i) {
            case 2:
                int i2 = FaceDetectionActivity.DEFAULT_INDEX;
                faceDetectionActivity.getClass();
                // On failure, processing ends, the preview regains zoom and panning, the notice
                // dialog closes and an error toast appears.
                if (!z) {
                    faceDetectionActivity.isProcessing = false;

                    VideoProfileResolver videoProfileResolver = faceDetectionActivity.binding;
                    ZoomageView zoomageView = null;
                    ZoomageView zoomageView2 = videoProfileResolver != null ? (ZoomageView) videoProfileResolver.frameRateRange : null;
                    if (zoomageView2 != null) {
                        zoomageView2.setZoomable(true);
                    }
                    VideoProfileResolver videoProfileResolver2 = faceDetectionActivity.binding;
                    if (videoProfileResolver2 != null) {
                        zoomageView = (ZoomageView) videoProfileResolver2.frameRateRange;
                    }
                    if (zoomageView != null) {
                        zoomageView.setTranslatable(true);
                    }
                    Dialog dialog = faceDetectionActivity.noticeDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    MapsKt.showErrorToast(faceDetectionActivity, GalleryUtils.getStringRes(faceDetectionActivity, R.string.something_went_wrong));
                    break;
                } else {
                    // On success, the notice dialog closes before handleDetectedFace carries on
                    // with the stored bitmap state.
                    Dialog dialog2 = faceDetectionActivity.noticeDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    FaceDetectionActivity.handleDetectedFace(faceDetectionActivity);
                    break;
                }
            case 3:
                int i3 = FaceDetectionActivity.DEFAULT_INDEX;
                faceDetectionActivity.getClass();
                // When the module is not ready, avatar must already have been set by id 8, or the
                // null check throws.
                if (!z) {
                    FaceDetectionModule faceDetectionModule = faceDetectionActivity.avatar;
                    Intrinsics.checkNotNull(faceDetectionModule);

                    final FaceDetectionHandler faceDetectionHandler = new FaceDetectionHandler(faceDetectionActivity, 2);
                    // The install request targets the same detector and reports progress to a
                    // ModuleInstallCallback. Its success and failure listeners both route to a new
                    // id 2 handler.
                    ModuleInstallRequest build = new ModuleInstallRequest.Builder().addApi(faceDetectionModule).setListener(new ModuleInstallCallback(faceDetectionActivity, faceDetectionHandler)).build();
                    Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                    ModuleInstallClient moduleInstallClient = faceDetectionActivity.moduleInstallClient;
                    if (moduleInstallClient != null) {
                        Task installModules = moduleInstallClient.installModules(build);
                        if (installModules != null) {
                            ModuleInstallHandler moduleInstallHandler = new ModuleInstallHandler(8, faceDetectionHandler);
                            Task onSuccessListener = installModules.addOnSuccessListener(new TaskResultListener(4, moduleInstallHandler));
                            if (onSuccessListener != null) {
                                onSuccessListener.addOnFailureListener(new FaceDetectionFailureListener(faceDetectionHandler, faceDetectionActivity, 0));
                                break;
                            }
                        }
                    }
                } else {
                    // A true result skips the install and goes straight to handleDetectedFace.
                    FaceDetectionActivity.handleDetectedFace(faceDetectionActivity);
                    break;
                }
                break;
            default:
                // False shows a try-again-later toast, and true does nothing here.
                if (!z) {
                    String string2 = faceDetectionActivity.getString(R.string.something_went_wrong_try_again_later);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    GalleryUtils.showToast(faceDetectionActivity, string2);
                    break;
                }
                break;
        }
    }
}

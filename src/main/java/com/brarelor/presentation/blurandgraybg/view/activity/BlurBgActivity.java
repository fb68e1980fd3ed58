/*
 * Runs a blur-background editing screen. It shows the image at the file path from the launch
 * intent, blurs it with a radius taken from a ruler that spans 0 to 25, and on Next saves the
 * result in the background and moves on to a result screen. onCreate binds the required views,
 * reads the intent extras, loads or hides the banner, starts BlurBgLoadContinuation on the
 * background scope and shows the progress frame. proceedToNext is gated by the visible progress
 * views, isModuleInstalled and isProcessing. onReleaseResources and onDestroy tear down and null
 * the shared binding, model, install client and bitmap.
 */
package com.brarelor.presentation.blurandgraybg.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.custom.rulerview.RulerView;
import com.google.android.gms.common.moduleinstall.ModuleInstall;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import ad.display.AdDisplayHelper;
import app.analytics.AnalyticsLogger;
import app.viewstate.ViewState;
import app.ads.splash.AdBaseActivity;
import app.crop.binding.CropPanelHolder;
import app.gallery.util.MediaUtilsKt;
import app.blurbg.ApplyBlurCoroutine;
import ai.blurbg.tasks.BlurBgClickAction;
import ai.blurbg.tasks.BlurBgActionHandler;
import ai.blurbg.tasks.BlurBgLoadContinuation;
import ai.blurbg.tasks.BlurBgResultCallback;
import app.dialog.NoOpAction;
import ai.blurbg.tasks.ActivityRefHolder;
import ai.blurbg.tasks.SaveBlurredBitmapCoroutine;
import app.callbacks.EditorContext;
import app.blursettings.BlurSettings;
import app.blur.BlurProcessor;
import app.contract.LauncherContract;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.dispatch.DebugLog;
import app.dialog.DiscardChangesDialog;
import app.dialog.MediaDialog;
import app.concurrent.EventBus;
import app.gallery.event.GalleryAction;
import app.gallery.event.LoadingEvent;
import app.gallery.event.RetryEvent;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ModuleInstaller;
import app.helper.ActivityHelper;
import app.text.holder.BitmapHolder;
import androidx.activity.result.ActivityResultLauncher;
import app.media.tasks.BitmapUtilsKt;
import app.prefs2.IntPref;
import app.remoteconfig2.RemoteConfigProvider;
import face.detection.FaceModuleInstall;
import app.segmentation.SegmenterFactory;
import app.segmenter.SegmenterSettings;
import app.segmenter.options.SegmenterOptionsBuilder;
import kotlin.coroutines.Continuation;
import app.binding2.EditorToolbarBinding;
import app.views.ViewFinder;

public final class BlurBgActivity extends AdBaseActivity {

    public static final int DEFAULT_TYPE = 0;

    /*===============================
     * Dependencies / ViewBinding
     *===============================*/
    public CropPanelHolder binding;

    /*===============================
     * Activity Launchers
     *===============================*/
    public final ActivityResultLauncher primaryLauncher;
    /**
     * Both launchers are created in the constructor, so they exist before onCreate runs. Each is
     * paired with its own BlurBgResultCallback, using selector 0 for the primary launcher and 1
     * for the secondary one. Both are unregistered in onReleaseResources.
     */
    public final ActivityResultLauncher secondaryLauncher;

    /*===============================
     * Dialog / Segmentation
     *===============================*/
    public MediaDialog dialog;
    /**
     * Obtained from FaceModuleInstall in onCreate. onReleaseResources calls releaseModules on it
     * and then nulls it.
     */
    public ModuleInstallClient moduleInstallClient;
    /**
     * Segmenter created by loadModule. It is closed and nulled when loadModule fails and again in
     * onReleaseResources, so a later loadModule call starts from a fresh instance.
     */
    public BitmapHolder modelHandle;

    /*===============================
     * Intent Data / Configuration
     *===============================*/
    public String filePath = "";
    /**
     * Read from the IS_PREMIUM extra in onCreate and defaults to false when the extra is absent.
     */
    public boolean isPremium;
    /**
     * Read from the AI_TYPE extra and replaced by an empty string when absent. openResultScreen
     * forwards it under the same key.
     */
    public String aiType = "";
    /**
     * Has no fallback, so it stays null when the DATAFROM extra is missing. It is forwarded to the
     * result screen as it is.
     */
    public String dataFrom;
    /**
     * onDestroy recycles this bitmap when it is present and not yet recycled, then nulls the field
     * on every path.
     */
    public Bitmap sourceBitmap;
    /**
     * Starts empty and is sent as the AFTER_IMAGE_URL extra by openResultScreen.
     */
    public String afterImageUrl = "";
    /**
     * Width bound used by scaleBitmap. It is read from the preference store in onCreate and falls
     * back to 0 when that preference is null.
     */
    public int screenWidth;
    /**
     * Re-entry guard for proceedToNext. Once it is true, further calls return before launching
     * another save coroutine.
     */
    public boolean isProcessing;
    /**
     * Set to true in onCreate when the launch intent carries either the deep-link flag or the
     * notification flag.
     */
    public boolean isFromExternal;
    /**
     * Overwritten by scaleBitmap with the width and height of the bitmap it receives, taken before
     * any scaling.
     */
    public ActivityHelper bitmapSize = new ActivityHelper(0, 0);
    /**
     * Read by proceedToNext. While it is false, Next shows the progress toast and retries
     * loadModule instead of saving.
     */
    public boolean isModuleInstalled;

    /**
     * Height bound for scaling. It holds the image area's measured height, minus the banner
     * allowance when ads are shown.
     */
    public int viewHeight;

    /**
     * The superclass is given null. Both result launchers are registered here, during
     * construction, rather than in onCreate.
     */
    public BlurBgActivity() {
        super(null);
        this.primaryLauncher = (ActivityResultLauncher) this.registerLauncher(
                new LauncherContract(),
                new BlurBgResultCallback(this, 0)
        );
        this.secondaryLauncher = (ActivityResultLauncher) this.registerLauncher(
                new LauncherContract(),
                new BlurBgResultCallback(this, 1)
        );
    }

    /**
     * Scales the bitmap so that it fits the screen width and the height of the image area.
     */
    public static final Bitmap scaleBitmap(BlurBgActivity activity, Bitmap bitmap) {
        // The original dimensions are stored before scaling, so bitmapSize always describes the
        // unscaled input.
        activity.bitmapSize = new ActivityHelper(bitmap.getWidth(), bitmap.getHeight());
        CropPanelHolder holder = activity.binding;
        View container;
        int height;
        // When the binding or the image layout is gone, the height becomes 0, and that 0 is what
        // calculateFitSize receives as its height bound.
        if (holder != null && (container = holder.imageLayout) != null) {
            height = container.getHeight();
        } else {
            height = 0;
        }
        activity.viewHeight = height;
        try {
            // When ads can show, the banner's _50sdp dimension is taken out of the available
            // height. For example, 1200 px with a dimension of 150 px leaves 1050. The subtraction
            // only happens when the measured height exceeds 50.
            if (!GalleryUtils.isAdFree2(activity)) {
                // Leave room for the banner ad
                int availableHeight = activity.viewHeight;
                activity.viewHeight = availableHeight > 50
                        ? availableHeight - (int) activity.getResources().getDimension(R.dimen._50sdp) : availableHeight;
            }
        } catch (Exception e) {
            // Any failure in the ad check or the dimension lookup is only printed. viewHeight then
            // keeps the unadjusted container height.
            String message = e.getMessage();
            System.out.println(message);
        }
        // calculateFitSize receives the bitmap's own size together with the screen width and
        // image-area height as bounds. Its pair is read as new width first, then new height.
        kotlin.Pair<Integer, Integer> newSize = BitmapUtilsKt.calculateFitSize(bitmap.getWidth(), bitmap.getHeight(),
                activity.screenWidth, activity.viewHeight);
        StringBuilder builder = new StringBuilder("getNewBitmap: sw - ").append(activity.screenWidth).append(" sH - ")
                .append(activity.viewHeight).append(" newW - ");
        Object newWidth = newSize.getFirst();
        StringBuilder sizeBuilder = builder.append(newWidth).append(" newH - ");
        Object newHeight = newSize.getSecond();
        // Size report for debugging; it is built but not logged
        String sizeReport = sizeBuilder.append(newHeight).toString();
        // Passing false for filter scales the pixels without bilinear filtering. The new size
        // comes from the pair above, unboxed through Number.
        return Bitmap.createScaledBitmap(bitmap, ((Number) newWidth).intValue(), ((Number) newHeight).intValue(), false);
    }

    /**
     * Shows the bitmap unblurred for a radius of zero or less, else blurred with the given radius.
     */
    public static final void applyBlur(BlurBgActivity activity, Bitmap bitmap, float radius) {
        // One try covers both branches, so a failure inside the blur processor ends in a toast
        // instead of a crash.
        try {
            CropPanelHolder holder = activity.binding;
            if (holder != null) {
                // A radius of zero or less skips the processor and shows the given bitmap as it
                // is. For example, a ruler value of 0 shows the unblurred image.
                if (radius <= 0.0F) {
                    AppCompatImageView imageView = holder.imageView;
                    if (imageView != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                } else {
                    // The EditorContext supplies the settings object, the Context and the target
                    // that BlurProcessor needs. Its settings are cast to BlurSettings before the
                    // radius is written into them.
                    EditorContext composer = MediaUtilsKt.createTransitionState(activity);
                    Object params = composer.settings;
                    ((BlurSettings) params).blurRadius = (int) radius;
                    // The float radius was truncated to an int when it was stored in the settings,
                    // so 12.7 becomes a blur radius of 12.
                    BlurProcessor processor = new BlurProcessor((Context) composer.context, bitmap,
                            (BlurSettings) params, composer.target);
                    CropPanelHolder currentHolder = activity.binding;
                    // The processor draws its result into the main image view, read again from the
                    // binding at this point.
                    processor.apply(currentHolder.imageView);
                }
            }
        } catch (OutOfMemoryError e) {
            // Running out of memory shows the dedicated out-of-memory message. Every other
            // exception falls through to the generic error toast below.
            String message = e.getMessage();
            System.out.println(message);
            GalleryUtils.showToast(activity, R.string.outofmemory_msg);
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
            GalleryUtils.showToast(activity, R.string.oops_something_went_wrong);
        }
    }

    /**
     * Entry point for Next, whether tapped by the user or started by code. Checks run in a fixed
     * order: the progress frame, then the Lottie overlay, then model availability, then
     * isProcessing. Only a call that passes all four marks the activity busy, optionally logs
     * analytics, and launches SaveBlurredBitmapCoroutine on the background scope.
     */
    public static final void proceedToNext(BlurBgActivity activity, final boolean isUserTriggered) {
        CropPanelHolder holder = activity.binding;
        View progressBar = holder != null ? holder.progressBar : null;
        // While the progress frame is visible, for example right after onCreate shows it, Next
        // only shows the progress toast and returns.
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            String message = activity.getResources().getString(R.string.progress_toast);
            GalleryUtils.showToast(activity, message);
            return;
        }
        holder = activity.binding;
        View progressOverlay = holder != null ? holder.lottieProgress : null;
        if (progressOverlay != null && progressOverlay.getVisibility() == View.VISIBLE) {
            String message = activity.getResources().getString(R.string.progress_toast);
            GalleryUtils.showToast(activity, message);
            return;
        }
        // With no model yet, the user gets the progress toast and a new loadModule attempt. A
        // later tap is needed to actually proceed.
        if (!activity.isModuleInstalled) {
            String message = activity.getResources().getString(R.string.progress_toast);
            GalleryUtils.showToast(activity, message);
            activity.loadModule();
            return;
        }
        if (activity.isProcessing) return;

        // The flag is set before the coroutine is launched, so a second tap arriving during the
        // save returns at the check above.
        activity.isProcessing = true;

        // Only user-triggered calls log the Next analytics event. Calls made by code skip it.
        if (isUserTriggered) {
            String eventText = activity.getResources().getString(R.string.AI_PR_BLUR_BG_NEXT_EVENT);
            AnalyticsLogger.logEvent(null, eventText);
        }

        BuildersKt.launch(GalleryUtils.backgroundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveBlurredBitmapCoroutine(activity, null));
    }

    /** Shows the message (a string resource) and closes the screen, on the main scope (BlurBgToastTask). */
    public static final void updateProgress(BlurBgActivity activity, int messageId) {
        // The message id is passed unchanged to BlurBgToastTask, which is launched on the media
        // scope.
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ai.blurbg.tasks.BlurBgToastTask(activity, messageId, null));
    }

    public static final void updateBlur(BlurBgActivity activity, int value) {
        // Each call launches its own ApplyBlurCoroutine on the main scope with the given value.
        // Rapid calls are not merged here.
        BuildersKt.launch(GalleryUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyBlurCoroutine(activity, value, null));
    }

    @Override
    public final void handleIntent(Intent intent) {
        // A null intent gives a null type. Otherwise the paywall-type extra defaults to 0.
        Integer paywallType = intent != null ? intent.getIntExtra(this.getString(R.string.intent_key_for_paywall_screen_type), 0) : null;

        // Type 0 opens the result screen only when the user is ad-free. Type 1 always opens it.
        // Type 2 closes this screen. Null or any other value does nothing. For example, type 0 for
        // a user who is not ad-free leaves the screen as it is.
        if (paywallType == null || paywallType != 0) {
            if (paywallType == null || paywallType != 1) {
                if (paywallType != null && paywallType == 2) {
                    this.finish();
                }
            } else {
                this.openResultScreen();
            }
        } else if (GalleryUtils.isAdFree2(this)) {
            this.openResultScreen();
        }

    }

    @Override
    public final void onEventReceived(GalleryAction event) {
        // Only a RetryEvent leads anywhere, and it opens the result screen. Every other
        // GalleryAction is ignored.
        if (event instanceof RetryEvent) {
            this.openResultScreen();
        }

    }

    @Override
    public final void onContentReady() {
        // A LoadingEvent is posted before the dialog is shown. The dialog gets empty texts,
        // BlurBgClickAction selector 4 as its action, and NoOpAction as its other action.
        EventBus.getInstance().post(new LoadingEvent());
        new DiscardChangesDialog(this, "", "", "", "", false, false, new BlurBgClickAction(this, 4), NoOpAction.INSTANCE)
                .show();
    }

    @Override
    public final void onReleaseResources() {
        // All teardown steps share one try, so an exception at one step skips the steps after it
        // and is only printed.
        try {
            Dialog currentDialog = this.dialog;
            if (currentDialog != null) {
                // A dialog that is not showing is not dismissed, but the field is still cleared
                // below.
                if (currentDialog.isShowing()) {
                    Dialog shownDialog = this.dialog;
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                }

                this.dialog = null;
            }

            // Both launchers are unregistered here, so the result callbacks are detached as part
            // of the teardown.
            this.primaryLauncher.unregister();
            this.secondaryLauncher.unregister();
            CropPanelHolder holder = this.binding;
            RulerView ruler = holder != null ? holder.ruler : null;
            if (ruler != null) {
                // Removing the listener stops the ruler from reaching this activity through
                // ActivityRefHolder once teardown begins.
                ruler.setOnRulerValueChangeListener(null);
            }

            ModuleInstaller.release();
            // The segmenter is closed after ModuleInstaller.release and before the install client
            // releases its modules.
            BitmapHolder segmenter = this.modelHandle;
            if (segmenter != null) {
                segmenter.close();
            }

            this.modelHandle = null;
            ModuleInstallClient installClient = this.moduleInstallClient;
            if (installClient != null) {
                installClient.releaseModules();
            }

            this.moduleInstallClient = null;
            holder = this.binding;
            if (holder != null) {
                // Stopping the Lottie animation must happen before the binding is cleared below,
                // because the animation view is only reachable through the binding.
                LottieAnimationView lottieView = holder.lottieProgress;
                if (lottieView != null) {
                    lottieView.cancelAnimation();
                }
            }

            // The binding is cleared last because every earlier step reads views through it.
            // Afterwards, methods that null-check the binding skip their view work.
            this.binding = null;
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
        }

    }

    /**
     * Creates the subject segmenter and hands it to ModuleInstaller.checkAndInstall, with
     * BlurBgActionHandler selector 2 and BlurBgClickAction selector 0 as the two callbacks.
     * proceedToNext calls this again whenever isModuleInstalled is still false.
     */
    public final void loadModule() {
        try {
            // Subject segmentation with foreground and confidence output
            SegmenterSettings settings = new SegmenterSettings();
            // Both the foreground bitmap and the foreground confidence mask are requested from the
            // segmenter.
            settings.enableForegroundBitmap = true;
            settings.enableForegroundConfidenceMask = true;

            SegmenterOptionsBuilder options = new SegmenterOptionsBuilder(settings);
            this.modelHandle = SegmenterFactory.create(options);

            ModuleInstaller.checkAndInstall(this, this.modelHandle, new BlurBgActionHandler(this, 2),
                    new BlurBgClickAction(this, 0));
        } catch (OutOfMemoryError e) {
            String message = e.getMessage();
            System.out.println(message);
            // Both failure paths close and null the segmenter, hide the progress frame and show
            // the module-error toast. Only running out of memory also finishes the activity.
            BitmapHolder segmenter = this.modelHandle;
            if (segmenter != null) {
                segmenter.close();
            }

            this.modelHandle = null;
            CropPanelHolder holder = this.binding;
            View progressBar = holder != null ? holder.progressBar : null;
            if (progressBar != null) {
                // The value 8 is View.GONE. Hiding the frame also lifts the progress-frame block
                // in proceedToNext.
                progressBar.setVisibility(8);
            }

            String errorText = this.getString(R.string.ml_kit_module_error);
            GalleryUtils.showToast(this, errorText);
            AdBaseActivity.finishActivity(this);
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
            BitmapHolder segmenter = this.modelHandle;
            if (segmenter != null) {
                segmenter.close();
            }

            this.modelHandle = null;
            CropPanelHolder holder = this.binding;
            View progressBar = holder != null ? holder.progressBar : null;
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }

            String errorText = this.getString(R.string.ml_kit_module_error);
            GalleryUtils.showToast(this, errorText);
        }

    }

    public final void openResultScreen() {
        // Passes the original file path as the before image and afterImageUrl as the after image,
        // together with the data source and the AI type, to AiToolsResultSaveActivity.
        Intent intent = new Intent(this, AiToolsResultSaveActivity.class);
        intent.putExtra(this.getResources().getString(R.string.BEFORE_IMAGE_URL), this.filePath)
                .putExtra(this.getResources().getString(R.string.AFTER_IMAGE_URL), this.afterImageUrl)
                .putExtra(this.getResources().getString(R.string.DATAFROM), this.dataFrom)
                .putExtra(this.getString(R.string.AI_TYPE), this.aiType)
                .putExtra(this.getResources().getString(R.string.IS_FROM_DEEPLINK), this.getIntent().getBooleanExtra(this.getString(R.string.IS_FROM_DEEPLINK), false))
                .putExtra(this.getResources().getString(R.string.IS_FROM_NOTIFICATION), this.getIntent().getBooleanExtra(this.getString(R.string.IS_FROM_NOTIFICATION), false));

        this.startActivity(intent);
        // This screen is finished right after the result screen is started, so going back from
        // there does not return here.
        AdBaseActivity.finishActivity(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass runs first, then the orientation setup, then the layout is inflated
        // without a parent and later set as the content view.
        super.onCreate(savedInstanceState);
        GalleryUtils.setupOrientation(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        RulerView valueRuler = null;
        View rootView = layoutInflater.inflate(R.layout.activity_blur_bg, null, false);
        // Bind every required child view; a missing one ends in the exception below
        int id = R.id.BlurAndGrayClose;
        // id is moved forward before each lookup, so the exception at the end names the first view
        // that was not found. For example, a missing image view leaves id equal to R.id.imageView.
        AppCompatImageView closeIcon = (AppCompatImageView) ViewFinder.findChildViewById(R.id.BlurAndGrayClose, rootView);
        if (closeIcon != null) {
            id = R.id.blurAndGrayImageLayout;
            RelativeLayout imageLayoutView = (RelativeLayout) ViewFinder.findChildViewById(R.id.blurAndGrayImageLayout, rootView);
            if (imageLayoutView != null) {
                id = R.id.blurAndGrayLay;
                // This layout is only checked for presence. It is not passed into the binding.
                if ((LinearLayoutCompat) ViewFinder.findChildViewById(R.id.blurAndGrayLay, rootView) != null) {
                    id = R.id.blurAndGrayRuler;
                    RulerView blurRuler = (RulerView) ViewFinder.findChildViewById(R.id.blurAndGrayRuler, rootView);
                    if (blurRuler != null) {
                        id = R.id.blurAndGrayRulerText;
                        AppCompatTextView rulerLabel = (AppCompatTextView) ViewFinder.findChildViewById(R.id.blurAndGrayRulerText, rootView);
                        if (rulerLabel != null) {
                            id = R.id.blurAndGraySave;
                            AppCompatImageView saveIcon = (AppCompatImageView) ViewFinder.findChildViewById(R.id.blurAndGraySave, rootView);
                            if (saveIcon != null) {
                                id = R.id.blurAndGrayText;
                                AppCompatTextView guideLabel = (AppCompatTextView) ViewFinder.findChildViewById(R.id.blurAndGrayText, rootView);
                                if (guideLabel != null) {
                                    id = R.id.imageObject;
                                    AppCompatImageView imageObject = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imageObject, rootView);
                                    if (imageObject != null) {
                                        id = R.id.imageView;
                                        AppCompatImageView mainImage = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imageView, rootView);
                                        if (mainImage != null) {
                                            id = R.id.llMainLayout;
                                            RelativeLayout mainLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.llMainLayout, rootView);
                                            if (mainLayout != null) {
                                                id = R.id.lottieProgress;
                                                LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(R.id.lottieProgress, rootView);
                                                if (lottieView != null) {
                                                    id = R.id.pbGrayScaleBg;
                                                    ProgressBar progressWheel = (ProgressBar) ViewFinder.findChildViewById(R.id.pbGrayScaleBg, rootView);
                                                    if (progressWheel != null) {
                                                        id = R.id.progressBar;
                                                        FrameLayout progressFrame = (FrameLayout) ViewFinder.findChildViewById(R.id.progressBar, rootView);
                                                        if (progressFrame != null) {
                                                            id = R.id.rl_banner_ad;
                                                            View bannerView = ViewFinder.findChildViewById(R.id.rl_banner_ad, rootView);
                                                            if (bannerView != null) {
                                                                // The banner and toolbar subviews are wrapped in
                                                                // their own bindings before the holder is built.
                                                                ViewState bannerBinding = ViewState.bind(bannerView);
                                                                id = R.id.toolBarLayout;
                                                                View toolbarView = ViewFinder.findChildViewById(R.id.toolBarLayout, rootView);
                                                                if (toolbarView != null) {
                                                                    EditorToolbarBinding toolbarLayoutBinding = EditorToolbarBinding.bind(toolbarView);
                                                                    RelativeLayout root = (RelativeLayout) rootView;
                                                                    // The holder takes the root layout followed by each
                                                                    // child view in lookup order, with 0 as its last
                                                                    // argument.
                                                                    this.binding = new CropPanelHolder(root, closeIcon,
                                                                            imageLayoutView, blurRuler, rulerLabel, saveIcon, guideLabel, imageObject,
                                                                            mainImage, mainLayout, lottieView, progressWheel, progressFrame, bannerBinding,
                                                                            toolbarLayoutBinding, 0);
                                                                    this.setContentView(root);

                                                                    CropPanelHolder holder = this.binding;
                                                                    EditorToolbarBinding toolbarBinding;
                                                                    // The toolbar's Next button is made visible here,
                                                                    // and later in onCreate it gets its label and click
                                                                    // handler.
                                                                    View nextView = holder != null && (toolbarBinding = holder.toolbar) != null ? toolbarBinding.nextButton : null;
                                                                    if (nextView != null) {
                                                                        nextView.setVisibility(View.VISIBLE);
                                                                    }

                                                                    holder = this.binding;
                                                                    TextView titleText = holder != null && (toolbarBinding = holder.toolbar) != null ? toolbarBinding.titleText : null;
                                                                    if (titleText != null) {
                                                                        // The toolbar title and the guide text below it
                                                                        // receive the same guide string.
                                                                        titleText.setText(this.getResources().getString(R.string.blur_background_guide));
                                                                    }

                                                                    holder = this.binding;
                                                                    TextView guideText = holder != null ? holder.guideText : null;
                                                                    if (guideText != null) {
                                                                        guideText.setText(this.getResources().getString(R.string.blur_background_guide));
                                                                    }

                                                                    holder = this.binding;
                                                                    TextView nextText = holder != null && (toolbarBinding = holder.toolbar) != null ? toolbarBinding.nextButton : null;
                                                                    if (nextText != null) {
                                                                        nextText.setText(this.getString(R.string.next));
                                                                    }

                                                                    // aiType and filePath fall back to an empty string,
                                                                    // dataFrom may stay null, and isPremium defaults to
                                                                    // false.
                                                                    String extraValue = this.getIntent().getStringExtra(this.getResources().getString(R.string.AI_TYPE));
                                                                    this.aiType = extraValue != null ? extraValue : "";
                                                                    this.dataFrom = this.getIntent().getStringExtra(this.getResources().getString(R.string.DATAFROM));
                                                                    extraValue = this.getIntent().getStringExtra(this.getResources().getString(R.string.FILE_PATH));
                                                                    this.filePath = extraValue != null ? extraValue : "";
                                                                    this.isPremium = this.getIntent().getBooleanExtra(this.getResources().getString(R.string.IS_PREMIUM), false);

                                                                    holder = this.binding;
                                                                    if (holder != null) {
                                                                        File imageFile = new File(this.filePath);
                                                                        Uri imageUri = Uri.fromFile(imageFile);
                                                                        // The preview is loaded straight from the file Uri.
                                                                        // Scaling and blurring are left to later code.
                                                                        holder.imageView.setImageURI(imageUri);
                                                                    }

                                                                    holder = this.binding;
                                                                    RulerView slider = holder != null ? holder.ruler : null;
                                                                    if (slider != null) {
                                                                        // The minimum and maximum are set before the value,
                                                                        // so 25 lies inside the 0 to 25 range when it is
                                                                        // applied.
                                                                        slider.setMinValue(0);
                                                                    }

                                                                    holder = this.binding;
                                                                    slider = holder != null ? holder.ruler : null;
                                                                    if (slider != null) {
                                                                        slider.setMaxValue(25);
                                                                    }

                                                                    holder = this.binding;
                                                                    slider = holder != null ? holder.ruler : null;
                                                                    if (slider != null) {
                                                                        slider.setValue(25);
                                                                    }

                                                                    holder = this.binding;
                                                                    slider = holder != null ? holder.ruler : null;
                                                                    if (slider != null) {
                                                                        // The ruler starts with touch disabled, so the user
                                                                        // cannot change the blur value at this point.
                                                                        slider.setTouchEnable(false);
                                                                    }

                                                                    IntPref screenWidthPref = this.getPreferenceStore().getScreenWidth();
                                                                    // A missing screen-width preference leaves
                                                                    // screenWidth at 0, which then becomes the width
                                                                    // bound in scaleBitmap.
                                                                    this.screenWidth = screenWidthPref != null ? screenWidthPref.read(0) : 0;
                                                                    boolean isFromDeepLink = this.getIntent().getBooleanExtra(this.getString(R.string.IS_FROM_DEEPLINK), false);
                                                                    boolean isFromNotification = this.getIntent().getBooleanExtra(this.getString(R.string.IS_FROM_NOTIFICATION), false);
                                                                    // isFromExternal is only ever set to true here.
                                                                    // Launches without either flag keep the default
                                                                    // false.
                                                                    if (isFromDeepLink || isFromNotification) {
                                                                        this.isFromExternal = true;
                                                                    }

                                                                    if (!GalleryUtils.isAdFree2(this)) {
                                                                        String processingEvent = this.getResources().getString(R.string.AI_PROCESSING_BLUR_BACKGROUND_EVENT);
                                                                        String adId = this.getResources().getString(R.string.BANNER_AI_ID_EVENT);
                                                                        String firebaseKey = this.getResources().getString(R.string.enable_banner_ai);
                                                                        // A remote-config boolean decides whether the banner
                                                                        // is enabled, and the value is written to the debug
                                                                        // log under its key.
                                                                        boolean bannerEnabled = RemoteConfigProvider.getRemoteConfig().getBoolean(firebaseKey);
                                                                        DebugLog.logValue("getFirebaseConfigBoolean: ", firebaseKey, " : ", bannerEnabled, "message");

                                                                        holder = this.binding;
                                                                        FrameLayout adFrame = (FrameLayout) holder.bannerAd.adFrame;
                                                                        // The banner goes into the binding's ad frame, with
                                                                        // two BlurBgClickAction callbacks using selectors 1
                                                                        // and 2.
                                                                        AdDisplayHelper.loadBannerAd(
                                                                                this,
                                                                                processingEvent,
                                                                                null,
                                                                                false,
                                                                                bannerEnabled,
                                                                                adFrame,
                                                                                false,
                                                                                adId,
                                                                                false,
                                                                                false,
                                                                                new BlurBgClickAction(this, 1),
                                                                                new BlurBgClickAction(this, 2),
                                                                                844
                                                                        );
                                                                    } else {
                                                                        holder = this.binding;
                                                                        ViewState bannerState;
                                                                        View bannerContainer = holder != null && (bannerState = holder.bannerAd) != null ? (RelativeLayout) bannerState.container : null;
                                                                        if (bannerContainer != null) {
                                                                            // Ad-free users get the banner container set to
                                                                            // View.GONE, and no ad load is attempted.
                                                                            bannerContainer.setVisibility(8);
                                                                        }
                                                                    }

                                                                    // The install client is obtained before the load
                                                                    // coroutine is started on the background scope.
                                                                    this.moduleInstallClient = FaceModuleInstall.getClient(this);
                                                                    BuildersKt.launch(GalleryUtils.backgroundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlurBgLoadContinuation(this, null));
                                                                    holder = this.binding;
                                                                    View progressBar = holder != null ? holder.progressBar : null;
                                                                    if (progressBar != null) {
                                                                        // The progress frame is shown right after the
                                                                        // launch. While it is visible, proceedToNext refuses
                                                                        // to run.
                                                                        progressBar.setVisibility(View.VISIBLE);
                                                                    }

                                                                    holder = this.binding;
                                                                    if (holder != null) {
                                                                        toolbarBinding = holder.toolbar;
                                                                        if (toolbarBinding != null) {
                                                                            AppCompatImageView backButton = toolbarBinding.backButton;
                                                                            if (backButton != null) {
                                                                                // Each control gets its own BlurBgActionHandler
                                                                                // selector: back uses 3, close 4, Next 5 and save 6.
                                                                                GalleryUtils.setOnClickAction(backButton, new BlurBgActionHandler(this, 3));
                                                                            }
                                                                        }
                                                                    }

                                                                    holder = this.binding;
                                                                    if (holder != null) {
                                                                        AppCompatImageView closeButton = holder.closeButton;
                                                                        if (closeButton != null) {
                                                                            GalleryUtils.setOnClickAction(closeButton, new BlurBgActionHandler(this, 4));
                                                                        }
                                                                    }

                                                                    holder = this.binding;
                                                                    if (holder != null) {
                                                                        toolbarBinding = holder.toolbar;
                                                                        if (toolbarBinding != null) {
                                                                            AppCompatTextView nextButton = toolbarBinding.nextButton;
                                                                            if (nextButton != null) {
                                                                                GalleryUtils.setOnClickAction(nextButton, new BlurBgActionHandler(this, 5));
                                                                            }
                                                                        }
                                                                    }

                                                                    holder = this.binding;
                                                                    if (holder != null) {
                                                                        AppCompatImageView saveButton = holder.saveButton;
                                                                        if (saveButton != null) {
                                                                            GalleryUtils.setOnClickAction(saveButton, new BlurBgActionHandler(this, 6));
                                                                        }
                                                                    }

                                                                    holder = this.binding;
                                                                    if (holder != null) {
                                                                        valueRuler = holder.ruler;
                                                                    }
                                                                    if (valueRuler != null) {
                                                                        // Ruler value changes reach this activity through
                                                                        // ActivityRefHolder. onReleaseResources removes this
                                                                        // listener.
                                                                        valueRuler.setOnRulerValueChangeListener(new ActivityRefHolder(this, 0));
                                                                    }
                                                                    // A complete binding returns here. Only a missing
                                                                    // view falls through to the exception below.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the view's full resource name, which makes the missing view
        // identifiable in the crash message.
        String missingMessage = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingMessage);
    }

    @Override
    public final void onDestroy() {
        // ViewFinder is released first. onResume attaches it again each time the screen resumes.
        ViewFinder.release(this);
        label16:
        {
            Bitmap bitmap = this.sourceBitmap;
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    // A live bitmap breaks out to the recycle path below. A null or already
                    // recycled bitmap is only cleared before super.onDestroy.
                    break label16;
                }
            }

            this.sourceBitmap = null;
            super.onDestroy();
            return;
        }

        Bitmap bitmapToRecycle = this.sourceBitmap;
        if (bitmapToRecycle != null) {
            // Recycling frees the bitmap's pixel memory now instead of waiting for garbage
            // collection. The field is nulled on both paths.
            bitmapToRecycle.recycle();
        }

        this.sourceBitmap = null;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Attached after super.onResume on every resume, and paired with the release at the start
        // of onDestroy.
        ViewFinder.attach(this);
    }

}

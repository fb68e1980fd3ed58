/*
 * Runs the screen that shows progress while a face swap for one chosen photo is prepared, then
 * hands the outcome to WelraTroResultSaveActivity and finishes. onCreate binds every required
 * view, builds the discard and offline dialogs, loads the photo preview with Glide and calls
 * startScanAnimation, which launches one of two background coroutines depending on whether the
 * intent carried a specific avatar id. Progress comes back as PageEvent through onEventReceived,
 * and failures come back through showApiErrorDialog and processAvatarResult. The way to the result
 * screen runs through openResultScreen, reached directly, after an ad (scheduleResultNavigation)
 * or after a paywall (showPaywallOrResult and handleIntent). Boolean fields such as isAdDisplayed,
 * isPaywallShowing and isPendingFinish are shared between these paths and decide which one fires,
 * and the main-looper handler field is cleared in onDestroy.
 */
package com.belvinix.presentation.welraTro.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.model.AvatarFaceSwapData;
import com.selvenor.model.AvatarPackResponse;
import com.selvenor.utility.PreferenceStore;
import com.google.gson.Gson;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.selrabex.common.utilities.subscription_module.SubscriptionBuilder;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.WeakHashMap;

import app.callbacks3.AlbumDeleteAction;
import app.ads.launch.ActivityProvider;
import ad.display.AdDisplayHelper;
import app.layout.IncludedLayout;
import app.widgets.TextAnimator;
import app.animation.ViewState;
import app.flow2.AvatarApi;
import app.avatar.ui.AvatarLimitLambda;
import app.avatar.ui.AvatarPackDownloader;
import app.avatar.ui.AvatarPackSaver;
import app.avatar.ui.AvatarProcessingRunnable;
import app.avatar.ui.ChoiceAction;
import app.avatar.ui.PreloadAdCoroutine;
import app.avatar.ui.ProcessingActionHandler;
import app.avatar.ui.TimeoutDialogHandler;
import app.avatar.ui.UrlFetchTask;
import app.gallery.result.AppUtils;
import app.ads.splash.AdBaseActivity;
import app.binding.TemplateBinding;
import app.cache.ImageLoadOptions;
import app.callbacks.DispatchRunnable;
import app.callbacks.InsetsHandler;
import app.callbacks.SwitchingCallback;
import kotlin.jvm.functions.Function0;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.Pair;
import kotlinx.coroutines.Job;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.ConfirmDialog;
import app.dialog.DiscardChangesDialog;
import app.dialog.MediaDialog;
import app.dialog.TimeOutDialog;
import app.dispatch3.DispatchingLambda;
import app.ai.editor.AvatarContinuation;
import app.gallery.event.GalleryAction;
import app.gallery.event.PageEvent;
import app.gallery.event.RetryEvent;
import app.camera.ViewModelProducer;
import androidx.activity.result.ActivityResultCallback;
import app.gallery.task.GalleryUtils;
import app.callbacks2.ModuleInstallHandler;
import androidx.activity.result.ActivityResultLauncher;
import com.bumptech.glide.RequestBuilder;
import app.loader.MediaFileUtils;
import app.result.ResultKt;
import app.paywall.ui.PaywallManager;
import app.result.ResultObserver;
import app.avatar.upload.TokenLauncher;
import app.views.ViewFinder;
import androidx.core.view.ViewCompat;
import app.welratro.face.FaceSwapServiceHolder;

public final class AvatarProcessingActivity extends AdBaseActivity {

    /**
     * Assigned once, to 0, in the static initializer below.
     */
    public static final int initialIndex;
    public int selectedIndex;
    public String packName;
    /**
     * Holds every child view found in onCreate; it stays null until setContentView runs there,
     * which is why each later use reads it through a null check.
     */
    public TemplateBinding binding;
    /**
     * Comes from AppUtils.getSelectedAvatarPack in onCreate; openResultScreen forwards its id, or
     * an empty string when the pack or its id is null.
     */
    public AvatarPackResponse.AvatarPack avatarPack;
    public String packId;
    public String avatarId;
    /**
     * Built in onCreate with ProcessingActionHandler variants 5 and 6 for its two actions;
     * startScanAnimation shows it when no internet is available, and retryProcessing dismisses it.
     */
    public MediaDialog errorDialog;
    /**
     * When true, updateAdLayout hides the native ad frame instead of requesting an ad.
     */
    public boolean isResultShown;
    public String categoryId;
    /**
     * While true, updateAdLayout leaves both native ad views as they are.
     */
    public boolean isPendingDialog;
    /**
     * Read by onEventReceived and scheduleResultNavigation: once an ad has been displayed, those
     * paths go on to the result screen.
     */
    public boolean isAdDisplayed;
    public boolean isLoadingAd;
    /**
     * Main-looper handler used by delayAfterMinimumTime; created in updateAdLayout or on demand,
     * and emptied and set to null in onDestroy.
     */
    public Handler handler;
    /**
     * Built in onCreate from the view model's service.
     */
    public ResultObserver processor;
    public ConfirmDialog interstitialDialog;
    /**
     * Guard that lets showPaywallOrResult open the paywall only once; handleIntent and
     * scheduleResultNavigation set it back to false.
     */
    public boolean isPaywallShowing;
    public TimeOutDialog exitDialog;
    /**
     * Only consulted when no ad has been displayed: scheduleResultNavigation then calls
     * processAvatarResult(null) if this is set.
     */
    public boolean isPendingFinish;
    /**
     * Read from the intent in updateAdLayout and forwarded unchanged to the result screen.
     */
    public String dataFrom;
    /**
     * openResultScreen serializes its inner data with Gson and also forwards that data's call
     * token count.
     */
    public AvatarFaceSwapData faceSwapData;
    /**
     * Set each time a scan or a new request starts, giving the time each attempt began.
     */
    public long scanStartTime;
    /**
     * Read from the intent in updateAdLayout; when it is non-null the work runs through
     * AvatarPackDownloader, otherwise through AvatarPackSaver.
     */
    public String specificAvatarId;
    public Job resultCallback;
    public boolean isScanning;
    public boolean isFlowStarted;
    public PaywallManager paywallHelper;
    public Dialog loadingDialog;
    public DiscardChangesDialog discardDialog;
    /**
     * Holds PaywallManager.getPriceLabels from onCreate, filled only for users who are not
     * ad-free.
     */
    public Pair paywallCallback;
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the view model must be first read from a
     * single thread; getViewModel is the accessor.
     */
    public final Lazy viewModel =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProducer(this, 4));
    /**
     * Forced in onSetupComplete; only the act of creating the value matters, since the result is
     * not kept there.
     */
    public final Lazy lazyState = LazyKt.lazy(ChoiceAction.FOURTH);
    /**
     * The photo path from the FILE_PATH extra, or an empty string when that extra is absent; it
     * feeds the preview and the result intent.
     */
    public String filePath = "";
    /**
     * Starts at -1 and is forwarded as the replace index extra.
     */
    public int pendingReplaceIndex = -1;
    /**
     * Starts empty; passed to the paywall and to the result screen.
     */
    public String avatarImageString = "";
    /**
     * True between onResume and onPause.
     */
    public boolean isActive = true;
    /** Members the screen's handlers use (ProcessingActionHandler, TimeoutDialogHandler, AvatarLimitLambda). */
    public static final int DEFAULT_STATE = 0;
    /** Failed face swaps so far: the first three offer a retry, later ones only the time-out dialog. */
    public int index;
    public boolean isAdRequestCompleted;
    public boolean isAdLoaded;
    /** The rewarded ad's two failure callbacks report once, on the second. */
    public boolean adCallbackPending;
    /**
     * Set by showApiErrorDialog before the result handling is launched.
     */
    public boolean isErrorDialogShowing;
    public Handler progressHandler;
    public MediaDialog noInternetDialog;
    /** The swapped image's local copy. */
    public String currentPhotoPath = "";
    /**
     * Registered as a field initializer because an activity result launcher has to be registered
     * before the activity reaches the STARTED state; registering later throws.
     */
    public final ActivityResultLauncher activityResultLauncher =
            (ActivityResultLauncher) registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new SwitchingCallback(
                            this,
                            12
                    ));

    static {
        initialIndex = 0;
    }

    public AvatarProcessingActivity() {
        super(null);
    }

    // Copies the stream into a temp file in the cache dir; returns its path, or null when an I/O error occurs.
    public static final String copyToTempFile(AvatarProcessingActivity activity, InputStream stream) {
        File file;
        try {
            // A null suffix makes File.createTempFile use ".tmp", and the file lands in the app's
            // cache directory.
            file = File.createTempFile("temp", null, activity.getCacheDir());
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                try {
                    // A null stream leaves the temp file empty, and its path is still returned.
                    if (stream != null) {
                        // Copies with an 8192-byte buffer until the stream ends.
                        ByteStreamsKt.copyTo(stream, outputStream, 8192);
                    }
                } catch (Throwable error) {
                    // Mirrors Kotlin's use blocks: the output stream is closed with the pending
                    // error so a close failure is added to it, then the error goes on to the outer
                    // handler, which closes the input stream the same way.
                    CloseableKt.closeFinally(outputStream, error);
                    throw error;
                }
                // On success the output stream is closed first, and the input stream is closed
                // after it.
                CloseableKt.closeFinally(outputStream, null);
            } catch (Throwable error) {
                CloseableKt.closeFinally(stream, error);
                throw error;
            }
            CloseableKt.closeFinally(stream, null);
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
        return file != null ? file.getAbsolutePath() : null;
    }

    /**
     * Fetches the swapped image named by the face swap data's file URL on the IO scope, handing
     * UrlFetchTask the URL, an AvatarContinuation built around the given job, and the activity;
     * with no usable URL the continuation is invoked with an empty string right away.
     */
    public static final void downloadFaceSwapFile(
            AvatarProcessingActivity activity,
            AvatarFaceSwapData faceSwapData,
            Job onFileDownloaded) {
        AvatarFaceSwapData.FaceSwap data;
        String fileUrl;
        // Any null link in data, inner data or file URL collapses to an empty URL.
        if (faceSwapData == null || (data = faceSwapData.getData()) == null || (fileUrl = data.getFileUrl()) == null) {
            fileUrl = "";
        }
        AvatarContinuation callback = new AvatarContinuation(29, activity, onFileDownloaded);
        // isBlank is true for an empty or whitespace-only URL, so such a URL never starts a
        // network fetch.
        if (StringsKt.isBlank(fileUrl)) {
            callback.invoke("");
        } else {
            BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UrlFetchTask(fileUrl, callback, activity, null));
        }
    }

    /**
     * Routes on the paywall screen type extra: 0 (or a null intent) schedules result navigation, 1
     * opens the result screen at once, 2 finishes the activity, and any other value only clears
     * isPaywallShowing.
     */
    @Override
    public final void handleIntent(Intent intent) {
        Integer screenType;
        if (intent != null) {
            // getIntExtra falls back to 0, so a missing extra is handled like type 0.
            screenType = intent.getIntExtra(getString(R.string.intent_key_for_paywall_screen_type), 0);
        } else {
            screenType = null;
        }
        // Cleared before routing so that a later showPaywallOrResult can open the paywall again.
        this.isPaywallShowing = false;
        if (screenType != null) {
            int type = screenType;
            if (type != 0) {
                if (type != 1) {
                    if (type == 2) {
                        this.finish();
                    }
                } else {
                    this.openResultScreen();
                }
            } else {
                this.scheduleResultNavigation();
            }
        } else {
            this.scheduleResultNavigation();
        }
    }

    /**
     * Handles two bus events: RetryEvent for ad-free users, and PageEvent with the current
     * progress.
     */
    @Override
    public final void onEventReceived(GalleryAction event) {
        Intrinsics.checkNotNullParameter(event, "event");
        AppCompatTextView percentageText = null;
        View targetView = null;
        if (event instanceof RetryEvent) {
            // A RetryEvent does nothing for users who are not ad-free.
            if (GalleryUtils.isAdFree2(this)) {
                // When an ad was already displayed the result screen opens; the hiding below still
                // runs while the activity finishes.
                if (this.isAdDisplayed) {
                    this.openResultScreen();
                }
                TemplateBinding binding = this.binding;
                ViewState proLayout;
                View proLayoutRoot;
                // Hides the pro banner and the native ad layout, since neither applies to an
                // ad-free user.
                if (binding != null && (proLayout = (ViewState) binding.extraView) != null) {
                    proLayoutRoot = (RelativeLayout) proLayout.extra;
                } else {
                    proLayoutRoot = null;
                }
                if (proLayoutRoot != null) {
                    proLayoutRoot.setVisibility(View.GONE);
                }
                TemplateBinding nativeBinding = this.binding;
                if (nativeBinding != null) {
                    IncludedLayout nativeAd = (IncludedLayout) nativeBinding.trailingView;
                    if (nativeAd != null) {
                        targetView = (RelativeLayout) nativeAd.nativeAdLayout;
                    }
                }
                if (targetView != null) {
                    targetView.setVisibility(View.GONE);
                }
            }
        } else if (event instanceof PageEvent) {
            TemplateBinding binding = this.binding;
            ProgressBar progressBar;
            if (binding != null) {
                progressBar = (ProgressBar) binding.progressBar;
            } else {
                progressBar = null;
            }
            if (progressBar != null) {
                // The page value is used as a raw progress value, for example page 40 sets the bar
                // to 40 and formats 40 into progress_percentage for the text.
                progressBar.setProgress(((PageEvent) event).page);
            }
            TemplateBinding textBinding = this.binding;
            if (textBinding != null) {
                percentageText = (AppCompatTextView) textBinding.titleView;
                // targetView only records that the percentage text exists; the text is set through
                // percentageText.
                targetView = percentageText;
            }
            if (targetView != null) {
                percentageText.setText(this.getString(R.string.progress_percentage,
                        Integer.valueOf(((PageEvent) event).page)));
            }
        }
    }

    /**
     * Shows the discard dialog built in onCreate, if it exists yet.
     */
    @Override
    public final void onContentReady() {
        Dialog dialog = this.discardDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Reading the value forces the lazy to create it.
     */
    @Override
    public final void onSetupComplete() {
        this.lazyState.getValue();
    }

    /**
     * Starts the ad preload coroutine on the IO scope, the same call onResume makes.
     */
    @Override
    public final void onHookStart() {
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreloadAdCoroutine(this, null));
    }

    /**
     * Asks for the usage limit check: the limit is the first value of the usage limit pair for
     * ad-free users and the second otherwise, and TokenLauncher receives the view model, the
     * premium flag, that limit and an AvatarLimitLambda, which ModuleInstallHandler also wraps.
     */
    public final void loadAdConfig() {
        FaceSwapServiceHolder viewModel = this.getViewModel();
        // This call builds its own ResultObserver over the view model's service.
        ResultObserver avatarProcessor = new ResultObserver(this, this.getViewModel().service);
        boolean isPremium = GalleryUtils.isAdFree2(this);
        int limit = GalleryUtils.isAdFree2(this)
                ? ((Number) GalleryUtils.getWelraTroUsageLimits(this).getFirst()).intValue()
                : ((Number) GalleryUtils.getWelraTroUsageLimits(this).getSecond()).intValue();
        AvatarLimitLambda onLimit = new AvatarLimitLambda(this, 0);
        avatarProcessor.startProcessing(
                new TokenLauncher(viewModel, isPremium, limit, onLimit, 1),
                new ModuleInstallHandler(10, onLimit)
        );
    }

    /**
     * Sets up the ad area for the user's plan, then reads the main-looper handler and three intent
     * extras; onCreate calls it before startScanAnimation so that specificAvatarId is already set
     * when the scan picks its coroutine.
     */
    public final void updateAdLayout() {
        boolean isPremium = GalleryUtils.isAdFree2(this);
        View targetView = null;
        // Users who are not ad-free see the pro banner, and possibly a native ad below it.
        if (!isPremium) {
            TemplateBinding binding = this.binding;
            ViewState proLayout;
            View proLayoutRoot;
            if (binding != null && (proLayout = (ViewState) binding.extraView) != null) {
                proLayoutRoot = (RelativeLayout) proLayout.extra;
            } else {
                proLayoutRoot = null;
            }
            if (proLayoutRoot != null) {
                proLayoutRoot.setVisibility(View.VISIBLE);
            }
            if (this.binding != null && !this.isPendingDialog) {
                // A native ad is requested only while no result is shown and the device is online;
                // otherwise the ad frame is hidden.
                if (!this.isResultShown && GalleryUtils.isInternetAvailable(this)) {
                    TemplateBinding nativeBinding = this.binding;
                    if (nativeBinding != null) {
                        IncludedLayout nativeAd = (IncludedLayout) nativeBinding.trailingView;
                        if (nativeAd != null) {
                            targetView = (RelativeLayout) nativeAd.nativeAdLayout;
                        }
                    }
                    if (targetView != null) {
                        targetView.setVisibility(View.VISIBLE);
                    }
                    // Any exception while reading the ad settings or showing the ad is printed,
                    // and the screen carries on without an ad.
                    try {
                        String eventName = this.getResources().getString(R.string.AI_PROCESSING_NATIVE_EVENT);
                        String adTypeKey = this.getResources().getString(R.string.big_native_ad_type);
                        Intrinsics.checkNotNullExpressionValue(adTypeKey, "getString(...)");
                        // The ad type and the enable flag are remote values looked up by
                        // resource-named keys.
                        String adType = MediaFileUtils.getFirebaseString(adTypeKey);
                        String enableKey = this.getResources().getString(R.string.enable_ai_process_native);
                        Intrinsics.checkNotNullExpressionValue(enableKey, "getString(...)");
                        boolean isNativeEnabled = MediaFileUtils.getFirebaseBoolean(enableKey);
                        TemplateBinding adBinding = this.binding;
                        // Cannot throw here: the binding was checked non-null just above.
                        Intrinsics.checkNotNull(adBinding);
                        FrameLayout adFrame = (FrameLayout) ((IncludedLayout) adBinding.trailingView).nativeAdFrame;
                        Intrinsics.checkNotNull(eventName);
                        Intrinsics.checkNotNull(adFrame);
                        // Requests a banner or native ad into the native ad frame, passing
                        // ProcessingActionHandler variants 0 and 1 as the two callbacks; the
                        // trailing int is passed through as is.
                        AdDisplayHelper.showBannerOrNativeAd(
                                this, eventName, adType, false, isNativeEnabled, false, 1,
                                false, adFrame, null, null, false,
                                null, new ProcessingActionHandler(this, 0), new ProcessingActionHandler(this, 1),
                                null, 81288
                        );
                    } catch (Exception e) {
                        String message = e.getMessage();
                        System.out.println((Object) message);
                    }
                } else {
                    TemplateBinding nativeBinding = this.binding;
                    if (nativeBinding != null) {
                        IncludedLayout nativeAd = (IncludedLayout) nativeBinding.trailingView;
                        if (nativeAd != null) {
                            targetView = (FrameLayout) nativeAd.nativeAdFrame;
                        }
                    }
                    if (targetView != null) {
                        targetView.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Ad-free users: the pro banner is hidden and the progress layout gets new margins
            // from three dimension resources.
            TemplateBinding binding = this.binding;
            if (binding != null) {
                ViewState proLayout = (ViewState) binding.extraView;
                if (proLayout != null) {
                    targetView = (RelativeLayout) proLayout.extra;
                }
            }
            if (targetView != null) {
                targetView.setVisibility(View.GONE);
            }
            TemplateBinding marginBinding = this.binding;
            if (marginBinding != null) {
                LinearLayoutCompat progressLayout = (LinearLayoutCompat) marginBinding.leftLayout;
                if (progressLayout != null) {
                    GalleryUtils.setViewMargins(
                            progressLayout,
                            this.getResources().getDimensionPixelSize(R.dimen.margin_15_sdp),
                            this.getResources().getDimensionPixelSize(R.dimen.margin_15_sdp),
                            this.getResources().getDimensionPixelSize(R.dimen.margin_22_sdp)
                    );
                }
            }
        }

        // A fresh main-looper handler is created on every call; delayAfterMinimumTime posts
        // through it.
        this.handler = new Handler(Looper.getMainLooper());
        // The three extras below are read here rather than in onCreate, so updateAdLayout has to
        // run before any code that reads them.
        this.dataFrom = this.getIntent().getStringExtra(this.getResources().getString(R.string.DATAFROM));
        this.specificAvatarId = this.getIntent().getStringExtra(GalleryUtils.getStringRes(this, R.string.key_specific_avatar_id));
        this.categoryId = this.getIntent().getStringExtra(GalleryUtils.getStringRes(this, R.string.key_category_id));
    }

    /**
     * The first call creates the FaceSwapServiceHolder through ViewModelProducer; later calls
     * return that same instance.
     */
    public final FaceSwapServiceHolder getViewModel() {
        return (FaceSwapServiceHolder) this.viewModel.getValue();
    }

    /**
     * Does nothing while the discard dialog is showing, so navigation never replaces the user's
     * pending discard choice; otherwise it starts the result screen with every extra and finishes
     * this screen so Back does not return here.
     */
    public final void openResultScreen() {
        Dialog dialog = this.discardDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        Intent intent = new Intent(this, WelraTroResultSaveActivity.class);
        // getAbsolutePath resolves a relative or empty path against the process working directory.
        intent.putExtra(GalleryUtils.getStringRes(this, R.string.FILE_PATH), (new File(this.filePath)).getAbsolutePath().toString());
        String faceSwapKey = GalleryUtils.getStringRes(this, R.string.faceSwapData);
        Gson gson = new Gson();
        AvatarFaceSwapData swapData = this.faceSwapData;
        Integer callTokenCount = null;
        // Gson turns a null inner data value into the string "null".
        intent.putExtra(faceSwapKey, gson.toJson(swapData != null ? swapData.getData() : null));
        intent.putExtra(GalleryUtils.getStringRes(this, R.string.intent_key_ai_avtar_image_string), this.avatarImageString);
        // The category id is sent under both key_category_id and api_key_category.
        intent.putExtra(GalleryUtils.getStringRes(this, R.string.key_category_id), this.categoryId);
        String tokenCountKey = GalleryUtils.getStringRes(this, R.string.callTokenCount);
        AvatarFaceSwapData tokenData = this.faceSwapData;
        if (tokenData != null) {
            AvatarFaceSwapData.FaceSwap faceSwap = tokenData.getData();
            if (faceSwap != null) {
                callTokenCount = faceSwap.getCallTokenCount();
            }
        }
        // An Integer matches putExtra's Serializable overload without unboxing, so a null count is
        // stored as null instead of throwing.
        intent.putExtra(tokenCountKey, callTokenCount);
        intent.putExtra(GalleryUtils.getStringRes(this, R.string.key_replace_index), this.pendingReplaceIndex);
        intent.putExtra(GalleryUtils.getStringRes(this, R.string.DATAFROM), this.dataFrom);
        intent.putExtra(GalleryUtils.getStringRes(this, R.string.api_key_category), this.categoryId);
        intent.putExtra(GalleryUtils.getStringRes(this, R.string.AVATAR_ID), this.avatarId);
        String packIdKey = GalleryUtils.getStringRes(this, R.string.api_key_pack_id);
        AvatarPackResponse.AvatarPack pack = this.avatarPack;
        String selectedPackId;
        // A missing pack or pack id is sent as an empty string.
        if (pack == null || (selectedPackId = pack.getId()) == null) {
            selectedPackId = "";
        }
        intent.putExtra(packIdKey, selectedPackId);
        this.startActivity(intent);
        this.finish();
    }

    /**
     * After an ad, the result step is posted one second later on a new main-looper handler, with
     * AvatarProcessingRunnable variant 0 for users who are not ad-free and variant 1 for ad-free
     * users; with no ad but isPendingFinish set, the result is processed at once; otherwise
     * nothing happens.
     */
    public final void scheduleResultNavigation() {
        if (this.isAdDisplayed) {
            this.isPaywallShowing = false;
            // These posts go through a throwaway Handler rather than the handler field, so
            // onDestroy does not remove them.
            if (!GalleryUtils.isAdFree2(this)) {
                (new Handler(Looper.getMainLooper()))
                        .postDelayed(new AvatarProcessingRunnable(this, 0), 1000L);
            } else {
                (new Handler(Looper.getMainLooper()))
                        .postDelayed(new AvatarProcessingRunnable(this, 1), 1000L);
            }
        } else if (this.isPendingFinish) {
            this.processAvatarResult(null);
        }
    }

    // Posts the callback so that it runs no earlier than five seconds after startTime.
    public final void delayAfterMinimumTime(boolean networkCheck, long startTime, Function0 callback) {
        // The field is null before updateAdLayout runs and after onDestroy, so it is recreated
        // here when needed.
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        // For a start 2000 ms ago the delay is 3000 ms; past five seconds the delay is negative,
        // and Handler clamps a negative delay to 0, so the callback runs as soon as possible.
        long delay = 5000 - (System.currentTimeMillis() - startTime);
        Handler currentHandler = this.handler;
        if (currentHandler != null) {
            // DispatchRunnable receives the network-check flag, the callback and this activity.
            currentHandler.postDelayed(
                    new DispatchRunnable(
                            networkCheck,
                            callback,
                            this,
                            3
                    ), delay
            );
        }
    }

    /**
     * With showPaywall false the result screen opens; with true the paywall opens once, after
     * dismissing an open interstitial or exit dialog, with animationResId and isExit passed along;
     * nothing happens while the discard dialog shows or once the activity is finishing or
     * destroyed.
     */
    public final void showPaywallOrResult(boolean isFromPaywall, boolean isExit, boolean showPaywall, int animationResId) {
        Dialog dialog = this.discardDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (!this.isFinishing() && !this.isDestroyed()) {
            if (showPaywall) {
                if (!this.isPaywallShowing) {
                    // Set before anything else, so a second call while the paywall is up returns
                    // without opening another.
                    this.isPaywallShowing = true;
                    Dialog interstitial = this.interstitialDialog;
                    // Only one dialog is dismissed: an open interstitial takes precedence and the
                    // exit dialog is checked only when no interstitial is showing.
                    if (interstitial != null && interstitial.isShowing() && this.interstitialDialog != null && !this.isFinishing()) {
                        Dialog shownInterstitial = this.interstitialDialog;
                        if (shownInterstitial != null) {
                            shownInterstitial.dismiss();
                        }
                    } else {
                        Dialog exit = this.exitDialog;
                        if (exit != null && exit.isShowing() && this.exitDialog != null && !this.isFinishing()) {
                            Dialog shownExit = this.exitDialog;
                            if (shownExit != null) {
                                shownExit.dismiss();
                            }
                        }
                    }
                    String screenName = this.getString(R.string.AVATAR_FACE_SWAP_AI);
                    Intrinsics.checkNotNullExpressionValue(screenName, "getString(...)");
                    String imageString = this.avatarImageString;
                    String planSource = this.getString(R.string.paywall_plan_pass_from_ai_module);
                    Intrinsics.checkNotNullExpressionValue(planSource, "getString(...)");
                    String eventName = this.getString(R.string.AVATAR_FACE_SWAP_AI);
                    Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                    // The paywall result is handled through an AlbumDeleteAction2 bound to
                    // isFromPaywall.
                    ResultKt.showPaywall(this, screenName, animationResId, imageString, false, planSource, true,
                            eventName, null, false, isExit, null, new AlbumDeleteAction(isFromPaywall, this, 1), 1416);
                }
            } else {
                this.openResultScreen();
            }
        }
    }

    /**
     * Online, it starts the rotating messages and the scan animation, records scanStartTime and
     * launches the work coroutine; offline, it shows the offline dialog and stops the animation.
     */
    public final void startScanAnimation() {
        boolean isOnline = GalleryUtils.isInternetAvailable(this);
        View targetView = null;
        if (isOnline) {
            String[] messages = new String[7];
            // Each getString result is asserted non-null the way Kotlin checks platform values.
            Intrinsics.checkNotNullExpressionValue(messages[0] = this.getString(R.string.anim_1), "getString(...)");
            Intrinsics.checkNotNullExpressionValue(messages[1] = this.getString(R.string.anim_2), "getString(...)");
            Intrinsics.checkNotNullExpressionValue(messages[2] = this.getString(R.string.anim_3), "getString(...)");
            Intrinsics.checkNotNullExpressionValue(messages[3] = this.getString(R.string.anim_4), "getString(...)");
            Intrinsics.checkNotNullExpressionValue(messages[4] = this.getString(R.string.anim_5), "getString(...)");
            Intrinsics.checkNotNullExpressionValue(messages[5] = this.getString(R.string.anim_6), "getString(...)");
            Intrinsics.checkNotNullExpressionValue(messages[6] = this.getString(R.string.anim_7), "getString(...)");
            TemplateBinding binding = this.binding;
            AppCompatTextView descriptionText = binding != null ? (AppCompatTextView) binding.descriptionView : null;
            // TextAnimator receives the seven messages and the description text, and it is posted
            // to the shared main handler.
            TextAnimator textAnimator = new TextAnimator(messages, descriptionText, 17);
            GalleryUtils.mainHandler.post(textAnimator);
            this.scanStartTime = System.currentTimeMillis();
            TemplateBinding lottieBinding = this.binding;
            View lottieView;
            if (lottieBinding != null) {
                lottieView = (LottieAnimationView) lottieBinding.loadingLottie;
            } else {
                lottieView = null;
            }
            if (lottieView != null) {
                lottieView.setVisibility(View.VISIBLE);
            }
            TemplateBinding playBinding = this.binding;
            if (playBinding != null) {
                LottieAnimationView loadingLottie = (LottieAnimationView) playBinding.loadingLottie;
                if (loadingLottie != null) {
                    // The lottie view is loaded with the avatar_scan animation and then started on
                    // the next call.
                    GalleryUtils.playLottieAnimation(loadingLottie, this, "avatar_scan", true);
                }
            }
            TemplateBinding startBinding = this.binding;
            if (startBinding != null) {
                LottieAnimationView loadingLottie = (LottieAnimationView) startBinding.loadingLottie;
                if (loadingLottie != null) {
                    loadingLottie.playAnimation();
                }
            }
            // The same choice as in startFaceSwapRequest: a specific avatar id selects
            // AvatarPackDownloader, otherwise AvatarPackSaver.
            if (this.specificAvatarId != null) {
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarPackDownloader(this, null));
            } else {
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarPackSaver(this, null));
            }
        } else {
            // The dialog is not shown once the activity is finishing or destroyed, since a window
            // cannot be added then.
            if (!this.isFinishing() && !this.isDestroyed()) {
                Dialog dialog = this.errorDialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
            TemplateBinding binding = this.binding;
            if (binding != null) {
                targetView = (LottieAnimationView) binding.loadingLottie;
            }
            if (targetView != null) {
                targetView.setVisibility(View.GONE);
            }
            TemplateBinding stopBinding = this.binding;
            if (stopBinding != null) {
                LottieAnimationView loadingLottie = (LottieAnimationView) stopBinding.loadingLottie;
                if (loadingLottie != null) {
                    loadingLottie.cancelAnimation();
                }
            }
        }
    }

    /**
     * Launches TimeoutDialogHandler on the media scope with the given value;
     * scheduleResultNavigation passes null and showApiErrorDialog passes the server's error code.
     */
    public final void processAvatarResult(Integer replaceIndex) {
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimeoutDialogHandler(
                        this,
                        replaceIndex, null));
    }

    /**
     * Binds the layout by hand: each required view is looked up in turn, and missingId always
     * holds the id being looked up, so the first lookup that returns null falls through to the
     * exception that names it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        // Inflated without a parent; setContentView attaches it below.
        View rootView = layoutInflater.inflate(R.layout.activity_avatar_process, null, false);
        int missingId = R.id.aiProLayout;
        View proLayoutView = ViewFinder.findChildViewById(R.id.aiProLayout, rootView);
        if (proLayoutView != null) {
            ViewState proLayout = ViewState.bindProBanner(proLayoutView);
            missingId = R.id.aiProcessPercentage;
            AppCompatTextView percentageText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.aiProcessPercentage,
                    rootView);
            if (percentageText != null) {
                missingId = R.id.aiProcessProgress;
                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.aiProcessProgress, rootView);
                if (progressBar != null) {
                    missingId = R.id.aiProcessSubTittle;
                    AppCompatTextView subTitleText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.aiProcessSubTittle,
                            rootView);
                    if (subTitleText != null) {
                        missingId = R.id.aiProcessTittle;
                        AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.aiProcessTittle,
                                rootView);
                        if (titleText != null) {
                            missingId = R.id.imgAi;
                            AppCompatImageView aiImage = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imgAi,
                                    rootView);
                            if (aiImage != null) {
                                missingId = R.id.ivProMainBlur;
                                AppCompatImageView blurImage = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivProMainBlur,
                                        rootView);
                                if (blurImage != null) {
                                    missingId = R.id.iv_process_bottom;
                                    AppCompatImageView bottomImage = (AppCompatImageView) ViewFinder.findChildViewById(R.id.iv_process_bottom,
                                            rootView);
                                    if (bottomImage != null) {
                                        missingId = R.id.lnrProgress;
                                        LinearLayoutCompat progressLayout = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.lnrProgress,
                                                rootView);
                                        if (progressLayout != null) {
                                            // For example, when loading_lottie is absent missingId
                                            // stays at that id and the exception message names it.
                                            missingId = R.id.loading_lottie;
                                            LottieAnimationView loadingLottie = (LottieAnimationView) ViewFinder.findChildViewById(R.id.loading_lottie,
                                                    rootView);
                                            if (loadingLottie != null) {
                                                missingId = R.id.rl_native_ad;
                                                View nativeAdView = ViewFinder.findChildViewById(R.id.rl_native_ad,
                                                        rootView);
                                                if (nativeAdView != null) {
                                                    IncludedLayout nativeAdBinding = IncludedLayout.bind(nativeAdView);
                                                    missingId = R.id.transLayout;
                                                    ConstraintLayout transLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.transLayout,
                                                            rootView);
                                                    if (transLayout != null) {
                                                        RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                        // Assigns the binding and sets its root as content
                                                        // in one step; every later step depends on the
                                                        // binding being non-null.
                                                        this.setContentView((this.binding = new TemplateBinding(rootLayout,
                                                                proLayout, percentageText, progressBar, subTitleText, titleText,
                                                                aiImage, blurImage, bottomImage, progressLayout, loadingLottie,
                                                                nativeAdBinding, transLayout)).getRelativeRoot());
                                                        AvatarApi service = this.getViewModel().service;
                                                        this.processor = new ResultObserver(this, service);
                                                        this.paywallHelper = new PaywallManager(this);
                                                        // Runs before the scan starts, so the intent extras
                                                        // it reads are ready for startScanAnimation.
                                                        this.updateAdLayout();
                                                        TemplateBinding clickBinding = this.binding;
                                                        if (clickBinding != null) {
                                                            ViewState clickLayout = (ViewState) clickBinding.extraView;
                                                            if (clickLayout != null) {
                                                                AppCompatTextView proText = (AppCompatTextView) clickLayout.tertiary;
                                                                if (proText != null) {
                                                                    // The pro text and the pro banner root get
                                                                    // AvatarLimitLambda variants 1 and 2 as click
                                                                    // actions.
                                                                    GalleryUtils.setOnClickAction(proText,
                                                                            new AvatarLimitLambda(this, 1));
                                                                }
                                                            }
                                                        }
                                                        TemplateBinding layoutBinding = this.binding;
                                                        if (layoutBinding != null) {
                                                            ViewState clickLayout = (ViewState) layoutBinding.extraView;
                                                            if (clickLayout != null) {
                                                                RelativeLayout proRoot = (RelativeLayout) clickLayout.extra;
                                                                if (proRoot != null) {
                                                                    GalleryUtils.setOnClickAction(proRoot,
                                                                            new AvatarLimitLambda(this, 2));
                                                                }
                                                            }
                                                        }
                                                        String stringExtra = this.getIntent()
                                                                .getStringExtra(this.getResources()
                                                                        .getString(R.string.FILE_PATH));
                                                        // A missing FILE_PATH extra becomes an empty path.
                                                        this.filePath = stringExtra == null ? "" : stringExtra;
                                                        RequestBuilder request = (RequestBuilder) com.bumptech.glide.Glide.with(this).load(this.filePath)
                                                                .apply(ImageLoadOptions.DEFAULT_OPTIONS);
                                                        TemplateBinding imageBinding = this.binding;
                                                        AppCompatImageView previewImage;
                                                        if (imageBinding != null) {
                                                            previewImage = (AppCompatImageView) imageBinding.primaryIcon;
                                                        } else {
                                                            previewImage = null;
                                                        }
                                                        // Throws if the binding has no preview image view.
                                                        Intrinsics.checkNotNull(previewImage);
                                                        request.into(previewImage);
                                                        this.avatarPack = AppUtils.getSelectedAvatarPack(this);
                                                        this.packId = this.getIntent()
                                                                .getStringExtra(this.getResources()
                                                                        .getString(R.string.api_key_pack_id));
                                                        this.packName = this.getIntent()
                                                                .getStringExtra(this.getResources()
                                                                        .getString(R.string.api_key_pack_name));
                                                        String discardText = this.getString(R.string.ai_discard_dialog_discard);
                                                        String cancelText = this.getString(R.string.ai_discard_dialog_cancel);
                                                        String titleString = this.getString(R.string.ai_discard_dialog_title);
                                                        String descriptionString = this.getString(R.string.ai_discard_dialog_desc);
                                                        Intrinsics.checkNotNull(cancelText);
                                                        Intrinsics.checkNotNull(discardText);
                                                        Intrinsics.checkNotNull(descriptionString);
                                                        Intrinsics.checkNotNull(titleString);
                                                        ProcessingActionHandler onCancel = new ProcessingActionHandler(this, 3);
                                                        ProcessingActionHandler onDiscard = new ProcessingActionHandler(this, 4);
                                                        // Built with ProcessingActionHandler variants 3 and
                                                        // 4 for cancel and discard; openResultScreen and
                                                        // showPaywallOrResult both stop while it is showing.
                                                        this.discardDialog = new DiscardChangesDialog(this, cancelText, discardText,
                                                                descriptionString, titleString, false, false, onCancel, onDiscard);
                                                        ProcessingActionHandler onRetry = new ProcessingActionHandler(this, 5);
                                                        ProcessingActionHandler onClose = new ProcessingActionHandler(this, 6);
                                                        // Created before startScanAnimation because the
                                                        // offline path there shows this dialog, and a null
                                                        // dialog would show nothing.
                                                        this.errorDialog = new MediaDialog(this, onRetry, onClose);
                                                        this.startScanAnimation();
                                                        SubscriptionBuilder subscriptionBuilder = SubscriptionBuilder.Companion.getInstance();
                                                        new ArrayList<>();
                                                        subscriptionBuilder.getAllPurchaseDataList();
                                                        PreferenceStore.Companion.getClass();
                                                        // Registers this activity as the current one with
                                                        // ActivityProvider.
                                                        ActivityProvider.setCurrentActivity(this);
                                                        AvatarLimitLambda onSubscriptionResult = new AvatarLimitLambda(this, 3);
                                                        // The subscription check reports back through
                                                        // ModuleInstallHandler wrapping AvatarLimitLambda
                                                        // variant 3.
                                                        subscriptionBuilder.isSubscriptionAvailable(this,
                                                                new ModuleInstallHandler(22, onSubscriptionResult));
                                                        TemplateBinding rootBinding = this.binding;
                                                        RelativeLayout relativeRoot;
                                                        if (rootBinding != null) {
                                                            relativeRoot = rootBinding.getRelativeRoot();
                                                        } else {
                                                            relativeRoot = null;
                                                        }
                                                        Intrinsics.checkNotNull(relativeRoot);
                                                        InsetsHandler insetsHandler = new InsetsHandler(18);
                                                        // Window insets on the root view are handled by
                                                        // InsetsHandler.
                                                        ViewCompat.setOnApplyWindowInsetsListener(relativeRoot, insetsHandler);
                                                        // Only users who are not ad-free get paywall offers,
                                                        // price labels and a purchase listener prepared.
                                                        if (!GalleryUtils.isAdFree2(this)) {
                                                            PaywallManager paywallManager = this.paywallHelper;
                                                            if (paywallManager != null) {
                                                                String planSource = this.getString(R.string.paywall_plan_pass_from_ai_module);
                                                                Intrinsics.checkNotNullExpressionValue(planSource, "getString(...)");
                                                                paywallManager.loadPaywallOffers(planSource, false);
                                                            }
                                                            PaywallManager priceManager = this.paywallHelper;
                                                            this.paywallCallback = priceManager != null ? priceManager.getPriceLabels() : null;
                                                            PaywallManager listenerManager = this.paywallHelper;
                                                            if (listenerManager != null) {
                                                                String eventName = this.getResources()
                                                                        .getString(R.string.PAYWALL_SCREEN_AI_AV_EVENT);
                                                                Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                                                                listenerManager.setPurchaseListener(eventName, new DispatchingLambda(this, 10));
                                                            }
                                                        }
                                                        // Leaves before the exception below; reaching it
                                                        // means every required view was found.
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
        // getResourceName returns the full "package:id/name" form of the missing id.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /** Back online from the offline dialog: the dialog closes and the daily limit is asked again. */
    public final void retryProcessing() {
        Dialog dialog = this.errorDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Runs the usage limit check again, the same call loadAdConfig makes from any other
        // caller.
        this.loadAdConfig();
    }

    /**
     * The face swap is asked again (after a failure's retry, or when the server refused the token:
     * the stored token is dropped so that a new one is asked for).
     */
    public final void startFaceSwapRequest() {
        // The stored token is set to an empty string before the new request starts.
        this.getPreferenceStore().getToken().set("");
        // The new start time for this attempt.
        this.scanStartTime = System.currentTimeMillis();
        if (this.specificAvatarId != null) {
            BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarPackDownloader(this, null));
        } else {
            BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarPackSaver(this, null));
        }
    }

    /** A failed face swap: the retry or time-out dialog for the server's code. */
    public final void showApiErrorDialog(Integer errorCode) {
        // Set before the result handling is launched, so code running in that coroutine sees the
        // flag.
        this.isErrorDialogShowing = true;
        this.processAvatarResult(errorCode);
    }

    /** After the rewarded video: the result screen. */
    public final void showNextScreen() {
        this.openResultScreen();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases what ViewFinder holds for this activity; onResume attaches it again.
        ViewFinder.release(this);
        Handler currentHandler = this.handler;
        if (currentHandler != null) {
            if (currentHandler != null) {
                // Removes every pending delayAfterMinimumTime callback so none runs after the
                // activity is destroyed.
                currentHandler.removeCallbacksAndMessages(null);
            }
            this.handler = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Marks the screen as not in the foreground until the next onResume.
        this.isActive = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ViewFinder.attach(this);
        this.isActive = true;
        // The ad preload is skipped while an app-open ad is visible.
        if (!AdModuleController.Companion.with().isOpenAdVisible(this)) {
            BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreloadAdCoroutine(this, null));
        }
    }
}

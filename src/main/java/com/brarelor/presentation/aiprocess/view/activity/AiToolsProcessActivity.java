/*
 * Shows a progress screen while one source image goes through AI processing, then opens the
 * caption screen or the result-save screen. onCreate binds the layout, reads the AI type, the
 * source path and flags from the launching intent, and calls startProcessAnimation, which starts
 * one of three background coroutines chosen by AI type. saveProcessedResult takes the outcome and
 * either schedules a callback or stores captions or an image file. Both paths go through
 * postDelayedAction, so the progress screen stays up for at least five seconds. Paywall and ad
 * state sit in boolean fields shared by showPaywall, showPendingPaywall, handleIntent and the
 * event handlers, and navigateToNextScreen ends the screen once the next one is started.
 */
package com.brarelor.presentation.aiprocess.view.activity;

import com.brarelor.presentation.caption.view.activity.CaptionGenerateActivity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.common.GsonKt;
import com.selvenor.utility.PreferenceStore;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.selrabex.common.utilities.subscription_module.SubscriptionBuilder;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.WeakHashMap;

import ad.display.AdDisplayHelper;
import app.aiprocess.ui.AiToolsDelayedAction;
import app.aiprocess.ui.ProcessStartAction;
import app.aiprocess.ui.AiToolsModelCoroutine;
import app.aiprocess.ui.AiToolsProcessLauncherKt;
import app.aiprocess.ui.AiToolsSubmitCoroutine;
import app.aiprocess.ui.AiToolsUploadCoroutine;
import app.aiprocess.ui.ProcessActivityAction;
import app.aiprocess.ui.ProcessClickListener;
import app.editor.actions.TextProcessingLoopJob;
import app.flow2.AvatarApi;
import app.ads.splash.AdBaseActivity;
import app.binding.TemplateBinding;
import app.callbacks.DispatchRunnable;
import app.callbacks.InsetsHandler;
import app.callbacks.SwitchingCallback;
import app.observers.StateObserver;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.Triple;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.DiscardChangesDialog;
import app.dialog.MediaDialog;
import app.dialog.WatchShortVideoDialog;
import app.dispatch2.DispatchLambda;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;
import app.gallery.event.GalleryAction;
import app.gallery.event.PageEvent;
import app.gallery.event.RetryEvent;
import app.flow.MultiActionLambda;
import kotlin.jvm.functions.Function0;
import app.callbacks3.AlbumDeleteAction;
import app.callbacks2.ModuleInstallHandler;
import app.layout.IncludedLayout;
import okhttp3.ResponseBody;
import app.result.ResultKt;
import app.prefs2.StringPref;
import app.ai.caption.AiRequestViewModel;
import app.ads.launch.ActivityProvider;
import app.loader.MediaFileUtils;
import androidx.activity.result.ActivityResultLauncher;
import app.results.SaveResultCallback;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import app.gallery.task.GalleryUtils;
import androidx.core.view.ViewCompat;
import app.camera.ViewModelProducer;
import app.views.ViewFinder;
import app.animation.ViewState;
import app.widgets.TextAnimator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The overridden hooks are declared by AdBaseActivity. Every binding access below checks for null,
 * because binding is only assigned once onCreate has found all required views.
 */
public final class AiToolsProcessActivity extends AdBaseActivity {

    /**
     * Built in onCreate with retry and cancel actions; startProcessAnimation shows it when no
     * network is available.
     */
    public MediaDialog processingDialog;

    /**
     * Holds the views in generic slots, as the methods below read them: extraView is the pro
     * banner, trailingView the native ad include, contentView the progress bar, titleView the
     * percentage label, sideView the Lottie view, descriptionView the rotating status text and
     * leftLayout the progress block.
     */
    public TemplateBinding binding;

    /**
     * When true, setupNativeAd skips the native ad request and leaves the ad views as they are.
     */
    public boolean isAdLoadFailed;

    /**
     * Shown by onContentReady; while it is showing, showInterstitialIfReady opens nothing.
     */
    public DiscardChangesDialog discardDialog;

    /**
     * Main-thread handler for the delayed steps of postDelayedAction. setupNativeAd replaces it on
     * each call, and onDestroy clears its queue and sets it to null.
     */
    public Handler handler;

    /**
     * Read from the IS_PREMIUM extra. It makes showDiscardDialog finish at once and makes
     * showInterstitialIfReady pass paywall type 2 instead of 1.
     */
    public boolean isPremium;

    /**
     * Created in onCreate from the view model's repository.
     */
    public StateObserver eventCollector;

    /**
     * Guard so that showPaywall opens at most one paywall; handleIntent and showPendingPaywall
     * clear it to allow another.
     */
    public boolean isPaywallShown;

    public boolean isDialogShowing;

    /**
     * When true, setupNativeAd hides the native ad frame instead of requesting an ad.
     */
    public boolean isNativeAdDisabled;

    /**
     * Copied from the DATAFROM extra and passed unchanged to the next screen; unlike the other
     * string extras it may stay null.
     */
    public String dataFrom;

    public int stateValue;

    /**
     * Set by saveProcessedResult once a returned result has been stored. showPendingPaywall acts
     * only while it is set, and a RetryEvent then goes straight to the next screen.
     */
    public boolean isPendingPaywall;

    /**
     * Set as soon as saveProcessedResult receives any outcome, before it inspects the outcome.
     */
    public boolean isResultReady;

    /**
     * True when the screen was opened from a deep link or a notification; handed to the paywall.
     */
    public boolean isFromExternalLink;

    /**
     * NONE mode skips locking, so the first getViewModel call must not race across threads. The
     * producer builds the model on that first access.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProducer(this, 9));

    /**
     * Cache-file path of the processed image, or empty when writing it failed. It is sent to the
     * result screen, and to the paywall for every type except captions.
     */
    public String afterImagePath = "";

    /**
     * Captions parsed from the response in the caption flow; navigateToNextScreen saves them as
     * JSON before opening the caption screen.
     */
    public ArrayList captionList = new ArrayList<>();

    /**
     * Starts true, so showInterstitialIfReady can act before the first onResume. onPause clears it
     * and onResume sets it again.
     */
    public boolean isActivityVisible = true;

    /** Read (and not used further) by the screen's helpers, as by the AI edit screen's. */
    public static int initialPaywallType;

    /** Failed requests so far: ShowErrorDialogCoroutine offers a retry for the first three. */
    public int paywallSource;

    /**
     * ProcessStartAction's initializer runs once, when onSetupComplete first reads the value;
     * later reads reuse the stored result.
     */
    public final Lazy startupLazy = LazyKt.lazy(ProcessStartAction.INSTANCE);

    /**
     * Compared with the CARTOONIZE_AI and GENERATE_CAPTION_AI strings to choose branches in
     * startProcessAnimation, showPaywall and navigateToNextScreen. It is empty when the extra is
     * absent, which falls to the generic submit branch.
     */
    public String aiType = "";

    public String aiSubType = "";

    /**
     * Source image from the FILE_PATH extra. It is shown in the header image, sent to both next
     * screens and used as the caption flow's paywall image.
     */
    public String beforeImagePath = "";

    /**
     * Registered in a field initializer, before the activity starts, which is when
     * registerForActivityResult must be called. Results go to the SwitchingCallback.
     */
    public final ActivityResultLauncher photoPickerLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new SwitchingCallback(this, 15));

    public AiToolsProcessActivity() {
        super(null);
    }

    /**
     * Launches the text-processing loop job in the caller's scope with default start, so it begins
     * at once, and returns its Job so the caller can cancel it. The getClass call only makes a
     * null activity argument fail right away with NullPointerException.
     */
    public static final Job launchProcessJob(AiToolsProcessActivity aiToolsProcessActivity, CoroutineScope taskScope) {
        aiToolsProcessActivity.getClass();
        return BuildersKt.launch(taskScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TextProcessingLoopJob(2, null));
    }

    /**
     * Non-premium users get a watch-video dialog built from four string resources, with
     * ProcessActivityAction callbacks coded 10 and 12. Premium users leave the screen at once
     * through finish.
     */
    public static final void showDiscardDialog(AiToolsProcessActivity aiToolsProcessActivity) {
        if (!aiToolsProcessActivity.isPremium) {
            String string = aiToolsProcessActivity.getResources().getString(R.string.watch_video_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = aiToolsProcessActivity.getResources().getString(R.string.watch_short_video_disc);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            String string3 = aiToolsProcessActivity.getResources().getString(R.string.watch_video_btn);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String string4 = aiToolsProcessActivity.getResources().getString(R.string.lose_it_btn);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            ProcessActivityAction processActivityAction = new ProcessActivityAction(aiToolsProcessActivity, 10);
            ProcessActivityAction processActivityAction2 = new ProcessActivityAction(aiToolsProcessActivity, 12);
            new WatchShortVideoDialog(aiToolsProcessActivity, string, string2, string3, string4, false, 0, 80, processActivityAction, processActivityAction2).show();
        } else {
            aiToolsProcessActivity.finish();
        }
    }

    @Override
    public final void handleIntent(Intent intent) {
        Integer intExtra = null;
        if (intent != null) {
            intExtra = intent.getIntExtra(getString(R.string.intent_key_for_paywall_screen_type), 0);
        }

        // Cleared before branching, so that a later showPaywall call can open a new paywall.
        isPaywallShown = false;

        if (intExtra != null) {
            int i = intExtra;
            if (i != 0) {

                if (i == 1) {
                    navigateToNextScreen();
                } else if (i == 2) {
                    finish();
                }
            } else {
                showPendingPaywall();
            }
        } else {
            showPendingPaywall();
        }
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
        if (event instanceof RetryEvent) {
            if (isPendingPaywall) {
                navigateToNextScreen();
            }
            TemplateBinding binding = this.binding;
            ViewState proBanner;
            View proBannerLayout = null;
            if (binding != null && (proBanner = (ViewState) binding.extraView) != null) {
                proBannerLayout = (RelativeLayout) proBanner.extra;
            }
            if (proBannerLayout != null) {
                // 8 is View.GONE, so the banner stops taking up layout space; the native ad layout
                // below is hidden the same way.
                proBannerLayout.setVisibility(8);
            }
            View nativeAdLayout = null;
            TemplateBinding binding2 = this.binding;
            if (binding2 != null) {
                IncludedLayout nativeAd = (IncludedLayout) binding2.trailingView;
                if (nativeAd != null) {
                    nativeAdLayout = (RelativeLayout) nativeAd.nativeAdLayout;
                }
            }
            if (nativeAdLayout != null) {
                nativeAdLayout.setVisibility(8);
            }
        } else if (event instanceof PageEvent) {
            TemplateBinding binding3 = this.binding;
            if ((binding3 != null ? (ProgressBar) binding3.contentView : null) != null) {
                TemplateBinding binding4 = this.binding;
                ProgressBar progressBar = binding4 != null ? (ProgressBar) binding4.contentView : null;
                if (progressBar != null) {
                    progressBar.setProgress(((PageEvent) event).page);
                }
            }
            TemplateBinding binding5 = this.binding;
            if ((binding5 != null ? (AppCompatTextView) binding5.titleView : null) != null) {
                TemplateBinding binding6 = this.binding;
                AppCompatTextView tv_process_text = binding6 != null ? (AppCompatTextView) binding6.titleView : null;
                if (tv_process_text != null) {
                    String string = getString(R.string.progress_percentage, Integer.valueOf(((PageEvent) event).page));
                    tv_process_text.setText(string);
                }
            }
        }
    }

    @Override
    public final void onCleanup() {
        AiRequestViewModel captionViewModel = getViewModel();
        MultiActionLambda action = new MultiActionLambda(captionViewModel, 3);
        Module event = new Module(false);
        action.invoke(event);
        DefaultContextExtKt.loadKoinModules(event);
    }

    @Override
    public final void onContentReady() {
        DiscardChangesDialog discardChangesDialog = this.discardDialog;
        if (discardChangesDialog != null) {
            discardChangesDialog.show();
        }
    }

    @Override
    public final void onSetupComplete() {
        // Reading the lazy value is what triggers ProcessStartAction; the value itself is not used
        // here.
        this.startupLazy.getValue();
    }

    @Override
    public final void onHookStart() {
        // Starts the shared launch routine on the IO scope, the same call onResume makes when no
        // open ad is visible.
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AiToolsProcessLauncherKt.launchAiToolsProcess(this, continuation));
    }

    public final AiRequestViewModel getViewModel() {
        return (AiRequestViewModel) this.viewModel.getValue();
    }

    /**
     * Without ad-free status, shows the pro banner and, when online and not disabled, requests a
     * native ad into the include's frame. With ad-free status, hides the banner and re-margins the
     * progress block. Both paths end by creating the main-thread handler that postDelayedAction
     * posts to.
     */
    public final void setupNativeAd() {
        View view2 = null;
        if (!GalleryUtils.isAdFree2(this)) {
            TemplateBinding binding = this.binding;
            ViewState proBanner;
            View proBannerLayout;
            if (binding != null && (proBanner = (ViewState) binding.extraView) != null) {
                proBannerLayout = (RelativeLayout) proBanner.extra;
            } else {
                proBannerLayout = null;
            }
            if (proBannerLayout != null) {
                // 0 is View.VISIBLE.
                proBannerLayout.setVisibility(0);
            }
            // A missing binding or an earlier failed load leaves the native area untouched.
            if (this.binding != null && !this.isAdLoadFailed) {
                if (!isNativeAdDisabled && GalleryUtils.isInternetAvailable(this)) {
                    TemplateBinding binding3 = this.binding;
                    if (binding3 != null) {
                        IncludedLayout nativeAd = (IncludedLayout) binding3.trailingView;
                        if (nativeAd != null) {
                            view2 = (RelativeLayout) nativeAd.nativeAdLayout;
                        }
                    }
                    if (view2 != null) {
                        view2.setVisibility(0);
                    }
                    // The placement name, the ad type key and the enable key come from string
                    // resources. The last two are looked up through MediaFileUtils before the
                    // request.
                    try {
                        String string2 = getResources().getString(R.string.AI_PROCESSING_NATIVE_EVENT);

                        String string = getResources().getString(R.string.big_native_ad_type);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        String adType = MediaFileUtils.getFirebaseString(string);

                        String enableKey = getResources().getString(R.string.enable_ai_process_native);
                        Intrinsics.checkNotNullExpressionValue(enableKey, "getString(...)");
                        boolean firebaseBoolean = MediaFileUtils.getFirebaseBoolean(enableKey);

                        TemplateBinding binding4 = this.binding;
                        Intrinsics.checkNotNull(binding4);
                        FrameLayout rr_container = (FrameLayout) ((IncludedLayout) binding4.trailingView).nativeAdFrame;
                        Intrinsics.checkNotNull(string2);
                        Intrinsics.checkNotNull(rr_container);
                        // The helper receives the frame inside the native include as its
                        // container, plus the callbacks coded 0 and 1.
                        AdDisplayHelper.showBannerOrNativeAd(this, string2, adType, false, firebaseBoolean, false, 1, false, rr_container, null, null, false, null, new ProcessActivityAction(this, 0), new ProcessActivityAction(this, 1), null, 81288);

                    } catch (Exception e) {
                        String message = e.getMessage();
                        System.out.println((Object) message);
                    }
                } else {
                    // When offline or disabled, only the frame inside the include is hidden; the
                    // include's outer layout keeps its visibility.
                    TemplateBinding binding5 = this.binding;
                    if (binding5 != null) {
                        IncludedLayout nativeAd = (IncludedLayout) binding5.trailingView;
                        if (nativeAd != null) {
                            view2 = (FrameLayout) nativeAd.nativeAdFrame;
                        }
                    }
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                }
            }
        } else {
            TemplateBinding binding = this.binding;
            if (binding != null) {
                ViewState proBanner = (ViewState) binding.extraView;
                if (proBanner != null) {
                    view2 = (RelativeLayout) proBanner.extra;
                }
            }
            if (view2 != null) {
                view2.setVisibility(8);
            }
            TemplateBinding binding1 = this.binding;
            if (binding1 != null) {
                LinearLayoutCompat progressLayout = (LinearLayoutCompat) binding1.leftLayout;
                if (progressLayout != null) {
                    // Ad-free screens give the progress block margins of 15, 15 and 22 sdp, in the
                    // argument order setViewMargins takes.
                    GalleryUtils.setViewMargins(progressLayout,
                            getResources().getDimensionPixelSize(R.dimen.margin_15_sdp),
                            getResources().getDimensionPixelSize(R.dimen.margin_15_sdp),
                            getResources().getDimensionPixelSize(R.dimen.margin_22_sdp));
                }
            }
        }
        // A new Handler replaces any earlier one on every call. Runnables queued on the old
        // handler stay queued there, and onDestroy does not clear them.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Receives the coroutine's outcome as a Triple of response body, flag and task id. If the flag
     * is true, it schedules a SaveResultCallback with the job, the Integer and the task id.
     * Otherwise it stores the body as the result (captions for the caption flow, an image file for
     * other types), marks a paywall as pending and schedules a DispatchLambda. Both paths use the
     * caller's start time, so neither step runs before five seconds have passed.
     */
    public final void saveProcessedResult(Triple event, long startTime, Integer integer, Job job, boolean isCaption) {
        try {
            ResponseBody body = (ResponseBody) event.getFirst();
            boolean success = (Boolean) event.getSecond();
            String taskId = (String) event.getThird();
            // Set before either branch, so it stays true even if the parsing or copying below
            // throws.
            isResultReady = true;
            if (success) {
                postDelayedAction(true, startTime, new SaveResultCallback(job, integer, this, taskId, 1));
            } else {
                isPendingPaywall = true;
                if (isCaption) {
                    // string() reads the whole body into memory. A null body becomes an empty
                    // string, which JSONObject rejects with a JSONException that leaves through
                    // the outer catch.
                    String bodyText = body != null ? body.string() : null;
                    JSONArray jSONArray = new JSONObject(bodyText != null ? bodyText : "").getJSONArray("captions");
                    ArrayList captionList = new ArrayList<>();
                    int length = jSONArray.length();
                    for (int i = 0; i < length; i++) {
                        captionList.add(jSONArray.getString(i));
                    }
                    // The field is replaced only after the whole array has been copied, so a
                    // failure partway through keeps the previous list.
                    this.captionList = captionList;
                } else {
                    InputStream inputStream = null;
                    if (body != null) {
                        inputStream = body.byteStream();
                    }
                    // Copies the response into a temp file; any IOException leaves no file.
                    File file;
                    try {
                        // A null suffix gives the file the .tmp ending; it is created in the app's
                        // cache directory.
                        file = File.createTempFile("temp", null, getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            try {
                                if (inputStream != null) {
                                    // Copies with an 8192-byte buffer. With no body the file stays
                                    // empty, but its path is still recorded.
                                    ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                                }
                            } catch (Throwable copyError) {
                                // closeFinally closes the output stream and adds any close error
                                // to the copy error as suppressed; the copy error is then
                                // rethrown.
                                CloseableKt.closeFinally(fileOutputStream, copyError);
                                throw copyError;
                            }
                            CloseableKt.closeFinally(fileOutputStream, null);
                        } catch (Throwable writeError) {
                            // The input stream is closed after the output stream, in the same way,
                            // whether or not writing succeeded.
                            CloseableKt.closeFinally(inputStream, writeError);
                            throw writeError;
                        }
                        CloseableKt.closeFinally(inputStream, null);
                    } catch (IOException e) {
                        e.printStackTrace();
                        file = null;
                    }

                    // Example: a created file yields its absolute cache path; an IOException left
                    // file null, so afterImagePath becomes the empty string.
                    String absolutePath = file != null ? file.getAbsolutePath() : null;
                    if (absolutePath == null) {
                        absolutePath = "";
                    }

                    afterImagePath = absolutePath;
                }
                // The DispatchLambda holds code 20, the job and this activity, and runs under the
                // same five-second minimum.
                postDelayedAction(false, startTime, new DispatchLambda(20, job, this));
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable to the caller without wrapping it, including checked ones
            // such as IOException from the body or JSONException. The throw keyword only satisfies
            // the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens the paywall once per reset of isPaywallShown. It passes the caller's int as the type,
     * the source image for captions or the processed image otherwise, the AI type and subtype, the
     * external-link flag and the second boolean. The first boolean goes only to the
     * AlbumDeleteAction callback. With ad-free status it skips the paywall and moves on at once.
     */
    public final void showPaywall(int i, boolean z, boolean z2) {
        if (!GalleryUtils.isAdFree2(this)) {
            // A second call while this is set does nothing until handleIntent or
            // showPendingPaywall clears the flag.
            if (!isPaywallShown) {
                isPaywallShown = true;
                String str = Intrinsics.areEqual(this.aiType, getResources().getString(R.string.GENERATE_CAPTION_AI))
                        ? beforeImagePath : afterImagePath;
                String string = this.getString(R.string.paywall_plan_pass_from_ai_module);
                boolean z3 = this.isFromExternalLink;
                String str4 = this.aiType;
                String str5 = this.aiSubType;
                Intrinsics.checkNotNull(string);
                ResultKt.showPaywall(this, "", i, str, false, string, true, str4, str5, z3, z2, null, new AlbumDeleteAction(z, this, 2), 1032);
            }
        } else {
            navigateToNextScreen();
        }
    }

    /**
     * The caption flow first saves captionList as JSON in the captions preference (skipped when
     * that preference is null), then opens the caption screen with the source path. Every other
     * type opens the result-save screen with both image paths and the subtype. Both copy the
     * deep-link and notification flags from this screen's own intent, pass dataFrom, and finish
     * this screen after starting the next.
     */
    public final void navigateToNextScreen() {
        if (Intrinsics.areEqual(this.aiType, getResources().getString(R.string.GENERATE_CAPTION_AI))) {
            StringPref captionsPref = getPreferenceStore().getCaptions();
            if (captionsPref != null) {
                ArrayList captionList = this.captionList;
                // Example: captions a and b are stored as the JSON text ["a","b"].
                String json = GsonKt.getGson().toJson(captionList);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                captionsPref.setValue(json);

            }
            Intent intent = new Intent(this, CaptionGenerateActivity.class);
            intent.putExtra(getResources().getString(R.string.FILE_PATH), this.beforeImagePath);
            intent.putExtra(getResources().getString(R.string.IS_FROM_DEEPLINK), getIntent().getBooleanExtra(this.getString(R.string.IS_FROM_DEEPLINK), false));
            intent.putExtra(getResources().getString(R.string.DATAFROM), this.dataFrom);
            intent.putExtra(this.getString(R.string.AI_TYPE), this.aiType);
            intent.putExtra(getResources().getString(R.string.IS_FROM_NOTIFICATION), getIntent().getBooleanExtra(this.getString(R.string.IS_FROM_NOTIFICATION), false));
            this.startActivity(intent);
        } else {
            Intent intent = new Intent(this, AiToolsResultSaveActivity.class);
            intent.putExtra(this.getString(R.string.BEFORE_IMAGE_URL), this.beforeImagePath);
            intent.putExtra(this.getString(R.string.AFTER_IMAGE_URL), this.afterImagePath);
            intent.putExtra(this.getString(R.string.AI_TYPE), this.aiType);
            intent.putExtra(this.getString(R.string.AI_SUB_TYPE), this.aiSubType);
            intent.putExtra(getResources().getString(R.string.IS_FROM_DEEPLINK), getIntent().getBooleanExtra(this.getString(R.string.IS_FROM_DEEPLINK), false));
            intent.putExtra(getResources().getString(R.string.IS_FROM_NOTIFICATION), getIntent().getBooleanExtra(this.getString(R.string.IS_FROM_NOTIFICATION), false));
            intent.putExtra(getResources().getString(R.string.DATAFROM), this.dataFrom);

            startActivity(intent);

        }
        AdBaseActivity.finishActivity(this);
    }

    // Runs the action once at least five seconds have passed since startTime.
    public final void postDelayedAction(boolean z, long startTime, Function0 action) {
        // A result that comes after onDestroy has released the handler is dropped, so nothing
        // runs on the closed screen.
        if (isDestroyed()) {
            return;
        }
        // setupNativeAd normally creates the handler. This covers a call that arrives while the
        // field is still null, so the action of a live screen is never dropped silently.
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        // Example: a start 2,000 ms ago leaves 3,000 ms to wait. A start 7,000 ms ago gives
        // -2,000, which Handler treats as zero, so the action runs on the next pass of the main
        // loop.
        long remainingDelayMillis = 5000 - (System.currentTimeMillis() - startTime);
        Handler handler = this.handler;
        if (handler != null) {
            // The DispatchRunnable carries z, the action and this activity.
            // removeCallbacksAndMessages in onDestroy drops it if the screen closes first.
            handler.postDelayed(new DispatchRunnable(z, action, this, 4), remainingDelayMillis);
        }
    }

    /**
     * Acts only after saveProcessedResult has marked a paywall as pending. It clears
     * isPaywallShown, then one second later runs AiToolsDelayedAction with code 0 for users
     * without ad-free status or 1 for ad-free users.
     */
    public final void showPendingPaywall() {
        if (isPendingPaywall) {
            isPaywallShown = false;
            if (!GalleryUtils.isAdFree2(this)) {
                new Handler(Looper.getMainLooper()).postDelayed(new AiToolsDelayedAction(this, 0), 1000L);
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(new AiToolsDelayedAction(this, 1), 1000L);
            }
        }
    }

    /**
     * With network, it cycles seven status strings through the description text and launches the
     * coroutine that matches aiType on the IO scope: the model coroutine for cartoonize, upload
     * for captions and submit for every other type. Each coroutine receives the time read just
     * before its launch as its start. Offline, it shows processingDialog and stops and hides the
     * Lottie view, so that dialog must already exist when this runs.
     */
    public final void startProcessAnimation() {
        if (GalleryUtils.isInternetAvailable(this)) {
            String[] strArr = new String[7];

            String string = this.getString(R.string.anim_1);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            strArr[0] = string;

            String string2 = this.getString(R.string.anim_2);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            strArr[1] = string2;

            String string3 = this.getString(R.string.anim_3);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            strArr[2] = string3;

            String string4 = this.getString(R.string.anim_4);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            strArr[3] = string4;

            String string5 = this.getString(R.string.anim_5);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            strArr[4] = string5;

            String string6 = this.getString(R.string.anim_6);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
            strArr[5] = string6;

            String string7 = this.getString(R.string.anim_7);
            Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
            strArr[6] = string7;
            TemplateBinding binding = this.binding;
            // With a null binding the animator gets a null text view. It is posted to the shared
            // main handler, not this.handler, so it is not among the callbacks onDestroy clears.
            TextAnimator animator = new TextAnimator(strArr, binding != null ? (AppCompatTextView) binding.descriptionView : null, 17);
            GalleryUtils.mainHandler.post(animator);
            String str = this.aiType;
            if (Intrinsics.areEqual(str, getResources().getString(R.string.CARTOONIZE_AI))) {
                long currentTimeMillis = System.currentTimeMillis();
                showLoadingAnimation();
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AiToolsModelCoroutine(this, currentTimeMillis, null));
            } else if (Intrinsics.areEqual(str, getResources().getString(R.string.GENERATE_CAPTION_AI))) {
                long currentTimeMillis2 = System.currentTimeMillis();
                showLoadingAnimation();
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AiToolsUploadCoroutine(this, currentTimeMillis2, null));
            } else {
                long currentTimeMillis3 = System.currentTimeMillis();
                showLoadingAnimation();
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AiToolsSubmitCoroutine(this, currentTimeMillis3, null));
            }
        } else {
            // No network: the retry/cancel dialog takes over and no request is launched.
            Dialog dialog2 = this.processingDialog;
            if (dialog2 != null) {
                dialog2.show();
            }
            TemplateBinding binding14 = this.binding;
            LottieAnimationView lottieAnimationView10 = binding14 != null ? (LottieAnimationView) binding14.sideView : null;
            if (lottieAnimationView10 != null) {
                lottieAnimationView10.setVisibility(8);
            }
            TemplateBinding binding15 = this.binding;
            if (binding15 != null) {
                LottieAnimationView lottieAnimationView11 = (LottieAnimationView) binding15.sideView;
                if (lottieAnimationView11 != null) {
                    lottieAnimationView11.cancelAnimation();
                }
            }
        }
    }

    /**
     * Makes the Lottie view visible, loads the avatar_scan animation into it through GalleryUtils,
     * and starts playback. Each step reads the view from binding again and checks it for null.
     */
    private void showLoadingAnimation() {
        TemplateBinding binding = this.binding;
        LottieAnimationView lottieAnimationView = binding != null ? (LottieAnimationView) binding.sideView : null;
        if (lottieAnimationView != null) {
            lottieAnimationView.setVisibility(0);
        }
        TemplateBinding binding2 = this.binding;
        if (binding2 != null) {
            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) binding2.sideView;
            if (lottieAnimationView2 != null) {
                GalleryUtils.playLottieAnimation(lottieAnimationView2, this, "avatar_scan", true);
            }
        }
        TemplateBinding binding3 = this.binding;
        if (binding3 != null) {
            LottieAnimationView lottieAnimationView3 = (LottieAnimationView) binding3.sideView;
            if (lottieAnimationView3 != null) {
                lottieAnimationView3.playAnimation();
            }
        }
    }

    /**
     * Opens the paywall with both booleans true, using type 2 for premium users and 1 otherwise.
     * It returns without showing anything while the discard dialog is up, while the screen is
     * paused, or while AdModuleController reports an open ad as visible.
     */
    public final void showInterstitialIfReady() {
        DiscardChangesDialog discardChangesDialog = this.discardDialog;
        if ((discardChangesDialog != null && discardChangesDialog.isShowing()) || !isActivityVisible) {
            return;
        } else {
            int i;
            if (AdModuleController.Companion.with().isOpenAdVisible(this)) {
                return;
            } else {

                if (isPremium) {
                    i = 2;
                } else {
                    i = 1;
                }

                this.showPaywall(i, true, true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int i;
        String resName;
        LayoutInflater layoutInflater = getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.activity_ai_tools_process, null, false);
        // i always holds the id currently being looked up, so when a lookup returns null, the
        // fall-through at the end reports that id.
        i = R.id.aiProLayout;
        View proBannerView = ViewFinder.findView(R.id.aiProLayout, inflate);
        if (proBannerView != null) {
            ViewState proBanner = ViewState.bindProBanner(proBannerView);
            i = R.id.aiProcessPercentage;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findView(R.id.aiProcessPercentage, inflate);
            if (appCompatTextView != null) {
                i = R.id.aiProcessProgress;
                ProgressBar progressBar = (ProgressBar) ViewFinder.findView(R.id.aiProcessProgress, inflate);
                if (progressBar != null) {
                    i = R.id.aiProcessSubTittle;
                    AppCompatTextView subtitle = (AppCompatTextView) ViewFinder
                            .findView(R.id.aiProcessSubTittle, inflate);
                    if (subtitle != null) {
                        i = R.id.aiProcessTittle;
                        AppCompatTextView title = (AppCompatTextView) ViewFinder
                                .findView(R.id.aiProcessTittle, inflate);
                        if (title != null) {
                            i = R.id.imgAi;
                            AppCompatImageView imgAi = (AppCompatImageView) ViewFinder.findView(R.id.imgAi, inflate);
                            if (imgAi != null) {
                                i = R.id.ivProMainBlur;
                                AppCompatImageView imgProMainBlur = (AppCompatImageView) ViewFinder
                                        .findView(R.id.ivProMainBlur, inflate);
                                if (imgProMainBlur != null) {
                                    i = R.id.lnrProgress;
                                    LinearLayoutCompat lnrProgress = (LinearLayoutCompat) ViewFinder
                                            .findView(R.id.lnrProgress, inflate);
                                    if (lnrProgress != null) {
                                        i = R.id.loading_lottie;
                                        LottieAnimationView lavProcessAnimation = (LottieAnimationView) ViewFinder
                                                .findView(R.id.loading_lottie, inflate);
                                        if (lavProcessAnimation != null) {
                                            i = R.id.main_ad_layout;
                                            ConstraintLayout mainAdLayout = (ConstraintLayout) ViewFinder
                                                    .findView(R.id.main_ad_layout, inflate);
                                            if (mainAdLayout != null) {
                                                i = R.id.rl_native_ad;
                                                View nativeAdView = ViewFinder.findView(R.id.rl_native_ad, inflate);
                                                if (nativeAdView != null) {
                                                    IncludedLayout nativeAdBinding = IncludedLayout.bind(nativeAdView);
                                                    i = R.id.transLayout;
                                                    ConstraintLayout transLayout = (ConstraintLayout) ViewFinder
                                                            .findView(R.id.transLayout, inflate);
                                                    if (transLayout != null) {
                                                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                                        this.binding = new TemplateBinding(relativeLayout,
                                                                proBanner, appCompatTextView, progressBar, subtitle, title, imgAi,
                                                                imgProMainBlur, lnrProgress, lavProcessAnimation,
                                                                mainAdLayout, nativeAdBinding,
                                                                transLayout);

                                                        // binding is non-null from here on, which the null
                                                        // checks below still allow for.
                                                        setContentView(this.binding.getRelativeRoot());
                                                        AvatarApi avatarApi = this.getViewModel().repository;

                                                        this.eventCollector = new StateObserver(this, avatarApi);
                                                        this.setupNativeAd();
                                                        TemplateBinding binding = this.binding;
                                                        if (binding != null) {
                                                            ViewState proBanner2 = (ViewState) binding.extraView;
                                                            if (proBanner2 != null) {
                                                                View tv_go_pro = (AppCompatTextView) proBanner2.tertiary;
                                                                if (tv_go_pro != null) {
                                                                    // The go-pro text and the whole banner each get a
                                                                    // click listener, coded 0 and 1.
                                                                    tv_go_pro.setOnClickListener(new ProcessClickListener(this, 0));
                                                                }
                                                            }
                                                        }

                                                        TemplateBinding binding2 = this.binding;
                                                        if (binding2 != null) {
                                                            ViewState proBanner3 = (ViewState) binding2.extraView;
                                                            if (proBanner3 != null) {
                                                                View proBannerLayout = (RelativeLayout) proBanner3.extra;

                                                                if (proBannerLayout != null) {
                                                                    proBannerLayout.setOnClickListener(new ProcessClickListener(this, 1));
                                                                }
                                                            }
                                                        }
                                                        String aiType = this.getIntent().getStringExtra(this.getResources().getString(R.string.AI_TYPE));
                                                        // Absent extras become empty strings, so later
                                                        // equality checks and the File constructor always
                                                        // get a value; only dataFrom is kept exactly as
                                                        // read.
                                                        this.aiType = aiType == null ? "" : aiType;
                                                        this.dataFrom = this.getIntent().getStringExtra(this.getResources().getString(R.string.DATAFROM));
                                                        String beforeImagePath = this.getIntent().getStringExtra(this.getResources().getString(R.string.FILE_PATH));
                                                        this.beforeImagePath = beforeImagePath == null ? "" : beforeImagePath;
                                                        String aiSubType = this.getIntent().getStringExtra(this.getResources().getString(R.string.AI_SUB_TYPE));
                                                        this.aiSubType = aiSubType == null ? "" : aiSubType;
                                                        this.isPremium = this.getIntent().getBooleanExtra(this.getResources().getString(R.string.IS_PREMIUM), false);
                                                        TemplateBinding binding3 = this.binding;
                                                        if (binding3 != null) {
                                                            AppCompatImageView primaryIcon = (AppCompatImageView) binding3.primaryIcon;
                                                            if (primaryIcon != null) {
                                                                String imageFilePath = this.beforeImagePath;

                                                                // Shows the source image in the header directly from
                                                                // its file path.
                                                                primaryIcon.setImageURI(Uri.fromFile(new File(imageFilePath)));
                                                            }
                                                        }
                                                        boolean fromDeeplink = this.getIntent().getBooleanExtra(this.getString(R.string.IS_FROM_DEEPLINK), false);
                                                        boolean fromNotification = this.getIntent().getBooleanExtra(this.getString(R.string.IS_FROM_NOTIFICATION), false);
                                                        // Either flag marks the screen as opened externally,
                                                        // which showPaywall forwards.
                                                        if (fromDeeplink || fromNotification) {
                                                            this.isFromExternalLink = true;
                                                        }

                                                        String discardTitle = this.getString(R.string.ai_discard_dialog_discard);
                                                        String cancelTitle = this.getString(R.string.ai_discard_dialog_cancel);
                                                        String title1 = this.getString(R.string.ai_discard_dialog_title);

                                                        String message = this.getString(R.string.ai_discard_dialog_desc);
                                                        Intrinsics.checkNotNull(cancelTitle);
                                                        Intrinsics.checkNotNull(discardTitle);
                                                        Intrinsics.checkNotNull(message);
                                                        Intrinsics.checkNotNull(title1);
                                                        ProcessActivityAction positiveAction = new ProcessActivityAction(this, 3);
                                                        ProcessActivityAction negativeAction = new ProcessActivityAction(this, 4);
                                                        // Codes 3 and 4 go to the discard dialog; codes 5
                                                        // and 6 below become the processing dialog's retry
                                                        // and cancel actions.
                                                        this.discardDialog = new DiscardChangesDialog(this, cancelTitle, discardTitle, message, title1, false, false, positiveAction, negativeAction);
                                                        ProcessActivityAction retryAction = new ProcessActivityAction(this, 5);
                                                        ProcessActivityAction cancelAction = new ProcessActivityAction(this, 6);
                                                        this.processingDialog = new MediaDialog(this, retryAction, cancelAction);
                                                        // Runs only after the extras and both dialogs exist,
                                                        // since it branches on aiType and may show
                                                        // processingDialog.
                                                        this.startProcessAnimation();
                                                        SubscriptionBuilder subscriptionBuilder = SubscriptionBuilder.Companion.getInstance();
                                                        new ArrayList<>();
                                                        subscriptionBuilder.getAllPurchaseDataList();
                                                        PreferenceStore.Companion.getClass();
                                                        ActivityProvider.register(this);
                                                        MultiActionLambda subscriptionAction = new MultiActionLambda(this, 10);
                                                        ModuleInstallHandler subscriptionHandler = new ModuleInstallHandler(22, subscriptionAction);
                                                        // The subscription check reports to a handler that
                                                        // wraps the action coded 10.
                                                        subscriptionBuilder.isSubscriptionAvailable(this, subscriptionHandler);
                                                        TemplateBinding binding5 = this.binding;
                                                        RelativeLayout rootLayout = binding5 != null ? binding5.getRelativeRoot() : null;
                                                        Intrinsics.checkNotNull(rootLayout);
                                                        InsetsHandler insetsHandler = new InsetsHandler(20);
                                                        // The root gets a window-insets listener once
                                                        // everything else is set up.
                                                        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsHandler);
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
        // Reached only when a lookup returned null; getResourceName turns i into the resource name
        // used in the message.
        resName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void onDestroy() {
        ViewFinder.release(this);
        super.onDestroy();
        Handler handler2 = this.handler;
        if (handler2 != null) {
            if (handler2 != null) {
                handler2.removeCallbacksAndMessages(null);
            }
            this.handler = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.isActivityVisible = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ViewFinder.attach(this);
        this.isActivityVisible = true;

        if (!AdModuleController.Companion.with().isOpenAdVisible(this)) {

            BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AiToolsProcessLauncherKt.launchAiToolsProcess(this, continuation));
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast a no-op, so the original throwable leaves unchanged. The
        // declared RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

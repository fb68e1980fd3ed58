/*
 * Bundles the AI process screen's no-argument callbacks into one Function0, where actionId picks
 * the branch that invoke() runs. Instances are passed as callbacks to dialogs, ad helpers and the
 * launch-source check. Some branches build further instances to chain steps: 3 passes 2 to go
 * back, 10 passes 13, 14 and 15 to the full-screen ad, and 12 passes 11 to finish after the
 * interstitial. Branches read and write public fields on the activity, such as isNativeAdDisabled,
 * isDialogShowing and handler, so the activity is the state they share. Every branch returns Unit.
 */
package app.aiprocess.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import ad.display.AdDisplayHelper;
import app.analytics.AnalyticsLogger;
import app.binding.TemplateBinding;
import app.concurrent.EventBus;
import app.gallery.event.LoadingEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.navigation.NavigationHelper;
import app.layout.IncludedLayout;
import app.gallery.task.GalleryUtils;

/**
 * One callback of the AI process screen; the action id selects which one runs.
 */
public final class ProcessActivityAction extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke(). Ids 0 to 14 have their own case, and any other value, for
     * example 15, falls to the default and moves to the next screen.
     */
    public final int actionId;
    public final AiToolsProcessActivity activity;

    public ProcessActivityAction(AiToolsProcessActivity aiToolsProcessActivity, int i) {
        // Arity 0 matches the no-argument invoke().
        super(0);
        this.actionId = i;
        this.activity = aiToolsProcessActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            // Marks the native ad as both disabled and failed without touching its view.
            case 0:
                AiToolsProcessActivity aiToolsProcessActivity = this.activity;
                aiToolsProcessActivity.isNativeAdDisabled = true;
                aiToolsProcessActivity.isAdLoadFailed = true;
                return unit;
            // Disables the native ad and hides its frame. Any null link in binding → trailingView
            // → nativeAdFrame leaves the view null, so nothing is hidden.
            case 1:
                AiToolsProcessActivity aiToolsProcessActivity2 = this.activity;
                aiToolsProcessActivity2.isNativeAdDisabled = true;
                TemplateBinding templateBinding = aiToolsProcessActivity2.binding;
                IncludedLayout viewState;
                View view = (templateBinding == null || (viewState = (IncludedLayout) templateBinding.trailingView) == null) ? null : (FrameLayout) viewState.nativeAdFrame;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return unit;
            case 2:
                NavigationHelper.navigateBack(this.activity);
                return unit;
            // Discard path. Passing null to removeCallbacksAndMessages clears every pending
            // callback and message on the handler, so delayed work queued there cannot run after
            // the discard. The field is then nulled so later code sees no handler.
            case 3:
                AiToolsProcessActivity aiToolsProcessActivity4 = this.activity;

                Handler handler = aiToolsProcessActivity4.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                aiToolsProcessActivity4.handler = null;
                EventBus.getInstance().post(new LoadingEvent());
                AiToolsProcessActivity aiToolsProcessActivity5 = this.activity;
                Intent currentIntent = aiToolsProcessActivity5.getIntent();
                Intrinsics.checkNotNullExpressionValue(currentIntent, "getIntent(...)");
                // Action 2 is the continuation, so navigation back happens through the
                // launch-source check rather than directly here.
                GalleryUtils.checkLaunchSource(aiToolsProcessActivity5, currentIntent, new ProcessActivityAction(aiToolsProcessActivity4, 2));

                final String string = aiToolsProcessActivity4.getResources().getString(R.string.AI_PR_BACK_D_DISCARD_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                return unit;
            // Cancel on the back dialog logs the event before any ad decision, so it is recorded
            // even when no interstitial follows.
            case 4:
                AiToolsProcessActivity aiToolsProcessActivity6 = this.activity;
                String string2 = aiToolsProcessActivity6.getResources().getString(R.string.AI_PR_BACK_D_CANCEL_EVENT);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                AnalyticsLogger.logEvent(null, string2);
                // Whichever way the caption comparison goes, showInterstitialIfReady runs only
                // when the result is ready and a paywall is still pending. If either flag is
                // false, the cancel just closes with nothing shown.
                if (aiToolsProcessActivity6.isResultReady) {
                    if (Intrinsics.areEqual(aiToolsProcessActivity6.aiType, aiToolsProcessActivity6.getResources().getString(R.string.GENERATE_CAPTION_AI))) {
                        if (aiToolsProcessActivity6.isPendingPaywall) {
                            aiToolsProcessActivity6.showInterstitialIfReady();
                        }
                    } else if (aiToolsProcessActivity6.isPendingPaywall) {
                        aiToolsProcessActivity6.showInterstitialIfReady();
                    }
                }
                return unit;
            // Online, this sets up the native ad, restarts the process animation and dismisses the
            // processing dialog if one exists. Offline, it opens the system settings screen
            // through photoPickerLauncher with null options.
            case 5:
                final AiToolsProcessActivity aiToolsProcessActivity7 = this.activity;
                if (GalleryUtils.isInternetAvailable(aiToolsProcessActivity7)) {
                    int i = AiToolsProcessActivity.initialPaywallType;
                    aiToolsProcessActivity7.setupNativeAd();
                    aiToolsProcessActivity7.startProcessAnimation();
                    Dialog dialog = aiToolsProcessActivity7.processingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    Intent intent = new Intent("android.settings.SETTINGS");
                    aiToolsProcessActivity7.photoPickerLauncher.launch(intent, null);
                }
                return unit;
            // Same online path as case 5, but when offline the activity finishes instead of
            // opening settings.
            case 6:
                final AiToolsProcessActivity aiToolsProcessActivity8 = this.activity;
                if (GalleryUtils.isInternetAvailable(aiToolsProcessActivity8)) {
                    int i2 = AiToolsProcessActivity.initialPaywallType;
                    aiToolsProcessActivity8.setupNativeAd();
                    aiToolsProcessActivity8.startProcessAnimation();
                    Dialog dialog2 = aiToolsProcessActivity8.processingDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                } else {
                    aiToolsProcessActivity8.finish();
                }
                return unit;
            // Retry button of the API-failure dialog built in ShowErrorDialogCoroutine: logs the
            // retry, then restarts the process animation.
            case 7:
                AiToolsProcessActivity aiToolsProcessActivity9 = this.activity;
                String string3 = aiToolsProcessActivity9.getResources().getString(R.string.AI_PR_API_FAIL_D_RETRY_EVENT);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                AnalyticsLogger.logEvent(null, string3);
                aiToolsProcessActivity9.startProcessAnimation();
                return unit;
            // Cancel button of that same dialog: logs, then closes the screen.
            case 8:
                AiToolsProcessActivity aiToolsProcessActivity10 = this.activity;
                String string4 = aiToolsProcessActivity10.getResources().getString(R.string.AI_PR_API_FAIL_D_CANCEL_EVENT);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                AnalyticsLogger.logEvent(null, string4);
                aiToolsProcessActivity10.finish();
                return unit;
            // Back button of the timeout dialog.
            case 9:
                this.activity.finish();
                return unit;
            // Watch-video choice on the paywall dialog. The analytics event name is the screen
            // prefix joined to the watch-video suffix.
            case 10:
                AiToolsProcessActivity aiToolsProcessActivity11 = this.activity;
                AnalyticsLogger.logEvent(null, aiToolsProcessActivity11.getString(R.string.PAYWALL_SCREEN_AI_EVENT) + aiToolsProcessActivity11.getResources().getString(R.string.PAYWALL_SCREEN_DIALOG_WATCH_VIDEO_EVENT));

                // Ad-free users skip the ad entirely and go straight to the next screen.
                if (GalleryUtils.isAdFree2(aiToolsProcessActivity11)) {
                    aiToolsProcessActivity11.navigateToNextScreen();
                } else {
                    String string5 = aiToolsProcessActivity11.getResources().getString(R.string.PAYWALL_AD_TYPE_TRY_FREE_CLOSE_DIALOG_KEY);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    // The remote string for the try-free key decides the path. An empty value
                    // (length 0) goes straight on at the else branch. A non-empty value requires
                    // internet before an ad is attempted.
                    if (GalleryUtils.getPaywallRemoteString(aiToolsProcessActivity11, string5).length() > 0) {
                        if (GalleryUtils.isInternetAvailable(aiToolsProcessActivity11)) {
                            String string6 = aiToolsProcessActivity11.getString(R.string.PAYWALL_SCREEN_AI_EVENT);
                            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");

                            String string7 = aiToolsProcessActivity11.getResources().getString(R.string.PAYWALL_AD_TYPE_TRY_FREE_CLOSE_DIALOG_KEY);
                            Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                            String paywallRemoteString = GalleryUtils.getPaywallRemoteString(aiToolsProcessActivity11, string7);

                            String string8 = aiToolsProcessActivity11.getResources().getString(R.string.PAYWALL_AD_TYPE_TRY_FREE_CLOSE_DIALOG_KEY);
                            Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                            // The key string is read three times. The boolean argument repeats the
                            // non-empty test on a fresh remote read. Actions 13, 14 and 15 are the
                            // ad's callbacks, and 15 reaches the default branch, which moves to
                            // the next screen.
                            AdDisplayHelper.showFullScreenAd(aiToolsProcessActivity11, string6, paywallRemoteString, GalleryUtils.getPaywallRemoteString(aiToolsProcessActivity11, string8).length() > 0, new ProcessActivityAction(aiToolsProcessActivity11, 13), new ProcessActivityAction(aiToolsProcessActivity11, 14), new ProcessActivityAction(aiToolsProcessActivity11, 15));
                        } else {
                            // Offline with an ad required, only a toast is shown and the user
                            // stays on the dialog.
                            String string9 = aiToolsProcessActivity11.getResources().getString(R.string.cannot_delete_media_as_ad_cannot_be_loaded_please_turn_on_internet_and_try_again);
                            Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                            GalleryUtils.showToast(aiToolsProcessActivity11, string9);
                        }
                    } else {
                        aiToolsProcessActivity11.navigateToNextScreen();
                    }
                }
                return unit;
            case 11:
                this.activity.finish();
                return unit;
            // Lose-it choice. After logging, it shows an interstitial gated by the remote boolean
            // for the lose-it key, and action 11 finishes the activity as its callback.
            case 12:
                AiToolsProcessActivity aiToolsProcessActivity12 = this.activity;
                AnalyticsLogger.logEvent(null, aiToolsProcessActivity12.getString(R.string.PAYWALL_SCREEN_AI_EVENT) + aiToolsProcessActivity12.getString(R.string.PAYWALL_SCREEN_DIALOG_LOSE_IT_EVENT));

                String string10 = aiToolsProcessActivity12.getResources().getString(R.string.PAYWALL_ENABLE_LOSE_IT_INTERSTITIAL_AD_KEY);
                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                AdDisplayHelper.showInterstitialAd2(aiToolsProcessActivity12, "", null, false, GalleryUtils.getPaywallRemoteBoolean(aiToolsProcessActivity12, string10), new ProcessActivityAction(aiToolsProcessActivity12, 11), 92);
                return unit;
            // isDialogShowing works as a two-call toggle shared with case 14. The first call only
            // sets it true. The next call sees true, resets it to false and shows the toast plus a
            // video-fail event. Example: false → true with no toast, then true → false with the
            // toast.
            case 13:
                AiToolsProcessActivity aiToolsProcessActivity13 = this.activity;
                if (aiToolsProcessActivity13.isDialogShowing) {
                    aiToolsProcessActivity13.isDialogShowing = false;
                    String string11 = aiToolsProcessActivity13.getResources().getString(R.string.cannot_show_image_as_ads_can_not_be_loaded_please_try_later);
                    Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                    GalleryUtils.showToast(aiToolsProcessActivity13, string11);
                    AnalyticsLogger.logEvent(null, aiToolsProcessActivity13.getString(R.string.PAYWALL_SCREEN_AI_EVENT) + aiToolsProcessActivity13.getString(R.string.PAYWALL_SCREEN_VIDEO_FAIL_EVENT));

                } else {
                    aiToolsProcessActivity13.isDialogShowing = true;
                }
                return unit;
            // Same toggle as case 13, with a different toast and no analytics event.
            case 14:
                AiToolsProcessActivity aiToolsProcessActivity14 = this.activity;

                if (aiToolsProcessActivity14.isDialogShowing) {
                    aiToolsProcessActivity14.isDialogShowing = false;
                    String string12 = aiToolsProcessActivity14.getResources().getString(R.string.cannot_access_media_until_you_watch_full_ad);
                    Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                    GalleryUtils.showToast(aiToolsProcessActivity14, string12);
                } else {
                    aiToolsProcessActivity14.isDialogShowing = true;
                }
                return unit;
            // Any id without its own case, including the 15 passed in case 10, moves to the next
            // screen.
            default:
                int i3 = AiToolsProcessActivity.initialPaywallType;
                this.activity.navigateToNextScreen();
                return unit;
        }
    }
}

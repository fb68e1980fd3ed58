/*
 * A zero-argument callback that runs one of many AvatarProcessingActivity reactions, chosen by the
 * integer id fixed at construction. Every branch reads or changes the activity's fields directly.
 * Ids 0 and 1 record a native-ad load outcome. 3 stops progress and navigates back, 4 may resume
 * the download, and 5, 6 and 13 react to connectivity. 7 and 8 retry or abandon the request, 10
 * and 12 are the watch-video dialog callbacks, and 14 to 16 go to the full-screen ad. Several
 * branches build further instances with other ids, so the ids call into one another.
 */
package app.avatar.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import ad.display.AdDisplayHelper;
import app.layout.IncludedLayout;
import app.analytics.AnalyticsLogger;
import app.binding.TemplateBinding;
import app.gallery.task.GalleryUtils;
import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import com.selvenor.model.AvatarFaceSwapData;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

/**
 * One callback of AvatarProcessingActivity, selected by its action id.
 */
public final class ProcessingActionHandler extends Lambda implements Function0 {

    /**
     * Selects the branch in performAction. Any id without its own case, including 16, falls to the
     * default that shows the next screen.
     */
    public final int actionId;
    public final AvatarProcessingActivity activity;

    public ProcessingActionHandler(AvatarProcessingActivity avatarProcessingActivity, int i) {
        super(0);
        this.actionId = i;
        this.activity = avatarProcessingActivity;
    }

    @Override
    public final Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        int id = actionId;
        View view = null;
        AvatarProcessingActivity avatarProcessingActivity = activity;
        switch (id) {
            case 0:
                // On success both flags are set. On failure (id 1) only isAdRequestCompleted is
                // set, leaving isAdLoaded as it was.
                avatarProcessingActivity.isAdRequestCompleted = true;
                avatarProcessingActivity.isAdLoaded = true;
                return;
            case 1: {
                avatarProcessingActivity.isAdRequestCompleted = true;
                // Each link of the binding, trailingView and nativeAdLayout chain may be null. The
                // view is hidden only when the whole chain resolves.
                TemplateBinding binding = avatarProcessingActivity.binding;
                if (binding != null) {
                    IncludedLayout nativeAd = (IncludedLayout) binding.trailingView;
                    if (nativeAd != null) {
                        view = nativeAd.nativeAdLayout;
                    }
                }
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return;
            }
            // Ids 2, 9 and 11 only finish the activity. Id 2 is handed to the back-navigation
            // helper and id 11 to the interstitial helper.
            case 2:
                avatarProcessingActivity.finish();
                return;
            case 3: {
                // All pending messages and callbacks are removed and the handler is dropped before
                // navigating away. A null handler is skipped.
                Handler progressHandler = avatarProcessingActivity.progressHandler;
                if (progressHandler != null) {
                    progressHandler.removeCallbacksAndMessages(null);
                }
                avatarProcessingActivity.progressHandler = null;
                String event = avatarProcessingActivity.getResources().getString(R.string.AI_PR_BACK_D_DISCARD_EVENT);
                AnalyticsLogger.logEvent(null, event);
                Intent intent = avatarProcessingActivity.getIntent();
                // The back-navigation helper receives an id-2 handler, which finishes the
                // activity.
                GalleryUtils.handleBackNavigation(avatarProcessingActivity, intent, new ProcessingActionHandler(avatarProcessingActivity, 2));
                return;
            }
            case 4: {
                String event = avatarProcessingActivity.getResources().getString(R.string.AI_PR_BACK_D_CANCEL_EVENT);
                AnalyticsLogger.logEvent(null, event);
                // The download is resumed only when both flags are set, for example after
                // FaceSwapResultHandler's success path. Otherwise this branch just logs the event.
                if (avatarProcessingActivity.isFlowStarted && avatarProcessingActivity.isAdDisplayed) {
                    AvatarFaceSwapData faceSwapData = avatarProcessingActivity.faceSwapData;
                    Job job = avatarProcessingActivity.resultCallback;
                    AvatarProcessingActivity.downloadFaceSwapFile(avatarProcessingActivity, faceSwapData, job);
                }
                return;
            }
            case 5:
                // With a connection, processing is retried and the no-internet dialog, if any, is
                // dismissed. Without one, the system settings screen is launched through
                // activityResultLauncher.
                if (GalleryUtils.isNetworkAvailable(avatarProcessingActivity)) {
                    int defaultState = AvatarProcessingActivity.DEFAULT_STATE;
                    avatarProcessingActivity.retryProcessing();
                    Dialog noInternetDialog = avatarProcessingActivity.noInternetDialog;
                    if (noInternetDialog != null) {
                        noInternetDialog.dismiss();
                    }
                } else {
                    Intent intent = new Intent("android.settings.SETTINGS");
                    avatarProcessingActivity.activityResultLauncher.launch(intent, null);
                }
                return;
            case 6:
                // Unlike id 5, having no connection here finishes the activity instead of opening
                // settings.
                if (!GalleryUtils.isNetworkAvailable(avatarProcessingActivity)) {
                    avatarProcessingActivity.finish();
                } else {
                    int defaultState = AvatarProcessingActivity.DEFAULT_STATE;
                    avatarProcessingActivity.retryProcessing();
                }
                return;
            case 7: {
                // Logs the retry event, starts the face-swap request again and only then clears
                // isErrorDialogShowing.
                String event = avatarProcessingActivity.getResources().getString(R.string.AI_PR_API_FAIL_D_RETRY_EVENT);
                AnalyticsLogger.logEvent(null, event);
                avatarProcessingActivity.startFaceSwapRequest();
                avatarProcessingActivity.isErrorDialogShowing = false;
                return;
            }
            case 8: {
                String event = avatarProcessingActivity.getResources().getString(R.string.AI_PR_API_FAIL_D_CANCEL_EVENT);
                AnalyticsLogger.logEvent(null, event);
                avatarProcessingActivity.finish();
                return;
            }
            case 9:
                avatarProcessingActivity.finish();
                return;
            case 10:
                AnalyticsLogger.logEvent(null,
                        avatarProcessingActivity.getString(R.string.PAYWALL_SCREEN_AI_EVENT)
                        + avatarProcessingActivity.getResources().getString(R.string.PAYWALL_SCREEN_DIALOG_WATCH_VIDEO_EVENT));
                // Premium users, and free users whose remote ad-type string is empty, go straight
                // to showNextScreen. Only a free user with a non-empty ad type needs an ad, and
                // that then requires a connection.
                if (!GalleryUtils.isPremiumUser(avatarProcessingActivity)) {
                    String adTypeKey = avatarProcessingActivity.getResources()
                            .getString(R.string.PAYWALL_AD_TYPE_TRY_FREE_CLOSE_DIALOG_KEY);
                    if (GalleryUtils.getRemoteConfigString(avatarProcessingActivity, adTypeKey).length() > 0) {
                        if (GalleryUtils.isNetworkAvailable(avatarProcessingActivity)) {
                            String eventPrefix = avatarProcessingActivity.getString(R.string.PAYWALL_SCREEN_AI_EVENT);
                            String adTypeKey2 = avatarProcessingActivity.getResources()
                                    .getString(R.string.PAYWALL_AD_TYPE_TRY_FREE_CLOSE_DIALOG_KEY);
                            // The key is resolved and the remote value fetched again for each
                            // argument. The fourth argument repeats the non-empty check that was
                            // already passed above.
                            String adType = GalleryUtils.getRemoteConfigString(avatarProcessingActivity, adTypeKey2);
                            String adTypeKey3 = avatarProcessingActivity.getResources()
                                    .getString(R.string.PAYWALL_AD_TYPE_TRY_FREE_CLOSE_DIALOG_KEY);
                            // Ids 14, 15 and 16 are the helper's three callbacks. Id 16 has no
                            // case of its own and reaches the default, which shows the next
                            // screen.
                            AdDisplayHelper.showFullScreenAd(avatarProcessingActivity, eventPrefix, adType,
                                    GalleryUtils.getRemoteConfigString(avatarProcessingActivity, adTypeKey3).length() > 0,
                                    new ProcessingActionHandler(avatarProcessingActivity, 14),
                                    new ProcessingActionHandler(avatarProcessingActivity, 15),
                                    new ProcessingActionHandler(avatarProcessingActivity, 16));
                            return;
                        }
                        // Offline, a toast is shown and the method returns without reaching
                        // showNextScreen, so the user stays on this screen.
                        String message = avatarProcessingActivity.getResources()
                                .getString(R.string.cannot_delete_media_as_ad_cannot_be_loaded_please_turn_on_internet_and_try_again);
                        GalleryUtils.showToast(avatarProcessingActivity, message);
                        return;
                    }
                }
                avatarProcessingActivity.showNextScreen();
                return;
            case 11:
                avatarProcessingActivity.finish();
                return;
            case 12: {
                AnalyticsLogger.logEvent(null,
                        avatarProcessingActivity.getString(R.string.PAYWALL_SCREEN_AI_EVENT)
                        + avatarProcessingActivity.getString(R.string.PAYWALL_SCREEN_DIALOG_LOSE_IT_EVENT));
                String eventPrefix = avatarProcessingActivity.getString(R.string.PAYWALL_SCREEN_AI_EVENT);
                String interstitialKey = avatarProcessingActivity.getResources()
                        .getString(R.string.PAYWALL_ENABLE_LOSE_IT_INTERSTITIAL_AD_KEY);
                // The remote boolean read under the interstitial key is passed as an argument to
                // the helper. The id-11 handler it receives finishes the activity.
                AdDisplayHelper.showInterstitialAd2(avatarProcessingActivity, eventPrefix, null, false,
                        GalleryUtils.getRemoteConfigBoolean(avatarProcessingActivity, interstitialKey),
                        new ProcessingActionHandler(avatarProcessingActivity, 11), 92);
                return;
            }
            case 13:
                // Only opens settings when offline. With a connection this id does nothing.
                if (!GalleryUtils.isNetworkAvailable(avatarProcessingActivity)) {
                    Intent intent = new Intent("android.settings.SETTINGS");
                    avatarProcessingActivity.activityResultLauncher.launch(intent, null);
                }
                return;
            case 14:
                // The first of the two ad callbacks only sets the flag; the second one reports
                if (avatarProcessingActivity.adCallbackPending) {
                    avatarProcessingActivity.adCallbackPending = false;
                    String message = avatarProcessingActivity.getResources()
                            .getString(R.string.cannot_show_image_as_ads_can_not_be_loaded_please_try_later);
                    GalleryUtils.showToast(avatarProcessingActivity, message);
                    AnalyticsLogger.logEvent(null,
                            avatarProcessingActivity.getString(R.string.PAYWALL_SCREEN_AI_EVENT)
                            + avatarProcessingActivity.getString(R.string.PAYWALL_SCREEN_VIDEO_FAIL_EVENT));
                } else {
                    avatarProcessingActivity.adCallbackPending = true;
                }
                return;
            case 15:
                // Same toggle as id 14 on the shared adCallbackPending flag: the first call sets
                // it, and the next call clears it and shows a toast. For example, 15 then 15
                // toasts once from the second call, and 14 then 15 toasts only from the 15.
                if (avatarProcessingActivity.adCallbackPending) {
                    avatarProcessingActivity.adCallbackPending = false;
                    String message = avatarProcessingActivity.getResources()
                            .getString(R.string.cannot_access_media_until_you_watch_full_ad);
                    GalleryUtils.showToast(avatarProcessingActivity, message);
                } else {
                    avatarProcessingActivity.adCallbackPending = true;
                }
                return;
            // Reached by id 16 and by any other id without its own case.
            default: {
                int defaultState = AvatarProcessingActivity.DEFAULT_STATE;
                avatarProcessingActivity.showNextScreen();
                return;
            }
        }
    }
}

/*
 * Serves as several share-screen callbacks through one Function1 class, chosen by switchId. Ids 0
 * and 1 take a caption-service Triple and pass it to ShareItActivity.handleCaptionResult. Every
 * other id takes the clicked View and runs one branch of onClick: back, WhatsApp, Instagram,
 * Facebook, the system chooser, the good-quality caption request, or the dislike branch that opens
 * feedback. Most share branches first log an analytics event. Its parameter is aiSubType when
 * aiType is the cartoonize type, and aiType otherwise. Branch 7 creates new instances with ids 0
 * and 1 as request callbacks, so caption results come back through invoke.
 */
package app.share.action;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.brarelor.presentation.share.view.activity.ShareItActivity;
import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.EventLogger;
import app.callbacks2.ModuleInstallHandler;
import app.caption.CaptionRequest;
import app.gallery.item.LikeRequest;
import app.PathUtils.EventNameBuilder;
import app.observers.StateObserver;
import app.gallery.task.GalleryUtils;
import app.ai.cartoon.ShareTokenCallback;
import app.ai.cartoon.ShareContext;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Caption result callbacks (0, 1) and click handlers (2 and up) of the share screen.
 */
public final class ShareClickHandler extends Lambda implements Function1 {
    /**
     * 0 and 1 handle results, 2 is back, 3 is WhatsApp, 4 is Instagram, 5 is Facebook, 6 is the
     * chooser and 7 is good quality. Any other value, including 8 and up or negatives, is
     * dislike/feedback.
     */
    public final int switchId;
    /**
     * Every branch reads this activity's public fields, such as aiType and aiSubType. Branch 7
     * also clears its goodQualitySelected flag.
     */
    public final ShareItActivity activity;

    public ShareClickHandler(ShareItActivity shareItActivity, int i) {
        super(1);
        this.switchId = i;
        this.activity = shareItActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ShareItActivity shareItActivity = this.activity;
        int i = this.switchId;
        switch (i) {
            case 0:
                {
                    Triple response = (Triple) obj;
                    // The inner switch reuses the same id. Id 0 takes its case 0 and id 1 takes
                    // its default, and both call the same method, so ids 0 and 1 behave
                    // identically.
                    switch (i) {
                        case 0:
                            // A null response throws before the activity sees it.
                            Intrinsics.checkNotNullParameter(response, "response");
                            ShareItActivity.handleCaptionResult(shareItActivity, response);
                            break;
                        default:
                            Intrinsics.checkNotNullParameter(response, "response");
                            ShareItActivity.handleCaptionResult(shareItActivity, response);
                            break;
                    }
                    return unit;
                }
            case 1:
                {
                    Triple response2 = (Triple) obj;
                    switch (i) {
                        case 0:
                            Intrinsics.checkNotNullParameter(response2, "response");
                            ShareItActivity.handleCaptionResult(shareItActivity, response2);
                            break;
                        default:
                            Intrinsics.checkNotNullParameter(response2, "response");
                            ShareItActivity.handleCaptionResult(shareItActivity, response2);
                            break;
                    }
                    return unit;
                }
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
                onClick((View) obj);
                return unit;
            case 6:
                onClick((View) obj);
                return unit;
            case 7:
                onClick((View) obj);
                return unit;
            // Covers every id above 7 and any negative id; all of them are routed to onClick's
            // dislike branch.
            default:
                onClick((View) obj);
                return unit;
        }
    }

    /**
     * invoke never sends ids 0 or 1 here. A direct call with them falls into the default (dislike)
     * branch.
     */
    public final void onClick(View view) {
        ShareItActivity shareItActivity = this.activity;
        switch (this.switchId) {
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                shareItActivity.handleBackClick();
                return;
            case 3:
                {
                    Intrinsics.checkNotNullParameter(view, "it");
                    // If aiType equals the CARTOONIZE_AI string, aiSubType is logged; otherwise
                    // aiType is logged.
                    String str = Intrinsics.areEqual(shareItActivity.aiType, shareItActivity.getString(R.string.CARTOONIZE_AI)) ? shareItActivity.aiSubType : shareItActivity.aiType;
                    String string = shareItActivity.getResources().getString(R.string.AI_SHARE_WP_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Bundle bundle = new Bundle();
                    bundle.putString(shareItActivity.getResources().getString(R.string.AI_EVENT), str);
                    // The event is logged before the install checks, so it counts even when
                    // neither WhatsApp app is present.
                    EventLogger.logEvent(bundle, string);
                    // Prefer WhatsApp, then WhatsApp Business.
                    if (GalleryUtils.isPackageInstalled(shareItActivity, "com.whatsapp")) {
                        // The ShareTargetAction passed here, id 0, shows the ai_share_wp toast
                        // when run. Id 1 in the next branch does the same.
                        ShareItActivity.shareToApp(shareItActivity, "com.whatsapp", new ShareTargetAction(shareItActivity, 0));
                    } else if (GalleryUtils.isPackageInstalled(shareItActivity, "com.whatsapp.w4b")) {
                        ShareItActivity.shareToApp(shareItActivity, "com.whatsapp.w4b", new ShareTargetAction(shareItActivity, 1));
                    } else {
                        // This branch runs only when neither package is installed; it shows a
                        // toast and shares nothing.
                        String string2 = shareItActivity.getResources().getString(R.string.ai_share_wp);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        GalleryUtils.showToast(shareItActivity, string2);
                    }
                    return;
                }
            case 4:
                {
                    Intrinsics.checkNotNullParameter(view, "it");
                    String str = Intrinsics.areEqual(shareItActivity.aiType, shareItActivity.getString(R.string.CARTOONIZE_AI)) ? shareItActivity.aiSubType : shareItActivity.aiType;
                    String string = shareItActivity.getResources().getString(R.string.AI_SHARE_INSTA_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Bundle bundle3 = new Bundle();
                    bundle3.putString(shareItActivity.getResources().getString(R.string.AI_EVENT), str);
                    EventLogger.logEvent(bundle3, string);
                    // Instagram is tried without an install check. Action id 2 shows the
                    // ai_share_insta text when run.
                    ShareItActivity.shareToApp(shareItActivity, "com.instagram.android", new ShareTargetAction(shareItActivity, 2));
                    return;
                }
            case 5:
                {
                    Intrinsics.checkNotNullParameter(view, "it");
                    String str = Intrinsics.areEqual(shareItActivity.aiType, shareItActivity.getString(R.string.CARTOONIZE_AI)) ? shareItActivity.aiSubType : shareItActivity.aiType;
                    String string = shareItActivity.getResources().getString(R.string.AI_SHARE_FB_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Bundle bundle4 = new Bundle();
                    bundle4.putString(shareItActivity.getResources().getString(R.string.AI_EVENT), str);
                    EventLogger.logEvent(bundle4, string);
                    // Facebook is likewise not checked first. Action id 3 shows the ai_share_fb
                    // text when run.
                    ShareItActivity.shareToApp(shareItActivity, "com.facebook.katana", new ShareTargetAction(shareItActivity, 3));
                    return;
                }
            case 6:
                {
                    Intrinsics.checkNotNullParameter(view, "it");
                    String str = Intrinsics.areEqual(shareItActivity.aiType, shareItActivity.getString(R.string.CARTOONIZE_AI)) ? shareItActivity.aiSubType : shareItActivity.aiType;
                    String string = shareItActivity.getResources().getString(R.string.AI_SHARE_OTHER_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Bundle bundle5 = new Bundle();
                    bundle5.putString(shareItActivity.getResources().getString(R.string.AI_EVENT), str);
                    EventLogger.logEvent(bundle5, string);
                    Uri uri = shareItActivity.getShareUri();
                    // The extra text is share_content and gallery_app_link joined by one space;
                    // for example "Look" and "L" give "Look L".
                    String shareText = EventNameBuilder.concat(shareItActivity.getString(R.string.share_content), " ", shareItActivity.getString(R.string.gallery_app_link));
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    // Any exception from starting the chooser is caught and shown as the
                    // failed_share toast instead of crashing the click.
                    try {
                        shareItActivity.startActivity(Intent.createChooser(intent, "Share Image"));
                    } catch (Exception e) {
                        String string2 = shareItActivity.getResources().getString(R.string.failed_share);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        GalleryUtils.showToast(shareItActivity, string2);
                    }
                    return;
                }
            case 7:
                Intrinsics.checkNotNullParameter(view, "it");
                // When offline, nothing is sent and the user is asked to turn on the internet.
                if (GalleryUtils.isNetworkAvailable(shareItActivity)) {
                    boolean z = shareItActivity.goodQualitySelected;
                    // The click acts only while goodQualitySelected is true. Clearing the flag
                    // right away makes any repeat click do nothing until the flag is set again
                    // elsewhere.
                    if (z) {
                        if (z) {
                            shareItActivity.getBinding().ivGoodQuality.setImageResource(R.drawable.img_caption_good_quality_click);
                            shareItActivity.goodQualitySelected = false;
                        }
                        if (GalleryUtils.isNetworkAvailable(shareItActivity)) {
                            // The observer wraps the view model's shareRequest. Its execute gets a
                            // success callback and a failure handler that wraps the same result
                            // callback.
                            StateObserver imageBeautyUpscaler = new StateObserver(shareItActivity, ((ShareContext) shareItActivity.viewModel.getValue()).shareRequest);
                            // Face-swap results also send the pack id and avatar index, and they
                            // report through id 0. All other AI types report through id 1.
                            if (Intrinsics.areEqual(shareItActivity.aiType, shareItActivity.getResources().getString(R.string.AI_AVATAR_FACE_SWAP))) {
                                ShareContext viewModel = (ShareContext) shareItActivity.viewModel.getValue();
                                String str = shareItActivity.packId;
                                int i3 = shareItActivity.avatarIndex;
                                String str2 = shareItActivity.aiType;
                                String str3 = shareItActivity.aiSubType;
                                ShareClickHandler shareClickHandler = new ShareClickHandler(shareItActivity, 0);
                                viewModel.getClass();
                                // packId, aiType and aiSubType must be non-null; a null one throws
                                // before any request starts.
                                Intrinsics.checkNotNullParameter(str, "packId");
                                Intrinsics.checkNotNullParameter(str2, "aitype");
                                Intrinsics.checkNotNullParameter(str3, "aiSubType");
                                if (GalleryUtils.isNetworkAvailable(shareItActivity)) {
                                    imageBeautyUpscaler.execute(new ShareTokenCallback(viewModel, shareItActivity, str, i3, str2, str3, shareClickHandler), new ModuleInstallHandler(13, shareClickHandler));
                                } else {
                                    // The offline fallback feeds the callback the same Triple
                                    // shape as a real result: null, TRUE and a message.
                                    // handleCaptionResult therefore handles both alike.
                                    shareClickHandler.invoke(new Triple(null, Boolean.TRUE, "No network available"));
                                }
                            } else {
                                // For other AI types, a LikeRequest built from aiType is passed to
                                // the CaptionRequest along with the activity and the result
                                // callback.
                                LikeRequest doFurnStudioStickerHandler = new LikeRequest(shareItActivity.aiType);
                                ShareContext viewModel2 = (ShareContext) shareItActivity.viewModel.getValue();
                                String str4 = shareItActivity.aiType;
                                String str5 = shareItActivity.aiSubType;
                                ShareClickHandler shareClickHandler2 = new ShareClickHandler(shareItActivity, 1);
                                viewModel2.getClass();
                                Intrinsics.checkNotNullParameter(str4, "aitype");
                                Intrinsics.checkNotNullParameter(str5, "aiSubType");
                                if (GalleryUtils.isNetworkAvailable(shareItActivity)) {
                                    // As in the face-swap path, the failure handler wraps the same
                                    // callback that receives results.
                                    imageBeautyUpscaler.execute(new CaptionRequest(viewModel2, doFurnStudioStickerHandler, str4, shareItActivity, str5, shareClickHandler2, 1), new ModuleInstallHandler(14, shareClickHandler2));
                                } else {
                                    shareClickHandler2.invoke(new Triple(null, Boolean.TRUE, "No network available"));
                                }
                            }
                        }
                    }
                } else {
                    // Reached when the first network check fails, regardless of the quality flag.
                    String string2 = shareItActivity.getString(R.string.please_turn_on_internet_and_try_again);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    GalleryUtils.showToast(shareItActivity, string2);
                }
                return;
            default:
                {
                    Intrinsics.checkNotNullParameter(view, "it");
                    String str = Intrinsics.areEqual(shareItActivity.aiType, shareItActivity.getString(R.string.CARTOONIZE_AI)) ? shareItActivity.aiSubType : shareItActivity.aiType;
                    // The dislike event is logged on every click, even when the feedback screen is
                    // then not opened.
                    String string = shareItActivity.getResources().getString(R.string.AI_SHARE_DISLIKE_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Bundle bundle2 = new Bundle();
                    bundle2.putString(shareItActivity.getResources().getString(R.string.AI_EVENT), str);
                    EventLogger.logEvent(bundle2, string);
                    // Feedback opens only when bad quality is not already selected and no
                    // processing is running; otherwise the click only logs.
                    if (!shareItActivity.badQualitySelected && !shareItActivity.isProcessing) {
                        if (shareItActivity.badQualitySelected) {
                            shareItActivity.getBinding().ivBadQuality.setImageResource(R.drawable.img_caption_bad_quality_click);
                        } else {
                            shareItActivity.getBinding().ivBadQuality.setImageResource(R.drawable.img_caption_bad_quality);
                        }
                        shareItActivity.getBinding().ivBadQuality.setImageResource(R.drawable.img_caption_bad_quality);
                        // The final image path and the file path go as extras whose keys come from
                        // string resources. The receiving screen must read them with the same
                        // keys.
                        shareItActivity.startActivity(new Intent(shareItActivity, FeedBackActivity.class)
                                .putExtra(shareItActivity.getString(R.string.ai_features_final_image_path), shareItActivity.imagePath)
                                .putExtra(shareItActivity.getString(R.string.FILE_PATH), shareItActivity.filePath));
                    }
                    return;
                }
        }
    }
}

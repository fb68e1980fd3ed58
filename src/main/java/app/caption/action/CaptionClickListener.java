/*
 * Handles taps on the caption screen, with one listener class serving three buttons selected by
 * mode. Mode 0 delegates to the activity's back handling. Mode 1 logs a dislike event and, only
 * when the activity is neither good quality nor processing, resets the dislike icon and opens the
 * feedback screen. Other modes send a like request through a StateObserver, guarded by network
 * checks and the showGoodQuality flag, reporting through a MultiActionLambda of kind 12.
 */
package app.caption.action;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.brarelor.presentation.caption.view.activity.CaptionGenerateActivity;
import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.callbacks2.ModuleInstallHandler;
import app.flow.MultiActionLambda;
import app.gallery.item.LikeRequest;
import app.gallery.task.GalleryUtils;
import app.like.GenerateState;
import app.like.TokenReceivedHandler;
import app.binding.ActivityAiToolBinding;
import app.observers.StateObserver;
import app.flow2.AvatarApi;
import app.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;

public final class CaptionClickListener implements View.OnClickListener {
    public final int mode;
    public final CaptionGenerateActivity activity;

    public CaptionClickListener(CaptionGenerateActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    // mode 0: back, mode 1: dislike, any other mode: like
    @Override
    public final void onClick(View view) {
        int i = this.mode;
        CaptionGenerateActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = CaptionGenerateActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackClicked();
                return;
            case 1:
                int i3 = CaptionGenerateActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The analytics event is logged on every dislike tap, before the guard below, so
                // it is recorded even when nothing else happens.
                String string = activity.getResources().getString(R.string.AI_CAPTION_DISLIKE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                // Proceeds only when both flags are false. If either isGoodQuality or isProcessing
                // is set, the tap ends after logging.
                if (!activity.isGoodQuality && !activity.isProcessing) {
                    // Within this guard isGoodQuality is always false, so the else branch runs and
                    // sets the plain bad-quality image. The click variant is not reached from
                    // here.
                    if (activity.isGoodQuality) {
                        ActivityAiToolBinding activityAiToolBinding = activity.binding;
                        AppCompatImageView appCompatImageView2;
                        // The image is updated only when the binding and its dislikeImage view are
                        // both non-null; otherwise the step is skipped without error.
                        if (!(activityAiToolBinding == null || (appCompatImageView2 = (AppCompatImageView) activityAiToolBinding.dislikeImage) == null)) {
                            appCompatImageView2.setImageResource(R.drawable.img_caption_bad_quality_click);
                        }
                    } else {
                        ActivityAiToolBinding activityAiToolBinding2 = activity.binding;
                        AppCompatImageView appCompatImageView;
                        if (!(activityAiToolBinding2 == null || (appCompatImageView = (AppCompatImageView) activityAiToolBinding2.dislikeImage) == null)) {
                            appCompatImageView.setImageResource(R.drawable.img_caption_bad_quality);
                        }
                    }
                    ActivityAiToolBinding activityAiToolBinding3 = activity.binding;
                    AppCompatImageView appCompatImageView3;
                    if (!(activityAiToolBinding3 == null || (appCompatImageView3 = (AppCompatImageView) activityAiToolBinding3.dislikeImage) == null)) {
                        appCompatImageView3.setImageResource(R.drawable.img_caption_bad_quality);
                    }
                    // Opens the feedback screen on top of the caption screen; this activity is not
                    // finished.
                    Intent intent = new Intent(activity, FeedBackActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                return;
            default:
                int i4 = CaptionGenerateActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Without network, the like tap only shows a toast asking the user to turn on
                // internet.
                if (GalleryUtils.isInternetAvailable(activity)) {
                    // A like is acted on only while showGoodQuality is true; otherwise the tap
                    // does nothing.
                    if (activity.showGoodQuality) {
                        if (activity.showGoodQuality) {
                            ActivityAiToolBinding activityAiToolBinding4 = activity.binding;
                            AppCompatImageView appCompatImageView6;
                            if (!(activityAiToolBinding4 == null || (appCompatImageView6 = (AppCompatImageView) activityAiToolBinding4.likeImage) == null)) {
                                appCompatImageView6.setImageResource(R.drawable.img_caption_good_quality_click);
                            }
                            // Cleared before the request is sent, so further like taps return
                            // early even if the request below never goes out.
                            activity.showGoodQuality = false;
                        }
                        // Network is checked again here and once more before execution. Each
                        // failed check ends the tap: this one with a toast, the last one by
                        // reporting through the callback.
                        if (GalleryUtils.isInternetAvailable(activity)) {
                            String string2 = activity.getResources().getString(R.string.GENERATE_CAPTION_AI);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            LikeRequest onCaptioned = new LikeRequest(string2);
                            GenerateState viewModel = (GenerateState) activity.viewModel.getValue();
                            // The StateObserver is given the activity and the AvatarApi held in
                            // the view model's state field, read through a second getValue on the
                            // same holder.
                            AvatarApi repository = ((GenerateState) activity.viewModel.getValue()).state;
                            StateObserver captionRequest = new StateObserver(activity, repository);
                            MultiActionLambda aiCaption = new MultiActionLambda(activity, 12);
                            viewModel.getClass();
                            if (GalleryUtils.isInternetAvailable(activity)) {
                                // The start time is captured immediately before execute and handed
                                // to TokenReceivedHandler together with the view model, request,
                                // activity and callback.
                                long currentTime = System.currentTimeMillis();
                                // The second handler receives the same aiCaption callback with
                                // kind 12.
                                captionRequest.execute(new TokenReceivedHandler(viewModel, onCaptioned, activity, aiCaption, currentTime), new ModuleInstallHandler(12, aiCaption));
                                return;
                            }
                            Boolean valueOf = Boolean.TRUE;
                            // The offline case is passed to the callback as a Triple of null, true
                            // and a fixed message, and no request is run.
                            Triple event2 = new Triple(null, valueOf, "No network available");
                            aiCaption.invoke(event2);
                            return;
                        }
                        String string3 = activity.getString(R.string.please_turn_on_internet_and_try_again);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        GalleryUtils.showToast(activity, string3);
                        return;
                    }
                    return;
                }
                String string4 = activity.getString(R.string.please_turn_on_internet_and_try_again);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                GalleryUtils.showToast(activity, string4);
                return;
        }
    }
}

/*
 * Runs one of four actions on a RemoveJunkActivity each time the callback is invoked, picked by
 * the step number fixed at construction. Step 2 starts the cleanup: it swaps the results list for
 * the cleaning animation and progress texts, animates a value from the activity's startTime to
 * zero through RemoveJunkProgressListener, and launches RemoveJunkUpdateCoroutine on
 * GalleryUtils.ioScope to do the deletions. Step 1 schedules a follow-up action three seconds
 * later, step 0 moves on to JunkClearedActivity, and any other value hides the banner container.
 */
package app.junk.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.JunkClearedActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity;

import app.analytics.AnalyticsLogger;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.recycle.bin.ViewActionRunnable;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveJunkStepLambda extends Lambda implements Function0 {
    public final RemoveJunkActivity activity;
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own actions, and every other value falls
     * to the default.
     */
    public final int step;
    public RemoveJunkStepLambda(RemoveJunkActivity removeJunkActivity, int i) {
        super(0);
        this.step = i;
        this.activity = removeJunkActivity;
    }
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.step) {
            case 0:
                // Hands activity.startTime to the next screen under a key read from a string
                // resource, then finishes this activity so it leaves the back stack.
                Intent intent = new Intent(this.activity, JunkClearedActivity.class);
                intent.putExtra(this.activity.getString(R.string.TOTAL_CHECKED_SIZE), this.activity.startTime);
                this.activity.startActivity(intent);
                this.activity.finish();
                break;
            case 1:
                int i = RemoveJunkActivity.STATE_IDLE;
                RemoveJunkActivity removeJunkActivity = this.activity;
                removeJunkActivity.getClass();
                // Posting through a Handler on the main looper makes the ViewActionRunnable with
                // value 2 run on the UI thread after 3000 ms.
                new Handler(removeJunkActivity.getMainLooper()).postDelayed(new ViewActionRunnable(this.activity, 2), 3000L);
                break;
            case 2:
                String string = this.activity.getResources().getString(R.string.REMOVE_JUNK_CLEAR_JUNK);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The event name is the text of a string resource; the first argument is passed as
                // null.
                AnalyticsLogger.logEvent(null, string);
                AppBarLayout appBarLayout = this.activity.getBinding().appBarLayout;
                Intrinsics.checkNotNullExpressionValue(appBarLayout, "appBarLayout");
                // 8 is View.GONE and 0 is View.VISIBLE: the app bar, list and buttons are hidden
                // before the cleaning animation and the progress texts are shown.
                appBarLayout.setVisibility(8);
                View recyclerView = this.activity.getBinding().recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "rvRemoveJunk");
                recyclerView.setVisibility(8);
                View appCompatButton = this.activity.getBinding().titleText;
                Intrinsics.checkNotNullExpressionValue(appCompatButton, "btnDelete");
                appCompatButton.setVisibility(8);
                View lottieAnimationView = this.activity.getBinding().actionButton;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "lavRemoveJunkAnimation");
                lottieAnimationView.setVisibility(8);
                LottieAnimationView lottieAnimationView2 = this.activity.getBinding().animationView;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, "cleanLottieView");
                lottieAnimationView2.setVisibility(0);
                GalleryUtils.playLottieAnimation(this.activity.getBinding().animationView, this.activity, "cleaner_lottie", false);
                this.activity.getBinding().animationView.playAnimation();
                View constraintLayout = this.activity.getBinding().contentLayout;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "clAnimation");
                constraintLayout.setVisibility(0);
                View textView = this.activity.getBinding().emptyText;
                Intrinsics.checkNotNullExpressionValue(textView, "txtScanningProcess");
                textView.setVisibility(0);
                View textView2 = this.activity.getBinding().footerText;
                Intrinsics.checkNotNullExpressionValue(textView2, "txtScanningSize");
                textView2.setVisibility(0);
                // Animates from startTime down to 0.0f over 800 ms, easing in and out; for a
                // startTime of 500 the listener sees values falling from 500 to 0, changing
                // slowest near both ends.
                ValueAnimator ofFloat = ValueAnimator.ofFloat(this.activity.startTime, 0.0f);
                ofFloat.setDuration(800);
                ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
                ofFloat.addUpdateListener(new RemoveJunkProgressListener(this.activity, 0));
                ofFloat.start();
                // Deletion starts together with the animation rather than after it; the coroutine
                // runs in GalleryUtils.ioScope with no extra context and the default start mode.
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveJunkUpdateCoroutine(this.activity, null));
                break;
            default:
                // Reached for any step other than 0, 1 and 2, for example 3.
                View relativeLayout = this.activity.getBinding().adContainer;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlBannerAd");
                relativeLayout.setVisibility(8);
                break;
        }
        return unit;
    }
}

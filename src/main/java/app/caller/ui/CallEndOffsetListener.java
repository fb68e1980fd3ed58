package app.caller.ui;

import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.example.demoapp.caller.activity.CallEndActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ui.binding.HomeScreenBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * The after-call screen's app-bar offset callback (AppBarOffsetListener's kind 0, which hands on
 * to this class): as the bar collapses the header motion advances and the header views fade.
 */
public final class CallEndOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CallEndActivity activity;

    public CallEndOffsetListener(CallEndActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        CallEndActivity callEndActivity = this.activity;
        int noAction = CallEndActivity.NO_ACTION;
        Intrinsics.checkNotNullParameter(callEndActivity, "this$0");
        // AppBarLayout offsets run from 0 (expanded) down to minus the scroll range, so
        // this ratio goes from 0 to 1. For example, offset -150 over range 300 gives 0.5.
        float abs = (float) Math.abs((double) ((float) verticalOffset / appBarLayout.getTotalScrollRange()));
        // Skips every view update when the ratio equals the one stored from the previous
        // call.
        if (abs != callEndActivity.lastAlpha) {
            callEndActivity.lastAlpha = abs;
            HomeScreenBinding homeScreenBinding = callEndActivity.binding;
            // The binding may be null, so it is re-read and null-checked before each view
            // is touched.
            MotionLayout motionLayout = null;
            if (homeScreenBinding != null) {
                motionLayout = homeScreenBinding.motionLayout;
            }
            if (motionLayout != null) {
                motionLayout.setProgress(abs);
            }
            // Header views fade out as the app bar collapses
            float f = 1 - abs;
            HomeScreenBinding current = callEndActivity.binding;
            if (current != null && current.imageFavorite != null) {
                current.imageFavorite.setAlpha(f);
            }
            current = callEndActivity.binding;
            if (current != null && current.guideline != null) {
                current.guideline.setAlpha(f);
            }
            current = callEndActivity.binding;
            if (current != null && current.imageAvatar != null) {
                current.imageAvatar.setAlpha(f);
            }
            current = callEndActivity.binding;
            if (current != null && current.titleText != null) {
                current.titleText.setAlpha(f);
            }
            current = callEndActivity.binding;
            if (current != null && current.sourceText != null) {
                current.sourceText.setAlpha(f);
            }
            current = callEndActivity.binding;
            if (current != null && current.timeText != null) {
                current.timeText.setAlpha(f);
            }
            current = callEndActivity.binding;
            if (current != null && current.imageShare != null) {
                current.imageShare.setAlpha(f);
            }
            current = callEndActivity.binding;
            if (current != null) {
                TextView textView = current.subtitleText;
                if (textView != null) {
                    // Left padding shrinks from the full _70sdp size to 0 as the bar
                    // collapses. The dimension is truncated to int before scaling, so 140
                    // px at f 0.5 gives 70.
                    textView.setPadding((int) (f * ((float) ((int) callEndActivity.getResources().getDimension(R.dimen._70sdp)))), 0, 0, 0);
                    return;
                }
                return;
            }
            return;
        }
        return;
    }
}

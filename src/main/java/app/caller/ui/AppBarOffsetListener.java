package app.caller.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.removejunk.RemoveJunkBinding;
import app.ui.binding.HomeScreenBinding;
import com.example.demoapp.caller.activity.CallEndActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity;


/**
 * Offset callback shared by two screens. Kind 0 expects a CallEndActivity as target and any other
 * kind expects a RemoveJunkBinding; a mismatched target throws ClassCastException.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final int kind;
    public final Object target;

    public AppBarOffsetListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CallEndActivity callEndActivity = (CallEndActivity) target;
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
            default:
                RemoveJunkBinding removeJunkBinding = (RemoveJunkBinding) target;
                int idleState = RemoveJunkActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(removeJunkBinding, "$this_apply");
                int totalScrollRange = removeJunkBinding.appBarLayout.getTotalScrollRange();
                // No lastAlpha check here, so alpha is recomputed on every call. For example,
                // offset -60 over range 240 gives 0.75. The range comes from the binding's own app
                // bar, not from the appBarLayout argument.
                removeJunkBinding.bottomLayout.setAlpha(1.0f - (((float) Math.abs(verticalOffset)) / ((float) totalScrollRange)));
                return;
        }
    }
}

/*
 * A one-shot layout listener that sizes the player's top area after layout has run. It unregisters
 * itself from the controllerView's observer, then acts only when the activity's topBarHeight is
 * positive. In that case it sets the caption panel's top margin to the top inset or to zero,
 * depending on applyMargin. It then sets the controllerView height to topBarHeight, plus the
 * height inset when applyMargin is set.
 */
package app.player.listener;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;

import app.player.layout.PlayerLayoutBinding;
import app.analytics.AnalyticsLogger;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class TopBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PlayerLayoutBinding binding;
    public final VideoPlayerActivity activity;
    /**
     * When true, the top inset is added both as the caption panel margin and to the container
     * height. When false, the margin is reset to zero.
     */
    public final boolean applyMargin;
    public TopBarLayoutListener(PlayerLayoutBinding binding, VideoPlayerActivity activity, boolean applyMargin) {
        this.binding = binding;
        this.activity = activity;
        this.applyMargin = applyMargin;
    }
    @Override
    public void onGlobalLayout() {
        // Runs once: size the top container after the first layout pass
        PlayerLayoutBinding playerLayoutBinding = this.binding;
        ViewTreeObserver viewTreeObserver = this.activity.findViewById(R.id.controllerView).getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // A zero or negative topBarHeight leaves both the margin and the container height
        // unchanged.
        if (videoPlayerActivity.topBarHeight > 0) {
            ViewGroup.LayoutParams layoutParams = playerLayoutBinding.captionPanel.getLayoutParams();
            ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ViewGroup.MarginLayoutParams
                    ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            // If the caption panel's params carry no margins, nothing is changed, including the
            // container height.
            if (marginParams != null) {
                if (this.applyMargin) {
                    marginParams.setMargins(marginParams.leftMargin, AnalyticsLogger.getTopInset(videoPlayerActivity), marginParams.rightMargin, marginParams.bottomMargin);
                } else {
                    marginParams.setMargins(marginParams.leftMargin, 0, marginParams.rightMargin, marginParams.bottomMargin);
                }
                playerLayoutBinding.captionPanel.setLayoutParams(marginParams);
                // For example, topBarHeight 120 and a height inset of 48 give 168 with
                // applyMargin, or 120 without it.
                int height = videoPlayerActivity.topBarHeight + (this.applyMargin ? AnalyticsLogger.getHeightInset(videoPlayerActivity) : 0);
                View topContainer = this.activity.findViewById(R.id.controllerView);
                ViewGroup.LayoutParams layoutParams4 = topContainer.getLayoutParams();
                // With null params, only a relayout is requested and no height is set.
                if (layoutParams4 != null) {
                    layoutParams4.height = height;
                }
                // Changing the params object in place does not trigger layout by itself, so a
                // relayout is requested.
                topContainer.requestLayout();
            }
        }
    }
}

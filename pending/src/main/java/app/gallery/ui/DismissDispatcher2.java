package app.gallery.ui;

import android.animation.AnimatorSet;
import android.os.Handler;
import android.widget.PopupWindow;

import app.binding.CardBinding;
import androidx.media3.common.Player;
import app.player.layout.PlayerLayoutBinding;
import app.ui.holder2.StoryItemBinding;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.ExploreStoriesActivity;
import com.storylibrary.custom.storyview.MultiProgressBar;
import com.storylibrary.presentation.storyviewphoto.view.StoryViewPhotoActivity;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * One popup dismiss listener shared by several screens. The kind value picks the branch, and
 * target must be of the type that branch casts to, or onDismiss throws ClassCastException.
 */
public final class DismissDispatcher2 implements PopupWindow.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 0 expects a FullMediaAdapter, 1 an ExploreStoriesActivity and 2 a
        // StoryViewPhotoActivity. Any other value is treated as a VideoPlayerActivity.
        switch (i) {
            case 0:
                FullMediaAdapter adapter = (FullMediaAdapter) obj;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.resumePlayback();
                return;
            case 1:
                ExploreStoriesActivity storiesActivity = (ExploreStoriesActivity) obj;
                boolean storiesPaused = ExploreStoriesActivity.isPaused;
                Intrinsics.checkNotNullParameter(storiesActivity, "this$0");
                CardBinding cardBinding = storiesActivity.cardBinding;
                // A missing binding or progress bar skips straight to the animator.
                if (cardBinding != null) {
                    MultiProgressBar progressBar = (MultiProgressBar) cardBinding.layoutView;
                    if (progressBar != null) {
                        int storiesInterval = MultiProgressBar.interval;
                        // The bar is paused and its callback cleared before the animator resumes.
                        progressBar.pause();
                        progressBar.setCallback(null);
                    }
                }
                AnimatorSet animatorSet = storiesActivity.animator;
                // With no animator the dismissal changes nothing further on this screen.
                if (animatorSet != null) {
                    animatorSet.resume();
                    return;
                }
                return;
            case 2:
                StoryViewPhotoActivity photoActivity = (StoryViewPhotoActivity) obj;
                boolean photoPaused = StoryViewPhotoActivity.isPaused;
                Intrinsics.checkNotNullParameter(photoActivity, "this$0");
                StoryItemBinding storyItemBinding = photoActivity.binding;
                if (storyItemBinding != null) {
                    MultiProgressBar progressBar2 = storyItemBinding.storyProgressBar;
                    if (progressBar2 != null) {
                        int photoInterval = MultiProgressBar.interval;
                        progressBar2.pause();
                        progressBar2.setCallback(null);
                    }
                }
                AnimatorSet animatorSet2 = photoActivity.animator;
                if (animatorSet2 != null) {
                    animatorSet2.resume();
                    return;
                }
                return;
            default:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) obj;
                int startIndex = VideoPlayerActivity.initialIndex;
                Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
                PlayerLayoutBinding playerLayoutBinding = videoPlayerActivity.binding;
                // The binding must be set by now. Null throws UninitializedPropertyAccessException
                // instead of continuing.
                if (playerLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The tag is reset to Boolean.FALSE on every dismissal of this kind.
                playerLayoutBinding.tipPanel.setTag(Boolean.FALSE);
                Handler handler = videoPlayerActivity.hideControlsHandler;
                if (handler != null) {
                    // hideControlsTask runs 3000 ms (3 s) after the popup closes. Nothing is
                    // scheduled if the handler is null.
                    handler.postDelayed(videoPlayerActivity.hideControlsTask, 3000L);
                }
                if (videoPlayerActivity.isPaused) {
                    Player playbackController = videoPlayerActivity.exoPlayer;
                    boolean playing = false;
                    // A null controller counts as not playing.
                    if (playbackController != null && playbackController.isPlaying()) {
                        playing = true;
                    }
                    if (!playing) {
                        Player playbackController2 = videoPlayerActivity.exoPlayer;
                        if (playbackController2 != null) {
                            playbackController2.play();
                        }
                        videoPlayerActivity.isPaused = false;
                        Handler handler2 = videoPlayerActivity.playbackHandler;
                        if (handler2 != null) {
                            // Progress updates restart only when playbackHandler exists.
                            handler2.post(videoPlayerActivity.progressUpdater);
                        }
                        PlayerLayoutBinding playerLayoutBinding2 = videoPlayerActivity.binding;
                        if (playerLayoutBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        playerLayoutBinding2.shareButton.setImageResource(R.drawable.ic_video_pause);
                        videoPlayerActivity.isPlaying = true;
                        return;
                    }
                }
                // isPaused ends false on every path through this branch.
                videoPlayerActivity.isPaused = false;
                return;
        }
    }
}

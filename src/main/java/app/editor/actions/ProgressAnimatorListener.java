/*
 * Reacts to the end of an animation. It optionally paints bannerContainer with the backgroundColor
 * resource, then sets sidePanel visibility based on playback. While the adapter's player is
 * playing, sidePanel is shown only if overlayView is visible, and the method stops there.
 * Otherwise sidePanel is hidden, and when runTaskOnEnd is set a BitmapValidityTask is launched on
 * GalleryUtils.ioScope. The start, repeat and cancel callbacks only check that their argument is
 * not null.
 */
package app.editor.actions;

import android.animation.Animator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.media3.exoplayer.ExoPlayer;

import app.binding3.MainViews;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.core.content.ContextCompat;
import app.gallery.ui.FullMediaAdapter;
import app.gallery.task.GalleryUtils;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class ProgressAnimatorListener implements Animator.AnimatorListener {
   /**
    * When true, the banner background is set at animation end.
    */
   public final boolean showBackground;
   public final MainViews binding;
   public final MediaFullScreenActivity activity;
   /**
    * When true, the background task is launched, but only on the path where playback is not
    * running.
    */
   public final boolean runTaskOnEnd;

   public ProgressAnimatorListener(boolean showBackground, MainViews binding, MediaFullScreenActivity activity, boolean runTaskOnEnd) {
      this.showBackground = showBackground;
      this.binding = binding;
      this.activity = activity;
      this.runTaskOnEnd = runTaskOnEnd;
   }

   @Override
   public void onAnimationRepeat(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "p0");
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "p0");
      boolean showBackground = this.showBackground;
      MediaFullScreenActivity activity = this.activity;
      MainViews binding = this.binding;
      if (showBackground) {
         ((RelativeLayout)binding.bannerContainer).setBackgroundColor(ContextCompat.getColor(activity, R.color.backgroundColor));
      }

      FullMediaAdapter adapter = activity.galleryData;
      if (adapter != null) {
         ExoPlayer player = adapter.player;
         // While playback is running the progress bar follows the bottom action bar
         if (player != null && player.isPlaying()) {
            FrameLayout bottomAction = (FrameLayout)binding.overlayView;
            Intrinsics.checkNotNullExpressionValue(bottomAction, "bottomAction");
            // If overlayView is not visible, sidePanel keeps whatever visibility it had, since the
            // early return skips the hide below.
            if (bottomAction.getVisibility() == View.VISIBLE) {
               View progressLay = binding.sidePanel;
               Intrinsics.checkNotNullExpressionValue(progressLay, "progressLay");
               // 0 is View.VISIBLE.
               progressLay.setVisibility(0);
            }
            return;
         }
      }

      View progressLay = binding.sidePanel;
      Intrinsics.checkNotNullExpressionValue(progressLay, "progressLay");
      // 8 is View.GONE. This is reached when there is no adapter, no player, or a paused player.
      progressLay.setVisibility(8);
      if (this.runTaskOnEnd) {
         // The empty context adds nothing, so the task runs with the context of
         // GalleryUtils.ioScope.
         BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BitmapValidityTask(activity, null));
      }

   }

   @Override
   public void onAnimationCancel(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "p0");
   }

   @Override
   public void onAnimationStart(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "p0");
   }
}

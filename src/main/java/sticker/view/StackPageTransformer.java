/*
 * Serves two roles. As a ViewPager2 page transformer, it stacks pages: the outgoing page fades in
 * place behind the incoming one. As a sticker touch listener, it scales and rotates the active
 * sticker on each move, about the view's midpoint, from the matrix saved when the gesture began.
 */
package sticker.view;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.brarelor.presentation.removebackground.sticker.StickerView;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2.PageTransformer;
import kotlin.jvm.internal.Intrinsics;

public final class StackPageTransformer implements StickerTouchListener, PageTransformer {

  @Override
  public void transformPage(View page, float position) {
    Log.e("StackTransformer", "transformPage: " + position);
    if (position < -1) {  // [-Infinity,-1)
      // This page is way off-screen to the left.
      page.setAlpha(0);

    } else if (position <= 0) {  // [-1,0]
      // Hold the outgoing page in place behind the next one
      page.setAlpha(1 + position);
      // The offset cancels the pager's scroll so the page stays put. For example, at position -0.5
      // with a width of 1000, alpha is 0.5 and translationX is 500. The negative Z keeps it
      // beneath the incoming page.
      page.setTranslationX(page.getWidth() * -position);
      ViewCompat.setTranslationZ(page, -1.0f);

    } else if (position <= 1) { // (0,1]
      // Values are reset here because pages are reused and may still carry the offsets from the
      // branch above.
      page.setAlpha(1f);

      page.setTranslationX(0);
      ViewCompat.setTranslationZ(page, 0f);

    } else { // (1,+Infinity]
      // This page is way off-screen to the right.
      page.setAlpha(0);
    }
  }

  @Override
  public void onStickerTouchDown(StickerView stickerView, MotionEvent event) {
    Intrinsics.checkNotNullParameter(stickerView, "stickerView");
    Intrinsics.checkNotNullParameter(event, "event");
  }

  @Override
  public void onStickerTouchMove(StickerView stickerView, MotionEvent event) {
    Intrinsics.checkNotNullParameter(stickerView, "stickerView");
    Intrinsics.checkNotNullParameter(event, "event");
    if (stickerView.activeSticker != null) {
      float newDistance =
          StickerView.calculateDistance(stickerView.midPoint.x, stickerView.midPoint.y, event.getX(), event.getY());
      float newAngle =
          StickerView.calculateAngle(stickerView.midPoint.x, stickerView.midPoint.y, event.getX(), event.getY());
      // Each move starts again from savedMatrix, so scale and rotation are absolute for the
      // gesture and do not build up across events.
      stickerView.transformMatrix.set(stickerView.savedMatrix);
      // The scale is the current distance over initialScale. For example, 150 / 100 gives 1.5. The
      // rotation then adds the angle change, both about the midpoint.
      stickerView.transformMatrix.postScale(newDistance / stickerView.initialScale, newDistance / stickerView.initialScale, stickerView.midPoint.x, stickerView.midPoint.y);
      stickerView.transformMatrix.postRotate(newAngle - stickerView.initialAngle, stickerView.midPoint.x, stickerView.midPoint.y);
      Sticker activeSticker = stickerView.activeSticker;
      Intrinsics.checkNotNull(activeSticker);
      activeSticker.matrix.set(stickerView.transformMatrix);
    }
  }

  @Override
  public void onStickerTouchUp(StickerView stickerView, MotionEvent event) {
    Intrinsics.checkNotNullParameter(stickerView, "stickerView");
    Intrinsics.checkNotNullParameter(event, "event");
    if (stickerView.getCurrentSticker() != null) {
      stickerView.getOnStickerOperationListener();
    }
  }
}

/*
 * Combines a drawable sticker with the touch-listener role. Each down, move and up event is passed
 * unchanged to the optional listener field. When that field is null, the event is dropped after
 * the null checks. Because it uses the no-argument parent constructor, the inherited alpha and
 * index stay 0.
 */
package sticker.view;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.brarelor.presentation.removebackground.sticker.StickerView;

import kotlin.jvm.internal.Intrinsics;

/* Drawable sticker that forwards touch events to an optional listener. */
public final class DelegatingSticker extends DrawableSticker implements StickerTouchListener {

  public float x;

  public float y;

  public StickerTouchListener listener;

  public final float defaultSize;

  public final int index2;

  public DelegatingSticker(Drawable drawable, int index2) {
    // The drawable must be assigned before drawBounds is built, since getWidth and getHeight read
    // it.
    this.drawable = drawable;
    drawBounds = new Rect(0, 0, getWidth(), getHeight());
    this.index2 = index2;
    defaultSize = 30f;
  }

  @Override
  public void onStickerTouchDown(StickerView stickerView, MotionEvent event) {
    Intrinsics.checkNotNullParameter(stickerView, "stickerView");
    Intrinsics.checkNotNullParameter(event, "event");
    // The field is copied into a local so the null check and the call use the same reference.
    StickerTouchListener listener = this.listener;
    if (listener != null) {
      listener.onStickerTouchDown(stickerView, event);
    }
  }

  @Override
  public void onStickerTouchMove(StickerView stickerView, MotionEvent event) {
    Intrinsics.checkNotNullParameter(stickerView, "stickerView");
    Intrinsics.checkNotNullParameter(event, "event");
    StickerTouchListener listener = this.listener;
    if (listener != null) {
      listener.onStickerTouchMove(stickerView, event);
    }
  }

  @Override
  public void onStickerTouchUp(StickerView stickerView, MotionEvent event) {
    Intrinsics.checkNotNullParameter(stickerView, "stickerView");
    Intrinsics.checkNotNullParameter(event, "event");
    StickerTouchListener listener = this.listener;
    if (listener != null) {
      listener.onStickerTouchUp(stickerView, event);
    }
  }
}

/*
 * Defines callbacks for the down, move and up phases of a sticker touch, each receiving the
 * sticker view and the event.
 */
package sticker.view;

import android.view.MotionEvent;

import com.brarelor.presentation.removebackground.sticker.StickerView;

public interface StickerTouchListener {

  void onStickerTouchDown(StickerView stickerView, MotionEvent event);

  void onStickerTouchMove(StickerView stickerView, MotionEvent event);

  void onStickerTouchUp(StickerView stickerView, MotionEvent event);
}

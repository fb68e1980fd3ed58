/*
 * Captures a sticker view and a sticker, then adds that sticker to the view when run. The animate
 * value is always false and the flag is always TRUE, so each run makes the same call.
 */
package sticker.view;

import com.brarelor.presentation.removebackground.sticker.StickerView;

import kotlin.jvm.internal.Intrinsics;

public final class StickerUpdateRunnable implements Runnable {
  public final Sticker sticker;

  public final boolean animate;

  public final Boolean flag;

  public final StickerView stickerView;

  public StickerUpdateRunnable(StickerView stickerView, DrawableSticker sticker) {
    this.stickerView = stickerView;
    this.sticker = sticker;
    animate = false;
    flag = Boolean.TRUE;
  }

  @Override
  public void run() {
    // Throws if the constructor was given a null view or sticker, before addSticker is reached.
    Intrinsics.checkNotNullParameter(stickerView, "this$0");
    Intrinsics.checkNotNullParameter(sticker, "$sticker");
    stickerView.addSticker(sticker, animate, flag);
  }
}

/*
 * Pairs a drawable with a rectangle and draws it through the inherited sticker matrix. The width
 * and height are the drawable's intrinsic size, or 0 when there is no drawable.
 */
package sticker.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

/* Sticker that draws a drawable through its matrix. */
public class DrawableSticker extends Sticker {

  public Drawable drawable;

  public Rect drawBounds;

  public int alpha;
  public int index;

  public DrawableSticker(BitmapDrawable drawable, int alpha, int index) {
    this.drawable = drawable;
    this.alpha = alpha;
    this.index = index;
    // Computed after the drawable is set, so the rectangle spans the drawable's intrinsic size.
    drawBounds = new Rect(0, 0, getWidth(), getHeight());
  }

  /**
   * Leaves drawable and drawBounds null; subclasses such as DelegatingSticker fill them in.
   */
  public DrawableSticker() {}

  @Override
  public final int getWidth() {
    Drawable drawable = this.drawable;
    return (drawable != null) ?
        drawable.getIntrinsicWidth() : 0;
  }

  @Override
  public final int getHeight() {
    Drawable drawable = this.drawable;
    return (drawable != null) ?
        drawable.getIntrinsicHeight() : 0;
  }

  @Override
  public final void draw(Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    // save and restore keep the concatenated matrix from affecting anything drawn on the canvas
    // afterwards.
    canvas.save();
    canvas.concat(matrix);
    Drawable drawable = this.drawable;
    if (drawable != null) {
      drawable.setBounds(drawBounds);
    }
    if (drawable != null) {
      drawable.draw(canvas);
    }
    canvas.restore();
  }
}

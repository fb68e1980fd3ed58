/*
 * A DrawOp that copies a region of a stored bitmap onto the view's main bitmap, replacing those
 * pixels rather than blending them. snapshot captures what apply would overwrite, giving an op
 * that restores it.
 */
package app.draw.ops;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import app.brush.BrushView;
import app.brush.bitmap.BrushBitmaps;
import kotlin.jvm.internal.Intrinsics;

/** Draws a saved bitmap into the main bitmap, from the source to the destination rectangle */
public final class BitmapOp implements DrawOp {
  public final Bitmap bitmap;
  public final Rect srcRect;
  public final Rect dstRect;

  public BitmapOp(Bitmap bitmap, Rect srcRect, Rect dstRect) {
    Intrinsics.checkNotNullParameter(dstRect, "dstRect");
    this.bitmap = bitmap;
    this.srcRect = srcRect;
    this.dstRect = dstRect;
  }

  @Override
  public int getSize() {
    // The size is the pixel memory held by the stored bitmap.
    return bitmap.getByteCount();
  }

  @Override
  public void apply(BrushView context) {
    Intrinsics.checkNotNullParameter(context, "context");
    Canvas canvas = new Canvas(context.bitmaps().mainBitmap);
    canvas.drawBitmap(bitmap, srcRect, dstRect, CopyPaint.PAINT);
  }

  @Override
  public DrawOp snapshot(BrushView context) {
    Intrinsics.checkNotNullParameter(context, "context");
    BrushBitmaps bitmaps = context.bitmaps();
    Rect rect = dstRect;
    // Only the destination area of the main bitmap is copied, and the returned op draws that copy
    // from its origin back into the same rectangle. For example, dstRect (10,20)-(50,60) gives a
    // 40x40 bitmap drawn back into (10,20)-(50,60).
    Bitmap createBitmap = Bitmap.createBitmap(bitmaps.mainBitmap, rect.left, rect.top, rect.width(), rect.height());
    Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
    return new BitmapOp(createBitmap, new Rect(0, 0, createBitmap.getWidth(), createBitmap.getHeight()), rect);
  }
}

/*
 * A DrawOp that erases both the main and overlay bitmaps to transparent. It holds no pixels, so
 * its size is zero.
 */
package app.draw.ops;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import app.brush.BrushView;
import app.brush.bitmap.BrushBitmaps;
import kotlin.jvm.internal.Intrinsics;

/** Clears both bitmaps */
public final class ClearOp implements DrawOp {

  @Override
  public int getSize() {
    return 0;
  }

  @Override
  public void apply(BrushView context) {
    Intrinsics.checkNotNullParameter(context, "context");
    BrushBitmaps bitmaps = context.bitmaps();
    bitmaps.mainBitmap.eraseColor(Color.TRANSPARENT);
    bitmaps.overlayBitmap.eraseColor(Color.TRANSPARENT);
  }

  @Override
  public DrawOp snapshot(BrushView context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // The snapshot copies the whole main bitmap into an op that paints it back over the full area;
    // the overlay bitmap is not kept.
    Bitmap bitmap = context.bitmaps().mainBitmap.copy(Bitmap.Config.ARGB_8888, false);
    Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    return new BitmapOp(bitmap, rect, rect);
  }
}

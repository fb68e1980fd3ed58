/*
 * A shared Paint whose SRC mode writes source pixels, alpha included, straight over the
 * destination.
 */
package app.draw.ops;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public abstract class CopyPaint {

  public static final Paint PAINT = new Paint();

  static {
    PAINT.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
  }
}

/*
 * Supplies a density scale of 100 divided by the display's dpi in place of LayoutConfig's; at 400
 * dpi it is 0.25.
 */
package app.photoedit.task;

import android.content.Context;
import android.util.DisplayMetrics;

import app.scroll.LayoutConfig;

public final class DensityScaler extends LayoutConfig {
   public DensityScaler(Context context) {
      super(context);
   }

   @Override
   public final float getDensityScale(DisplayMetrics displayMetrics) {
      return 100.0F / (float)displayMetrics.densityDpi;
   }
}

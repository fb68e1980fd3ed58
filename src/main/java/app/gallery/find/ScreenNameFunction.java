/*
 * Provides one shared Function1 that casts its argument to an Activity and returns
 * GalleryUtils.getScreenEventName for it; any other argument throws ClassCastException.
 */
package app.gallery.find;

import android.app.Activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.GalleryUtils;

public final class ScreenNameFunction extends Lambda implements Function1 {
   public static final ScreenNameFunction INSTANCE = new ScreenNameFunction(1);

   public ScreenNameFunction(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object value) {
      Activity activity = (Activity) value;
      return GalleryUtils.getScreenEventName(activity);
   }
}

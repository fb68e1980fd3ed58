/*
 * Zero-argument callback bound to an image details screen, returning Unit so Kotlin code can call
 * it as a function. The kind chosen at construction decides what each call does.
 */
package app.imagedetails;

import com.example.inshortnews.features.languageselection.imagedetails.ImageDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageDetailsAction extends Lambda implements Function0 {
   public final int kind;
   public final ImageDetailsActivity activity;

   public ImageDetailsAction(ImageDetailsActivity activity, int kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      Unit result = Unit.INSTANCE;
      ImageDetailsActivity activity = this.activity;
      // Kind 0 closes the screen; kind 1 and every other value run the activity's image action.
      switch(this.kind) {
      case 0:
         activity.finish();
         break;
      case 1:
         activity.performImageAction();
         break;
      default:
         activity.performImageAction();
      }

      return result;
   }
}

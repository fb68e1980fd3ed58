/*
 * Deferred action that resets and shows the auto interstitial for an activity and placement. Id 0
 * always calls resetAndShowAutoInt. Other ids first check showState and do nothing when it is 0 or
 * 1. A fallback that runs after the reset action has set showState to 1 therefore shows nothing.
 * invoke always goes through runAction and returns Unit.
 */
package ad.display;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InterstitialFallbackAction extends Lambda implements Function0 {
   public final int id;
   public final Activity activity;
   public final String placement;

   public InterstitialFallbackAction(Activity activity, String placement, int id) {
      super(0);
      this.id = id;
      this.activity = activity;
      this.placement = placement;
   }

   public final void runAction() {
      int id = this.id;
      String placement = this.placement;
      Activity activity = this.activity;
      switch(id) {
      case 0:
         AutoIntAds.resetAndShowAutoInt(activity, placement);
         return;
      case 1:
         // The flows create this with ids 1 and 2 right after setting showState to 2. It therefore
         // shows an ad only if nothing has set showState to 0 or 1 since then.
         if (AutoIntAds.showState != 0 && AutoIntAds.showState != 1) {
            AutoIntAds.resetAndShowAutoInt(activity, placement);
         }
         return;
      default:
         if (AutoIntAds.showState != 0 && AutoIntAds.showState != 1) {
            AutoIntAds.resetAndShowAutoInt(activity, placement);
         }
         return;
      }
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0:
         this.runAction();
         return Unit.INSTANCE;
      case 1:
         this.runAction();
         return Unit.INSTANCE;
      default:
         this.runAction();
         return Unit.INSTANCE;
      }
   }
}

/*
 * Shared no-argument callbacks that may mark the auto interstitial session and stop its pending
 * timer. Each instance has an id fixed at construction. invoke always goes through runAction and
 * returns Unit, and runAction decides by id whether anything happens. The work writes the static
 * showState and the shared AutoIntAds.state, so it affects the timers that the auto interstitial
 * flows start.
 */
package ad.display;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class AdSessionResetAction extends Lambda implements Function0 {
   public static final AdSessionResetAction ACTION_ZERO = new AdSessionResetAction(0);
   public static final AdSessionResetAction ACTION_ONE = new AdSessionResetAction(1);
   public static final AdSessionResetAction ACTION_FOUR = new AdSessionResetAction(4);
   public static final AdSessionResetAction ACTION_SIX = new AdSessionResetAction(6);
   public static final AdSessionResetAction ACTION_SEVEN = new AdSessionResetAction(7);
   public static final AdSessionResetAction ACTION_NINE = new AdSessionResetAction(9);
   public static final AdSessionResetAction ACTION_TEN = new AdSessionResetAction(10);
   public static final AdSessionResetAction ACTION_TWELVE = new AdSessionResetAction(12);
   public static final AdSessionResetAction ACTION_THIRTEEN = new AdSessionResetAction(13);
   public static final AdSessionResetAction ACTION_FOURTEEN = new AdSessionResetAction(14);
   /**
    * runAction acts on this id. Of the shared instances, only ACTION_FOURTEEN has an id above 13,
    * so it is the only one that changes state when invoked.
    */
   public final int id;

   public AdSessionResetAction(int id) {
      super(0);
      this.id = id;
   }

   // Only ids above 13 do work: they mark the session and, in "mix" mode, cancel the pending timer job.
   public final void runAction() {
      switch(this.id) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
         break;
      default:
         // A showState of 1 makes the fallback actions and flows that test for 0 or 1 skip showing
         // an ad.
         AutoIntAds.showState = 1;
         if (Intrinsics.areEqual(AutoIntAds.state.mode, "mix")) {
            // The job is cancelled and then cleared. A later null check then sees no pending
            // timer, and a second invoke does nothing more here.
            Job job = AutoIntAds.state.job;
            if (job != null) {
               job.cancel(null);
               AutoIntAds.state.job = null;
            }
         }
         break;
      }
   }

   @Override
   public final Object invoke() {
      // Every branch takes the same path, so the id is only inspected inside runAction.
      switch(this.id) {
      case 0:
         this.runAction();
         return Unit.INSTANCE;
      case 1:
         this.runAction();
         return Unit.INSTANCE;
      case 2:
         this.runAction();
         return Unit.INSTANCE;
      case 3:
         this.runAction();
         return Unit.INSTANCE;
      case 4:
         this.runAction();
         return Unit.INSTANCE;
      case 5:
         this.runAction();
         return Unit.INSTANCE;
      case 6:
         this.runAction();
         return Unit.INSTANCE;
      case 7:
         this.runAction();
         return Unit.INSTANCE;
      case 8:
         this.runAction();
         return Unit.INSTANCE;
      case 9:
         this.runAction();
         return Unit.INSTANCE;
      case 10:
         this.runAction();
         return Unit.INSTANCE;
      case 11:
         this.runAction();
         return Unit.INSTANCE;
      case 12:
         this.runAction();
         return Unit.INSTANCE;
      case 13:
         this.runAction();
         return Unit.INSTANCE;
      default:
         this.runAction();
         return Unit.INSTANCE;
      }
   }
}

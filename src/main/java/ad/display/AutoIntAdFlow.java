/*
 * Decides whether an automatic interstitial is due and, after one finishes, restarts the shared
 * tap and time cycle. Id 2 checks the tap count, and ids other than 0 to 3 check the time. Each
 * either runs onDone or shows an interstitial whose completion is a new flow with id 1 or 3. The
 * completion flows run onDone, reset showState and the counters, then show another ad at once or
 * arm a half-length timer. Every path reads and writes the static AutoIntAds and AutoIntState
 * fields.
 */
package ad.display;

import android.app.Activity;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.callbacks2.AnalyticsSetup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;
import app.dispatch2.DispatchingLambda;

public final class AutoIntAdFlow extends Lambda implements Function0 {
   public final int id;
   public final Activity activity;
   public final Function0 onDone;
   public final String placement;

   public AutoIntAdFlow(Activity activity, String placement, DispatchingLambda onDone, int id) {
      super(0);
      this.id = id;
      this.activity = activity;
      this.placement = placement;
      this.onDone = onDone;
   }

   public AutoIntAdFlow(Function0 onDone, Activity activity, String placement, int id) {
      super(0);
      this.id = id;
      this.onDone = onDone;
      this.activity = activity;
      this.placement = placement;
   }

   public final void runAction() {
      int id = this.id;
      String placement = this.placement;
      Function0 onDone = this.onDone;
      Activity activity = this.activity;
      switch(id) {
      case 0: {
         AutoIntAds.state.getClass();
         // Restarting the clock and setting tapCount back to startCount makes the count and time
         // checks start over from this ad.
         AutoIntState.startTimeMillis = System.currentTimeMillis();
         AutoIntState state = AutoIntAds.state;
         AutoIntState.tapCount = state.startCount;
         Job job = state.job;
         // A timer from an earlier cycle is cancelled first, so its callback does not run
         // alongside the new one.
         if (job != null) {
            job.cancel(null);
            AutoIntAds.state.job = null;
         }

         onDone.invoke();
         // -2 switches off the start delay. The default branch treats an interval at or below zero
         // as never due, which leaves only the time limit.
         AutoIntAds.state.interval = -2;
         AutoIntAds.showState = 2;
         InterstitialFallbackAction fallback = new InterstitialFallbackAction(activity, placement, 1);
         if (Intrinsics.areEqual(AutoIntAds.state.mode, "mix")) {
            int tapCount = AutoIntState.tapCount;
            AutoIntState current = AutoIntAds.state;
            int startCount = current.startCount;
            if (tapCount < startCount) {
               AutoIntState.tapCount = startCount;
            }

            if (current.isConditionMet()) {
               fallback.invoke();
            } else {
               int showState = AutoIntAds.showState;
               if (showState != 0 && showState != 1 && !AutoIntAds.state.isConditionMet()) {
                  AutoIntState timerState = AutoIntAds.state;
                  // The timer waits half the time limit, converted from seconds to milliseconds: a
                  // timeLimit of 60 gives 30000 ms. It is handed the fallback, which checks
                  // showState again.
                  timerState.startTimerJob(timerState.timeLimit * 1000 / 2, new DispatchingLambda(10, fallback));
               }
            }
         }
         return;
      }
      case 1: {
         onDone.invoke();
         AutoIntAds.showState = 2;
         if (AutoIntAds.state.isConditionMet()) {
            int showState = AutoIntAds.showState;
            if (showState != 0 && showState != 1) {
               AutoIntAds.resetAndShowAutoInt(activity, placement);
            }
         }
         return;
      }
      case 2: {
         AutoIntState state = AutoIntAds.state;
         // An ad is shown only when a positive start tap count is configured and isCountDue
         // reports it is due. Otherwise the caller goes on at once, so a startCount of -1 (the
         // loader's default) never shows a tap-based ad.
         if (state.startCount > 0 && state.isCountDue()) {
            String label = AnalyticsSetup.getString(activity, R.string.AUTO_INT, "getString(...)");
            String currentPlacement = this.placement;
            // The id-1 flow passed here runs onDone after the ad, so the caller continues from
            // that flow.
            AdDisplayHelper.showInterstitialAd2(activity, currentPlacement, label, false, true, true, true, new AutoIntAdFlow(onDone, activity, currentPlacement, 1));
         } else {
            onDone.invoke();
         }
         return;
      }
      case 3: {
         // Unlike id 0, this runs onDone before resetting the counters, and it leaves tapCount
         // unchanged.
         onDone.invoke();
         AutoIntAds.state.getClass();
         AutoIntState.startTimeMillis = System.currentTimeMillis();
         AutoIntAds.state.interval = -2;
         AutoIntAds.showState = 2;
         InterstitialFallbackAction fallback = new InterstitialFallbackAction(activity, placement, 2);
         // In "tap" mode, a time-triggered ad sets up no timer and no immediate fallback.
         if (!Intrinsics.areEqual(AutoIntAds.state.mode, "tap")) {
            if (AutoIntAds.state.isConditionMet()) {
               fallback.invoke();
            } else {
               int showState = AutoIntAds.showState;
               if (showState != 0 && showState != 1 && !AutoIntAds.state.isConditionMet()) {
                  AutoIntState timerState = AutoIntAds.state;
                  timerState.startTimerJob(timerState.timeLimit * 1000 / 2, new DispatchingLambda(11, fallback));
               }
            }
         }
         return;
      }
      default: {
         long currentTime = System.currentTimeMillis();
         AutoIntState state = AutoIntAds.state;
         // Example: with interval 30 and 10 s since startTimeMillis, 10 < 30 keeps the delay
         // running, so onDone runs unless the time limit is reached. At 45 s the ad is shown.
         int interval = state.interval;
         // Show the ad once the start delay has passed or the time limit is reached; otherwise just continue.
         if ((interval <= 0 || (currentTime - AutoIntState.startTimeMillis) / 1000 < interval)
               && !state.isTimeLimitReached(currentTime)) {
            onDone.invoke();
         } else {
            String label = AnalyticsSetup.getString(activity, R.string.AUTO_INT, "getString(...)");
            String currentPlacement = this.placement;
            // The id-3 completion flow restarts the timing cycle after the ad.
            AdDisplayHelper.showInterstitialAd2(activity, currentPlacement, label, false, true, true, true, new AutoIntAdFlow(onDone, activity, currentPlacement, 3));
         }
         return;
      }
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
      case 2:
         this.runAction();
         return Unit.INSTANCE;
      case 3:
         this.runAction();
         return Unit.INSTANCE;
      default:
         this.runAction();
         return Unit.INSTANCE;
      }
   }
}

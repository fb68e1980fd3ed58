/*
 * Decides, each time a counted action happens, whether to show an automatic interstitial and when
 * to preload the next one. All state is static: the shared AutoIntState settings, the tap counter
 * on AutoIntState, and showState, which resetAndShowAutoInt sets to 0 before loading. showAutoInt
 * bumps the counter, then runs a tap or time flow, checks the mix triggers and shows an ad, or
 * calls the finish callback directly. Afterwards it triggers preloads at a pending count or at the
 * midpoint of a cycle.
 */
package ad.display;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.callbacks2.AnalyticsSetup;
import kotlin.jvm.functions.Function1;
import app.dispatch2.DispatchingLambda;
import app.gallery.task.GalleryUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AutoIntAds {
    public static boolean autoIntEnabled;

    public static final Gson gson = new Gson();

    public static AutoIntState state = new AutoIntState();

    public static int showState = -1;

    public static final void resetAndShowAutoInt(Activity activity, String screenName) {
        // Without a connection nothing changes: showState and the ad load are both left as they
        // were.
        if (GalleryUtils.isInternetAvailable(activity)) {
            showState = 0;
            AdDisplayHelper.loadInterstitialAd2(activity, screenName,
                    AnalyticsSetup.getString(activity, R.string.AUTO_INT, "getString(...)"),
                    true, false, true, AdSessionResetAction.ACTION_FOURTEEN);
        }
    }

    /** showAutoInt as the photo editor's discard step calls it. */
    public static void showAutoIntFirstTime(Activity activity, String screenName, boolean countAsTap,
            Function0 onAdFinished) {
        showAutoInt(activity, screenName, countAsTap, onAdFinished);
    }

    public static void showAutoInt(Activity activity, String screenName, boolean countAsTap,
            Function0 onAdFinished) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // When taps are not counted, a tap-style call returns at once without incrementing
        // tapCount or preloading.
        if (countAsTap && !state.countTaps) {
            onAdFinished.invoke();
            return;
        }

        state.getClass();

        // tapCount is static, so it keeps counting even if state is replaced.
        int tap = ++AutoIntState.tapCount;
        Log.e("AutoIntAdController", "showAutoInt: count as a tap: " + tap);

        // All flows and direct exits below share this one wrapper, so every path ends in the same
        // finish handling.
        DispatchingLambda onFinish = new DispatchingLambda(9, onAdFinished);

        AutoIntAdFlow tapFlow = new AutoIntAdFlow(activity, screenName, onFinish, 2);

        AutoIntAdFlow timeFlow = new AutoIntAdFlow(activity, screenName, onFinish, 4);
        // Any showState other than 1, including the 0 set by resetAndShowAutoInt, skips the ad and
        // finishes immediately.
        if (showState == 1) {
            AutoIntState currentState = state;
            switch (currentState.mode) {
                case "time":
                    timeFlow.invoke();
                    break;
                case "tap":
                    tapFlow.invoke();
                    break;
                case "mix":
                    long currentTimeMillis = System.currentTimeMillis();
                    AutoIntState mixState = state;
                    int interval = mixState.interval;
                    // Any one trigger is enough to show the ad: with interval 30 and 45 seconds
                    // since startTimeMillis, 45 >= 30 passes even when no count is due.
                    if ((interval > 0 &&
                            (currentTimeMillis - AutoIntState.startTimeMillis) / 1000 >= interval)
                            || mixState.isTimeLimitReached(currentTimeMillis)
                            || (mixState.startCount > 0 && mixState.isCountDue())) {
                        AdDisplayHelper.showInterstitialAd2(activity, screenName,
                                AnalyticsSetup.getString(activity, R.string.AUTO_INT,
                                        "getString(...)"),
                                false, true, true, true,
                                new AutoIntAdFlow(onFinish, activity, screenName, 0));

                    } else {
                        onFinish.invoke();
                    }
                    break;
                default:
                    onFinish.invoke();
                    break;
            }
        } else {
            onFinish.invoke();
        }
        // Preloading runs after the show decision, so it happens whether or not this call showed
        // an ad; an empty mode turns it off.
        if (state.mode.length() > 0) {
            AutoIntPreloadAction actionDispatcher = new AutoIntPreloadAction(activity, screenName);

            Integer num = state.pendingCount;
            if (num != null && AutoIntState.tapCount == num.intValue()) {
                actionDispatcher.invoke((Object) null);
                // Clearing pendingCount makes this preload fire only once for each value assigned.
                state.pendingCount = null;
            }
            if (!Intrinsics.areEqual(state.mode, "time")) {
                AutoIntState currentState = state;
                Function1 midpointAction = actionDispatcher;
                currentState.getClass();
                int startCount = currentState.startCount;
                int taps = AutoIntState.tapCount;
                // With startCount 10 the midpoint preload fires at tap 5; a startCount of 4 or
                // less never triggers it.
                if (startCount > 4 && taps == startCount / 2) {
                    midpointAction.invoke(null);
                }
                int firstCount = currentState.startCount;
                int repeatInterval = currentState.repeatInterval;
                int currentTaps = AutoIntState.tapCount;
                if (repeatInterval > 4) {
                    // midway between the current cycle start and the next one
                    int cycleStart = (currentTaps - firstCount) / repeatInterval * repeatInterval
                            + firstCount;
                    // Example: firstCount 10, repeatInterval 6 and tap 19 give cycleStart
                    // (9/6)*6+10 = 16 and midpoint (6+16+16)/2 = 19, so the preload runs; mix mode
                    // passes the tap number, other modes pass null.
                    if (currentTaps == (repeatInterval + cycleStart + cycleStart) / 2) {
                        if (Intrinsics.areEqual(currentState.mode, "mix")) {
                            midpointAction.invoke(Integer.valueOf(AutoIntState.tapCount));
                        } else {
                            midpointAction.invoke(null);
                        }
                    }
                }
            }

        }
    }

}

/*
 * Holds the auto-interstitial settings and answers whether a count or time trigger is due.
 * tapCount and startTimeMillis are static and shared by every instance. The other fields belong to
 * each instance, with -1 defaults for startCount and repeatInterval and an empty mode.
 */
package ad.display;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dispatch2.DispatchingLambda;
import app.gallery.task.GalleryUtils;
import kotlinx.coroutines.Job;

public final class AutoIntState {
    public static int tapCount;

    public static long startTimeMillis;
    public int timeLimit;
    public String mode = "";
    public int startCount = -1;
    public int repeatInterval = -1;
    public Job job;
    public boolean countTaps;
    public int interval;
    public Integer pendingCount;

    public final boolean isCountDue() {
        int i = this.startCount;
        if (i == 0 || tapCount < i) {
            return false;
        }
        int i2 = this.repeatInterval;
        // A repeatInterval of -1 means due only at exactly startCount; otherwise the count is due
        // every repeatInterval+1 taps from startCount, e.g. startCount 3 and repeatInterval 2 give
        // taps 3, 6 and 9.
        if ((i2 == -1 && tapCount == i) || (i2 != -1 && (tapCount - i) % ((int) (i2 + 1)) == 0)) {
            return true;
        }
        return false;
    }

    public final void startTimerJob(long timeToWaitMillis, DispatchingLambda dispatchingLambda) {
        // A launch happens only while job is null, so calls made while a job is still referenced
        // are ignored.
        if (job == null) {
            job = BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedLaunchCoroutine(timeToWaitMillis, dispatchingLambda, this, null));
        }
    }

    public final boolean isTimeLimitReached(long currentTimeMillis) {
        int i = this.timeLimit;
        if (i < 0) {
            return false;
        }
        boolean elapsed = i > 0 && (currentTimeMillis - startTimeMillis) / 1000 >= ((long) i);
        // This also requires interval -2: timeLimit 60 with 75 seconds elapsed is true only when
        // interval is -2.
        if (!elapsed || this.interval != -2) {
            return false;
        }
        return true;
    }

    public final boolean isConditionMet() {
        String str = this.mode;
        // The valid ranges are: mix needs timeLimit 1 to 15 or repeatInterval 0 to 4, tap needs
        // repeatInterval 0 to 4, and time needs timeLimit 1 to 15; any other mode, including
        // empty, fails.
        switch (str.hashCode()) {
            case 108124:
                if (str.equals("mix")) {
                    if (1 <= this.timeLimit && this.timeLimit < 16) {
                        return true;
                    }
                    int repeat = this.repeatInterval;
                    if (repeat < 0 || repeat >= 5) {
                        return false;
                    }
                    return true;
                }
                return false;
            case 114595:
                if (str.equals("tap")) {
                    int repeat = this.repeatInterval;
                    if (0 > repeat || repeat >= 5) {
                        return false;
                    }
                    return true;
                }
                return false;
            case 3560141:
                if (str.equals("time")) {
                    if (1 > this.timeLimit || this.timeLimit >= 16)
                        return false;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}

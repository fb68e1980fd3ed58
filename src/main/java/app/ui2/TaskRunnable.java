package app.ui2;

import com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view.SplashActivity;

/**
 * A single Runnable for several unrelated jobs. kind picks the branch and the type target is cast
 * to, so a mismatched pair throws ClassCastException. The start set's job (7, the splash poll) is
 * here; the other screens' jobs are TaskRunnable2.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind)
        {
            // Polls at most until the visit count reaches 100, then navigates. Starting from 0
            // with a 50 ms delay, the wait is capped at about 5 s.
            case 7: {
                SplashActivity activity = (SplashActivity)this.target;
                int n = activity.visitCount;
                if (n < 100) {
                    activity.visitCount = n + 1;
                    activity.mainHandler.postDelayed(this, activity.pollDelayMs);
                } else {
                    activity.navigationHandler.invoke();
                }
                break;
            }
        }

    }
}

package app.exit.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import oOOO0O0O.o0OOo000.BsUTWEAMAI;
import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00Oo00.OooO0O0;

public final class AdLaunchTask extends OooO0O0 implements oOOO0O0O.oO00OOoo.HISPj7KHQ7 {
    // 0 starts ExitEventLoggerTrue, any other value ExitEventLoggerFalse.
    public final int variant;
    public final FrameLayout layout;
    public final Activity activity;

    public AdLaunchTask(Activity activity, FrameLayout frameLayout, int i) {
        this.variant = i;
        this.activity = activity;
        this.layout = frameLayout;
        super(0);
    }

    @Override
    public final Object invoke() {
        OooOOOO unit = OooOOOO.HISPj7KHQ7;
        // Both branches do the same thing; the variant only matters inside launchJob.
        switch (this.variant) {
            case 0:
                launchJob();
                return unit;
            default:
                launchJob();
                return unit;
        }
    }

    /**
     * Each call starts a fresh logger job built from the stored activity and layout, with null for
     * its continuation.
     */
    public final void launchJob() {
        int i = this.variant;
        FrameLayout layout = this.layout;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                BsUTWEAMAI.OooOOO0(
                        app.gallery.task.OooO0O0.OooO0O0, null, null,
                        new ExitEventLoggerTrue(activity, layout, null), 3);
                return;
            default:
                BsUTWEAMAI.OooOOO0(
                        app.gallery.task.OooO0O0.OooO0O0, null, null,
                        new ExitEventLoggerFalse(activity, layout, null), 3);
                return;
        }
    }
}

/*
 * Builds a deferred no-argument action that, when invoked, launches a coroutine in a fixed scope
 * with the empty context and default start. The coroutine body gets the activity and frame layout,
 * and the variant chooses which of two bodies runs. The action returns Unit and does not wait for
 * the coroutine.
 */
package app.exit.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AdLaunchTask extends Lambda implements Function0 {
    // 0 starts ExitEventLoggerTrue, any other value ExitEventLoggerFalse.
    public final int variant;
    public final FrameLayout layout;
    public final Activity activity;

    public AdLaunchTask(Activity activity, FrameLayout frameLayout, int i) {
        super(0);
        this.variant = i;
        this.activity = activity;
        this.layout = frameLayout;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches make the same call, so the variant matters only inside launchJob.
        switch (this.variant) {
            case 0:
                launchJob();
                return unit;
            default:
                launchJob();
                return unit;
        }
    }

    public final void launchJob() {
        int i = this.variant;
        FrameLayout layout = this.layout;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                // The body is built with a null continuation; launch then starts it through its
                // create method.
                BuildersKt.launch(app.gallery.task.OooO0O0.OooO0O0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExitEventLoggerTrue(activity, layout, null));
                return;
            default:
                BuildersKt.launch(app.gallery.task.OooO0O0.OooO0O0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExitEventLoggerFalse(activity, layout, null));
                return;
        }
    }
}

/*
 * Starts the button's zoom-in animator when the runnable is run, for example after being posted to
 * a handler. Both switch branches do the same thing, so mode does not change behaviour.
 */
package app.ads.launch;

import com.selvenor.utility.AutoZoomRippleButton;

import kotlin.jvm.internal.Intrinsics;

public final class RippleStartRunnable implements Runnable {
    public final int mode;
    public final AutoZoomRippleButton button;

    public RippleStartRunnable(AutoZoomRippleButton autoZoomRippleButton, int mode) {
        this.mode = mode;
        this.button = autoZoomRippleButton;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        AutoZoomRippleButton autoZoomRippleButton = this.button;
        switch (i) {
            case 0:
                // Fails fast with an exception if the button is null, before the animator is
                // touched.
                Intrinsics.checkNotNullParameter(autoZoomRippleButton, "this$0");
                autoZoomRippleButton.zoomInAnimator.start();
                return;
            default:
                Intrinsics.checkNotNullParameter(autoZoomRippleButton, "this$0");
                autoZoomRippleButton.zoomInAnimator.start();
                return;
        }
    }
}

/*
 * No-argument action tied to an AccessibilityDelegate view, where kind picks the job. Kind 0
 * stamps the time and re-posts the delegate's hover runnable while the last hover event is still a
 * move or an enter. Any other kind calls AccessibilityDelegate.dispatchHoverDelegate and returns
 * its result.
 */
package app.callbacks3;

import android.os.SystemClock;
import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HoverEventAction extends Lambda implements Function0 {
    public final int kind;
    public final AccessibilityDelegate delegate;

    public HoverEventAction(AccessibilityDelegate accessibilityDelegate, int i) {
        super(0);
        this.kind = i;
        this.delegate = accessibilityDelegate;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MotionEvent lastHoverEvent = this.delegate.lastHoverEvent;
                if (lastHoverEvent != null) {
                    int actionMasked = lastHoverEvent.getActionMasked();
                    // 7 and 9 are MotionEvent.ACTION_HOVER_MOVE and ACTION_HOVER_ENTER. An exit
                    // (10), any other action or no stored event posts nothing.
                    if (actionMasked == 7 || actionMasked == 9) {
                        AccessibilityDelegate accessibilityDelegate = this.delegate;
                        // uptimeMillis is the same clock as MotionEvent times; the stamp is stored
                        // before the runnable is queued on the view.
                        accessibilityDelegate.lastHoverTime = SystemClock.uptimeMillis();
                        accessibilityDelegate.post(accessibilityDelegate.hoverRunnable);
                    }
                }
                return Unit.INSTANCE;
            default:
                return AccessibilityDelegate.dispatchHoverDelegate(this.delegate);
        }
    }
}

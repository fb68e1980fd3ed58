/*
 * Scroll-changed listener for a view tree, where kind picks the response. Kind 0 tells an
 * AccessibilityDelegate view to refresh, and any other kind calls OooOOO on a Wja3o2vx62 slider.
 */
package app.callbacks3;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.slider.Wja3o2vx62;

public final class ViewScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int kind;
    public final View view;

    /**
     * The view must match the kind, AccessibilityDelegate for 0 and Wja3o2vx62 otherwise, or the
     * cast in onScrollChanged throws ClassCastException.
     */
    public ViewScrollListener(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        switch (this.kind) {
            case 0:
                ((AccessibilityDelegate) this.view).refreshOnScroll();
                return;
            default:
                Wja3o2vx62 slider = (Wja3o2vx62) this.view;
                int i = Wja3o2vx62.o000O00O;
                slider.OooOOO();
                return;
        }
    }
}

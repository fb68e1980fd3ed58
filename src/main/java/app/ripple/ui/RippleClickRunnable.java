/*
 * Runnable that acts on a MaterialRippleLayout in one of two ways, chosen by the state field.
 * State 0 clears the pressed flag on the layout's o0ooOO0. Any other state delivers a click,
 * unless o000000o is true. The click goes as an item click to a parent AdapterView, or else to the
 * AdapterView that DxDJysLV5r returns when o00ooo is set, or else as a plain performClick on
 * o0ooOO0.
 */
package app.ripple.ui;

import android.widget.AdapterView;

import com.balysv.materialripple.MaterialRippleLayout;

public final class RippleClickRunnable implements Runnable {
    /**
     * Not final, so the behaviour can be switched after construction.
     */
    public int state;
    public final MaterialRippleLayout layout;

    public RippleClickRunnable(MaterialRippleLayout layout) {
        // The one-argument constructor defaults to state 1, which is the click behaviour.
        this(layout, 1);
    }

    @Override
    public final void run() {
        switch (this.state) {
            case 0:
                this.layout.o0ooOO0.setPressed(false);
                return;
            case 1:
            default:
                // While o000000o is true, the click path does nothing at all.
                if (!this.layout.o000000o) {
                    if (this.layout.getParent() instanceof AdapterView) {
                        AdapterView adapterView = (AdapterView) this.layout.getParent();
                        int position = adapterView.getPositionForView(this.layout);
                        // If the AdapterView has no adapter, the item id falls back to 0.
                        long itemId = adapterView.getAdapter() == null ? 0L : adapterView.getAdapter().getItemId(position);

                        // getPositionForView returns -1 when the layout is not among the view's
                        // items, and in that case no item click is sent.
                        if (position != -1) {
                            adapterView.performItemClick(this.layout, position, itemId);
                        }
                    } else if (this.layout.o00ooo) {
                        // Reached only when the direct parent is not an AdapterView. The
                        // AdapterView that DxDJysLV5r returns then receives the item click.
                        AdapterView absListView = this.layout.DxDJysLV5r();
                        int position2 = absListView.getPositionForView(this.layout);
                        long itemId2 = absListView.getAdapter() == null ? 0L : absListView.getAdapter().getItemId(position2);

                        if (position2 != -1) {
                            absListView.performItemClick(this.layout, position2, itemId2);
                        }
                    } else {
                        // Fallback when neither AdapterView path applies: the click goes straight
                        // to o0ooOO0.
                        this.layout.o0ooOO0.performClick();
                    }
                }
                return;
        }
    }

    public RippleClickRunnable(MaterialRippleLayout layout, int state) {
        this.state = state;
        this.layout = layout;
    }
}

/*
 * Kotlin no-argument function whose step picks what invoke builds for the scroller. Step 0 gives a
 * ScrollerScrollListener created with flag 1; any other step gives a BottomPaddingDecoration. Each
 * call to invoke returns a new instance.
 */
package app.fastscroll;

import com.selvenor.custom.fastScrollRecyclerView.RecyclerViewFastScroller;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.scrolling.ScrollerScrollListener;

public final class DecoratorFactory extends Lambda implements Function0 {
    public final int step;
    public final RecyclerViewFastScroller scroller;

    public DecoratorFactory(RecyclerViewFastScroller recyclerViewFastScroller, int i) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.step = i;
        this.scroller = recyclerViewFastScroller;
    }

    @Override
    public final Object invoke() {
        int i = this.step;
        RecyclerViewFastScroller recyclerViewFastScroller = this.scroller;
        switch (i) {
            case 0:
                return new ScrollerScrollListener(recyclerViewFastScroller, 1);
            default:
                return new BottomPaddingDecoration(recyclerViewFastScroller);
        }
    }
}

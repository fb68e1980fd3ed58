/*
 * Builds a deferred no-argument action that sets the held frame layout's visibility from the
 * variant. Variant 0 hides it with 8 (View.GONE), and any other value shows it with 0
 * (View.VISIBLE). The action returns Unit.
 */
package app.exit.ads;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetVisibilityTask extends Lambda<Object> implements Function0<Object> {
    public final int variant;
    public final FrameLayout layout;

    public SetVisibilityTask(FrameLayout frameLayout, int i) {
        super(0);
        this.variant = i;
        this.layout = frameLayout;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        View mExit = this.layout;
        // The inner switches test the same value as the outer one, so both paths agree: variant 0
        // gives 8, and variant 1 gives 0.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        mExit.setVisibility(8);
                        break;
                    default:
                        mExit.setVisibility(0);
                        break;
                }
                return unit;
            default:
                switch (i) {
                    case 0:
                        mExit.setVisibility(8);
                        break;
                    default:
                        mExit.setVisibility(0);
                        break;
                }
                return unit;
        }
    }
}

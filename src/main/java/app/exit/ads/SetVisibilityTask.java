package app.exit.ads;

import android.view.View;
import android.widget.FrameLayout;

import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00Oo00.OooO0O0;

public final class SetVisibilityTask extends OooO0O0 implements oOOO0O0O.oO00OOoo.HISPj7KHQ7 {
    /**
     * 0 hides the layout; any other value shows it.
     */
    public final int variant;
    public final FrameLayout layout;

    public SetVisibilityTask(FrameLayout frameLayout, int i) {
        this.variant = i;
        this.layout = frameLayout;
        super(0);
    }

    @Override
    public final Object invoke() {
        OooOOOO unit = OooOOOO.HISPj7KHQ7;
        int i = this.variant;
        View mExit = this.layout;
        // The inner switches repeat the outer test, so only the variant decides: 0 gives View.GONE
        // (8), any other value View.VISIBLE (0).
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

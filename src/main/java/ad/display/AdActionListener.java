/*
 * Turns ad lifecycle events into one no-argument callback whose triggers depend on type. Each
 * override switches on the fixed type and, for the types it handles, invokes target and returns;
 * any other type hands the event to the superclass. type and target are set once in the
 * constructor and never change, so an instance always reacts to the same events.
 */
package ad.display;

import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * target must be a Function0 for types 0 to 4. A mismatch throws ClassCastException when an event
 * reaches its cast. Type 5 (the onboarding screen's ad frame) waits in pending/ as AdActionListener2.
 */
public final class AdActionListener
    extends AdFinishListener {

    public final int type;
    public final Object target;

    /**
     * Arguments arrive as (instance, type), and type is not range-checked: a value that no
     * override lists, such as 5, sends every event to the superclass.
     */
    public AdActionListener(Object instance, int type) {
        this.type = type;
        this.target = instance;
    }


    @Override
    public final void adException() {
        // Only types 0 and 1 react to an exception; types 2, 3 and 4 fall through to the
        // superclass.
        switch (type) {
            case 0:
                ((Function0) target).invoke();
                return;
            case 1:
                ((Function0) target).invoke();
                return;
            default:
                super.adException();
        }

    }

    @Override
    public final void adFailed() {
        // Failure is handled for every listed type except 2, so a type 2 listener only ever fires
        // on adFinished.
        switch (type) {
            case 0:
                ((Function0) target).invoke();
                return;
            case 1:
                ((Function0) target).invoke();
                return;
            case 3:
                ((Function0) target).invoke();
                return;
            case 4:
                ((Function0) target).invoke();
                return;
            default:
                super.adFailed();
        }

    }

    @Override
    public final void adFinished() {
        // Type 3 is absent here, so a type 3 listener fires on load or failure but not when the ad
        // finishes.
        switch (type) {
            case 0:
                ((Function0) target).invoke();
                return;
            case 1:
                ((Function0) target).invoke();
                return;
            case 2:
                ((Function0) target).invoke();
                return;
            case 4:
                ((Function0) target).invoke();
                return;
            default:
                super.adFinished();
        }

    }

    @Override
    public final void adFreeOrDisabled() {
        int i = type;
        // Free or disabled mode counts as an end for types 0, 1 and 4 only.
        switch (i) {
            case 0:
                ((Function0) target).invoke();
                return;
            case 1:
                ((Function0) target).invoke();
                return;
            case 4:
                ((Function0) target).invoke();
                return;
            default:
                super.adFreeOrDisabled();
        }
    }

    @Override
    public final void adLoaded() {
        int i = type;
        // Type 0 also fires on adFinished, so one ad that loads and then finishes invokes a type 0
        // target twice.
        switch (i) {
            case 0:
                ((Function0) target).invoke();
                return;
            case 3:
                ((Function0) target).invoke();
                return;
            default:
                super.adLoaded();
        }
    }

    @Override
    public final void adSkipped() {
        int i = type;
        // A skip counts as completion only for types 1 and 4.
        switch (i) {
            case 1:
                ((Function0) target).invoke();
                return;
            case 4:
                ((Function0) target).invoke();
                return;
            default:
                super.adSkipped();
        }
    }
}

/*
 * Maps ad events onto three no-argument callbacks with two schemes chosen by type. Type 0 runs
 * onFinished on finish, onFailedOrSkipped on skip and onShown on failure, and drops
 * free-or-disabled events. Type 1 runs onFinished then onShown on load, onShown on impression and
 * onFailedOrSkipped on failure. Events a scheme does not map go to the superclass.
 */
package ad.display;

import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import kotlin.jvm.functions.Function0;

public final class AdStateListener
    extends AdFinishListener {

    public final int type;
    public final Function0 onFinished;

    public final Function0 onShown;

    public final Function0 onFailedOrSkipped;

    public AdStateListener(Function0 function0, Function0 function02,

            Function0 function03, int i) {
        this.type = i;
        this.onFinished = function0;
        this.onShown = function02;
        this.onFailedOrSkipped = function03;
    }

    @Override
    public final void adFailed() {
        // adFailed never reaches the superclass: any type other than 0 runs onFailedOrSkipped.
        switch (this.type) {
            case 0:
                onShown.invoke();
                return;
            default:
                onFailedOrSkipped.invoke();
        }

    }

    @Override
    public final void adFinished() {
        switch (this.type) {
            case 0:
                onFinished.invoke();
                return;
            default:
                super.adFinished();
        }

    }

    @Override
    public final void adFreeOrDisabled() {
        int i = this.type;
        switch (i) {
            case 0:
                // Type 0 swallows this event: no callback runs and the superclass is skipped.
                break;
            default:
                super.adFreeOrDisabled();
                break;
        }
    }

    @Override
    public final void adLoaded() {
        switch (this.type) {
            case 1:
                // onShown also fires from onAdImpression for type 1, so a load followed by an
                // impression runs it twice.
                onFinished.invoke();
                onShown.invoke();
                return;
            default:
                super.adLoaded();
        }

    }

    @Override
    public final void adSkipped() {
        switch (this.type) {
            case 0:
                onFailedOrSkipped.invoke();
                return;
            default:
                super.adSkipped();
        }

    }

    @Override
    public final void onAdImpression() {
        switch (this.type) {
            case 1:
                onShown.invoke();
                return;
            default:
                super.onAdImpression();
        }

    }
}

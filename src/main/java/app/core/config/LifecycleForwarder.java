/*
 * Passes pause and resume callbacks on to the wrapped AdView, after running the Holder's own
 * handling first.
 */
package app.core.config;

import app.lifecycle.Holder;

public final class LifecycleForwarder extends Holder {
    final AdView this$0;

    public LifecycleForwarder(AdView adView) {
        this.this$0 = adView;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.this$0.onPause$vungle_ads_release();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.this$0.onResume$vungle_ads_release();
    }
}

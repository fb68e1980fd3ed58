/*
 * Adapts one NativeAdListener into another while turning load results into a callback. onAdLoad
 * and onAdFailToLoad both call loadCallback with whatever adHolder holds at that moment, and they
 * do not notify the delegate. Every other event is passed to the delegate when one was given. The
 * callback therefore cannot tell success from failure by the call alone.
 */
package app.ads.nativead;

import com.selrabex.common.utilities.ads.constants.NativeAdListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class NativeAdListenerForwarder implements NativeAdListener {
    public final Function1 loadCallback;
    public final Ref.ObjectRef adHolder;
    /**
     * This may be null. Each forwarding method checks it, so a null delegate simply drops those
     * events.
     */
    public final com.selrabex.common.utilities.ads.constants.NativeAdListener delegate;

    public NativeAdListenerForwarder(Function1 loadCallback, Ref.ObjectRef adHolder, com.selrabex.common.utilities.ads.constants.NativeAdListener delegate) {
        this.loadCallback = loadCallback;
        this.adHolder = adHolder;
        this.delegate = delegate;
    }

    @Override
    public final void onAdClick() {
        // The field is copied to a local before the null check, the same pattern every forwarding
        // method in this class follows.
        com.selrabex.common.utilities.ads.constants.NativeAdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdClick();
        }
    }

    @Override
    public final void onAdClosed() {
        com.selrabex.common.utilities.ads.constants.NativeAdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final void onAdDisable() {
        com.selrabex.common.utilities.ads.constants.NativeAdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdDisable();
        }
    }

    @Override
    public final void onAdException() {
        com.selrabex.common.utilities.ads.constants.NativeAdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdException();
        }
    }

    @Override
    public final void onAdFailToLoad() {
        // The holder is read at call time, not at construction, so a model stored in it after the
        // load began is the one passed on.
        Object object = this.adHolder.element;
        this.loadCallback.invoke(object);
    }

    @Override
    public final void onAdFree() {
        com.selrabex.common.utilities.ads.constants.NativeAdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdFree();
        }
    }

    @Override
    public final void onAdImpression() {
        com.selrabex.common.utilities.ads.constants.NativeAdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public final void onAdLoad() {
        // Same path as onAdFailToLoad: the delegate's onAdLoad is never called.
        Object object = this.adHolder.element;
        this.loadCallback.invoke(object);
    }

    @Override
    public final void onAdNoIDFound() {
        com.selrabex.common.utilities.ads.constants.NativeAdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdNoIDFound();
        }
    }

    @Override
    public final void onAdNoInternet() {
        com.selrabex.common.utilities.ads.constants.NativeAdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdNoInternet();
        }
    }

    @Override
    public final void onAdOpened() {
        com.selrabex.common.utilities.ads.constants.NativeAdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdOpened();
        }
    }
}

/*
 * Transformer that forwards its input to one of three static AppLovinNativeAdImpl methods, chosen
 * by an action code. The target is typed Object because the type it needs depends on the action:
 * actions 0 and 1 cast it to AppLovinNativeAdImpl, and any other code casts it to Transformer.
 */
package app.nativead.task;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl;

import org.json.JSONArray;

import app.transform.Transformer;

public final class NativeAdFunction implements Transformer {
    public final int action;
    public final Object target;

    public NativeAdFunction(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                return AppLovinNativeAdImpl.HISPj7KHQ7((AppLovinNativeAdImpl) target, (tl) value);
            case 1:
                return AppLovinNativeAdImpl.eyd3OXAZgV((AppLovinNativeAdImpl) target, (JSONArray) value);
            // As in action 0, the input is cast to tl here. Only action 1 expects a JSONArray.
            default:
                return AppLovinNativeAdImpl.BsUTWEAMAI((Transformer) target, (tl) value);
        }
    }
}

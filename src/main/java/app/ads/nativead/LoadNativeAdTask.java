/*
 * A zero-argument Kotlin function object that stores the arguments of a native-ad load. When
 * invoked, it calls NativeAdLoader.loadNativeAdWithKey with them and returns Unit. This lets the
 * load be scheduled and run later.
 */
package app.ads.nativead;

import android.content.Context;

import com.selrabex.common.utilities.ads.constants.NativeAdListener;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadNativeAdTask extends Lambda implements Function0 {
    public final Context context;
    public final String actName;
    public final boolean shouldCache;
    public final boolean isForced;
    public final String adId;
    public final boolean showOnLoad;
    public final NativeAdListener listener;

    /**
     * The parameter order differs from the field order, with adId third here. Callers must match
     * this signature rather than the field layout.
     */
    public LoadNativeAdTask(Context context, String actName, String adId, boolean shouldCache, boolean isForced, boolean showOnLoad, NativeAdListener listener) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.context = context;
        this.actName = actName;
        this.shouldCache = shouldCache;
        this.isForced = isForced;
        this.adId = adId;
        this.showOnLoad = showOnLoad;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        LinkedHashMap linkedHashMap = NativeAdLoader.adModelCache;
        boolean showOnLoad = this.showOnLoad;
        NativeAdListener nativeAdListener = this.listener;
        // The fields are passed in the order loadNativeAdWithKey expects: adId comes right after
        // actName, and the three flags come before the listener.
        NativeAdLoader.loadNativeAdWithKey(this.context, this.actName, this.adId, this.shouldCache, this.isForced, showOnLoad, nativeAdListener);
        return Unit.INSTANCE;
    }
}

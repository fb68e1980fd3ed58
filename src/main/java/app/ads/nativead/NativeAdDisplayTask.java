/*
 * A deferred zero-argument task that starts a native-ad load for a model held in a shared
 * Ref.ObjectRef. When invoked, it reads the current AdDataModel from the holder. It wraps
 * loadCallback and the caller's listener in a NativeAdListenerForwarder, then calls
 * NativeAdLoader.loadNativeAd with that forwarder. Whether the load succeeds or fails, the
 * forwarder calls loadCallback with the holder's element.
 */
package app.ads.nativead;

import android.content.Context;

import com.selrabex.common.utilities.ads.constants.NativeAdListener;
import com.selrabex.common.utilities.ads.model.AdDataModel;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class NativeAdDisplayTask extends Lambda implements Function0 {
    public final Context context;
    public final String actName;
    public final boolean shouldCache;
    public final boolean isForced;
    /**
     * This is shared with whoever created the task. The model is read from it only when invoke
     * runs, so a change made to element before then is the one that gets loaded.
     */
    public final Ref.ObjectRef adHolder;
    public final String adKey;
    /**
     * The forwarder invokes this without a null check on both load and failure, so it must not be
     * null.
     */
    public final Function1 loadCallback;
    public final NativeAdListener listener;

    public NativeAdDisplayTask(Context context, String actName, boolean shouldCache, boolean isForced, Ref.ObjectRef adHolder, String adKey, Function1 taskOnAdDataLoad, NativeAdListener listener) {
        super(0);
        this.context = context;
        this.actName = actName;
        this.shouldCache = shouldCache;
        this.isForced = isForced;
        this.adHolder = adHolder;
        this.adKey = adKey;
        this.loadCallback = taskOnAdDataLoad;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        LinkedHashMap linkedHashMap = NativeAdLoader.adModelCache;
        Ref.ObjectRef bitmapHolder = this.adHolder;
        // The cast requires element to be an AdDataModel or null. Any other type throws
        // ClassCastException here.
        AdDataModel dataModel = (AdDataModel) bitmapHolder.element;
        Function1 function = this.loadCallback;
        NativeAdListenerForwarder nativeAdListenerForwarder = new NativeAdListenerForwarder(function, bitmapHolder, this.listener);
        Context context = this.context;
        String actName = this.actName;
        String keyForAdIDFromNativeAdIdModelMap = this.adKey;
        // The task passes -1 as the position, null as the model listener and true as the last
        // flag. Failure reporting therefore reaches the caller only through the forwarder.
        NativeAdLoader.loadNativeAd(context, actName, this.shouldCache, this.isForced, dataModel, -1, keyForAdIDFromNativeAdIdModelMap, null, nativeAdListenerForwarder, true);
        return Unit.INSTANCE;
    }
}

/*
 * Creates an ImageLabelerImpl for given detector options, choosing its engine from the installed
 * Google Play services version and the Context the ClickHandler supplies.
 */
package labeling.impl;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.internal.mlkit_vision_label.zznp;
import com.google.android.gms.internal.mlkit_vision_label.zzoa;

import labeling.common.ClickHandler;
import labeling.common.InstanceCache;
import labeling.options.DetectorWrapper;

public final class LabelerInstanceCache extends InstanceCache {
    public final ClickHandler contextSupplier;

    public LabelerInstanceCache(ClickHandler contextSupplier) {
        this.contextSupplier = contextSupplier;
    }

    @Override
    public final Object create(Object object) {
        // The key must be a DetectorWrapper; any other type fails here with ClassCastException.
        DetectorWrapper options = (DetectorWrapper) object;
        Context context = this.contextSupplier.getContext();
        LabelerEngine engine;
        // At an APK version of 204700000 or more a RemoteLabelerEngine is used; any lower value
        // falls back to LocalLabelerEngine.
        if (GoogleApiAvailabilityLight.getInstance().getApkVersion(context) >= 204700000) {
            engine = new RemoteLabelerEngine(context, options);
        } else {
            engine = new LocalLabelerEngine(context, options);
        }
        // Each labeler gets its own logger under the same name LabelerComponent uses.
        zznp logger = zzoa.zzb("play-services-mlkit-image-labeling");
        return new ImageLabelerImpl(options, engine, logger);
    }
}

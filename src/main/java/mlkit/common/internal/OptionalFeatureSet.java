/*
 * Carries a Feature array and an int mode, and exposes the array as the optional features of an
 * OptionalModuleApi.
 */
package mlkit.common.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;

public final class OptionalFeatureSet implements OptionalModuleApi {
    public final int mode;
    public final Feature[] features;

    public OptionalFeatureSet(Feature[] features, int mode) {
        this.mode = mode;
        this.features = features;
    }

    @Override
    public final Feature[] getOptionalFeatures() {
        // Every mode returns the same features.
        switch (mode) {
            // The stored array is returned without a copy, so callers share it with this object.
            case 0:
                return features;

            default:
                return features;
        }
    }
}

/*
 * Bundles the labeler instance cache and settings holder passed in by the caller with a logger
 * that the constructor itself obtains from zzoa under the image-labeling name.
 */
package labeling.impl;

import com.google.android.gms.internal.mlkit_vision_label.zznp;
import com.google.android.gms.internal.mlkit_vision_label.zzoa;

import labeling.common.Holder;

public final class LabelerComponent {
    public final LabelerInstanceCache factory;
    public final Holder settings;
    public final zznp logger;

    public LabelerComponent(LabelerInstanceCache factory, Holder settings) {
        zznp logger = zzoa.zzb("play-services-mlkit-image-labeling");
        this.factory = factory;
        this.settings = settings;
        this.logger = logger;
    }
}

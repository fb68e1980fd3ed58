/*
 * Immutable, Serializable pair of a non-null feature name and an int icon value; @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.selvenor.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class FeatureModel implements Serializable {

    private final String featureName;
    private final int featureIcon;

    public FeatureModel(String featureName, int featureIcon) {
        // A null name throws here instead of being stored.
        Intrinsics.checkNotNullParameter(featureName, "featureName");
        this.featureName = featureName;
        this.featureIcon = featureIcon;

    }

    public final int getFeatureIcon() {
        return this.featureIcon;
    }

    public final String getFeatureName() {
        return this.featureName;
    }
}

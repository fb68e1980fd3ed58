// Stand-in for ML Kit's com.google.mlkit.vision.label.ImageLabelerOptionsBase.
package com.google.mlkit.vision.label;

public interface ImageLabelerOptionsBase {
    float getConfidenceThreshold();
}

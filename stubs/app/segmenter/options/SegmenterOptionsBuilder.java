package app.segmenter.options;

import app.segmenter.SegmenterSettings;

/**
 * Stand-in for ML Kit's subject-segmenter options (not served): the outputs chosen on the
 * settings, fixed when the options are built.
 */
public final class SegmenterOptionsBuilder {
    public final boolean foregroundConfidenceMask;
    public final boolean foregroundBitmap;

    public SegmenterOptionsBuilder(SegmenterSettings settings) {
        this.foregroundConfidenceMask = settings.enableForegroundConfidenceMask || settings.confidenceMaskEnabled || settings.confidenceMask;
        this.foregroundBitmap = settings.enableForegroundBitmap || settings.categoryMaskEnabled || settings.enableCategoryMask || settings.categoryMask;
    }
}

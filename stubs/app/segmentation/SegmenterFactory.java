package app.segmentation;

import app.segmenter.options.SegmenterOptionsBuilder;
import app.text.holder.BitmapHolder;

/**
 * Stand-in for ML Kit's SubjectSegmentation.getClient (not served): a segmenter with the given
 * options.
 */
public final class SegmenterFactory {
    private SegmenterFactory() {
    }

    public static BitmapHolder create(SegmenterOptionsBuilder options) {
        return new BitmapHolder(options);
    }
}

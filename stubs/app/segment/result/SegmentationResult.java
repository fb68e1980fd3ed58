package app.segment.result;

import android.graphics.Bitmap;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * Stand-in for ML Kit's subject-segmentation result (not served): the foreground bitmap, the
 * foreground confidence per pixel (row by row) and the subjects found one by one (this
 * segmenter finds the foreground as a whole and lists no single subjects).
 */
public final class SegmentationResult {
    public final Bitmap bitmap;
    public final FloatBuffer foregroundConfidenceMask;
    public final List segments;

    public SegmentationResult(Bitmap bitmap, FloatBuffer foregroundConfidenceMask, List segments) {
        this.bitmap = bitmap;
        this.foregroundConfidenceMask = foregroundConfidenceMask;
        this.segments = segments;
    }
}

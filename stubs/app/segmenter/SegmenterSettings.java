package app.segmenter;

/**
 * Stand-in for ML Kit's subject-segmenter option builder (ML Kit's subject segmentation is not
 * served on Maven Central): which outputs the segmenter makes.
 */
public final class SegmenterSettings {
    /** Make the per-pixel foreground confidence (0..1). */
    public boolean enableForegroundConfidenceMask;
    /** Make the foreground bitmap (the subject's pixels, the rest transparent). */
    public boolean enableForegroundBitmap;
    /** The colour splash's names: the confidence mask, and the mask of the subject's pixels (the foreground bitmap). */
    public boolean confidenceMaskEnabled;
    public boolean categoryMaskEnabled;
    /** The colorize screen's names: the subject's mask (the foreground bitmap), and outputs at the input's size (the stand-in's always are). */
    public boolean enableCategoryMask;
    public boolean enableRawSize;
    /** The change-background screen's names: the subject's mask (the foreground bitmap), and the confidence mask. */
    public boolean categoryMask;
    public boolean confidenceMask;
}

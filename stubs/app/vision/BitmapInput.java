package app.vision;

import android.graphics.Bitmap;

/**
 * Stand-in for ML Kit's input image (ML Kit is not served): the bitmap handed to the text
 * recognizer, the face detector and the subject segmenter.
 */
public final class BitmapInput {
    private final Bitmap bitmap;
    /** The image's rotation; a bitmap is taken as it stands. */
    public final int rotationDegrees = 0;

    private BitmapInput(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static BitmapInput of(Bitmap bitmap) {
        return new BitmapInput(bitmap);
    }

    /** The same as of, under the name the face scanner calls. */
    public static BitmapInput fromBitmap(Bitmap bitmap) {
        return new BitmapInput(bitmap);
    }

    /** The same as of, under the name the background segmentation calls. */
    public static BitmapInput from(Bitmap bitmap) {
        return new BitmapInput(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}

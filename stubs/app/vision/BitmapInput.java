package app.vision;

import android.graphics.Bitmap;

/**
 * Stand-in for ML Kit's input image (ML Kit is not served): the bitmap handed to the text
 * recognizer.
 */
public final class BitmapInput {
    private final Bitmap bitmap;

    private BitmapInput(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static BitmapInput of(Bitmap bitmap) {
        return new BitmapInput(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}

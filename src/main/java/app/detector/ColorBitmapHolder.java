package app.detector;

import android.graphics.Bitmap;

/** The image whose dominant colours ColorDetectTask looks for. */
public final class ColorBitmapHolder {
    public final Bitmap bitmap;

    public ColorBitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

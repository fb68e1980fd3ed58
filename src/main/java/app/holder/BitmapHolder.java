package app.holder;

import android.graphics.Bitmap;

/**
 * A bitmap shared between a decode and the task that later recycles it.
 */
public final class BitmapHolder {
    public Bitmap bitmap;
}

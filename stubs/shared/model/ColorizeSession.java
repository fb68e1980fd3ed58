package shared.model;

import android.graphics.Bitmap;

import java.io.Closeable;

/**
 * Stand-in for the colorize screen's on-device model session (ColorizeActivity's model, opened by
 * PrepareModelJob and run by ColorizeJob): neither the model file nor its runtime is served. There is
 * no model: each pixel's grey level is coloured by a simple rule, the warm tint the AI server
 * stand-in's colorize gives (red +40, green +10, blue -30 over the grey level); alpha is kept.
 */
public final class ColorizeSession implements Closeable {

    /** A new picture: the photo's grey levels coloured. */
    public Bitmap colorize(Bitmap photo) {
        int w = photo.getWidth();
        int h = photo.getHeight();
        int[] px = new int[w * h];
        photo.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            int grey = (((p >> 16) & 255) * 299 + ((p >> 8) & 255) * 587 + (p & 255) * 114) / 1000;
            px[i] = (p & 0xFF000000) | clamp(grey + 40) << 16 | clamp(grey + 10) << 8 | clamp(grey - 30);
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    /** Nothing is held open. */
    @Override
    public void close() {
    }
}

/*
 * blur draws the source into a smaller ARGB_8888 bitmap through a scaled canvas, can draw it a
 * second time under a colour filter, then runs three rounds of horizontal-then-vertical box blur
 * over the pixel array and writes the pixels back. apply wraps that result in a drawable for an
 * image view. boxBlur keeps a running sum for each channel along a row or column, so each pass
 * costs the same whatever the radius.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.blursettings.BlurSettings;

/**
 * Blurs a bitmap with the settings' radius (three box-blur passes, close to a Gaussian) on a copy
 * down-sampled by the settings' sampling, tints it with the settings' colour if one is set, and
 * shows it in an image view. The source bitmap is left as it is.
 */
public final class BlurProcessor {
    public final Context context;
    public final Bitmap source;
    public final BlurSettings settings;
    public final Object listener;

    public BlurProcessor(Context context, Bitmap source, BlurSettings settings, Object listener) {
        this.context = context;
        this.source = source;
        this.settings = settings;
        this.listener = listener;
    }

    public void apply(ImageView view) {
        if (view != null) {
            view.setImageDrawable(new BitmapDrawable(context.getResources(), blur()));
        }
    }

    public Bitmap blur() {
        // Sampling below 1 counts as 1, and each side is at least 1 px: a 100x60 source at
        // sampling 4 gives 25x15, and a 3 px wide source gives width 1 rather than 0, which
        // createBitmap rejects.
        int sampling = Math.max(1, settings.sampling);
        int w = Math.max(1, source.getWidth() / sampling);
        int h = Math.max(1, source.getHeight() / sampling);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);
        // The filter recolours each source pixel with the settings' colour inside that pixel's
        // alpha, and the result is drawn over the first copy, so a half-transparent colour lets
        // that copy show through.
        if (settings.color != 0) {
            paint.setColorFilter(new PorterDuffColorFilter(settings.color, PorterDuff.Mode.SRC_ATOP));
            canvas.drawBitmap(source, 0, 0, paint);
        }
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        // A radius of 0 or less skips every pass and returns the pixels as drawn.
        int radius = Math.max(0, settings.blurRadius);
        for (int pass = 0; pass < 3 && radius > 0; pass++) {
            px = boxBlur(px, w, h, radius, true);
            px = boxBlur(px, w, h, radius, false);
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** One box-blur pass along rows (or columns): each channel is the mean of 2r+1 neighbours. */
    static int[] boxBlur(int[] in, int w, int h, int r, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            // Fills the window for output index 0 with pixels -r..r, clamping indices at the edge:
            // for r=2 the first pixel is counted three times, at k=-2, -1 and 0.
            long a = 0, red = 0, g = 0, b = 0;
            for (int k = -r; k <= r; k++) {
                int c = in[index(line, clamp(k, len), horizontal, w)];
                a += c >>> 24; red += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF;
            }
            int n = 2 * r + 1;
            for (int i = 0; i < len; i++) {
                // Each mean is truncated by integer division and stays within 0..255, because it
                // averages 2r+1 byte values.
                out[index(line, i, horizontal, w)] = (int) (a / n) << 24 | (int) (red / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
                // This slides the window for the next index: the pixel at i-r leaves, the pixel at
                // i+r+1 enters, and both are clamped so the edge pixels repeat.
                int c0 = in[index(line, clamp(i - r, len), horizontal, w)];
                int c1 = in[index(line, clamp(i + r + 1, len), horizontal, w)];
                a += (c1 >>> 24) - (c0 >>> 24);
                red += ((c1 >> 16) & 0xFF) - ((c0 >> 16) & 0xFF);
                g += ((c1 >> 8) & 0xFF) - ((c0 >> 8) & 0xFF);
                b += (c1 & 0xFF) - (c0 & 0xFF);
            }
        }
        return out;
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    private static int index(int line, int i, boolean horizontal, int w) {
        // Rows are contiguous in the array; for a column, line is the x coordinate and i steps by
        // w.
        return horizontal ? line * w + i : i * w + line;
    }
}

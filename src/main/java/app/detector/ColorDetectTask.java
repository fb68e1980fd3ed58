package app.detector;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callbacks.DominantColor;
import app.callbacks.DominantColorsCallback;
import app.callbacks.DominantColors;

/**
 * Finds an image's dominant colours off the main thread and hands them to the callback: the image is
 * sampled on a grid of about 64 x 64 points, each sample falls in one of 4 x 4 x 4 colour boxes, and
 * every box that holds at least 5% of the samples is a dominant colour (the average colour of its
 * samples), the fullest first, at most six.
 */
public final class ColorDetectTask extends AsyncTask<Bitmap, Void, DominantColors> {
    private static final int MAX_COLORS = 6;
    private static final float MIN_SHARE = 0.05f;

    public final ColorBitmapHolder holder;
    public final DominantColorsCallback callback;

    public ColorDetectTask(ColorBitmapHolder holder, DominantColorsCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    protected DominantColors doInBackground(Bitmap... bitmaps) {
        Bitmap bitmap = bitmaps.length > 0 && bitmaps[0] != null ? bitmaps[0] : holder.bitmap;
        int[] count = new int[64];
        long[] red = new long[64];
        long[] green = new long[64];
        long[] blue = new long[64];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int step = Math.max(1, Math.max(width, height) / 64);
        int total = 0;
        for (int y = 0; y < height; y += step) {
            for (int x = 0; x < width; x += step) {
                int pixel = bitmap.getPixel(x, y);
                int r = Color.red(pixel);
                int g = Color.green(pixel);
                int b = Color.blue(pixel);
                int box = (r >> 6) * 16 + (g >> 6) * 4 + (b >> 6);
                count[box]++;
                red[box] += r;
                green[box] += g;
                blue[box] += b;
                total++;
            }
        }
        List<DominantColor> colors = new ArrayList<>();
        for (int box = 0; box < 64; box++) {
            if (total > 0 && count[box] >= total * MIN_SHARE) {
                int n = count[box];
                colors.add(new DominantColor(Color.rgb((int) (red[box] / n), (int) (green[box] / n), (int) (blue[box] / n)), n));
            }
        }
        Collections.sort(colors, (a, b) -> Integer.compare(b.population, a.population));
        return new DominantColors(colors.size() > MAX_COLORS ? new ArrayList<>(colors.subList(0, MAX_COLORS)) : colors);
    }

    @Override
    protected void onPostExecute(DominantColors request) {
        callback.save(request);
    }
}

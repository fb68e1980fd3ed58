/*
 * Keeps ColorMatrixFilter steps in the order they were added and applies them pixel by pixel.
 * apply copies the source into an int array of ARGB values, runs each pixel through every filter
 * in turn, and builds a new ARGB_8888 bitmap from the result. With no filters added, the result is
 * a plain copy.
 */
package app.filter;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.matrixfilter.ColorMatrixFilter;

/** A chain of colour filters run over every pixel of a bitmap, into a new bitmap. */
public final class SaturationFilter {
    public final Context context;
    private final List<ColorMatrixFilter> filters = new ArrayList<>();

    public SaturationFilter(Context context) {
        this.context = context;
    }

    public void addFilter(ColorMatrixFilter filter) {
        filters.add(filter);
    }

    public Bitmap apply(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        // One int per pixel, so a 1000x800 bitmap needs 800,000 entries.
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            for (ColorMatrixFilter filter : filters) {
                // Each filter takes the previous filter's output, so the order of addFilter calls
                // is the order of effects.
                px[i] = filter.filter(px[i]);
            }
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }
}

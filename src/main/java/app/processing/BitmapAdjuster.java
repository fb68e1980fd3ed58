package app.processing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.adjustment.Adjustment;
import app.adjustment.AdjustmentList;
import app.adjustment.LabelAdjustment;

/**
 * Applies the editor's adjustments to a bitmap on the CPU, with the arithmetic of the GPU
 * effects they stand for: brightness adds the value to each channel, contrast scales each
 * channel's distance from mid-grey, exposure multiplies by 2^value, saturation mixes each pixel
 * with its grey (luminance); sharpness adds value times the difference from the 4 neighbours.
 */
public final class BitmapAdjuster {
    public final Context context;
    private AdjustmentList adjustments = new AdjustmentList(java.util.Collections.emptyList());

    public BitmapAdjuster(Context context) {
        this.context = context;
    }

    public void setAdjustments(AdjustmentList adjustments) {
        this.adjustments = adjustments;
    }

    /** A new bitmap with every adjustment applied in list order; null for no bitmap. */
    public Bitmap adjust(Bitmap source) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (Object item : adjustments.adjustments) {
            if (item instanceof Adjustment) {
                Adjustment adjustment = (Adjustment) item;
                applyColor(pixels, adjustment.key, adjustment.intensity);
            } else if (item instanceof LabelAdjustment) {
                sharpen(pixels, width, height, ((LabelAdjustment) item).intensity);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    /** key 0 brightness (-1..1), 1 contrast (1 = as is), 2 exposure (stops), 3 saturation (1 = as is). */
    static void applyColor(int[] pixels, int key, float value) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float r = Color.red(p), g = Color.green(p), b = Color.blue(p);
            switch (key) {
                case 0:
                    r += value * 255f;
                    g += value * 255f;
                    b += value * 255f;
                    break;
                case 1:
                    r = (r - 127.5f) * value + 127.5f;
                    g = (g - 127.5f) * value + 127.5f;
                    b = (b - 127.5f) * value + 127.5f;
                    break;
                case 2: {
                    float factor = (float) Math.pow(2.0, value);
                    r *= factor;
                    g *= factor;
                    b *= factor;
                    break;
                }
                default: {
                    float grey = 0.2125f * r + 0.7154f * g + 0.0721f * b;
                    r = grey + (r - grey) * value;
                    g = grey + (g - grey) * value;
                    b = grey + (b - grey) * value;
                    break;
                }
            }
            pixels[i] = Color.argb(Color.alpha(p), clamp(r), clamp(g), clamp(b));
        }
    }

    static void sharpen(int[] pixels, int width, int height, float amount) {
        if (amount == 0f || width < 3 || height < 3) {
            return;
        }
        int[] source = pixels.clone();
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                int i = y * width + x;
                int c = source[i];
                int[] around = {source[i - 1], source[i + 1], source[i - width], source[i + width]};
                float[] channel = new float[3];
                for (int ch = 0; ch < 3; ch++) {
                    int centre = (c >> (16 - 8 * ch)) & 0xFF;
                    float sum = 0;
                    for (int n : around) {
                        sum += (n >> (16 - 8 * ch)) & 0xFF;
                    }
                    channel[ch] = centre + amount * (4 * centre - sum);
                }
                pixels[i] = Color.argb(Color.alpha(c), clamp(channel[0]), clamp(channel[1]), clamp(channel[2]));
            }
        }
    }
}

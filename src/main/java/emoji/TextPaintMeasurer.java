/*
 * Holds a TextPaint with text size 10 and a static per-thread cache shared by all instances.
 */
package emoji;

import android.text.TextPaint;

public final class TextPaintMeasurer implements TextMeasurer {
    public static final ThreadLocal paintCache = new ThreadLocal();
    public final TextPaint paint;

    public TextPaintMeasurer() {
        TextPaint textPaint = new TextPaint();
        this.paint = textPaint;
        textPaint.setTextSize(10.0f);
    }
}

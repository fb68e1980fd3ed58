/*
 * Shrinks an outline-capable edit text so its text fits inside the content box. autoResize
 * measures that box, then findTextSize binary-searches for the largest whole pixel size from
 * minTextSize up to, but not including, currentTextSize. findTextSize lays the text out through
 * sizeTester, a holder carrying this view, a copy of its paint and a scratch RectF. Chosen sizes
 * are cached by text length, and every setter that changes size limits, line rules or spacing
 * clears the cache and reruns autoResize. The initialized flag stops resizing while the superclass
 * constructor may still be calling the overridden setters.
 */
package com.lanrofen.custom.sticker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.imaging.TypedHolder;
import app.photo.widget.OutlineEditText;

/**
 * This TextView automatically shrinks its text size so that the text fits its bounds.
 */
public class AutoResizeTextView extends OutlineEditText {

    /**
     * Minimum text size for this text view, in pixels. Default is 12sp.
     */
    public float minTextSize;

    /**
     * Max number of lines to show. -1 for infinite.
     */
    public int maxLinesLimit;

    /**
     * Content width from the last autoResize; findTextSize uses it as the StaticLayout wrap width.
     */
    public int textWidth;

    public final RectF textBounds;

    /**
     * Maps text length to the chosen pixel size; a stored 0 reads as absent, and texts of equal
     * length share one entry.
     */
    public final SparseIntArray sizeCache;

    /**
     * Text size that is set from code. This acts as a starting point for resizing.
     */
    public float currentTextSize;

    public float lineSpacingMultiplier;
    public float lineSpacingExtra;

    public boolean sizeCacheEnabled;

    /**
     * Fields assigned in this constructor are still unset while the superclass constructor runs,
     * so setters reached from there must not resize yet.
     */
    public boolean initialized;

    /* Measures the text at candidate sizes */
    public final TypedHolder sizeTester;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        outlineColor = 0;
        outlineWidth = 0;
        outlineApplied = false;
        OutlineEditText.mContext = context;
        pendingDraws = new ArrayList<>();
        if (bitmapCache == null) {
            bitmapCache = new WeakHashMap<>();
        }
        // Outlines and shadows need software rendering
        if (pendingDraws.size() > 0 || shadow != null) {
            setLayerType(1, null);
        }

        textBounds = new RectF();
        sizeCache = new SparseIntArray();
        lineSpacingMultiplier = 1.0f;
        lineSpacingExtra = 0.0f;
        sizeCacheEnabled = true;
        initialized = false;
        // 12 sp in pixels: with a scaled density of 2 this is 24 px.
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        currentTextSize = getTextSize();
        // A value set through setLines or setMaxLines during super construction is kept; 0 is read
        // as unset and becomes -1, unlimited.
        if (maxLinesLimit == 0) {
            maxLinesLimit = -1;
        }

        // The paint is copied so trial sizes never change the view's own paint; findTextSize reads
        // extra as that paint, value as the scratch rect and payload as this view.
        sizeTester = new TypedHolder(20, new RectF(), new TextPaint(getPaint()), this);

        initialized = true;
    }

    /**
     * Binary search for the largest size in [min, max) whose text still fits the target.
     */
    public static int findTextSize(int min, int max, TypedHolder tested, RectF target) {
        // Example with min 10 and max 14, where sizes up to 12 fit: low 10, high 13; mid 11 fits
        // so low becomes 12; mid 12 fits so lastBest is 12 and low 13; mid 13 fails so high is 12;
        // the loop ends and 12 is returned. If nothing fits, lastBest falls back to min, and when
        // min is not below max the loop never runs and min is returned.
        int lastBest = min;
        int low = min;
        int high = max - 1;

        while (low <= high) {
            // Set to -1 only when the text fits; otherwise the search range moves downward.
            int maxw = 1;
            int mid = (low + high) >>> 1;
            ((TextPaint) tested.extra).setTextSize(((float) mid) * 1.2F);
            String str = ((AutoResizeTextView) tested.payload).getText().toString();
            boolean tooManyLines = false;
            // Single line: height is one line's font spacing and width is the full unwrapped text
            // width.
            if (((AutoResizeTextView) tested.payload).getMaxLines() == 1) {
                ((RectF) tested.value).bottom = ((TextPaint) tested.extra).getFontSpacing();
                ((RectF) tested.value).right = ((TextPaint) tested.extra).measureText(str);
            } else {
                StaticLayout layout = new StaticLayout(str, (TextPaint) tested.extra, ((AutoResizeTextView) tested.payload).textWidth, Layout.Alignment.ALIGN_NORMAL, ((AutoResizeTextView) tested.payload).lineSpacingMultiplier, ((AutoResizeTextView) tested.payload).lineSpacingExtra, true);
                // A wrap that needs more lines than allowed counts as not fitting, whatever its
                // height.
                if (((AutoResizeTextView) tested.payload).getMaxLines() != -1 && layout.getLineCount() > ((AutoResizeTextView) tested.payload).getMaxLines()) {
                    tooManyLines = true;
                } else {
                    ((RectF) tested.value).bottom = (float) layout.getHeight();
                    int maxWidth = -1;

                    // Width is the widest laid-out line, not the wrap width.
                    for (int i = 0; i < layout.getLineCount(); ++i) {
                        if (maxWidth < layout.getLineWidth(i)) {
                            maxWidth = (int) layout.getLineWidth(i);
                        }
                    }

                    ((RectF) tested.value).right = (float) maxWidth;
                }
            }

            if (!tooManyLines) {
                ((RectF) tested.value).offsetTo(0.0F, 0.0F);
                if (target.contains((RectF) tested.value)) {
                    maxw = -1;
                }
            }
            if (maxw < 0) {
                lastBest = low;
                low = mid + 1;
            } else {
                if (maxw <= 0) {
                    return mid;
                }

                high = mid - 1;
                lastBest = Math.max(high, min);
            }
        }

        return lastBest;
    }

    public final void autoResize() {
        if (!initialized) {
            return;
        }

        // Sizes are searched as whole pixels, so fractional limits are truncated.
        int minTextSizePx = (int) minTextSize;
        int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
        this.textWidth = Math.max(0, getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight());
        this.textBounds.right = this.textWidth;
        this.textBounds.bottom = heightLimit;
        // The size set from code is the exclusive upper bound, so the result never grows past it.
        int text_size = (int) currentTextSize;

        TypedHolder tested = sizeTester;
        if (!sizeCacheEnabled) {
            text_size = findTextSize(minTextSizePx, text_size, tested, textBounds);
        } else {
            String text = getText().toString();
            int key = text == null ? 0 : text.length();
            int size = sizeCache.get(key);
            // Example: a first 5-character text is searched and its size stored under key 5; any
            // later 5-character text reuses it without measuring.
            if (size != 0) {
                text_size = size;
            } else {
                text_size = findTextSize(minTextSizePx, text_size, tested, textBounds);
                sizeCache.put(key, text_size);
            }
        }

        // Calls the superclass directly, skipping this class's setTextSize override, which would
        // reset currentTextSize and clear the cache.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
    }

    @Override
    public int getMaxLines() {
        return maxLinesLimit;
    }

    @Override
    public TextPaint getPaint() {
        return super.getPaint();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Every cached size depends on the old bounds.
        sizeCache.clear();
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            autoResize();
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        autoResize();
    }

    public void setEnableSizeCache(boolean enabled) {
        this.sizeCacheEnabled = enabled;
        sizeCache.clear();
        autoResize();
    }

    @Override
    public final void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        this.lineSpacingMultiplier = mult;
        this.lineSpacingExtra = add;
        if (initialized) sizeCache.clear();
        autoResize();
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        this.maxLinesLimit = lines;
        if (initialized) sizeCache.clear();
        autoResize();
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        this.maxLinesLimit = maxlines;
        if (initialized) sizeCache.clear();
        autoResize();
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        sizeCache.clear();
        autoResize();
    }

    @Override
    public void setSelection(int index) {
        super.setSelection(index);
    }

    @Override
    public final void setSingleLine() {
        super.setSingleLine();
        maxLinesLimit = 1;
        if (initialized) sizeCache.clear();
        autoResize();
    }

    @Override
    public void setTextSize(float size) {
        currentTextSize = size;
        sizeCache.clear();
        autoResize();
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine) {
            maxLinesLimit = 1;
        } else {
            maxLinesLimit = -1;
        }
        if (initialized) sizeCache.clear();
        autoResize();
    }

    @Override
    public final void setTextSize(int unit, float size) {
        Context c = getContext();
        Resources r;
        if (c == null) {
            r = Resources.getSystem();
        } else {
            r = c.getResources();
        }
        // Converted to pixels, so 20 sp at a scaled density of 3 becomes 60 px; system resources
        // are used when there is no context.
        this.currentTextSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        sizeCache.clear();
        autoResize();
    }
}

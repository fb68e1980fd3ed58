/*
 * Holds default shimmer settings plus the two four-slot arrays that ShimmerFrameLayout2 fills with
 * gradient colors and stop positions; useDstIn is the only field that can change after
 * construction.
 */
package app.shimmer;

import android.graphics.RectF;

public final class ShimmerConfig {
    public final float alphaMax;
    public final float alphaMin;
    public final int baseColor;
    public final int clipMode;
    public final int[] gradientColors;
    public final float[] gradientPositions;
    public final boolean hardwareAccelerated;
    public final float highlightCenter;
    public final float highlightWidth;
    public final int orientation;
    public final int repeatCount;
    public final int highlightColor;
    public final long durationMillis;
    public final int startDelay;
    public final int tiltDegrees;
    public final float maxDistance;
    public final int speedFactor;

    /**
     * ShimmerFrameLayout2 reads this to choose DST_IN or SRC_IN blending for the drawable's paint.
     */
    public boolean useDstIn;
    public final boolean autoStart;

    public ShimmerConfig() {
        // Both arrays hold exactly four gradient stops. ShimmerFrameLayout2 writes indices 0 to 3.
        this.gradientPositions = new float[4];
        this.gradientColors = new int[4];
        new RectF();
        this.clipMode = 0;
        this.highlightColor = -1;
        this.baseColor = 0x4cffffff;
        this.orientation = 0;
        this.tiltDegrees = 0;
        this.startDelay = 0;
        this.alphaMin = 1f;
        this.alphaMax = 1f;
        this.highlightCenter = 0f;
        // With highlightCenter 0 and this width, the non-1 orientation gets stops 0.25, 0.4995,
        // 0.5005 and 0.75.
        this.highlightWidth = 0.5f;
        this.maxDistance = 20.0f;
        this.hardwareAccelerated = true;
        this.autoStart = true;
        this.useDstIn = true;
        this.repeatCount = -1;
        this.speedFactor = 1;
        this.durationMillis = 1000L;
    }
}

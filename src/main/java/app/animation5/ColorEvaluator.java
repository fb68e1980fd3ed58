/*
 * Blends two packed ARGB colours at a fraction. The channels are unpacked to the 0..1 range and
 * the colour channels are raised to the power 2.2. Each channel then goes through the shared
 * interpolate helper, and the results are converted back and repacked. Alpha skips the power step.
 */
package app.animation5;

import android.animation.TypeEvaluator;

import app.PathUtils.EventNameBuilder;

public abstract class ColorEvaluator implements TypeEvaluator {
    public static Integer interpolateColor(float f, Integer start, Integer end) {
        // Unboxing throws NullPointerException if either colour is null; the & 255 mask drops the
        // sign bits that the arithmetic shift copies in when the top alpha bit is set.
        int startValue = (start >> 24) & 255;
        int endValue = (end >> 24) & 255;
        float startAlpha = ((float) startValue) / 255.0f;
        float endAlpha = ((float) endValue) / 255.0f;

        // Extract RGB components
        float startRed = ((float) ((start >> 16) & 255)) / 255.0f;
        float startGreen = ((float) ((start >> 8) & 255)) / 255.0f;
        float startBlue = ((float) (start & 255)) / 255.0f;

        float endRed = ((float) ((end >> 16) & 255)) / 255.0f;
        float endGreen = ((float) ((end >> 8) & 255)) / 255.0f;
        float endBlue = ((float) (end & 255)) / 255.0f;

        // gamma correct the components so they interpolate in linear-space instead of sRGB-space
        startRed = (float) Math.pow(startRed, 2.2d);
        startGreen = (float) Math.pow(startGreen, 2.2d);
        startBlue = (float) Math.pow(startBlue, 2.2d);

        endRed = (float) Math.pow(endRed, 2.2d);
        endGreen = (float) Math.pow(endGreen, 2.2d);
        endBlue = (float) Math.pow(endBlue, 2.2d);


        // lerp the colour components
        float a = EventNameBuilder.interpolate(endAlpha, startAlpha, f, startAlpha);
        float r = EventNameBuilder.interpolate(endRed, startRed, f, startRed);
        float g = EventNameBuilder.interpolate(endGreen, startGreen, f, startGreen);
        float b = EventNameBuilder.interpolate(endBlue, startBlue, f, startBlue);

        // convert back to sRGB in the [0..255] range
        a *= 255.0f;
        // 0.4545... is 1/2.2, which undoes the earlier power: a blended 0.5 comes back as about
        // 0.73, or 186 after scaling.
        r = ((float) Math.pow(r, 0.45454545454545453d)) * 255.0f;
        g = ((float) Math.pow(g, 0.45454545454545453d)) * 255.0f;
        b = ((float) Math.pow(b, 0.45454545454545453d)) * 255.0f;

        // An alpha of 128 or more lands in the sign bit, so opaque results are negative ints,
        // which is the normal packed form.
        return Integer.valueOf((Math.round(a) << 24) | (Math.round(r) << 16) | (Math.round(g) << 8) | Math.round(b));
    }
}

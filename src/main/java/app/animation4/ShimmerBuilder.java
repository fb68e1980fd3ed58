package app.animation4;

import android.content.res.TypedArray;

/**
 * Builds a ShimmerConfig: kind 0 is the alpha highlight (a translucent band that reveals the
 * children), kind 1 the colour highlight (a coloured band painted over them). applyAttributes
 * reads the view's shimmer attributes where the layout sets them.
 */
public final class ShimmerBuilder {

    public final int kind;
    private final ShimmerConfig config = new ShimmerConfig();

    public ShimmerBuilder(int kind) {
        this.kind = kind;
        config.alphaShimmer = kind == 0;
        if (kind == 1) {
            // Colour highlight: an opaque grey base under a lighter band.
            config.baseColor = 0xffdddddd;
            config.highlightColor = 0xfff3f3f3;
        }
    }

    /**
     * Indices follow the view's styleable (ThemeAttrs.attrIdsTenth): 0 auto start, 1 base alpha,
     * 2 base colour, 3 clip to children, 7 duration, 12 highlight colour, 14 repeat count, 18 tilt.
     */
    public ShimmerBuilder applyAttributes(TypedArray a) {
        if (a.hasValue(0)) config.autoStart = a.getBoolean(0, config.autoStart);
        if (a.hasValue(1)) {
            int alpha = (int) (clamp(a.getFloat(1, 0.3f)) * 255f);
            config.baseColor = (alpha << 24) | (config.baseColor & 0x00ffffff);
        }
        if (kind == 1 && a.hasValue(2)) config.baseColor = a.getColor(2, config.baseColor);
        if (a.hasValue(3)) config.clipToChildren = a.getBoolean(3, config.clipToChildren);
        if (a.hasValue(7)) config.durationMillis = a.getInt(7, (int) config.durationMillis);
        if (kind == 1 && a.hasValue(12)) config.highlightColor = a.getColor(12, config.highlightColor);
        if (a.hasValue(14)) config.repeatCount = a.getInt(14, config.repeatCount);
        if (a.hasValue(18)) config.tilt = a.getFloat(18, config.tilt);
        return this;
    }

    public ShimmerConfig build() {
        return config;
    }

    private static float clamp(float value) {
        return Math.min(1f, Math.max(0f, value));
    }
}

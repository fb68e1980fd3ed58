package app.animation4;

/**
 * The shimmer settings of the project's ShimmerFrameLayout (com.selvenor.custom.shimmer), made by
 * ShimmerBuilder. alphaShimmer keeps the children's pixels under the band's alpha (DST_IN) rather
 * than painting the band's colour over them; clipToChildren draws through a hardware layer.
 */
public final class ShimmerConfig {
    public boolean alphaShimmer = true;
    public boolean clipToChildren = true;
    public boolean autoStart = true;
    public int baseColor = 0x4cffffff;
    public int highlightColor = 0xffffffff;
    public long durationMillis = 1000L;
    public int repeatCount = -1;
    public long startDelay = 0L;
    public float tilt = 20f;
    public float intensity = 0f;
    public float dropoff = 0.5f;

    /** The same band for the drawing side (app.shimmer.ShimmerConfig): colours and stops. */
    public final app.shimmer.ShimmerConfig toEffectConfig() {
        app.shimmer.ShimmerConfig effect = new app.shimmer.ShimmerConfig();
        effect.useDstIn = alphaShimmer;
        effect.gradientColors[0] = baseColor;
        effect.gradientColors[1] = highlightColor;
        effect.gradientColors[2] = highlightColor;
        effect.gradientColors[3] = baseColor;
        // Stops centred on 0.5: the highlight spans intensity around the centre, fading out over
        // dropoff on each side.
        effect.gradientPositions[0] = Math.max((1f - intensity - dropoff) / 2f, 0f);
        effect.gradientPositions[1] = Math.max((1f - intensity - 0.001f) / 2f, 0f);
        effect.gradientPositions[2] = Math.min((1f + intensity + 0.001f) / 2f, 1f);
        effect.gradientPositions[3] = Math.min((1f + intensity + dropoff) / 2f, 1f);
        return effect;
    }
}

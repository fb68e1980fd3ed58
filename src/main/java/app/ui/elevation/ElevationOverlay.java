/*
 * Tints backgrounds that use the surface colour according to their elevation, using theme
 * attributes read once in the constructor. compositeOverlay leaves the colour unchanged unless the
 * overlay is enabled and the opaque background equals the theme surface colour. Otherwise it
 * blends in the overlay colour with a strength based on elevation divided by density. It may then
 * add a faint accent layer, and it restores the original alpha.
 */
package app.ui.elevation;

import android.content.Context;
import android.graphics.Color;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.graphics.ColorOps;
import app.imaging.ThemeColors;
import app.theme.ThemeAttrs;

public final class ElevationOverlay {
    /**
     * Math.round(5.1) gives 5, the alpha used for the accent layer.
     */
    public static final int OVERLAY_ALPHA = (int) Math.round(5.1d);

    public final int accentColor;
    public final float density;
    public final int overlayColor;
    public final boolean enabled;
    public final int surfaceColor;

    public ElevationOverlay(Context context) {
        boolean elevationOverlayEnabled =
                ThemeAttrs.getBooleanAttr(context, false, R.attr.elevationOverlayEnabled);
        int elevationOverlayColor = ThemeColors.resolveColorAttr(context, R.attr.elevationOverlayColor, 0);
        int elevationOverlayAccentColor =
                ThemeColors.resolveColorAttr(context, R.attr.elevationOverlayAccentColor, 0);
        int colorSurface = ThemeColors.resolveColorAttr(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = elevationOverlayEnabled;
        this.overlayColor = elevationOverlayColor;
        this.accentColor = elevationOverlayAccentColor;
        this.surfaceColor = colorSurface;
        this.density = density;
    }

    public final int compositeOverlay(float elevation, int backgroundColor) {
        // The background's alpha is forced to 255 before the comparison, so a translucent surface
        // colour still matches.
        if (!enabled || ColorOps.withAlpha(backgroundColor, 255) != surfaceColor) {
            return backgroundColor;
        }
        // Overlay strength grows logarithmically with elevation, capped at full opacity.
        float alphaMultiplier;
        if (!(density <= 0.0f) && !(elevation <= 0.0f)) {
            // Example: elevation 8 at density 2 gives 4, and log1p(4) is about 1.609. Multiplied
            // by 4.5 and plus 2 that is about 9.24, so the multiplier is about 0.092.
            float overlayAlpha = (float) Math.log1p(elevation / density) * 4.5f + 2.0f;
            alphaMultiplier = Math.min(overlayAlpha / 100.0f, 1.0f);
        } else {
            alphaMultiplier = 0.0f;
        }
        // The alpha is saved so the result keeps the caller's transparency, because the blend
        // works on an opaque copy.
        int originalAlpha = Color.alpha(backgroundColor);
        int compositeOverlay =
                ThemeColors.blendColors(
                        alphaMultiplier, ColorOps.withAlpha(backgroundColor, 255), overlayColor);
        if (alphaMultiplier > 0.0f && accentColor != 0) {
            compositeOverlay =
                    ColorOps.composite(
                            ColorOps.withAlpha(accentColor, OVERLAY_ALPHA), compositeOverlay);
        }
        return ColorOps.withAlpha(compositeOverlay, originalAlpha);
    }
}

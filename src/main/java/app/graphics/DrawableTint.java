/*
 * Static forwarder: setTint passes the drawable and colour to DrawableCompat unchanged; the
 * private constructor blocks instances.
 */
package app.graphics;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** Tints a drawable (DrawableCompat.setTint). */
public final class DrawableTint {
    private DrawableTint() {
    }

    public static void setTint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }
}

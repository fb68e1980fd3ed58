/*
 * A static helper that appends a new DefaultConstraint to a Compression, after any constraints
 * already in it.
 */
package com.selrabex.common.utilities.feedback.custom.compress.constraint;

import android.graphics.Bitmap;

/** Adds the default size-and-quality constraint to a compression. */
public final class DefaultConstraintKt {
    private DefaultConstraintKt() {
    }

    /**
     * Width and height act as lower bounds for the sampled sides, not caps, as DefaultConstraint's
     * sampling loop shows.
     */
    public static void default_(Compression compression, int width, int height, Bitmap.CompressFormat format, int quality) {
        compression.constraint(new DefaultConstraint(width, height, format, quality));
    }
}

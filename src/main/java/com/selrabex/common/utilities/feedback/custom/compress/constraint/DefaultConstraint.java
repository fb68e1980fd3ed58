/*
 * A compression constraint that samples the image down in one pass and writes the result back over
 * the same file, in the given format and quality.
 */
package com.selrabex.common.utilities.feedback.custom.compress.constraint;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Scales the image down to fit width x height (by whole powers of two) and writes it again in the
 * given format and quality, once.
 */
public final class DefaultConstraint implements Constraint {
    public final int width;
    public final int height;
    public final Bitmap.CompressFormat format;
    public final int quality;
    private boolean done;

    public DefaultConstraint(int width, int height, Bitmap.CompressFormat format, int quality) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
    }

    @Override
    public boolean isSatisfied(File imageFile) {
        return done;
    }

    @Override
    public File satisfy(File imageFile) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getPath(), bounds);
        int sample = 1;
        // Doubles the sample while one more halving still keeps both sides at or above the target.
        // For example, a 3000 x 4000 image with target 612 x 816 goes to 2 (1500 x 2000), then 4
        // (750 x 1000), then stops because 375 is below 612, so it decodes at about 750 x 1000. An
        // image smaller than the target keeps sample 1.
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath(), options);
        // Set before the null check, so isSatisfied becomes true after one attempt even when the
        // file cannot be decoded and is returned untouched.
        done = true;
        if (bitmap == null) {
            return imageFile;
        }
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            bitmap.compress(format, quality, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return imageFile;
    }
}

// Stand-in for ML Kit's com.google.mlkit.vision.label.ImageLabeling (no ML model here). The
// client labels an image by its pixels: each pixel is put in one class (Night for dark pixels,
// Snow for bright unsaturated ones, Sky for blue hues, Plant for green, Flower for red/pink,
// Sand for yellow/orange, else Room), and a class is reported when its share of the pixels
// reaches the options' confidence threshold, with that share as its confidence.
package com.google.mlkit.vision.label;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public final class ImageLabeling {
    static final String[] LABELS = {"Night", "Snow", "Sky", "Plant", "Flower", "Sand", "Room"};

    private ImageLabeling() {
    }

    public static ImageLabeler getClient(ImageLabelerOptionsBase options) {
        final float threshold = options.getConfidenceThreshold();
        return new ImageLabeler() {
            @Override
            public Task<List<ImageLabel>> process(InputImage image) {
                try {
                    return Tasks.forResult(label(image.getBitmapInternal(), threshold));
                } catch (RuntimeException e) {
                    return Tasks.forException(e);
                }
            }

            @Override
            public void close() {
            }
        };
    }

    static List<ImageLabel> label(Bitmap bitmap, float threshold) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Reads at most about 64 x 64 samples.
        int step = Math.max(1, Math.max(width, height) / 64);
        int[] counts = new int[LABELS.length];
        int total = 0;
        float[] hsv = new float[3];
        for (int y = 0; y < height; y += step) {
            for (int x = 0; x < width; x += step) {
                Color.colorToHSV(bitmap.getPixel(x, y), hsv);
                counts[classOf(hsv)]++;
                total++;
            }
        }
        List<ImageLabel> labels = new ArrayList<>();
        for (int i = 0; i < LABELS.length && total > 0; i++) {
            float share = counts[i] / (float) total;
            if (counts[i] > 0 && share >= threshold) {
                labels.add(new ImageLabel(LABELS[i], share, i));
            }
        }
        return labels;
    }

    private static int classOf(float[] hsv) {
        float hue = hsv[0];
        if (hsv[2] < 0.2f) return 0;
        if (hsv[1] < 0.15f) return hsv[2] > 0.8f ? 1 : 6;
        if (hue >= 180f && hue < 260f) return 2;
        if (hue >= 75f && hue < 180f) return 3;
        if (hue >= 290f || hue < 20f) return 4;
        if (hue >= 20f && hue < 75f) return 5;
        return 6;
    }
}

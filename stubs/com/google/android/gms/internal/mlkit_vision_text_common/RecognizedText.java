package com.google.android.gms.internal.mlkit_vision_text_common;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

/**
 * Stand-in for ML Kit text recognition (not served by any registry): what a recognised word and a
 * recognised line share: text, box, corner points, language, confidence, angle, and the parts (C).
 */
public abstract class RecognizedText<C> {
    private final String text;
    private final Rect box;
    private final List<Point> corners;
    private final String language;
    private final float confidence;
    private final float angle;
    private final List<C> children;

    protected RecognizedText(String text, Rect box, List<Point> corners, String language, float confidence, float angle,
            List<C> children) {
        this.text = text;
        this.box = box;
        this.corners = corners;
        this.language = language;
        this.confidence = confidence;
        this.angle = angle;
        this.children = children;
    }

    /** Rotation angle of the text. */
    public float zza() {
        return angle;
    }

    /** Confidence of the recognition, 0 to 1. */
    public float zzb() {
        return confidence;
    }

    public Rect zzc() {
        return box;
    }

    public String zzd() {
        return language;
    }

    public String zze() {
        return text;
    }

    public List<Point> zzf() {
        return corners;
    }

    public List<C> zzg() {
        return children;
    }
}

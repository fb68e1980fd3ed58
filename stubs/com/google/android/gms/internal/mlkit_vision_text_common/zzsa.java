package com.google.android.gms.internal.mlkit_vision_text_common;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

/**
 * Stand-in for ML Kit text recognition (not served by any registry): a recognised block of text,
 * with its box, corner points, language and lines.
 */
public class zzsa {
    private final String text;
    private final Rect box;
    private final List<Point> corners;
    private final String language;
    private final List<zzse> lines;

    public zzsa(String text, Rect box, List<Point> corners, String language, List<zzse> lines) {
        this.text = text;
        this.box = box;
        this.corners = corners;
        this.language = language;
        this.lines = lines;
    }

    public Rect zza() {
        return box;
    }

    public String zzb() {
        return language;
    }

    public String zzc() {
        return text;
    }

    public List<Point> zzd() {
        return corners;
    }

    public List<zzse> zze() {
        return lines;
    }
}

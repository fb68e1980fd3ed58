package com.google.android.gms.internal.mlkit_vision_text_common;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

/** Stand-in for ML Kit text recognition (not served by any registry): a recognised line, whose parts are its words. */
public class zzse extends RecognizedText<zzsc> {
    public zzse(String text, Rect box, List<Point> corners, String language, float confidence, float angle,
            List<zzsc> children) {
        super(text, box, corners, language, confidence, angle, children);
    }
}

package com.google.android.gms.internal.mlkit_vision_text_common;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

/** Stand-in for ML Kit text recognition (not served by any registry): a recognised word (element), whose parts are its symbols. */
public class zzsc extends RecognizedText<zzsc> {
    public zzsc(String text, Rect box, List<Point> corners, String language, float confidence, float angle,
            List<zzsc> children) {
        super(text, box, corners, language, confidence, angle, children);
    }
}

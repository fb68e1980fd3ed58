package com.google.android.gms.internal.mlkit_vision_text_common;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ML Kit text recognition (not served by any registry): list helper that maps every
 * item of a list through a function.
 */
public final class zzbx {
    private zzbx() {
    }

    public static List zza(List items, zzu function) {
        List<Object> mapped = new ArrayList<>(items.size());
        for (Object item : items) {
            mapped.add(function.zza(item));
        }
        return mapped;
    }
}

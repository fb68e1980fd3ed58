package com.google.android.gms.internal.mlkit_vision_text_common;

import java.util.List;

/**
 * Stand-in for ML Kit text recognition (not served by any registry): the recognised text of one
 * image, as its whole text and its blocks.
 */
public class zzsg {
    private final String text;
    private final List<zzsa> blocks;

    public zzsg(String text, List<zzsa> blocks) {
        this.text = text;
        this.blocks = blocks;
    }

    public String zza() {
        return text;
    }

    public List<zzsa> zzb() {
        return blocks;
    }
}

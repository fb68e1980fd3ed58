package com.google.android.gms.internal.mlkit_vision_text_common;

/**
 * Stand-in for ML Kit text recognition (not served by any registry): a function from one value to
 * another, as the app's result mappers implement it.
 */
public interface zzu {
    Object zza(Object value);
}

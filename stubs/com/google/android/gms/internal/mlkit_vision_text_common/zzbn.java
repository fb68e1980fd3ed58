package com.google.android.gms.internal.mlkit_vision_text_common;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ML Kit text recognition (not served by any registry): an unmodifiable list.
 */
public class zzbn extends AbstractList<Object> {
    private final List<Object> items;

    public zzbn(List<?> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}

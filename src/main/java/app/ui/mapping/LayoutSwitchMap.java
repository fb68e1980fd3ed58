package app.ui.mapping;

import app.callbacks.AlbumsBuilder;

public abstract class LayoutSwitchMap {
    public static final int[] switchMap;

    static {
        // Sized by create(2); any slot not assigned below stays 0.
        int[] mapping = new int[AlbumsBuilder.create(2).length];
        switchMap = mapping;
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
            // constant missing at runtime: leave the slot unmapped
        }
    }
}

package app.gallery.event;


public final class OptionEvent implements GalleryAction {

    public final int index;

    public final boolean enabled;

    /**
     * Only the 4 bit of defaultsMask is read; masks 4 or 5 force enabled false, index untouched.
     */
    public OptionEvent(int index, boolean enabled, int defaultsMask) {
        // a set bit in defaultsMask falls back to the default value
        boolean enabledValue = (defaultsMask & 4) != 0 ? false : enabled;
        this.index = index;
        this.enabled = enabledValue;
    }

    public final int getIndex() {
        return this.index;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}

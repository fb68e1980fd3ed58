/*
 * Event carrying a single color index on top of BaseColorEvent.
 */
package app.adapters;

import app.scroll.BaseColorEvent;

public final class ColorIndexEvent extends BaseColorEvent {
    public final int index;

    public ColorIndexEvent(int index) {
        this.index = index;
    }
}

/*
 * Two shared tags, built from 1 and 2, passed to the adapter superclass constructors.
 */
package app.caller.ui2;

import app.adapters.ColorIndexEvent;

public abstract class ItemType {
    public static final ColorIndexEvent COLOR = new ColorIndexEvent(1);
    public static final ColorIndexEvent TASK = new ColorIndexEvent(2);
}

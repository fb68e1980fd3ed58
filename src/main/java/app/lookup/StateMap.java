/*
 * Sizes a shared int table from ResourceStrings.buildTable(2) and marks slot zero with one at
 * class load.
 */
package app.lookup;

import app.callbacks.ResourceStrings;

public abstract class StateMap {
    public static final int[] map = new int[ResourceStrings.buildTable(2).length];

    static {
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
            // Missing entries are left unmapped.
        }
    }
}

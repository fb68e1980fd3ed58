/*
 * An abstract Reducer that carries an int bitmask of flags, sets bits with a compare-and-set retry
 * loop and tests them with a mask.
 */
package app.bitset;

import app.compose.internal.TextEditDialog;

public abstract class FlagHolder implements Reducer {
    public final TextEditDialog flags = new TextEditDialog(0);

    public final void setFlag(int flag) {
        while (true) {
            int oldValue = flags.get();
            // This returns as soon as any bit of flag is already present.
            if ((oldValue & flag) != 0) return; // already set
            if (flags.compareAndSet(oldValue, oldValue | flag)) return;
        }
    }

    public final boolean hasFlag(int flag) {
        return (flags.get() & flag) != 0;
    }
}

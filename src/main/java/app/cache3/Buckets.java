/*
 * Holds two lists of cached draw-op snapshots that ResourceCache fills and trims, oldest first.
 */
package app.cache3;

import java.util.ArrayList;

public final class Buckets {
    public final ArrayList primary = new ArrayList();
    public final ArrayList secondary = new ArrayList();
}

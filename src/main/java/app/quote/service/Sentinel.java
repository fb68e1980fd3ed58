/*
 * Two distinct shared instances, first and second, told apart only by identity.
 */
package app.quote.service;

public final class Sentinel {
    public static final Sentinel first;
    public static final Sentinel second;

    static {
        Sentinel sentinel = new Sentinel();
        first = sentinel;
        Sentinel sentinel2 = new Sentinel();
        second = sentinel2;
    }
}

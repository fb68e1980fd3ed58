/*
 * Holds five icon resource ids in one shared static array.
 */
package app.resources;

public abstract class IconResIds {
    public static final int[] iconIds = {2130968779, 2130968780, 2130968807, 2130970009, 2130970013};
}

/*
 * Fixes the cache budget once, at class load, to a fifth of the maximum heap size in bytes.
 */
package app.cache3;

public abstract class MemoryBudget {
    public static final long MAX_SIZE = Runtime.getRuntime().maxMemory() / 5;
}

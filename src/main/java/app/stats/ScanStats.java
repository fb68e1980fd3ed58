package app.stats;

/**
 * Running totals of a junk scan: the bytes found so far.
 */
public final class ScanStats {
    public long totalSize;
}

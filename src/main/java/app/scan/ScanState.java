package app.scan;

/** One pass of a two-pass image scan (colours, labels): found once the pass has finished. */
public final class ScanState {
    public boolean found;
}

package app.state;

/**
 * A mutable flag shared between a running job and the code that watches it (a page listener, a
 * dialog callback and the updater it stops). Each user reads and writes it under its own name.
 */
public final class ScanState {
    /** Set when the last page of the home pager was reached. */
    public boolean lastPageReached;
    /** Set when the user cancels the running job. */
    public boolean cancelled;
    /** Set when the scanned data changed and a reload is due. */
    public boolean dirty;
}

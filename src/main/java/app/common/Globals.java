package app.common;

/** The running call's duration text ("mm:ss"), updated each second while the call popup's timer runs. */
public final class Globals {
    public static String durationText = "";

    private Globals() {
    }
}

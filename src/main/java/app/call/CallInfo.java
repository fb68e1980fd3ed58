package app.call;

/**
 * What the after-call screen shows about the call that just ended: its duration ("mm:ss") and the
 * time it happened. Set by CallerSetupCallerCardReceiver when the phone goes idle.
 */
public final class CallInfo {
    public static String durationUnit = "";
    public static String durationValue = "";

    private CallInfo() {
    }

    /** Formats a duration in seconds as minutes and seconds. */
    public static String formatDuration(int seconds) {
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

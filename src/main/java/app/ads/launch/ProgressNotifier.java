package app.ads.launch;

/**
 * State of the progress notification (id 4): true while it is shown.
 */
public final class ProgressNotifier {
    public static boolean isRunning;
}

package app.constants;

/**
 * App-wide values shared between screens. currentTime: the time ("H:mm") of the last phone-state
 * change, written by CallerSetupCallerCardReceiver.
 */
public final class AppConstants {
    public static String currentTime = "";

    private AppConstants() {
    }
}

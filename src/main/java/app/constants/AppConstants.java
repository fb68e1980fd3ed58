package app.constants;

/**
 * App-wide values shared between screens. currentTime: the time ("H:mm") of the last phone-state
 * change, written by CallerSetupCallerCardReceiver.
 */
public final class AppConstants {
    public static String currentTime = "";
    /** Where an edited picture goes when its own folder is not known: the app's Pictures folder. */
    public static final String DEFAULT_FOLDER_PATH = app.ads.launch.AppDirs.primaryDir;

    private AppConstants() {
    }
}

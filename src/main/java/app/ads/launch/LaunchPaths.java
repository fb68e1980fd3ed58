package app.ads.launch;

/**
 * The folder the AI light result's save step copies its result into (baseDir): the app's Pictures
 * folder, as {@link AppDirs#primaryDir}.
 */
public final class LaunchPaths {
    public static final String baseDir = AppDirs.primaryDir;

    private LaunchPaths() {
    }
}

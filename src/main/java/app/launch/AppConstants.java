package app.launch;

import app.constants.LaunchConstants;

/**
 * Folders the home screen's start-up jobs read. rootDir holds the private-lock backup
 * (private.json) that PrivateLockRestore reads back after a reinstall: the vault's own folder in
 * shared storage, which outlives the app's private data together with the hidden media it guards.
 */
public final class AppConstants {
    public static final String rootDir = LaunchConstants.VAULT_FOLDER_PATH;

    private AppConstants() {
    }
}

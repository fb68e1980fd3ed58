package app.media.tasks;

import android.app.Activity;

/**
 * Hooks the vault screens call after they change the vault's settings (password set, reset,
 * private lock, show-pattern and fingerprint switches). Every setting is a preference that the
 * caller has already written, and each screen reads them again when it starts, so these hooks
 * have nothing further to bring up to date.
 */
public final class PlaceholderUtil {

    private PlaceholderUtil() {
    }

    /** After a password is set or the private lock changes. */
    public static void refreshVaultState(Activity activity) {
    }

    /** After the password has been wiped. */
    public static void onPasswordReset(Activity activity) {
    }

    /** After a switch of the vault settings screen has been stored. */
    public static void onSettingChanged(Activity activity) {
    }
}

package app.auth;

import android.hardware.biometrics.BiometricPrompt;

import com.belrito.presentation.vaultlock.view.VaultLockActivity;

/**
 * The lock screen's biometric outcome: an accepted fingerprint goes on as a confirmed PIN does;
 * an error or a cancelled prompt leaves the PIN / pattern pad in place.
 */
public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final VaultLockActivity activity;
    public final int branch;

    public BiometricAuthCallback(VaultLockActivity activity, int branch) {
        this.activity = activity;
        this.branch = branch;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        activity.launchBackgroundTask();
    }
}

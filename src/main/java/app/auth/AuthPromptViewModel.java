package app.auth;

import android.hardware.biometrics.BiometricPrompt;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.Executor;

/**
 * State of one biometric prompt, kept in the activity's view model store so that the lock screen
 * and the prompt fragment {@link BiometricPromptFragment} share it.
 */
public class AuthPromptViewModel extends ViewModel {
    public Executor executor;
    /** Receives the outcome; the lock screen hands in its own callback. */
    public BiometricPrompt.AuthenticationCallback authCallback;
    public BiometricPromptInfo promptInfo;
    /** Set only for a crypto-backed prompt; the vault's prompt passes none. */
    public BiometricPrompt.CryptoObject cryptoObject;
    public CharSequence negativeButtonTextOverride;
    public boolean awaitingResult;
    public boolean delayingPrompt;
}

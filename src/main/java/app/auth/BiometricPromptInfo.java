package app.auth;

/**
 * What the vault's biometric prompt shows and allows (the role of a biometric prompt's
 * PromptInfo): filled by the lock screen, read by {@link BiometricPromptFragment}.
 */
public final class BiometricPromptInfo {
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence description;
    public CharSequence negativeButtonText;
    public boolean confirmationRequired = true;
    public boolean deviceCredentialAllowed;
    /** Authenticator flags; 0 lets the prompt choose (BIOMETRIC_WEAK 255). */
    public int allowedAuthenticators;
}

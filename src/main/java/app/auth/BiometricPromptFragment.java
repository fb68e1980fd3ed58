package app.auth;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Headless fragment that shows the system biometric prompt for the vault (the role of a
 * biometric fragment). The lock screen adds it under the tag
 * "androidx.biometric.BiometricFragment" and fills its {@link AuthPromptViewModel}; the outcome
 * goes to the view model's callback on its executor.
 */
public class BiometricPromptFragment extends Fragment {
    private static final String TAG = "BiometricFragment";
    private static final int REQUEST_CONFIRM_CREDENTIAL = 1;
    /** BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON */
    private static final int ERROR_NEGATIVE_BUTTON = 13;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public AuthPromptViewModel viewModel;
    private CancellationSignal cancellationSignal;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity-scoped instance, the one the lock screen configured.
        viewModel = new ViewModelProvider((FragmentActivity) context).get(AuthPromptViewModel.class);
    }

    /** Whether the prompt needs a separate device-credential screen (Android 9 and older). */
    public boolean usesDeviceCredentialButton() {
        BiometricPromptInfo info = viewModel != null ? viewModel.promptInfo : null;
        return info != null && info.deviceCredentialAllowed && Build.VERSION.SDK_INT <= 28;
    }

    /** Opens the system PIN / pattern / password check in place of the prompt. */
    public void launchConfirmCredential() {
        FragmentActivity activity = getActivity();
        KeyguardManager keyguard = activity != null ? activity.getSystemService(KeyguardManager.class) : null;
        BiometricPromptInfo info = viewModel.promptInfo;
        Intent intent = keyguard == null ? null
                : keyguard.createConfirmDeviceCredentialIntent(info != null ? info.title : null, info != null ? info.description : null);
        if (intent == null) {
            Log.e(TAG, "Failed to check device credential. Got null intent from Keyguard.");
            viewModel.awaitingResult = false;
            return;
        }
        startActivityForResult(intent, REQUEST_CONFIRM_CREDENTIAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CONFIRM_CREDENTIAL) {
            return;
        }
        viewModel.awaitingResult = false;
        BiometricPrompt.AuthenticationCallback callback = viewModel.authCallback;
        if (callback == null) {
            return;
        }
        if (resultCode == android.app.Activity.RESULT_OK) {
            callback.onAuthenticationSucceeded(null);
        } else {
            callback.onAuthenticationError(10, "");
        }
    }

    /** Shows the system biometric prompt built from the view model's prompt info. */
    public void showPrompt() {
        FragmentActivity activity = getActivity();
        BiometricPromptInfo info = viewModel != null ? viewModel.promptInfo : null;
        if (activity == null || info == null || Build.VERSION.SDK_INT < 28) {
            Log.e(TAG, "Not showing biometric prompt: no activity, prompt info or framework prompt.");
            return;
        }
        BiometricPrompt.AuthenticationCallback callback = viewModel.authCallback;
        java.util.concurrent.Executor executor = viewModel.executor != null ? viewModel.executor : activity.getMainExecutor();
        CharSequence negative = viewModel.negativeButtonTextOverride != null
                ? viewModel.negativeButtonTextOverride : info.negativeButtonText;
        BiometricPrompt.Builder builder = new BiometricPrompt.Builder(activity)
                .setTitle(info.title)
                .setSubtitle(info.subtitle)
                .setDescription(info.description)
                .setNegativeButton(negative, executor, (dialog, which) -> {
                    if (callback != null) {
                        callback.onAuthenticationError(ERROR_NEGATIVE_BUTTON, negative);
                    }
                });
        if (Build.VERSION.SDK_INT >= 29) {
            builder.setConfirmationRequired(info.confirmationRequired);
        }
        BiometricPrompt prompt = builder.build();
        cancellationSignal = new CancellationSignal();
        BiometricPrompt.AuthenticationCallback target = callback != null ? callback
                : new BiometricPrompt.AuthenticationCallback() { };
        if (viewModel.cryptoObject != null) {
            prompt.authenticate(viewModel.cryptoObject, cancellationSignal, executor, target);
        } else {
            prompt.authenticate(cancellationSignal, executor, target);
        }
    }

    @Override
    public void onDestroy() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
        super.onDestroy();
    }
}

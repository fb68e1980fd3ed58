/*
 * Small UI steps on the vault lock screen, posted as Runnables (for example by ActivityRef with a
 * delay), with the branch set at construction picking the step. Branches 0 to 5 each touch one
 * view and do nothing when the binding or view is null. Branches 6, 7 and the default assert the
 * binding is non-null and throw a NullPointerException if it is not. They must therefore only run
 * while the binding is attached.
 */
package app.vault.lock;

import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.belrito.custom.patternview.PatternView;
import com.belrito.presentation.vaultlock.view.VaultLockActivity;

import app.binding2.VaultLockBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VaultLockUiRunnable implements Runnable {

    public final int branch;
    public final VaultLockActivity activity;

    public VaultLockUiRunnable(VaultLockActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final int currentBranch = branch;
        final VaultLockActivity currentActivity = activity;
        switch (currentBranch) {
            // This wipes the drawn pattern from the pattern view, ready for a new draw.
            case 0: {
                int defaultMode = VaultLockActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(currentActivity, "this$0");
                VaultLockBinding binding = currentActivity.binding;
                if (binding != null) {
                    PatternView patternView = (PatternView) binding.patternView;
                    if (patternView != null) {
                        patternView.clearPattern();
                        return;
                    }
                }
                break;
            } case 1: {
                int defaultMode = VaultLockActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(currentActivity, "this$0");
                VaultLockBinding binding = currentActivity.binding;
                TextView textTwoView = null;
                if (binding != null) {
                    textTwoView = binding.textTwo;
                }
                if (textTwoView != null) {
                    textTwoView.setTransformationMethod(new PasswordTransformationMethod());
                    return;
                }
                break;
            } case 2: {
                int defaultMode = VaultLockActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(currentActivity, "this$0");
                VaultLockBinding binding = currentActivity.binding;
                TextView textThreeView = null;
                if (binding != null) {
                    textThreeView = binding.textThree;
                }
                if (textThreeView != null) {
                    textThreeView.setTransformationMethod(new PasswordTransformationMethod());
                    return;
                }
                break;
            } case 3: {
                int defaultMode = VaultLockActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(currentActivity, "this$0");
                VaultLockBinding binding = this.activity.binding;
                TextView textFourView = null;
                if (binding != null) {
                    textFourView = binding.textFour;
                }
                if (textFourView != null) {
                    textFourView.setTransformationMethod(new PasswordTransformationMethod());
                    return;
                }
                break;
            } case 4: {
                int defaultMode = VaultLockActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(currentActivity, "this$0");
                VaultLockBinding binding = this.activity.binding;
                TextView textFiveView = null;
                if (binding != null) {
                    textFiveView = binding.textFive;
                }
                if (textFiveView != null) {
                    textFiveView.setTransformationMethod(new PasswordTransformationMethod());
                    return;
                }
                break;
            } case 5: {
                int defaultMode = VaultLockActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(currentActivity, "this$0");
                VaultLockBinding binding = this.activity.binding;
                TextView textSixView = null;
                if (binding != null) {
                    textSixView = binding.textSix;
                }
                if (textSixView != null) {
                    textSixView.setText(currentActivity.getResources().getString(R.string.re_draw_your_pattern));
                    return;
                }
                break;
            } case 6: {
                int defaultMode = VaultLockActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(currentActivity, "this$0");
                VaultLockBinding binding = this.activity.binding;
                Intrinsics.checkNotNull(binding);
                String enterPin = currentActivity.getResources().getString(R.string.re_enter_pin);
                binding.textSeven.setText(enterPin);
                binding = this.activity.binding;
                Intrinsics.checkNotNull(binding);
                ((AppCompatEditText)binding.editText).setText("");
                return;
            } case 7: {
                int defaultMode = VaultLockActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(currentActivity, "this$0");
                VaultLockBinding binding = this.activity.binding;
                Intrinsics.checkNotNull(binding);
                ((AppCompatEditText)binding.editText).setText("");
                currentActivity.pinCounter = 0;
                binding = this.activity.binding;
                Intrinsics.checkNotNull(binding);
                String setPin = currentActivity.getResources().getString(R.string.set_pin);
                binding.textSeven.setText(setPin);
                return;
            }
            // Any other branch value only empties the PIN entry field.
            default: {
                int defaultMode = VaultLockActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(currentActivity, "this$0");
                VaultLockBinding binding = this.activity.binding;
                Intrinsics.checkNotNull(binding);
                ((AppCompatEditText)binding.editText).setText("");
            }
        }
    }
}

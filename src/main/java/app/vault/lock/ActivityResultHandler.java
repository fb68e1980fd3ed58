/*
 * Receives the results of two activities launched from the vault lock screen, with the branch set
 * at construction picking which. On success, branch 0 puts the screen back into password-setup
 * mode with every input cleared. The other branch routes the user onward or closes the screen,
 * then wipes the stored password unless a security question is set. Closing paths go through
 * GalleryUtils.checkLaunchSource with a VaultLockAction, and its branches 2, 3 and 4 all finish
 * the activity.
 */
package app.vault.lock;

import android.content.Intent;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatEditText;

import com.belrito.custom.patternview.PatternView;
import com.belrito.presentation.vaultlock.view.VaultLockActivity;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import androidx.activity.result.ActivityResultCallback;
import app.binding2.VaultLockBinding;
import app.gallery.task.GalleryUtils;
import kotlin.jvm.internal.Intrinsics;
import app.media.tasks.PlaceholderUtil;
import app.prefs2.BooleanPreference;
import app.prefs2.IntPref;
import app.prefs2.StringPref;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int branch;
    public final VaultLockActivity activity;

    public ActivityResultHandler(VaultLockActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object any) {
        final int currentBranch = branch;
        final VaultLockActivity currentActivity = activity;
        final ActivityResult result = (ActivityResult) any;
        switch (currentBranch) {
            case 0: {
                int defaultMode = VaultLockActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(currentActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK. Setting hasPassword to false makes ActivityRef treat
                // the next pattern as the first draw of a new setup instead of an unlock check.
                if (result.getResultCode() == -1) {
                    currentActivity.vaultType = 0;
                    currentActivity.hasPassword = false;
                    // The binding is re-read before each field and every view is null-checked, so
                    // a missing view is skipped instead of throwing.
                    VaultLockBinding binding = currentActivity.binding;
                    if (binding != null) {
                        PatternView patternView = (PatternView) binding.patternView;
                        if (patternView != null) {
                            patternView.clearPattern();
                        }
                    }
                    currentActivity.inputText = "";
                    binding = currentActivity.binding;
                    if (binding != null) {
                        TextView editText = (AppCompatEditText) binding.editText;
                        if (editText != null) {
                            editText.setText("");
                        }
                    }
                    binding = currentActivity.binding;
                    TextView textTwo = null;
                    if (binding != null) {
                        textTwo = binding.textTwo;
                    }
                    if (textTwo != null) {
                        textTwo.setText("");
                    }
                    binding = currentActivity.binding;
                    TextView textThree = null;
                    if (binding != null) {
                        textThree = binding.textThree;
                    }
                    if (textThree != null) {
                        textThree.setText("");
                    }
                    binding = currentActivity.binding;
                    TextView textFour = null;
                    if (binding != null) {
                        textFour = binding.textFour;
                    }
                    if (textFour != null) {
                        textFour.setText("");
                    }
                    binding = currentActivity.binding;
                    TextView textFive = null;
                    if (binding != null) {
                        textFive = binding.textFive;
                    }
                    if (textFive != null) {
                        textFive.setText("");
                    }
                    // This runs only after the pattern, inputText and all five text fields have
                    // been reset.
                    currentActivity.refreshLockUi();
                } else {
                    // On a cancelled result the screen closes only when private lock is on;
                    // otherwise it stays open unchanged.
                    BooleanPreference booleanPref = currentActivity.getPreferenceStore().isPrivateLock();
                    if (booleanPref != null && booleanPref.getBoolean(false)) {
                        Intent intent = currentActivity.getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                        GalleryUtils.checkLaunchSource(currentActivity, intent, new VaultLockAction(currentActivity, 4));
                    }
                }
                break;
            } default: {
                int defaultMode = VaultLockActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(currentActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    // isOpenVault decides the exit. Without it, the caller gets RESULT_OK and the
                    // screen closes. With it, the vault media screen is started and this one is
                    // finished.
                    if (!currentActivity.isOpenVault) {
                        currentActivity.setResult(-1);
                        Intent intent = currentActivity.getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                        GalleryUtils.checkLaunchSource(currentActivity, intent, new VaultLockAction(currentActivity, 2));
                    } else {
                        currentActivity.startActivity(new Intent(currentActivity, VaultMediaActivity.class));
                        currentActivity.finish();
                    }
                } else {
                    Intent intent = currentActivity.getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                    GalleryUtils.checkLaunchSource(currentActivity, intent, new VaultLockAction(currentActivity, 3));
                }
                // This runs for every result of this branch, whether success or cancel.
                BooleanPreference isQuestion = currentActivity.getPreferenceStore().isQuestion();
                if (isQuestion != null && isQuestion.getBoolean(false)) {
                    // With a security question saved, the password is kept. The private toast flag
                    // is set only when vaultType is 0, and the break skips the reset below.
                    if (currentActivity.vaultType == 0) {
                        BooleanPreference isPrivateToastShow = currentActivity.getPreferenceStore().isPrivateToastShow();
                        if (isPrivateToastShow != null) {
                            isPrivateToastShow.setBoolean(true);
                        }
                    }
                    break;
                }
                // Without a saved question, the password, its enabled flag and its type (set to 0)
                // are all cleared, even after a successful result, and then PlaceholderUtil is
                // told of the reset.
                StringPref setPassword = currentActivity.getPreferenceStore().getPassword();
                if (setPassword != null) {
                    setPassword.setValue("");
                }
                BooleanPreference passwordEnabled = currentActivity.getPreferenceStore().isPassword();
                if (passwordEnabled != null) {
                    passwordEnabled.setBoolean(false);
                }
                IntPref setIntPref = currentActivity.getPreferenceStore().getPasswordType();
                if (setIntPref != null) {
                    setIntPref.write(0);
                }
                PlaceholderUtil.onPasswordReset(currentActivity);
            }
        }
    }
}

package app.vaultlock;

import android.content.Intent;

import com.belrito.presentation.vaultlock.view.VaultLockActivity;
import com.belrito.presentation.vaultrecoveryquestion.view.activity.VaultRecoveryQuestionActivity;

import app.gallery.task.GalleryUtils;
import app.vault.lock.VaultLockAction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs once a PIN, pattern or fingerprint is accepted (launchBackgroundTask) and moves the lock
 * screen on, on the main thread:
 * - TYPE 1 (change password) after the current password: the pad turns into the set-PIN pad;
 * - TYPE 2 (change recovery questions): the recovery screen opens, its result returns to the
 *   unlock result handler;
 * - otherwise, after the launch check, the vault opens (VaultLockAction branch 1 = openVault).
 */
public final class VaultLockUiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VaultLockActivity activity;

    public VaultLockUiCoroutine(VaultLockActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new VaultLockUiCoroutine(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((VaultLockUiCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        activity.runOnUiThread(this::moveOn);
        return Unit.INSTANCE;
    }

    private void moveOn() {
        if (activity.isFinishing()) {
            return;
        }
        if (activity.vaultType == 1 && activity.hasPassword) {
            activity.hasPassword = false;
            activity.pinCounter = 0;
            activity.inputText = "";
            if (activity.binding != null) {
                activity.binding.pass.setText("");
                activity.binding.patternLockView.clearPattern();
            }
            activity.refreshLockUi();
            return;
        }
        if (activity.vaultType == 2) {
            activity.unlockResultLauncher.launch(new Intent(activity, VaultRecoveryQuestionActivity.class), null);
            return;
        }
        GalleryUtils.checkLaunchSource(activity, activity.getIntent(), new VaultLockAction(activity, 1));
    }
}

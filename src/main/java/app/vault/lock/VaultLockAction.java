/*
 * A no-argument Kotlin callback that the vault lock screen hands to
 * GalleryUtils.checkLaunchSource. The branch fixed at construction picks what happens when it
 * runs. invoke always delegates to runAction and returns Unit.
 */
package app.vault.lock;

import com.belrito.presentation.vaultlock.view.VaultLockActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VaultLockAction extends Lambda implements Function0 {
    public final int branch;
    public final VaultLockActivity activity;

    public VaultLockAction(VaultLockActivity activity, int branch) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (branch) {
            case 0: {
                runAction();
                return unit;
            } case 1: {
                runAction();
                return unit;
            } case 2: {
                runAction();
                return unit;
            } case 3: {
                runAction();
                return unit;
            } case 4: {
                runAction();
                return unit;
            }
        }
        runAction();
        return unit;
    }

    public final void runAction() {
        final int currentBranch = branch;
        final VaultLockActivity currentActivity = activity;
        // Only branch 1 does something other than finish: it opens the vault. If openVault throws,
        // the message goes to standard output and the activity finishes instead. Branches 0, 2, 3,
        // 4 and any other value just finish the activity.
        switch (currentBranch) {
            case 0: {
                currentActivity.finish();
                break;
            } case 1: {
                try {
                    currentActivity.openVault();
                } catch (Exception e) {
                    String exceptionMessage = e.getMessage();
                    System.out.println((Object) exceptionMessage);
                    currentActivity.finish();
                }
                break;
            } case 2: {
                currentActivity.finish();
                break;
            } case 3: {
                currentActivity.finish();
                break;
            } case 4: {
                currentActivity.finish();
                break;
            }
            default: {
                currentActivity.finish();
            }
        }
    }
}

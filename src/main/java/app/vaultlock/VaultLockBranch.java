package app.vaultlock;

import com.belrito.presentation.vaultlock.view.VaultLockActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** What the lock screen does after the launch check when the user leaves it: it closes. */
public final class VaultLockBranch implements Function0<Unit> {
    public final VaultLockActivity activity;
    public final int branch;

    public VaultLockBranch(VaultLockActivity activity, int branch) {
        this.activity = activity;
        this.branch = branch;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}

package app.vault.lock;

import com.belrito.presentation.vaultlock.view.VaultLockActivity;

import app.patternview.PatternMarker;

/**
 * Holds only the activity reference and adds no behaviour of its own.
 */
public final class ActivityRef implements PatternMarker {
    public final VaultLockActivity activity;

    public ActivityRef(VaultLockActivity activity) {
        this.activity = activity;
    }
}

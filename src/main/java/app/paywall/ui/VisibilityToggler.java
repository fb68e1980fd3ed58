/*
 * Runnable that changes the visibility of one group in a VaultLockBinding, selected by kind: 0
 * hides groupOne, 2 shows it, 1 shows groupTen, and any other value hides groupTen.
 */
package app.paywall.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.VaultLockBinding;

public final class VisibilityToggler implements Runnable {
    /**
     * Fixed at construction, so each instance always makes the same single change.
     */
    public final int kind;
    public final VaultLockBinding binding;

    public VisibilityToggler( VaultLockBinding vaultLockBinding, int i) {
        this.kind = i;
        this.binding = vaultLockBinding;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                View view = (ConstraintLayout) this.binding.groupOne;
                // GONE also removes the group from layout, unlike INVISIBLE, so the surrounding
                // views can take its space.
                view.setVisibility(View.GONE);
                return;
            }
            case 1: {
                View view = (ConstraintLayout) this.binding.groupTen;
                view.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                View view = (ConstraintLayout) this.binding.groupOne;
                view.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                View view = (ConstraintLayout) this.binding.groupTen;
                view.setVisibility(View.GONE);
                return;
            }
        }
    }
}

/*
 * Forwards a dialog's dismissal to the owning DialogFragment's onDismiss.
 */
package app.ui.dispatch;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class FragmentDismissListener implements DialogInterface.OnDismissListener {
    public final DialogFragment fragment;

    public FragmentDismissListener(final DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        // If the fragment no longer has a dialog, the dismissal is ignored. The fragment's own
        // dialog is passed on, not the dialogInterface argument.
        if (this.fragment.getDialog() != null) {
            this.fragment.onDismiss(this.fragment.getDialog());
        }
    }
}

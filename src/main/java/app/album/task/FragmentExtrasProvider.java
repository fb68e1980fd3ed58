/*
 * Supplies view-model creation extras for a fragment by reading the host activity's default
 * extras. Every mode value returns the same result, so mode has no effect on what is returned.
 * invoke simply delegates to getExtras.
 */
package app.album.task;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentExtrasProvider extends Lambda implements Function0 {
    public final int mode;
    public final Fragment fragment;

    public FragmentExtrasProvider(Fragment fragment, int i) {
        super(0);
        this.mode = i;
        this.fragment = fragment;
    }

    public final CreationExtras getExtras() {
        int i = this.mode;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this provider must only be invoked while it is attached.
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return getExtras();
            case 1:
                return getExtras();
            case 2:
                return getExtras();
            default:
                return getExtras();
        }
    }
}

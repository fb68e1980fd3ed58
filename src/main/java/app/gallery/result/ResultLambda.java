package app.gallery.result;

import androidx.fragment.app.Fragment;

import app.ads.launch.ActivityProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Small lazy value of a fragment. Kind 7 gives the preference store of the fragment's context
 * (the value of BaseEventFragment.preferenceStore, built on first access).
 */
public final class ResultLambda extends Lambda implements Function0 {
    public final Object owner;
    public final int kind;

    public ResultLambda(Object owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 7) {
            return ActivityProvider.getPreferenceStore(((Fragment) owner).requireContext());
        }
        throw new IllegalStateException("ResultLambda kind " + kind);
    }
}
